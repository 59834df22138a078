/*
 * Overwrites the density values in both the application's and the activity's display metrics, so a
 * layout sized in dp spans the fixed design width on any device.
 */
package com.milelia.awkscreenrecorder.base;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen-width adaptation: the density is scaled so that the screen is 360 dp wide.
 */
public class ScreenUtil {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void setCustomDensity(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // For a screen 1080 px wide, density is 3.0 and densityDpi is 160 × 3 = 480. scaledDensity
        // keeps the user's font ratio, so a ratio of 1.1 gives 3.3.
        float density = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        int densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
        for (DisplayMetrics metrics : new DisplayMetrics[]{appMetrics, activity.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
        }
    }
}
