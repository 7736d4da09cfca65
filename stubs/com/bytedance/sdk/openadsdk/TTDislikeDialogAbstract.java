/*
 * Stand-in for the CSJ ad SDK (not served by any registry here): a plain local ad service for the
 * game's ad classes. See TTAdNative for what it answers.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** The base of a dialog of the game's own that an ad shows for dislike. */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
