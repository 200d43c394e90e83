/*
 * An InputFilter for decimal fields: it splices the edit into the current text and checks the
 * whole result. It returns null to accept the edit unchanged, or "" to drop it.
 */
package com.taltatix.inventory.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects input that would leave more than the given number of digits after the decimal point,
 * or a second decimal point. A leading point becomes "0.".
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int mDecimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        mDecimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());

        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        if (result.indexOf('.', point + 1) >= 0) {
            return "";
        }
        // Counts the digits after the point: with 2 decimals, typing "4" after "1.23" gives 3
        // digits and is dropped. A trailing point with no digits counts as 0 and is kept.
        if (result.length() - point - 1 > mDecimalDigits) {
            return "";
        }
        // Typing "." into an empty field gives "0.".
        if (point == 0 && dstart == 0 && ".".contentEquals(source.subSequence(start, end))) {
            return "0.";
        }
        return null;
    }
}
