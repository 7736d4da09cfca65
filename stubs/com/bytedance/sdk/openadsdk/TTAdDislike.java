/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
        void onRefuse();
    }
}
