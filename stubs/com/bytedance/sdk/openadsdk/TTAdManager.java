/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in service needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
