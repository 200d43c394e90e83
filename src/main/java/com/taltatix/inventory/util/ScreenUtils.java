/*
 * Gives pixel sizes of the screen and the system bars from the context's resources and default
 * display. Both bar heights fall back to 0 when the system provides no value.
 */
package com.taltatix.inventory.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    /** Width of the area apps draw in (without a side navigation bar). */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the area apps draw in (without the navigation bar). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the system status bar, or 0 when the system does not say. */
    public static int getStatusHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no status_bar_height dimension.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Height of the on-screen navigation (virtual button) bar: full display height minus usable height. */
    @SuppressWarnings("deprecation")
    public static int getVirtualBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics includes the system decorations and getMetrics leaves them out, so the
        // height difference is the bar, e.g. 2400 - 2280 = 120.
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // Math.max keeps the result from going below 0.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
