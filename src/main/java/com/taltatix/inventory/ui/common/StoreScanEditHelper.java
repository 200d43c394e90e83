/*
 * Connects a store scan field to a search callback in two ways. The first is a single insertion of
 * two or more characters into an empty field whose length is a code length. The second is the
 * keyboard search action, which passes whether the text is a valid product id or code. Text over
 * 13 characters is wiped. init attaches both listeners, focuses the field and opens the keyboard,
 * and the public feedback methods give sound and focus cues callers can reuse.
 */
package com.taltatix.inventory.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.util.KeyboardUtil;

public class StoreScanEditHelper {
    private static final String TAG = "StoreScanEditHelper";

    public interface SearchCallback {
        void search(String value, boolean codeOnly);
    }

    public static void init(EditText scanEdit, SearchCallback searchCallback) {
        init(scanEdit, searchCallback, null);
    }

    public static void init(EditText scanEdit, SearchCallback searchCallback, TextView alert) {
        scanEdit.setOnEditorActionListener((textView, actionId, event) ->
                onEditorAction((EditText) textView, searchCallback, actionId, event));
        scanEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StoreScanEditHelper.onTextChanged(scanEdit, searchCallback, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                StoreScanEditHelper.afterTextChanged(scanEdit, s);
            }
        });

        // Focus must come first so the keyboard opens against this field.
        scanEdit.requestFocus();
        KeyboardUtil.open(scanEdit.getContext(), scanEdit);
    }

    // Text inserted all at once into an empty field is treated as a scanned code.
    private static void onTextChanged(EditText editText, SearchCallback executeSearch,
                                      CharSequence s, int start, int before, int count) {
        if (start == 0 && before == 0 && count >= 2) {
            // A one-shot insertion that is not a code length is selected, so the next scan or
            // keystroke replaces it rather than appending.
            if (Codes.isCodeLength(s.length())) {
                executeSearch.search(s.toString(), true);
            } else {
                editText.selectAll();
            }
        }
    }

    private static void afterTextChanged(EditText editText, Editable s) {
        // This runs after every change, so an insertion pushing past 13 characters empties the
        // whole field, not just the excess; clearing re-enters onTextChanged with count 0, so it
        // starts no search.
        if (s.length() > 13) {
            s.clear();
            editText.requestFocus();
        }
    }

    private static boolean onEditorAction(
            EditText scanEdit,
            SearchCallback executeSearch,
            int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String scan = scanEdit.getText().toString();
            // Text that fails validation is still passed to the callback with codeOnly false,
            // after the toast and click.
            boolean codeOnly = Codes.isValidProdIdOrCode(scan);

            if (!codeOnly) {
                onNotSupported(scanEdit);
            }
            executeSearch.search(scan, codeOnly);
        }
        // Every action id, search or not, is reported as handled.
        return true;
    }

    /**
     * Plays a click and refocuses without changing the text, so the user can edit what they
     * entered.
     */
    public static void onNotSupported(EditText scanEdit) {
        Toast.makeText(scanEdit.getContext(), R.string.input_or_scan_prod_code, Toast.LENGTH_SHORT).show();
        scanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        scanEdit.requestFocus();
    }

    /**
     * Unlike onNotSupported, this selects the text so the next scan overwrites the failed value.
     */
    public static void onSearchFailed(EditText scanEdit) {
        scanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        scanEdit.selectAll();
        scanEdit.requestFocus();
    }
}
