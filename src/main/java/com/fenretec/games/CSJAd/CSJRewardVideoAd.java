package com.fenretec.games.CSJAd;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Reward video. One video is loaded ahead; each one is shown once, and the next one is loaded
 * after a close. A verified reward reaches the script as cc.PlatformToJs.postCallback('true').
 */
public class CSJRewardVideoAd{
    private static TTAdNative m_adNative;
    private static TTRewardVideoAd m_rewardVideoAd;
    private static boolean m_isLoadAndShow;

    public static void init(){
        m_adNative = CSJAdManager.getManager().createAdNative(AppActivity.m_activity.getApplicationContext());
        loadAd();
    }
    private static void loadAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelConfigs.getVideoID())
                .setSupportDeepLink(true)
                .build();
        m_adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener(){
            @Override
            public void onError(int i, String s){
                // A show that waited for this load is dropped, so no video pops up later.
                m_isLoadAndShow = false;
                Log.e("激励视频请求错误", s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad){
                m_rewardVideoAd = ad;
                bindAdListener(ad);
                // Set only when a show came in before any video was loaded.
                if(m_isLoadAndShow){
                    m_isLoadAndShow = false;
                    showAd();
                }
            }
        });
    }
    private static void bindAdListener(TTRewardVideoAd ad){
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener(){
            @Override
            public void onAdShow(){
            }

            @Override
            public void onVideoComplete(){
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName){
                if(!rewardVerify){
                    return;
                }
                AppActivity.m_activity.runOnGLThread(new Runnable()
                {
                    public void run(){
                        Cocos2dxJavascriptJavaBridge.evalString("cc.PlatformToJs.postCallback('true');");
                    }
                });
            }

            @Override
            public void onAdClose(){
                loadAd();
            }
        });
    }

    /**
     * Shows the loaded video on the UI thread, where the load callback also sets it; with none
     * loaded yet, loads one and shows it then.
     */
    public static void showAd(){
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                if(m_rewardVideoAd == null){
                    m_isLoadAndShow = true;
                    loadAd();
                    return;
                }
                TTRewardVideoAd ad = m_rewardVideoAd;
                m_rewardVideoAd = null;
                ad.showRewardVideoAd(AppActivity.m_activity);
            }
        });
    }
}
