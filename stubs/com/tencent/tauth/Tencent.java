/*
 * Stand-in for the QQ SDK (not served by any registry here): a plain local sign-in and share
 * service. QQ's screens are opened with startActivityForResult; their answer, JSON under
 * Constants.KEY_RESPONSE, comes back through Tencent.onActivityResultData.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String ACTION_LOGIN = "com.tencent.qq.action.LOGIN";
    public static final String ACTION_SHARE = "com.tencent.qq.action.SHARE";
    public static final int ERROR_BAD_ANSWER = -4;

    private final String mAppId;
    private final QQToken mToken = new QQToken();

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    /** Opens QQ's sign-in screen; its answer goes to the listener given to onActivityResultData. */
    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(ACTION_LOGIN).putExtra("client_id", mAppId).putExtra("scope", scope);
        activity.startActivityForResult(intent, Constants.REQUEST_LOGIN);
    }

    /** Opens QQ's share screen with the share's params. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(ACTION_SHARE).putExtra("client_id", mAppId).putExtras(params);
        activity.startActivityForResult(intent, Constants.REQUEST_QQ_SHARE);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** Hands the answer of QQ's screen to the listener; false for a request that is not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN && requestCode != Constants.REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        String response = data == null ? null : data.getStringExtra(Constants.KEY_RESPONSE);
        try {
            listener.onComplete(new JSONObject(response == null ? "" : response));
        } catch (JSONException e) {
            listener.onError(new UiError(ERROR_BAD_ANSWER, "QQ's answer is not JSON", response));
        }
        return true;
    }
}
