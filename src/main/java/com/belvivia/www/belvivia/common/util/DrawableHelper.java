/*
 * Builds a GradientDrawable with a solid fill, a stroke and one corner radius for all four
 * corners, all in pixels and color ints.
 */
package com.belvivia.www.belvivia.common.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的圆角矩形背景
 */
public class DrawableHelper {

    public static Drawable getShapeDrawable(int fillColor, int strokeWidth, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
