/*
 * Builds one banner ad at startup, pinned in a bottom container that is laid over the game's
 * FrameLayout. init inflates the container, starts a banner load that rotates every 15 seconds and
 * then hides the container. Show and close only toggle the container's visibility on the UI
 * thread; the banner view is created once and is never reloaded, replaced or destroyed here. Every
 * listener callback is empty, so failed loads, clicks and closes have no effect on the game.
 */
package com.fenretec.games.YLHAd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenretec.games.xcwzn.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;

public class YLHBannerAd {
    /**
     * Holder inside the inflated layout that the banner view is added to.
     */
    private static RelativeLayout m_expressContainer;
    private static UnifiedBannerView m_bannerView;    // 广告实例
    /**
     * Root of the inflated bottom layout; its visibility is what shows or hides the banner.
     */
    private static View m_layout;

    public static void init(FrameLayout layout) {
        // Inflated without a parent, so the XML root's own layout attributes are dropped and
        // addView gives it FrameLayout's default match-parent params.
        m_layout = LayoutInflater.from(AppActivity.m_activity).inflate(R.layout.activity_native_express_bottom, null);
        layout.addView(m_layout);

        m_expressContainer = m_layout.findViewById(R.id.express_container_bottom);

        //让广告视图显示在游戏画面之上
        AppActivity.m_activity.getGLSurfaceView().setZOrderMediaOverlay(true);

        // Lets the activity window show over the lock screen and turn the screen on.
        AppActivity.m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        m_bannerView = new UnifiedBannerView(AppActivity.m_activity, ChannelConfigs.getBannerID(), new adListener());
        m_bannerView.setRefresh(15);              // 轮播间隔，单位为秒
        m_bannerView.loadAD();
        m_expressContainer.addView(m_bannerView);

        // Hidden until showBannerAd is called; the banner is still loaded and attached while
        // hidden.
        m_layout.setVisibility(View.GONE);
    }

    public static void showBannerAd() {
        // View changes must happen on the UI thread, and callers may arrive from another thread.
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Throws a NullPointerException if init has not run yet, since m_layout is only
                // set there.
                m_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void closeBannerAd() {
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Receives banner SDK events; every method is empty.
     */
    private static class adListener implements UnifiedBannerADListener {
        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADReceive() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onADClicked() {
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpenOverlay() {
        }

        @Override
        public void onADCloseOverlay() {
        }
    }
}
