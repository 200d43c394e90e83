/*
 * Normalises text and numbers from DTOs for display. Each String method except SubZeroAndDto is
 * marked @NonNull: null, empty and placeholder inputs become "" instead of null.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.util.DateTimeUtil;

import java.util.Locale;

import lombok.val;

public class DtoHelper {
    private static final String[] emptyDesc = {"null", "无", "(无)", "（无）"};

    /**
     * Strips every leading '0'. For example, "00120" gives "120", and an all-zero string such as
     * "000" gives "".
     */
    @NonNull
    public static String trimLeadingZero(String text) {
        if (text == null) return "";
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) != '0') {
                return text.substring(i);
            }
        }
        return "";
    }

    /**
     * Cuts the text to at most length characters, e.g. "abcdef" with 3 gives "abc". A negative
     * length with non-empty text makes substring throw.
     */
    @NonNull
    public static String truncate(String text, int length) {
        if (text == null) return "";
        if (text.length() > length) {
            return text.substring(0, length);
        }
        return text;
    }

    @NonNull
    public static String truncate(String text, @NonNull String sample) {
        return truncate(text, sample.length());
    }

    /**
     * Returns "" for null, empty text, or an exact, case-sensitive match with an entry of
     * emptyDesc. Any other text is returned unchanged.
     */
    @NonNull
    public static String desc(String text) {
        if (text == null || text.equals("")) {
            return "";
        }

        for (val s :
                emptyDesc) {
            if (s.equals(text)) {
                return "";
            }
        }

        return text;
    }

    @NonNull
    public static String date(String fullDate) {
        if (fullDate == null || fullDate.length() == 0) return "";

        // A value starting with "000", such as a year-0001 timestamp, is treated as having no
        // date.
        if (fullDate.startsWith("000")) {
            return "";
        }

        return truncate(fullDate, 10);
    }

    @NonNull
    public static String dateTime(String fullDateTime) {
        if (fullDateTime == null || fullDateTime.length() == 0) return "";

        if (fullDateTime.startsWith("000")) {
            return "";
        }

        // Turns the ISO 'T' separator into a space, then keeps as many characters as the sample
        // has: 19, i.e. date plus hours, minutes and seconds.
        return truncate(fullDateTime.replace('T', ' '), "2022-01-23 01:23:45");
    }

    @NonNull
    public static String dateOrToday(String fullDate) {
        if (fullDate == null || fullDate.length() == 0) {
            return DateTimeUtil.today();
        }

        // Unlike date(), this method has no "000" check, and text shorter than 10 characters makes
        // substring throw.
        return fullDate.substring(0, 10);
    }

    /**
     * %f with Locale.ROOT always prints six decimals with a '.' separator. The two regexes then
     * drop the trailing zeros and a dangling dot. For example, 1.5 gives "1.500000" then "1.5",
     * and 100.0 gives "100." then "100"; the dot stops the zero match before the integer digits.
     */
    public static String SubZeroAndDto(double d) {
        String s = String.format(Locale.ROOT, "%f", d);
        if (s.indexOf(".") > 0) {
            //去掉多余的0
            s = s.replaceAll("0+?$", "");
            //如最后一位是. 则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
