/*
 * Converts dates between text patterns, millisecond stamps and Date objects. All parsing goes
 * through one helper that returns null for empty or unparsable text, and each public method picks
 * its own fallback for that null: the input text, an empty string, or the current time.
 */
package com.belvivia.www.belvivia.common.util.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtil {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_YEAR_MONTH = "yyyy年MM月";

    /**
     * 时间戳(毫秒) → yyyy-MM-dd HH:mm:ss
     */
    public static String stampToDate(long millis) {
        return format(new Date(millis), PATTERN_DATE_TIME);
    }

    /**
     * 按fromPattern解析再按toPattern输出; 解析不了时原样返回
     */
    public static String formatDateAndTime(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern);
        if (d == null) {
            return date == null ? "" : date;
        }
        return format(d, toPattern);
    }

    /**
     * Date → yyyy年MM月
     */
    public static String formatDateAndTmeYearMoth(Date date) {
        return format(date, PATTERN_YEAR_MONTH);
    }

    /**
     * 解析成毫秒; 解析不了时返回当前时间
     */
    public static long formatToLong(String date, String pattern) {
        return formatDate(date, pattern).getTime();
    }

    /**
     * 解析成Date; 解析不了时返回当前时间
     */
    public static Date formatDate(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? new Date() : d;
    }

    /**
     * 服务器时间 yyyy-MM-dd HH:mm:ss → yyyy-MM-dd
     */
    public static String dateConvert(String date) {
        // Date-time is tried first. A date-only string fails that parse and falls through to the
        // second one, and text matching neither comes back unchanged.
        Date d = parse(date, PATTERN_DATE_TIME);
        if (d == null) {
            d = parse(date, PATTERN_DATE);
        }
        if (d == null) {
            return date == null ? "" : date;
        }
        return format(d, PATTERN_DATE);
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built per call, since instances keep mutable state and are not
        // safe to share across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // DateFormat.parse stops where the pattern ends and ignores trailing text, so a
            // date-time string also parses with the date-only pattern, at midnight.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
