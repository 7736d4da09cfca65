/*
 * Sets up the ad SDK once, hands its manager to the per-format ad classes, and forwards show and
 * close calls to them. init must run before initAds, because every format's init calls getManager,
 * which throws while m_isInit is false. initAds starts the reward, banner, interstitial and native
 * formats in that order. Banner and native begin loading right away.
 */
package com.fenretec.games.CSJAd;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CSJAdManager{
    /**
     *  初始化广告
     * */
    public static void init(Context context){
        // The m_isInit guard means repeated calls never initialise the SDK a second time.
        if(!m_isInit){
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId("YOUR_CSJ_APP_ID")
                            .useTextureView(true) // 是否使用TextureView
                            .appName("消除我最牛") // 应用名
                            .titleBarTheme(1) //标题栏主题设置
                            .allowShowNotify(true) //是否允许显示下载通知
                            .allowShowPageWhenScreenLock(true) // 是否在锁屏设置可以展示广告落地页
                            .debug(true) // 是否测试阶段
                            .directDownloadNetworkType(4) // 允许直接下载的网络类型
                            .supportMultiProcess(true) // 是否支持多进程
                            .build());
            m_isInit = true;
        }
    }

    /**
     *  初始化广告数值
     * */
    public static void initAds(FrameLayout frameLayout){
        CSJRewardVideoAd.init();
        CSJBannerAd.init(frameLayout);
        CSJInterstitialAd.init();
        CSJNativeAd.init(frameLayout);
    }

    private static boolean m_isInit = false;


    public static TTAdManager getManager(){
        // Fails fast with an unchecked exception when init has not run, rather than handing out a
        // manager from an uninitialised SDK.
        if(!m_isInit){
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
    /**
     * 显示底部banner
     * */
    public static void showBannerAd(){
        CSJBannerAd.showBannerAd();
    }
    /**
     * 关闭底部banner
     * */
    public static void closeBannerAd(){
        CSJBannerAd.closeBannerAd();
    }
    /**
     * 显示插屏广告
     * */
    public static void showInterstitialAd(){
        CSJInterstitialAd.showInteractionAd();
    }
    /**
     * 显示原生广告，top 为顶部位置
     * */
    public static void showNativeAd(int top){
        CSJNativeAd.showExpressAd(top);
    }
    /**
     * 关闭原生
     * */
    public static void closeNativeAd(){
        CSJNativeAd.closeExpressAd();
    }
}
