package com.fenretec.games;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures for placing the ad views.
 */
public class UIUtils
{
    /**
     * The screen width in dp; a 1080 px wide screen at density 3 gives 360.
     */
    public static float getScreenWidthDp(Activity activity){
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * The factor from the game's units to pixels: the display density.
     */
    public static float getScale(Activity activity){
        return activity.getResources().getDisplayMetrics().density;
    }
}
