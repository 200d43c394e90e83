/*
 * Formats numbers for display without trailing zeros. It goes through BigDecimal, so the text
 * follows the decimal digits Java prints rather than the binary value.
 */
package com.taltatix.inventory.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * Drops trailing zeros after rounding to 6 decimals: 5.0 gives "5", 2.50 gives "2.5",
     * 0.1 + 0.2 gives "0.3", and a widened float such as 0.1f gives "0.1". NaN and infinities
     * are printed as Java prints them.
     */
    public static String trimZero(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return trimZero(BigDecimal.valueOf(value));
    }

    private static String trimZero(BigDecimal value) {
        BigDecimal rounded = value.setScale(6, RoundingMode.HALF_UP);
        // Anything that rounds to zero prints "0", e.g. -0.0000004.
        if (rounded.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponents: 1e7 gives "10000000", not "1E+7".
        return rounded.stripTrailingZeros().toPlainString();
    }
}
