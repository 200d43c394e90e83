/*
 * String helpers that treat null as empty text instead of throwing.
 */
package com.taltatix.inventory.util;

public class StringUtil {

    /**
     * Keeps at most maxLength characters; null becomes "".
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        // maxLength counts UTF-16 units and must not be negative. A negative value makes substring
        // throw, even for "".
        if (text.length() > maxLength) {
            return text.substring(0, maxLength);
        }
        return text;
    }

    /**
     * True when the text holds more than one '.', e.g. "1.2.3".
     */
    public static boolean containsMultiPoints(String text) {
        if (text == null) {
            return false;
        }
        int first = text.indexOf('.');
        // For example, "1." gives false and ".5." gives true.
        return first >= 0 && text.indexOf('.', first + 1) >= 0;
    }
}
