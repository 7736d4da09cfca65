/*
 * Wraps the Tencent QQ SDK for a Cocos2d-x JavaScript game, with all state held in static fields.
 * init must run first: it stores the activity and creates the Tencent instance and the two
 * listeners that the other methods use. login starts authorization only when there is no valid
 * session. On success the login listener hands the response to initOpenIdAndToken, which stores
 * openid and token on the shared Tencent object and then requests the profile. The nickname,
 * avatar URL and openid go to the script layer as JSON through cc.PlatformToJs.postCallback, and a
 * completed share posts 'true' the same way. Errors and cancellations post nothing.
 */
package com.fenretec.games.QQ;

import android.os.Bundle;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class QQManager
{
    public static Tencent mTencent;
    public static QQLoginListener m_loginListener;
    public static QQShareListener m_shareListener;

    private static UserInfo mInfo;
    private static AppActivity m_activity = null;

    /**
     * Must be called before any other method, because login, shareToQQ and the listeners all
     * dereference mTencent and m_activity, which stay null until then.
     */
    public static void init(AppActivity activity)
    {
        m_activity = activity;

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", m_activity.getApplicationContext());
        m_loginListener = new QQLoginListener();
        m_shareListener = new QQShareListener();
    }

    public static void login()
    {
        // When the session is already valid, no login UI opens and nothing is posted to the script
        // layer, so the script side gets no callback from this call.
        if (!mTencent.isSessionValid())
        {
            mTencent.login(m_activity, "get_user_info", m_loginListener);
        }
    }

    public static void shareToQQ()
    {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "消除我最牛");
        params.putString("summary", "太爽了，玩游戏还能赚零花钱！");
        params.putString("targetUrl", "http://www.games.example/apk/xcwzn/消除我最牛.apk");
        params.putString("imageUrl", "http://www.games.example/img/share_xcwzn.png");
        params.putString("cflag", "");
        // Only the SDK call is posted to the UI thread. The bundle is built on the caller's thread
        // and captured as a final variable.
        m_activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                mTencent.shareToQQ(m_activity, params, m_shareListener);
            }
        });
    }

    /**
     * Expects the login response to be a JSONObject with openid, access_token and expires_in. A
     * missing key throws JSONException, which is only printed, so the profile is never requested.
     */
    private static void initOpenIdAndToken(Object obj)
    {
        JSONObject values = (JSONObject) obj;
        String openid;
        String access_token;
        String expires_in;
        try
        {
            openid = values.getString("openid");
            access_token = values.getString("access_token");
            expires_in = values.getString("expires_in");
            mTencent.setOpenId(openid);
            // The token must be set on mTencent before getUserInfo runs, since that method builds
            // its UserInfo from mTencent.getQQToken().
            mTencent.setAccessToken(access_token, expires_in);
            getUserInfo(openid);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private static void getUserInfo(final String openid)
    {
        QQToken qqToken = mTencent.getQQToken();
        mInfo = new UserInfo(m_activity, qqToken);
        mInfo.getUserInfo(new IUiListener()
        {

            @Override
            public void onComplete(Object obj)
            {
                JSONObject values = (JSONObject) obj;
                String nickname;
                String headimgurl;
                try
                {
                    nickname = values.getString("nickname");
                    headimgurl = values.getString("figureurl_qq_2");
                    final Map userinfo = new HashMap();
                    userinfo.put("headimgurl", headimgurl);
                    userinfo.put("nickname", nickname);
                    userinfo.put("openid", openid);
                    // Escape for embedding inside a single-quoted JS string literal
                    final String json = new JSONObject(userinfo).toString()
                            .replace("\\", "\\\\")
                            .replace("'", "\\'");
                    // Script evaluation is queued onto the GL thread rather than run on the SDK
                    // listener's thread. Note that it goes through AppActivity's static
                    // m_activity, not the activity stored by init.
                    AppActivity.m_activity.runOnGLThread(new Runnable()
                    {
                        public void run()
                        {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.PlatformToJs.postCallback('" + json + "');");
                        }
                    });
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError)
            {

            }

            @Override
            public void onCancel()
            {
            }
        });
    }

    public static class QQLoginListener implements IUiListener
    {
        /**
         * The private constructor means only QQManager can create instances, which it does once
         * per init call.
         */
        private QQLoginListener()
        {
        }

        @Override
        public void onComplete(Object response)
        {
            initOpenIdAndToken(response);
        }

        @Override
        public void onError(UiError uiError)
        {
        }

        @Override
        public void onCancel()
        {
        }
    }

    public static class QQShareListener implements IUiListener
    {
        private QQShareListener()
        {
        }

        @Override
        public void onComplete(Object response)
        {
            // The login path uses the same postCallback entry point, so the script side gets the
            // string 'true' here but a JSON user object after login.
            AppActivity.m_activity.runOnGLThread(new Runnable()
            {
                public void run()
                {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.PlatformToJs.postCallback('true');");
                }
            });
        }

        @Override
        public void onError(UiError e)
        {
        }

        @Override
        public void onCancel()
        {
        }
    }

}
