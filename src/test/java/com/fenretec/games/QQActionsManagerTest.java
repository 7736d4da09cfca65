/*
 * Tests QQActionsManager's login and share. Each call is expected to open a QQ screen for a
 * result, and answerQQ returns a response to it through the activity's result path. idle() then
 * runs the GL-thread work, and scripts() lists what reached the game.
 */
package com.fenretec.games;

import static com.fenretec.games.LaunchedGame.idle;
import static com.fenretec.games.LaunchedGame.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.common.Constants;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QQActionsManagerTest {
    /**
     * The openid holds a single quote and, after JSON decoding, one backslash. The posted
     * single-quoted script must escape both to stay valid.
     */
    private static final String ANSWER = "{\"openid\":\"o'1\\\\x\",\"access_token\":\"t1\",\"expires_in\":\"7776000\"}";
    private AppActivity activity;

    @Before
    public void launch() {
        activity = LaunchedGame.launch();
    }

    /** Answers the QQ screen that the game opened last, as QQ would. */
    private Intent answerQQ(int resultCode, String response) {
        // Takes the screen started last for a result; if the call started none, this is null and
        // the next line throws.
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(screen.intent, resultCode, new Intent().putExtra(Constants.KEY_RESPONSE, response));
        return screen.intent;
    }

    /** Reads the single-quoted JS string that a postCallback script hands the game. */
    private static String postedString(String script) {
        String start = "cc.PlatformToJs.postCallback('";
        assertTrue(script.startsWith(start));
        StringBuilder value = new StringBuilder();
        int i = start.length();
        // Reads from after the opening quote up to the first unescaped quote, dropping each
        // backslash and keeping the character after it; so o\'1 reads as o'1.
        for (char c = script.charAt(i); c != '\''; c = script.charAt(++i)) {
            value.append(c == '\\' ? script.charAt(++i) : c);
        }
        // The loop stops on the closing quote, so the script must end with exactly "');".
        assertEquals("');", script.substring(i));
        return value.toString();
    }

    @Test
    public void loginPostsTheUserInfoEscapedForTheScript() throws Exception {
        QQActionsManager.login();
        answerQQ(Activity.RESULT_OK, ANSWER);
        idle();

        assertEquals(1, scripts().size());
        JSONObject user = new JSONObject(postedString(scripts().get(0)));
        // Each field must come back with the quote and backslash intact, in the openid and in the
        // nickname and head-image URL built from it.
        assertEquals("o'1\\x", user.getString("openid"));
        assertEquals("QQ o'1\\x", user.getString("nickname"));
        assertEquals("https://qq.example/head/o'1\\x/100", user.getString("headimgurl"));
    }

    @Test
    public void shareOpensQQWithTheParamsAndPostsTrue() throws Exception {
        QQActionsManager.share();
        Intent screen = answerQQ(Activity.RESULT_OK, "{\"ret\":0}");
        idle();

        // The share screen is expected to carry the game's title as an extra.
        assertEquals("消除我最牛", screen.getStringExtra("title"));
        assertEquals(Collections.singletonList("cc.PlatformToJs.postCallback('true');"), scripts());
    }

    @Test
    public void validSessionSkipsLogin() throws Exception {
        QQActionsManager.login();
        answerQQ(Activity.RESULT_OK, ANSWER);
        idle();
        QQActionsManager.login();
        // After a successful login, a second login opens no QQ screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void incompleteOrCancelledAnswersPostNothing() throws Exception {
        QQActionsManager.login();
        // This answer has no expires_in, so it counts as incomplete.
        answerQQ(Activity.RESULT_OK, "{\"openid\":\"o1\",\"access_token\":\"t1\"}");
        // No session was stored, so the next login opens QQ again.
        QQActionsManager.login();
        answerQQ(Activity.RESULT_CANCELED, null);
        QQActionsManager.share();
        answerQQ(Activity.RESULT_CANCELED, null);
        idle();

        // None of the three answers may post a script.
        assertEquals(Collections.emptyList(), scripts());
    }
}
