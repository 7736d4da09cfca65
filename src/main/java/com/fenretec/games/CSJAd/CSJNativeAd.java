/*
 * Shows a centred template ad over the game view at a vertical offset given by the caller. init
 * inflates the centre layout into the given frame, makes the GL surface translucent, and requests
 * a batch of up to three ads; each successful render is added to the container but kept hidden.
 * showExpressAd moves the container and makes it visible. closeExpressAd hides it and prepares the
 * next ad. Render failures walk the same batch index, so the following show finds an ad ready.
 */
package com.fenretec.games.CSJAd;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenretec.games.UIUtils;
import com.fenretec.games.xcwzn.R;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;

public class CSJNativeAd
{
    private static TTAdNative m_adNative;
    private static FrameLayout m_expressContainer;
    private static int m_currentIndex;
    private static List<TTNativeExpressAd> m_adList;
    private static TTNativeExpressAd m_nativeExpressAd;

    private static boolean mHasShowDownloadActive;
    public static void init(FrameLayout layout){
        // The layout is inflated with no parent and added last, so the centre container sits on
        // top of the frame's earlier children.
        View viewlayout = LayoutInflater.from(AppActivity.m_activity).inflate(R.layout.activity_native_express_center,null);
        layout.addView(viewlayout);
        m_expressContainer = viewlayout.findViewById(R.id.express_container_center);
        /* 游戏画面设为半透明，以便广告视图叠加显示 */
        AppActivity.m_activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.m_activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Unlike the banner and interstitial loaders, this one is created with the activity rather
        // than the application context. getManager must already be initialised.
        m_adNative = CSJAdManager.getManager().createAdNative(AppActivity.m_activity);
        CSJAdManager.getManager().requestPermissionIfNecessary(AppActivity.m_activity);
        loadExpressAd();
    }
    public static void loadExpressAd(){
        // Clears the previous ad view before requesting, so nothing stale is shown while the new
        // batch loads.
        m_expressContainer.removeAllViewsInLayout();
        // Asks for three quarters of the screen width in dp, with height 0 passed as is. For
        // example, a 400dp screen gives 300dp.
        float expressViewWidth = UIUtils.getScreenWidthDp(AppActivity.m_activity) * 3f / 4;
        float expressViewHeight = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelConfigs.getNativeID())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .build();
        m_adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int i, String s){
                // A failed request leaves the container empty and does not retry; m_adList keeps
                // any earlier batch.
                m_expressContainer.removeAllViewsInLayout();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list){
                if(list == null || list.size() == 0){
                    return;
                }
                // Resetting the index to 0 makes render failures and closes advance from the first
                // ad of this batch.
                m_currentIndex = 0;
                m_adList = list;
                m_nativeExpressAd = list.get(m_currentIndex);
                bindAdListener(m_nativeExpressAd);
                m_nativeExpressAd.render();
            }
        });
    }
    private static void bindAdListener(TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){
            @Override
            public void onAdClicked(View view, int i){
            }

            @Override
            public void onAdShow(View view, int i){
            }

            @Override
            public void onRenderFail(View view, String s, int i){
                // A failure walks the batch. With two ads, failing at index 1 makes the index 2,
                // which is not below 2, so loadExpressAd requests a fresh batch.
                m_nativeExpressAd.destroy();
                m_currentIndex++;
                if(m_currentIndex < m_adList.size()){
                    m_nativeExpressAd = m_adList.get(m_currentIndex);
                    bindAdListener(m_nativeExpressAd);
                    m_nativeExpressAd.render();
                }else{
                    loadExpressAd();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1){
                // The rendered view replaces any earlier one and the container is set GONE. The ad
                // is thus prepared off screen and appears only when showExpressAd runs.
                m_expressContainer.removeAllViewsInLayout();
                m_expressContainer.addView(view);
                m_expressContainer.setVisibility(View.GONE);
            }
        });
        // 4 为下载类广告
        if (ad.getInteractionType() != 4){
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener(){
            @Override
            public void onIdle(){
                Log.d("DML", "TTAdManagerNativeExpressCenter 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName){
                // Logs an active download only once for the life of the class; the flag is never
                // reset here.
                if (!mHasShowDownloadActive){
                    mHasShowDownloadActive = true;
                    Log.d("DML", "TTAdManagerNativeExpressCenter 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName){
                Log.d("DML", "TTAdManagerNativeExpressCenter 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName){
                Log.d("DML", "TTAdManagerNativeExpressCenter 下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName){
                Log.d("DML", "TTAdManagerNativeExpressCenter 安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName){
                Log.d("DML", "TTAdManagerNativeExpressCenter 点击安装");
            }
        });
    }
    public static void showExpressAd(final int top){
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                // Changes the existing layout params in place. topMargin becomes the negated top
                // times UIUtils.getScale; for example, top 100 with scale 2 gives -200.
                FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams)m_expressContainer.getLayoutParams());
                float scale = UIUtils.getScale(AppActivity.m_activity);
                params.topMargin = (int)(-top * scale);
                // Shows whatever the container holds, which is empty if no render has succeeded
                // yet.
                m_expressContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    public static void closeExpressAd(){
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                m_expressContainer.setVisibility(View.GONE);
                // m_adList is null until the first batch loads, so an early close only hides the
                // container.
                if(m_adList == null){
                    return;
                }
                // Destroys the closed ad and moves to the next, or requests a new batch after the
                // last one. Its render stays hidden until the next showExpressAd.
                m_nativeExpressAd.destroy();
                m_currentIndex++;
                if(m_currentIndex < m_adList.size()){
                    m_nativeExpressAd = m_adList.get(m_currentIndex);
                    bindAdListener(m_nativeExpressAd);
                    m_nativeExpressAd.render();
                }else{
                    loadExpressAd();
                }
            }
        });
    }
}
