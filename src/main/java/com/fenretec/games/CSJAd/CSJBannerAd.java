/*
 * Shows a full-width bottom banner over the game view. init inflates the bottom layout into the
 * given frame, makes the GL surface a translucent media overlay, and requests a batch of up to
 * three template ads. Each ad renders in turn, and a successful render replaces the container's
 * contents. The static fields hold the current batch, its index and the ad in use, and the load
 * callbacks, the render callbacks and closeBannerAd all share them.
 */
package com.fenretec.games.CSJAd;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenretec.games.UIUtils;
import com.fenretec.games.xcwzn.R;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ChannelConfigs;

public class CSJBannerAd
{
    private static RelativeLayout m_expressContainer;
    private static TTAdNative m_adNative;
    private static TTNativeExpressAd m_bannerAd;
    private static boolean m_hasDownload;
    private static List<TTNativeExpressAd> m_adList;
    private static int currIndex;
    private static View m_layout;

    public static void init(FrameLayout frameLayout){
        // The layout is inflated with a null parent and then added to the frame, so it sits on top
        // of the frame's earlier children. m_layout is the view that show and close toggle.
        m_layout = LayoutInflater.from(AppActivity.m_activity).inflate(R.layout.activity_native_express_bottom,null);
        frameLayout.addView(m_layout);
        m_expressContainer = m_layout.findViewById(R.id.express_container_bottom);
        /* 让广告视图能叠加显示在游戏画面之上 */
        AppActivity.m_activity.getGLSurfaceView().setZOrderMediaOverlay(true);
        AppActivity.m_activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        AppActivity.m_activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // This must follow CSJAdManager.init, because getManager throws until the SDK is
        // initialised. loadBannerAd below relies on the m_adNative set here.
        m_adNative = CSJAdManager.getManager().createAdNative(AppActivity.m_activity.getApplicationContext());
        CSJAdManager.getManager().requestPermissionIfNecessary(AppActivity.m_activity);
        loadBannerAd();
    }
    private static void loadBannerAd(){
        // The SDK is asked to fit the template to the full screen width in dp with a fixed height
        // of 90dp.
        float width = UIUtils.getScreenWidthDp(AppActivity.m_activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ChannelConfigs.getBannerID())
                .setSupportDeepLink(true)
                .setAdCount(3) //请求3条广告
                .setExpressViewAcceptedSize(width, 90)//期望模板广告view的size,单位dp
                .build();
        m_adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onError(int i, String s){
                // On a failed request the container is emptied so that no stale ad view stays
                // shown; no retry is made here.
                m_expressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list){
                // A null or empty batch leaves the previous ad, list and index untouched.
                if(list == null || list.size() == 0){
                    return;
                }
                // A new batch resets the index to 0, so later render failures and closes walk this
                // list from its first ad.
                m_adList = list;
                currIndex = 0;
                m_bannerAd = list.get(currIndex);
                bindAdListener(m_bannerAd);
                m_bannerAd.render();
            }
        });
    }


    private static void bindAdListener(TTNativeExpressAd adn){
        adn.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){
            @Override
            public void onAdClicked(View view, int i) {

            }

            @Override
            public void onAdShow(View view, int i){
                Log.e("my ads","banner 广告展示");
            }

            @Override
            public void onRenderFail(View view, String s, int i){
                // A render failure walks the batch. With three ads, a failure at index 0 tries 1,
                // then 2; a failure at index 2 makes currIndex 3, which is not below the size 3,
                // so a fresh batch is requested.
                m_bannerAd.destroy();
                currIndex++;
                if(currIndex < m_adList.size()){
                    m_bannerAd = m_adList.get(currIndex);
                    bindAdListener(m_bannerAd);
                    m_bannerAd.render();
                }else{
                    loadBannerAd();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1){
                // Only one ad view lives in the container at a time; the old one is removed before
                // the newly rendered view is added.
                m_expressContainer.removeAllViews();
                m_expressContainer.addView(view);
            }
        });
        // The only call passes false, so the SDK's dislike callback is used rather than the custom
        // DislikeDialog branch.
        bindDislike(adn, false);
        // 4 为下载类广告
        if (adn.getInteractionType() != 4){
            return;
        }
        adn.setDownloadListener(new TTAppDownloadListener(){
            @Override
            public void onIdle(){

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName){
                if (!m_hasDownload)
                {
                    m_hasDownload = true;
                }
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
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle){
        // With customStyle, the ad gets a DislikeDialog built from its filter words; an ad without
        // filter words gets no dislike handling at all.
        if(customStyle){
            List<FilterWord> filterWords = ad.getFilterWords();
            if (filterWords == null || filterWords.isEmpty()){
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(AppActivity.m_activity, filterWords);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick()
            {
                @Override
                public void onItemClick(FilterWord filterWord){
                    m_expressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(AppActivity.m_activity, new TTAdDislike.DislikeInteractionCallback(){
            @Override
            public void onSelected(int i, String s){
                // Choosing a dislike reason removes the ad view, leaving the container empty until
                // another ad renders.
                m_expressContainer.removeAllViews();
            }

            @Override
            public void onCancel(){

            }

            @Override
            public void onRefuse(){

            }
        });
    }
    public static void showBannerAd(){
        // Posted to the UI thread, where views must be changed. It shows whatever the container
        // holds at the time, which may be empty.
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                m_layout.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * On the UI thread, where the SDK's callbacks also change the batch: hides the layout, then
     * destroys the current ad and prepares the next one, so a later show displays a different ad.
     */
    public static void closeBannerAd(){
        AppActivity.m_activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run(){
                m_layout.setVisibility(View.GONE);
                // m_bannerAd stays null until a batch loads, so a close before then only hides the
                // layout.
                if(m_bannerAd == null){
                    return;
                }
                m_bannerAd.destroy();
                currIndex++;
                if(currIndex < m_adList.size()){
                    m_bannerAd = m_adList.get(currIndex);
                    bindAdListener(m_bannerAd);
                    m_bannerAd.render();
                }else{
                    loadBannerAd();
                }
            }
        });
    }
}
