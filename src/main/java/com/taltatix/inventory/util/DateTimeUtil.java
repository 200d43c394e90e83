/*
 * Converts between Date values and the app's fixed text forms for days and times, always with
 * Locale.ROOT so digits never follow the user's language. Writing goes through day,
 * nowSortableLocale and the shared mSortableLocale. Reading goes through sortableLocaleT for full
 * times, dayFromCSharpDate for the forms the server sends, and isDateStringValid for typed days.
 * Every method builds its own SimpleDateFormat per call, so those calls share no formatter state
 * between threads.
 */
package com.taltatix.inventory.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates are shown and sent as "yyyy-MM-dd" (which sorts as text) and times as
 * "yyyy-MM-dd HH:mm:ss", all in the device's time zone.
 */
public class DateTimeUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String SORTABLE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SORTABLE_T_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /** "/Date(1620000000000)/" or "/Date(1620000000000+0800)/", as older .NET JSON writes dates. */
    private static final Pattern CSHARP_JSON_DATE = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{4})?\\)/$");

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss". Not thread safe: use it on the main thread only.
     */
    public static final DateFormat mSortableLocale = new SimpleDateFormat(SORTABLE_PATTERN, Locale.ROOT);

    /**
     * The day offsetDays from today, e.g. day(-1) is yesterday, as "yyyy-MM-dd".
     */
    public static String day(int offsetDays) {
        // Calendar.add carries over month and year ends: on 1 March, day(-1) gives the last day of
        // February.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return day(calendar.getTime());
    }

    public static String day(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.ROOT).format(date);
    }

    public static String today() {
        return day(0);
    }

    /**
     * @param month 1 to 12
     */
    public static String fromYearMonthDay(int year, int month, int day) {
        // Values are padded, not checked: (2024, 2, 30) gives "2024-02-30" and a month of 0 gives
        // "00". Pass Calendar.MONTH + 1 when the month comes from a Calendar.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String nowSortableLocale() {
        return new SimpleDateFormat(SORTABLE_PATTERN, Locale.ROOT).format(new Date());
    }

    /**
     * Parses "yyyy-MM-ddTHH:mm:ss" (a space instead of the T is accepted too; any fraction or zone
     * after the seconds is ignored) as local time. Returns null when the text is empty or cannot be
     * parsed.
     */
    public static Date sortableLocaleT(String text) {
        if (text == null) {
            return null;
        }
        text = text.trim();
        if (text.length() < 19) {
            return null;
        }
        // Cutting to 19 characters drops fractions and zones, e.g. "2021-05-03T08:30:00.123+08:00"
        // becomes "2021-05-03T08:30:00". Replacing spaces afterwards lets one pattern read both
        // separators.
        text = text.substring(0, 19).replace(' ', 'T');
        SimpleDateFormat format = new SimpleDateFormat(SORTABLE_T_PATTERN, Locale.ROOT);
        // Strict parsing rejects days and hours that do not exist, such as "2021-02-30T10:00:00",
        // instead of rolling them over.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The day part of a date from the server, as "yyyy-MM-dd". Accepts "2021-05-03T00:00:00",
     * "2021-05-03 00:00:00", "2021-05-03" and "/Date(ms)/". Empty values and the C# minimum date
     * "0001-01-01..." give "".
     */
    public static String dayFromCSharpDate(String text) {
        if (text == null) {
            return "";
        }
        text = text.trim();
        // Any text starting with "000" counts as no date, which covers the "0001-01-01" minimum.
        if (text.length() == 0 || text.startsWith("000")) {
            return "";
        }

        Matcher matcher = CSHARP_JSON_DATE.matcher(text);
        if (matcher.matches()) {
            try {
                // Only the milliseconds are used: the offset group is ignored and the day is taken
                // in the device's zone. A number too long for a long throws NumberFormatException
                // and gives "".
                return day(new Date(Long.parseLong(matcher.group(1))));
            } catch (NumberFormatException e) {
                return "";
            }
        }

        // Longer text is cut to its first 10 characters without checking. Text of 10 or fewer
        // characters is returned as it is, so "2021-5-3" passes through unchanged.
        if (text.length() > 10) {
            return text.substring(0, 10);
        }
        return text;
    }

    /**
     * True when text is an existing day written as "yyyy-MM-dd", e.g. "2024-02-29" but not
     * "2023-02-29" or "2023-2-1".
     */
    public static boolean isDateStringValid(String text) {
        // The regex comes first because SimpleDateFormat alone would accept "2023-2-1" and would
        // ignore text after a valid date.
        if (text == null || !text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.ROOT);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
