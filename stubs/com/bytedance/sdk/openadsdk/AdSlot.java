/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String mCodeId;
    private int mAdCount = 1;
    private float mExpressViewWidth;
    private float mExpressViewHeight;

    public String getCodeId() { return mCodeId; }
    public int getAdCount() { return mAdCount; }
    public float getExpressViewAcceptedWidth() { return mExpressViewWidth; }
    public float getExpressViewAcceptedHeight() { return mExpressViewHeight; }

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) { mSlot.mCodeId = codeId; return this; }
        /** Deep links lead nowhere here. */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { mSlot.mAdCount = count; return this; }

        /** Sizes in dp; a height of 0 lets the ad take the height it needs. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewWidth = width;
            mSlot.mExpressViewHeight = height;
            return this;
        }

        public AdSlot build() { return mSlot; }
    }
}
