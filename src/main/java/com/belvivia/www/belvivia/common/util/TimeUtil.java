/*
 * Formats a duration in milliseconds as MM:SS or HH:MM:SS; getFormat switches to hours once the
 * duration reaches one hour.
 */
package com.belvivia.www.belvivia.common.util;

import java.util.Locale;

/**
 * 时长格式化
 */
public class TimeUtil {

    public static final int FORMAT_MM_SS = 0;
    public static final int FORMAT_HH_MM_SS = 1;

    public static int getFormat(long millis) {
        return millis >= 3600 * 1000L ? FORMAT_HH_MM_SS : FORMAT_MM_SS;
    }

    public static String getTime(int format, long millis) {
        long seconds = millis / 1000;
        if (format == FORMAT_HH_MM_SS) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Minutes are not wrapped here: 3,725,000 ms gives "62:05", while the hour format gives
        // "01:02:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
