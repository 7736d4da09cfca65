/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

/** A reason a user may give for disliking an ad. */
public class FilterWord {
    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
