/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A template ad of the stand-in service. render() makes a plain view of the slot's accepted size,
 * naming the slot's code id and the ad's place in its batch, and answers on the main thread; a
 * destroyed ad fails to render.
 */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    /** The stand-in's ads open a page; none is a download ad (type 4). */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int ERROR_DESTROYED = -2;

    private final Context mContext;
    private final AdSlot mSlot;
    private final int mIndex;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener mListener;
    private View mView;
    private boolean mDestroyed;

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        mContext = context;
        mSlot = slot;
        mIndex = index;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    /** No ad of the stand-in is a download ad, so there is no download to report. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The stand-in's ads carry no filter words and offer no dislike. */
    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        final View view = makeView();
        mView = view;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    mListener.onRenderFail(view, "the ad is destroyed", ERROR_DESTROYED);
                } else {
                    mListener.onRenderSuccess(view, mSlot.getExpressViewAcceptedWidth(), mSlot.getExpressViewAcceptedHeight());
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (mView == null) {
            mView = makeView();
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(mView);
        dialog.show();
        mListener.onAdShow(mView, getInteractionType());
    }

    public void destroy() {
        mDestroyed = true;
    }

    private View makeView() {
        TextView view = new TextView(mContext);
        view.setText("AD " + mSlot.getCodeId() + " #" + (mIndex + 1));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 48, 0, 48);
        float density = mContext.getResources().getDisplayMetrics().density;
        int height = mSlot.getExpressViewAcceptedHeight() > 0
                ? (int) (mSlot.getExpressViewAcceptedHeight() * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (mSlot.getExpressViewAcceptedWidth() * density), height));
        return view;
    }
}
