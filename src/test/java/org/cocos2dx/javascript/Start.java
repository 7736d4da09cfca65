/*
 * Splits -Dcalls on commas and resolves each call to a public static method of a class in
 * com.fenretec.games, invoked by reflection with no argument or one int. After each call it
 * answers at most one pending QQ screen, idles both threads and prints the visible view tree. A
 * dialog still showing is printed too, with its lines prefixed "dialog ".
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenretec.games.LaunchedGame;
import com.tencent.connect.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the game here: launches AppActivity under Robolectric and prints its screen and its log.
 * -Dcalls takes the game script's calls, such as AdActionsManager.showNativeAd(100); a QQ screen
 * that a call opens is answered with -Danswer (QQ's JSON) or, without it, cancelled.
 * Not a test: only `mvn test -Dtest=Start` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * For example, AdActionsManager.showNativeAd(100) gives class AdActionsManager, method
     * showNativeAd and argument 100, while QQActionsManager.login leaves the argument group null.
     * Only one optional int is allowed, and it may be negative.
     */
    private static final Pattern CALL = Pattern.compile("(\\w+)\\.(\\w+)(?:\\((-?\\d+)\\))?");

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = LaunchedGame.launch();
        print(activity.getWindow().getDecorView(), "");
        for (String call : System.getProperty("calls", "").split(",")) {
            // With -Dcalls unset, the empty default splits into one blank entry, which is skipped.
            if (call.isBlank()) {
                continue;
            }
            Matcher parts = CALL.matcher(call.trim());
            // matches() needs the whole trimmed call to fit, so spaces inside a call or extra
            // arguments throw here.
            if (!parts.matches()) {
                throw new IllegalArgumentException("not a call of the game's script: " + call);
            }
            System.out.println("== " + call.trim());
            Class<?> entry = Class.forName("com.fenretec.games." + parts.group(1));
            if (parts.group(3) == null) {
                entry.getMethod(parts.group(2)).invoke(null);
            } else {
                // Looks up a method taking a primitive int, so a method declared with Integer is
                // not found.
                entry.getMethod(parts.group(2), int.class).invoke(null, Integer.parseInt(parts.group(3)));
            }
            ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
            if (screen != null) {
                String answer = System.getProperty("answer");
                System.out.println("QQ screen " + screen.intent + (answer == null ? ": cancelled" : ": " + answer));
                // Without -Danswer, the screen is cancelled and its response extra is null.
                shadowOf(activity).receiveResult(screen.intent, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        new Intent().putExtra(Constants.KEY_RESPONSE, answer));
            }
            LaunchedGame.idle();
            print(activity.getWindow().getDecorView(), "");
            // The latest dialog may already be dismissed, so it is printed only while it is
            // showing.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog ");
            }
        }
    }

    /** Prints the shown views, with the ids and texts that tell them apart. */
    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without a positive id print no id name.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
