/*
 * Shared text constants, each holding symbol characters written as Unicode escapes, for use as
 * icons in labels.
 */
package com.taltatix.inventory.setting;

public class IconicChars {

    public static final String Correct = "\u2714";
    /**
     * Two characters joined into one string.
     */
    public static final String Wrong = "\u274C"+"\u00D7";

    public static final String Cabinet = "\uD83D\uDDC4";
    public static final String Calendar = "\uD83D\uDCC5";

    /**
     * 实心下三角▼
     */
    public static final String DropdownArrow = "\u25BC";
    /**
     * 空心下三角▽
     */
    public static final String DropdownHollowArrow = "\u25BD";
}
