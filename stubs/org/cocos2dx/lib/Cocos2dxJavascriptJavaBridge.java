/*
 * Stand-in for the Cocos2d-x bridge to the game's script. There is no script engine here, so each
 * script handed in is logged: the log shows what reached the game's script.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
