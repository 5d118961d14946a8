/*
 * Validates an 18-character ID number in four steps: the format, the first two digits against a
 * fixed region list, the birth date, then the weighted checksum character.
 */
package com.belvivia.www.belvivia.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18位居民身份证号码校验: 地区码、出生日期、ISO 7064 MOD 11-2 校验位
 */
public class IdNumber {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区划代码前两位 */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,";

    public static boolean strongVerifyIdNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        // Trimming and upper-casing let a lower-case x check digit pass the pattern.
        String id = idNumber.trim().toUpperCase();
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        // Characters 7 to 14 hold the date as yyyyMMdd.
        if (!isValidBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum of the first 17 digits times their weights, mod 11, indexes CHECK_CODES; for
        // example, a remainder of 2 requires X as the last character.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible days such as February 30 instead of rolling them
        // forward; years before 1900 and future dates also fail.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !birthday.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
