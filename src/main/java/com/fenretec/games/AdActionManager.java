/*
 * Static entry points that forward each ad request to YLHAdManager unchanged, except that showing
 * a banner first hides the current one so the banner is always reset to hidden before it is shown
 * again.
 */
package com.fenretec.games;

import com.fenretec.games.YLHAd.YLHAdManager;

import java.util.Random;

public class AdActionManager {
    private static final Random RANDOM = new Random();

    public static void showVideoAd() {
        YLHAdManager.showVideoAd();
    }

    public static void showBannerAd() {
        // Both calls post visibility changes to the UI thread in this order, so the hide always
        // lands before the show.
        closeBannerAd();
        YLHAdManager.showBannerAd();
    }

    public static void closeBannerAd() {
        YLHAdManager.closeBannerAd();
    }

    public static void showInterstitialAd() {
        YLHAdManager.showInterstitialAd();
    }

    public static void showNativeAd(int topMargin, int width, int height) {
        YLHAdManager.showNativeAd(topMargin, width, height);
    }

    public static void closeNativeAd() {
        YLHAdManager.closeNativeAd();
    }
}
