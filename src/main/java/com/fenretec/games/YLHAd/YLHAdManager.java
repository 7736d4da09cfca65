/*
 * Sets up the ad SDK once, then creates each ad type and routes show and close calls to it. init
 * registers the app ID with the SDK, and initAds builds the banner, interstitial, native and
 * reward-video objects. The banner and native show and close methods use views that only their
 * init creates, so initAds must run before those calls.
 */
package com.fenretec.games.YLHAd;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;

import org.cocos2dx.javascript.ChannelConfigs;

public class YLHAdManager {
    /**
     * Set after the first successful init and never reset, so later init calls skip SDK setup.
     */
    private static boolean m_isInit = false;

    public static void init(Context context) {
        if (!m_isInit) {
            GDTADManager.getInstance().initWith(context, ChannelConfigs.getAppID());

            m_isInit = true;
        }
    }

    public static void initAds(FrameLayout layout) {
        // Banner and native views both go into the same FrameLayout; the native view is added
        // later, so it draws on top where they overlap.
        YLHBannerAd.init(layout);
        YLHInterstitialAd.init();
        YLHNativeAd.init(layout);
        YLHRewardVideoAd.init();
    }

    //横幅广告
    public static void showBannerAd() {
        YLHBannerAd.showBannerAd();
    }
    //关闭横幅广告
    public static void closeBannerAd() {
        YLHBannerAd.closeBannerAd();
    }

    //插屏广告
    public static void showInterstitialAd() {
        YLHInterstitialAd.showInteractionAd();
    }

    //信息流广告
    public static void showNativeAd(int topMargin, int width, int height) {
        YLHNativeAd.showExpressAd(topMargin, width, height);
    }
    //关闭信息流广告
    public static void closeNativeAd() {
        YLHNativeAd.closeExpressAd();
    }

    //视频广告
    public static void showVideoAd() {
        YLHRewardVideoAd.showAd();
    }
}
