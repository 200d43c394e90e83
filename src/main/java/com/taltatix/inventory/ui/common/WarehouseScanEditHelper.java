/*
 * Connects a warehouse scan field to a search callback whose flag says whether to search now. A
 * single insertion into an empty field triggers an immediate search only at a code length;
 * otherwise the text stays as typed. The keyboard search action always calls back, passing true
 * for text of two or more characters and false after a toast for shorter input. init attaches both
 * listeners, focuses the field and opens the keyboard, while onNotSupported and onSearchFailed
 * give click and focus feedback.
 */
package com.taltatix.inventory.ui.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.SoundEffectConstants;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.util.KeyboardUtil;

public class WarehouseScanEditHelper {
    private static final String TAG = "WarehouseScanEditHelper";

    public interface SearchCallback {
        void search(String value, boolean searchNow);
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
                WarehouseScanEditHelper.onTextChanged(scanEdit, searchCallback, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                WarehouseScanEditHelper.afterTextChanged(scanEdit, s);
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
            // Unlike the store helper, text that is not a code length is neither selected nor
            // searched, so typing can continue normally.
            if (!Codes.isCodeLength(s.length())) {
                return;
            }
            // s is the whole field text, which here equals the inserted text because the field was
            // empty before the change.
            executeSearch.search(s.toString(), true);
        }
    }

    private static void afterTextChanged(EditText editText, Editable s) {
        // Clearing re-enters onTextChanged with count 0, so the wipe itself starts no search.
        if (s.length() > 13) {
            s.clear();
            editText.requestFocus();
        }
    }

    private static boolean onEditorAction(
            EditText scanEdit,
            SearchCallback executeSearch,
            int actionId, KeyEvent event) {
        // Any other action id does nothing but is still reported as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String scan = scanEdit.getText().toString();
            boolean searchNow;

            // The callback runs even for empty or one-character input, always with searchNow false;
            // the toast tells the user why.
            if (TextUtils.isEmpty(scan)) {
                onNotSupported(scanEdit, "请扫描条码、编码，或输入品名、拼音码");
                searchNow = false;
            } else {
                // Any text of 2 or more characters counts as searchNow, including names and pinyin,
                // e.g. "ab" searches with true.
                if (scan.length() >= 2) {
                    searchNow = true;
                } else {
                    onNotSupported(scanEdit, "模糊查询请至少输入2个字符");
                    searchNow = false;
                }
            }

            // This method neither clears nor selects the text when searchNow is false; what
            // happens next is up to the callback.
            executeSearch.search(scan, searchNow);
        }
        return true;
    }

    /**
     * An empty or null message skips the toast but still plays the click and refocuses; the toast
     * here is long, where the store helper's is short.
     */
    public static void onNotSupported(EditText scanEdit, String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(scanEdit.getContext(), message, Toast.LENGTH_LONG).show();
        }
        scanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        scanEdit.requestFocus();
    }

    /**
     * Selecting the text lets the next scan replace the failed value instead of appending to it.
     */
    public static void onSearchFailed(EditText scanEdit) {
        scanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        scanEdit.selectAll();
        scanEdit.requestFocus();
    }
}
