/*
 * Stand-in for the QQ SDK (not served by any registry here): a plain local sign-in and share
 * service. QQ's screens are opened with startActivityForResult; their answer, JSON under
 * Constants.KEY_RESPONSE, comes back through Tencent.onActivityResultData.
 */
package com.tencent.connect.auth;

public class QQToken {
    private String mOpenId;
    private String mAccessToken;
    private long mExpiresAt;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    /** expiresIn is in seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpiresAt;
    }
}
