/*
 * Prepares an enabled EditText for typing, with the cursor after its text. KeyboardUtil.open then
 * focuses the field again and shows the keyboard.
 */
package com.taltatix.inventory.util;

import android.widget.EditText;

public class EditUtil {

    /**
     * Focuses the field, puts the cursor at the end of its text and opens the soft keyboard.
     */
    public static void readyForEdit(EditText editText) {
        if (!editText.isEnabled()) {
            return;
        }
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        KeyboardUtil.open(editText.getContext(), editText);
    }
}
