/*
 * Reads back the length limit set on a TextView, so callers can check text against the same limit
 * the field enforces.
 */
package com.taltatix.inventory.util;

import android.text.InputFilter;
import android.widget.TextView;

public class EditTextUtil {

    /**
     * The limit of the view's InputFilter.LengthFilter (android:maxLength), or -1 without one.
     */
    public static int getMaxLength(TextView view) {
        InputFilter[] filters = view.getFilters();
        if (filters != null) {
            // When several LengthFilters are set, the first one found wins.
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter) {
                    return ((InputFilter.LengthFilter) filter).getMax();
                }
            }
        }
        return -1;
    }
}
