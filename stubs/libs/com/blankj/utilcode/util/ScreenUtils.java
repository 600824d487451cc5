// Stand-in for blankj utilcode (no served version has every member this app calls): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Screen adaptation for a screen that slides horizontally: the fixed (non-sliding) side, the
     * height, becomes designSize dp, i.e. 1 dp = 1 design pixel; sp keeps the user's font scale.
     * Changes the activity's display metrics, so call it before setContentView.
     */
    public static void adaptScreen4HorizontalSlide(Activity activity, int designSize) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float fontScale = system.scaledDensity / system.density;
        float density = (float) metrics.heightPixels / designSize;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
