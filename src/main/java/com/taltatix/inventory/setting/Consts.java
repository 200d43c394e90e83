/*
 * Shared constants for default day spans, placeholder text, run labels and the default page size.
 * It also has diffColor, which maps the sign of a difference to an ARGB color.
 */
package com.taltatix.inventory.setting;

public class Consts {

    public static final int DefaultDays_DynamicSales = 90;

    public static final int DefaultDays_TaskRange = 7;

    public static final String FIELD_NOT_AVAILABLE = "-";
    public static final String FIELD_NOT_AVAILABLE2 = "--";

    public static final String STORE_LOCATION = "\uD83D\uDDC4";
    public static final String RUN_FIRST = "初盘";
    public static final String RUN_SECOND = "复盘";

    public static final String RUN_FIRST_CROSS_1 = "采样盘";
    public static final String RUN_FIRST_CROSS_2 = "初盘";
    public static final String RUN_SECOND_CROSS = "复盘";

    /**
     * Zero, including -0.0, gives opaque dark grey and a positive value gives green. A negative
     * value gives red, and so does NaN, because it fails both comparisons.
     */
    public static int diffColor(double diff) {
        int color;
        if (diff == 0) {
            color = 0XFF333333;
        } else if (diff > 0) {
            color = 0XFF009000;
        } else {
            color = 0XFFF80000;
        }
        return color;
    }

    public static final int DEFAULT_PAGE_SIZE = 10;

}
