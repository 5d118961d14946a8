/*
 * Pixel conversion and screen size, read from the context's display metrics.
 */
package com.belvivia.www.belvivia.common.util;

import android.content.Context;

/**
 * 尺寸与屏幕大小
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, and adding
        // 0.5 gives 5 after truncation.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
