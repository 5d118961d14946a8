/*
 * Static text helpers for TextViews: emptiness after trimming, null to empty string, formatted and
 * HTML text from string resources, color resources, and two-decimal number formatting.
 */
package com.belvivia.www.belvivia.common.util;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 文本相关的常用方法
 */
public class CommonUtil {

    /**
     * 输入框/文本去掉首尾空格后是否为空
     */
    public static boolean isEmpty(TextView tv) {
        return TextUtils.isEmpty(tv.getText().toString().trim());
    }

    public static String replaceNull(String s) {
        return s == null ? "" : s;
    }

    public static void setTextByResId(TextView tv, int formatResId, Object... args) {
        // getString applies args to the resource as format arguments, like String.format.
        tv.setText(tv.getContext().getString(formatResId, args));
    }

    /**
     * 格式化后的字符串按Html显示
     */
    public static void setTextHttpByResId(TextView tv, int formatResId, Object... args) {
        tv.setText(Html.fromHtml(tv.getContext().getString(formatResId, args)));
    }

    public static void setTextColor(TextView tv, int colorResId) {
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), colorResId));
    }

    /**
     * 保留两位小数
     */
    public static String decimalFormat2(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0.00";
        }
        // Example: "3.14159" gives "3.14" and "5" gives "5.00"; non-numeric text throws
        // NumberFormatException.
        return new DecimalFormat("0.00").format(Double.parseDouble(number));
    }
}
