/*
 * Loads and shows interstitial template ads. init only creates the loader and requests
 * permissions, so nothing is fetched until the first showInteractionAd. From then on, each show
 * request sets the pending flag and renders a fresh ad, and onRenderSuccess displays it. Render
 * failures and show requests share one batch index, so both walk the list and fall back to a new
 * request after its last ad.
 */
package com.fenretec.games.CSJAd;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenretec.games.UIUtils;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;

/**
 * Interstitial. Loads up to three template ads and shows them with the SDK's interstitial call.
 * m_isLoadAndShow holds a show request until the next render succeeds.
 */
public class CSJInterstitialAd{
    private static TTNativeExpressAd m_expressAd;
    private static boolean m_isLoadAndShow;
    private static TTAdNative m_AdNative;
    private static int m_currIndex;
    private static List<TTNativeExpressAd> m_adList;


    public static void init(){
        // This requires CSJAdManager.init first, because getManager throws otherwise.
        m_AdNative = CSJAdManager.getManager().createAdNative(AppActivity.m_activity.getApplicationContext());
        CSJAdManager.getManager().requestPermissionIfNecessary(AppActivity.m_activity);
    }
    public static void loadInteractionAd(){
        // Asks for six sevenths of the screen width in dp, with the height passed as 0. For
        // example, a 420dp screen gives 360dp.
        float width = UIUtils.getScreenWidthDp(AppActivity.m_activity) * 6f / 7;
        float height = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelConfigs.getInteractionID())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)//期望模板广告view的size,单位dp
                .build();
        m_AdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int i, String s){
                // A failed request is only logged. m_expressAd keeps its old value, and a pending
                // show request stays set until some later render succeeds.
                Log.e("插屏广告请求错误",s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list){
                if(list == null || list.size() == 0){
                    return;
                }
                // The new batch replaces the old one and the index restarts at 0, so
                // showInteractionAd and onRenderFail advance from the first ad.
                m_adList = list;
                m_currIndex = 0;
                m_expressAd = list.get(m_currIndex);
                bindAdListener(m_expressAd);
                m_expressAd.render();
            }
        });
    }
    private static void bindAdListener(TTNativeExpressAd ad){
        // The listener captures ad, so the ad shown is the one this listener was bound to, not
        // whatever m_expressAd holds later.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener(){
            @Override
            public void onAdDismiss(){
            }

            @Override
            public void onAdClicked(View view, int i){
            }

            @Override
            public void onAdShow(View view, int i){
                Log.e("DML","插屏广告显示");
            }

            @Override
            public void onRenderFail(View view, String s, int i){
                // The pending flag is cleared only on a successful render, so a show request
                // survives each failure. The next ad in the batch is tried, and after the last one
                // a new batch is requested and rendered.
                m_expressAd.destroy();
                m_currIndex++;
                if(m_currIndex < m_adList.size()){
                    m_expressAd = m_adList.get(m_currIndex);
                    bindAdListener(m_expressAd);
                    m_expressAd.render();
                }else{
                    loadInteractionAd();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1){
                // Set by a show request. It is cleared before showing, so each request shows
                // the ad that rendered for it once.
                if(m_isLoadAndShow){
                    m_isLoadAndShow = false;
                    ad.showInteractionExpressAd(AppActivity.m_activity);
                }
            }
        });
        // 4 为下载类广告
        if (ad.getInteractionType() != 4){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener(){
            @Override
            public void onIdle(){
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName){
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName){
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName){
            }

            @Override
            public void onInstalled(String fileName, String appName){
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName){
            }
        });
    }

    /**
     * On the UI thread, where the SDK's callbacks also change the batch: if no ad exists yet, this
     * loads a batch; otherwise it advances to the next ad and renders it, or loads a new batch once
     * the batch is used up. The ad shows once its render succeeds.
     */
    public static void showInteractionAd(){
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                m_isLoadAndShow = true;
                // m_expressAd is null only before the first batch arrives, and a show in that
                // window starts a load.
                if(m_expressAd == null){
                    loadInteractionAd();
                }else{
                    // The previous ad is destroyed even if it was never shown, so each request
                    // renders a new ad rather than reusing one.
                    m_expressAd.destroy();
                    m_currIndex++;
                    if(m_currIndex < m_adList.size()){
                        m_expressAd = m_adList.get(m_currIndex);
                        bindAdListener(m_expressAd);
                        m_expressAd.render();
                    }else{
                        loadInteractionAd();
                    }
                }
            }
        });
    }
}
