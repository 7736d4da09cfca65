/*
 * Stand-in for the QQ SDK (not served by any registry here): a plain local sign-in and share
 * service. QQ's screens are opened with startActivityForResult; their answer, JSON under
 * Constants.KEY_RESPONSE, comes back through Tencent.onActivityResultData.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    public static final int ERROR_NO_TOKEN = -1;
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /** Answers on the main thread with the user's nickname and head image, both made from the openid. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mToken.isSessionValid()) {
                    listener.onError(new UiError(ERROR_NO_TOKEN, "no valid access token", null));
                    return;
                }
                String openId = mToken.getOpenId();
                Map<String, String> info = new HashMap<>();
                info.put("nickname", "QQ " + openId);
                info.put("figureurl_qq_2", "https://qq.example/head/" + openId + "/100");
                listener.onComplete(new JSONObject(info));
            }
        });
    }
}
