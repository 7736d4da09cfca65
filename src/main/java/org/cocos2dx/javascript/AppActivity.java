package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.fenretec.games.CSJAd.CSJAdManager;
import com.fenretec.games.QQ.QQManager;
import com.fenretec.games.xcwzn.BuildConfig;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It sets the channel ids, then starts the CSJ ad SDK, the ad views on top of
 * the game's FrameLayout, and QQ.
 */
public class AppActivity extends Cocos2dxActivity
{
    /**
     * The running activity, read by the ad and QQ classes.
     */
    public static AppActivity m_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        m_activity = this;
        ChannelConfigs.setChannel(BuildConfig.FLAVOR, "YOUR_CSJ_APP_ID", "YOUR_CSJ_NATIVE_ID", "YOUR_CSJ_VIDEO_ID",
                "YOUR_CSJ_INTERACTION_ID", "YOUR_CSJ_SPLASH_ID", "YOUR_CSJ_BANNER_ID");
        CSJAdManager.init(this);
        CSJAdManager.initAds(mFrameLayout);
        QQManager.init(this);
    }

    /**
     * QQ's login and share screens answer here; the SDK hands the answer to the matching listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == Constants.REQUEST_LOGIN){
            Tencent.onActivityResultData(requestCode, resultCode, data, QQManager.m_loginListener);
        }else if(requestCode == Constants.REQUEST_QQ_SHARE){
            Tencent.onActivityResultData(requestCode, resultCode, data, QQManager.m_shareListener);
        }
    }
}
