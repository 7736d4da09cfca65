/*
 * Launches the game once and checks what startup leaves behind: the channel set to the build
 * flavor, six non-empty CSJ ids, and one ad in each of the bottom and center containers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.fenretec.games.LaunchedGame;
import com.fenretec.games.xcwzn.BuildConfig;
import com.fenretec.games.xcwzn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startSetsChannelAndAddsTheAdLayouts() {
        AppActivity activity = LaunchedGame.launch();

        assertEquals(BuildConfig.FLAVOR, ChannelConfigs.getChannel());
        for (String id : new String[] {ChannelConfigs.getAppID(), ChannelConfigs.getNativeID(), ChannelConfigs.getVideoID(),
                ChannelConfigs.getInteractionID(), ChannelConfigs.getSplashID(), ChannelConfigs.getBannerID()}) {
            // Each id must be non-empty; an empty id makes every load of that ad kind end in
            // onError.
            assertFalse(id.isEmpty());
        }
        ViewGroup bottom = activity.findViewById(R.id.express_container_bottom);
        ViewGroup center = activity.findViewById(R.id.express_container_center);
        // Both ad views lie over the game's surface; the banner's first ad is rendered at once.
        assertEquals(1, bottom.getChildCount());
        assertEquals(1, center.getChildCount());
    }
}
