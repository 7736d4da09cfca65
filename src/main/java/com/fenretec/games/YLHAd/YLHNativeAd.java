/*
 * Shows a native express ad in a centred overlay that the game can place and size. init inflates
 * the overlay, makes the GL surface translucent, hides the overlay and makes the first ad request.
 * Each load request ends in onADLoaded, which destroys the previous ad view, adds the first ad in
 * the returned list to the container and starts rendering it. Both showExpressAd and
 * closeExpressAd make a new load request, so the displayed ad is swapped whenever a request
 * returns. All fields are static and shared by these methods and the listener.
 */
package com.fenretec.games.YLHAd;

import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenretec.games.UIUtils;
import com.fenretec.games.xcwzn.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;

public class YLHNativeAd {
    /**
     * Container that holds the single current ad view; it is resized and moved by showExpressAd.
     */
    private static FrameLayout m_expressContainer;
    private static View m_layout;
    /**
     * Ad view currently in the container; kept so it can be destroyed when the next one arrives.
     */
    private static NativeExpressADView m_nativeExpressADView;
    /**
     * Loader created once in loadExpressAd and reused for every later request.
     */
    private static NativeExpressAD m_nativeExpressAd;

    public static void init(FrameLayout layout) {
        m_layout = LayoutInflater.from(AppActivity.m_activity).inflate(R.layout.activity_native_express_center, null);
        layout.addView(m_layout);

        // Must be found before loadExpressAd runs, which clears this container.
        m_expressContainer = m_layout.findViewById(R.id.express_container_center);

        //让游戏画面支持透明，以便显示广告视图
        AppActivity.m_activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Lets the activity window show over the lock screen and turn the screen on.
        AppActivity.m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        //隐藏广告位置，准备加载广告对象
        m_layout.setVisibility(View.GONE);

        //加载广告对象
        loadExpressAd();
    }

    public static void loadExpressAd() {
        // Clears any old ad view from the container without requesting a new layout pass.
        m_expressContainer.removeAllViewsInLayout();

        // The cast applies only to the dp width, before the integer maths; for example 360.7 dp
        // becomes 360, then 360 * 3 / 5 gives an ad 216 dp wide.
        int viewWidth = (int) UIUtils.getScreenWidthDp(AppActivity.m_activity) * 3 / 5;

        // 这里的Context必须为Activity
        m_nativeExpressAd = new NativeExpressAD(AppActivity.m_activity, new ADSize(viewWidth, ADSize.AUTO_HEIGHT), ChannelConfigs.getNativeID(), new adListener());
        // 视频广告的播放策略
        m_nativeExpressAd.setVideoPlayPolicy(1);
        // Asks for one ad; the result arrives in adListener.onADLoaded.
        m_nativeExpressAd.loadAD(1);
    }

    public static void showExpressAd(int topMargin, int width, int height) {
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts a fresh request on every show, so the ad shown now may be replaced when
                // that request returns.
                m_nativeExpressAd.loadAD(1);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) m_expressContainer.getLayoutParams();
                // Game sizes are in design units; scale turns them into pixels.
                float scale = UIUtils.getScale(AppActivity.m_activity);
                // The margin is negated, so the container moves up; for example topMargin 100 with
                // scale 2.0 gives -200 pixels.
                layoutParams.topMargin = (int) (-topMargin * scale);
                layoutParams.width = (int) (width * scale);
                layoutParams.height = (int) (height * scale);

                m_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void closeExpressAd() {
        AppActivity.m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_layout.setVisibility(View.GONE);
                // Requests the next ad while the overlay is hidden.
                m_nativeExpressAd.loadAD(1);
            }
        });
    }

    /**
     * Receives native ad SDK events; only onADLoaded does any work.
     */
    private static class adListener implements NativeExpressAD.NativeExpressADListener {
        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // 释放前一个expressView的资源
            if (m_nativeExpressADView != null) {
                // Frees the previous ad view before it is replaced.
                m_nativeExpressADView.destroy();
            }

            m_expressContainer.removeAllViews();
            // Only the first ad is used, and every request here asks for one.
            m_nativeExpressADView = adList.get(0);
            m_expressContainer.addView(m_nativeExpressADView);
            // 调用render方法后sdk才会开始渲染view
            m_nativeExpressADView.render();
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView adView) {
        }
    }
}
