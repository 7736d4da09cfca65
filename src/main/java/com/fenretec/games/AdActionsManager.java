/*
 * Static entry points for the game's ad actions, each forwarding at once to the CSJ ad classes.
 * The reward video goes straight to CSJRewardVideoAd, while banner, interstitial and native calls
 * go through CSJAdManager. No state is kept here.
 */
package com.fenretec.games;

import com.fenretec.games.CSJAd.CSJAdManager;
import com.fenretec.games.CSJAd.CSJRewardVideoAd;

public class AdActionsManager
{
    /**
     * 显示激励视频
     * */
    public static void showVideoAd(){
        CSJRewardVideoAd.showAd();
    }
    /**
     * 显示底部banner
     * */
    public static void showBannerAd(){
        CSJAdManager.showBannerAd();
    }
    /**
     * 关闭底部banner
     * */
    public static void closeBannerAd(){
        CSJAdManager.closeBannerAd();
    }
    /**
     * 显示插屏广告
     * */
    public static void showInterstitialAd(){
        CSJAdManager.showInterstitialAd();
    }
    /**
     * 显示原生广告，top 为顶部位置
     * */
    public static void showNativeAd(int top){
        CSJAdManager.showNativeAd(top);
    }
    /**
     * 关闭原生
     * */
    public static void closeNativeAd(){
        CSJAdManager.closeNativeAd();
    }
}
