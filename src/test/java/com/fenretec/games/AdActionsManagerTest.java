/*
 * Launches the game before each test and drives AdActionsManager's static calls. Each call is
 * followed by idle(), so that main-thread and GL-thread work finishes before the asserts. The
 * asserts check the bottom banner container, the center native container, the latest dialog and
 * the scripts posted to the game. Each ad's text names its code id and its place (#1 to #3) in its
 * batch, so text asserts trace how the ads rotate. Private statics of the ad classes are reached
 * by reflection, to reset a loaded ad or to break one ad in a batch.
 */
package com.fenretec.games;

import static com.fenretec.games.LaunchedGame.idle;
import static com.fenretec.games.LaunchedGame.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenretec.games.CSJAd.CSJBannerAd;
import com.fenretec.games.CSJAd.CSJInterstitialAd;
import com.fenretec.games.CSJAd.CSJNativeAd;
import com.fenretec.games.xcwzn.BuildConfig;
import com.fenretec.games.xcwzn.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdActionsManagerTest {
    private static final String POSTED_TRUE = "cc.PlatformToJs.postCallback('true');";
    private ViewGroup bottom;
    private FrameLayout center;

    @Before
    public void launch() {
        AppActivity activity = LaunchedGame.launch();
        bottom = activity.findViewById(R.id.express_container_bottom);
        center = activity.findViewById(R.id.express_container_center);
    }

    /** The stand-in's ads name their code id and their place in the batch. */
    private static String shownAd(ViewGroup container) {
        // Exactly one child is allowed, and it must be a TextView; anything else fails the assert
        // or throws ClassCastException.
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void bannerClosesThenShows() throws Exception {
        // Visibility is set on the container's parent, not on the container itself.
        View layout = (View) bottom.getParent();
        AdActionsManager.closeBannerAd();
        idle();
        assertEquals(View.GONE, layout.getVisibility());

        AdActionsManager.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Launch shows #1; the close moves to #2 and hides it, so the show reveals #2.
        assertEquals("AD YOUR_CSJ_BANNER_ID #2", shownAd(bottom));
    }

    private static Field staticField(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        // Needed because the fields read and set here are private.
        field.setAccessible(true);
        return field;
    }

    /** Shows an interstitial and returns the ad in the dialog that it opened. */
    private static String showInterstitial(Dialog previous) throws Exception {
        AdActionsManager.showInterstitialAd();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passing the dialog seen before the call makes the test fail unless a new dialog opened;
        // passing null accepts any dialog.
        assertNotSame(previous, shown);
        assertTrue(shown.isShowing());
        // The dialog's content frame holds the ad view that shownAd reads.
        return shownAd(shown.findViewById(android.R.id.content));
    }

    @Test
    public void interstitialLoadsOnFirstShowThenRotatesAndReloads() throws Exception {
        // As in a new process: no interstitial has been loaded yet.
        staticField(CSJInterstitialAd.class, "m_expressAd").set(null, null);
        // The 4th show, with the batch of 3 used up, shows the first ad of a new batch.
        for (String place : new String[] {"#1", "#2", "#3", "#1"}) {
            // Rounds: the first show loads a batch and shows #1, the next two advance to #2 and
            // #3, and the fourth loads a new batch.
            assertEquals("AD YOUR_CSJ_INTERACTION_ID " + place, showInterstitial(ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeShowsAtScaledTopThenClosesHidden() throws Exception {
        AdActionsManager.showNativeAd(100);
        idle();
        assertEquals(View.VISIBLE, center.getVisibility());
        // Under xhdpi the density is 2, so the argument 100 is expected as a top margin of -200.
        assertEquals(-200, ((FrameLayout.LayoutParams) center.getLayoutParams()).topMargin);
        assertEquals("AD YOUR_CSJ_NATIVE_ID #1", shownAd(center));

        AdActionsManager.closeNativeAd();
        idle();
        assertEquals(View.GONE, center.getVisibility());
        // Closing hides the container but already holds the next ad, #2, ready for the next show.
        assertEquals("AD YOUR_CSJ_NATIVE_ID #2", shownAd(center));
    }

    @Test
    public void videoPostsRewardAndLoadsTheNextOne() throws Exception {
        AdActionsManager.showVideoAd();
        idle();
        // The video preloaded at launch is shown, and its verified reward posts one 'true'.
        assertEquals(Collections.singletonList(POSTED_TRUE), scripts());

        // Two shows in a row: the second, with no video loaded yet, loads one and then shows it.
        AdActionsManager.showVideoAd();
        AdActionsManager.showVideoAd();
        idle();
        // scripts() returns every script logged since launch: one from the first show plus one
        // from each show of the pair.
        assertEquals(Arrays.asList(POSTED_TRUE, POSTED_TRUE, POSTED_TRUE), scripts());
    }

    @Test
    public void bannerAndNativeRotateThroughTheBatchThenReload() throws Exception {
        // From #1 at launch, each close advances both ads: #2, then #3, then #1 of a freshly
        // loaded batch.
        for (String place : new String[] {"#2", "#3", "#1"}) {
            AdActionsManager.closeBannerAd();
            AdActionsManager.closeNativeAd();
            idle();
            assertEquals("AD YOUR_CSJ_BANNER_ID " + place, shownAd(bottom));
            assertEquals("AD YOUR_CSJ_NATIVE_ID " + place, shownAd(center));
        }
    }

    @SuppressWarnings("unchecked")
    private static void destroyAd(Class<?> adClass, int index) throws Exception {
        ((List<TTNativeExpressAd>) staticField(adClass, "m_adList").get(null)).get(index).destroy();
    }

    @Test
    public void renderFailureMovesToTheNextAd() throws Exception {
        // Index 1 is ad #2, so the close skips it and shows #3.
        destroyAd(CSJBannerAd.class, 1);
        destroyAd(CSJNativeAd.class, 1);
        AdActionsManager.closeBannerAd();
        AdActionsManager.closeNativeAd();
        idle();
        assertEquals("AD YOUR_CSJ_BANNER_ID #3", shownAd(bottom));
        assertEquals("AD YOUR_CSJ_NATIVE_ID #3", shownAd(center));

        // The interstitial shows only an ad that rendered: with the rest of its batch failing, the
        // first ad of a new batch.
        staticField(CSJInterstitialAd.class, "m_expressAd").set(null, null);
        // The first show loads a batch and shows #1; null because there is no earlier dialog to
        // compare.
        showInterstitial(null);
        destroyAd(CSJInterstitialAd.class, 1);
        destroyAd(CSJInterstitialAd.class, 2);
        // With #2 and #3 destroyed, no ad in the batch can render, so a new batch is loaded and
        // its #1 is shown.
        assertEquals("AD YOUR_CSJ_INTERACTION_ID #1", showInterstitial(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void emptyCodeIdsEndInEachOnError() throws Exception {
        // Empties every code id, so each load made from here on ends in onError.
        ChannelConfigs.setChannel(BuildConfig.FLAVOR, "", "", "", "", "", "");
        // Three rounds let banner and native step past #2 and #3, so the third close has to reload
        // and that load fails.
        for (int i = 0; i < 3; i++) {
            AdActionsManager.closeBannerAd();
            AdActionsManager.closeNativeAd();
            // Whatever ad of its batch the interstitial is at, the third call at the latest loads.
            AdActionsManager.showInterstitialAd();
            idle();
        }
        // The preloaded video still shows; the next load fails, and so does the load of a show.
        AdActionsManager.showVideoAd();
        idle();
        AdActionsManager.showVideoAd();
        idle();

        // After the failed reloads, neither container keeps a view.
        assertEquals(0, bottom.getChildCount());
        assertEquals(0, center.getChildCount());
        // Only the preloaded video posts; the later show waits on a load that fails, and onError
        // drops that pending show.
        assertEquals(Collections.singletonList(POSTED_TRUE), scripts());
        // Two video load errors: the reload after the first video closes, and the load started by
        // the second show.
        assertEquals(2, ShadowLog.getLogsForTag("激励视频请求错误").size());
        assertFalse(ShadowLog.getLogsForTag("插屏广告请求错误").isEmpty());
    }
}
