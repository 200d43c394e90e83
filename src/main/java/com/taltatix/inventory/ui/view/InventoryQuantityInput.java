/*
 * A quantity EditText whose TextWatcher, when lazy mode is off, restores the last accepted text
 * after any edit that inserts more than two characters at once or that
 * StringUtil.containsMultiPoints flags. The three watcher callbacks share mSavedText (the snapshot
 * taken before each edit) and mSavingText (the text chosen during the edit). Lazy mode is on by
 * default and makes the watcher do nothing.
 */
package com.taltatix.inventory.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.taltatix.inventory.util.EditTextUtil;
import com.taltatix.inventory.util.StringUtil;

public class InventoryQuantityInput extends AppCompatEditText {

    /**
     * True by default, so filtering starts only after setLazy(false).
     */
    private boolean mLazy = true;

    /**
     * Guards against re-entry: setText inside onTextChanged fires the watcher again at once, and
     * this flag makes those nested calls return.
     */
    private boolean mChangingInWatcher = false;
    private String mSavedText = "";
    private String mSavingText = "";

    public InventoryQuantityInput(Context context) {
        super(context);
        initialize();
    }

    public InventoryQuantityInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InventoryQuantityInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public boolean isLazy() {
        return mLazy;
    }

    public void setLazy(boolean lazy) {
        mLazy = lazy;
    }

    public boolean isInWatcher() {
        return mChangingInWatcher;
    }

    public String getSavedText() {
        return mSavedText;
    }

    /**
     * Sets the current text as the value to restore on the next rejected edit.
     */
    public void saveText() {
        mSavedText = getText().toString();
    }

    /**
     * 准备输入数量，包括：
     * 1. 获取焦点
     * 2. 光标移动到末尾
     */
    public void readyForInput() {
        requestFocus();
        setSelection(getText().length());
    }

    private void initialize() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mLazy) {
                    return;
                }

                if (mChangingInWatcher) {
                    return;
                }
                // Snapshot of the text before the edit, restored if the edit is rejected.
                mSavedText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mLazy) {
                    return;
                }

                if (mChangingInWatcher) {
                    return;
                }

                mChangingInWatcher = true;

                // For example, with "1.5" saved, pasting "000" inserts 3 characters, so "1.5" is
                // written back and kept.
                if (count > 2) {
                    mSavingText = mSavedText;
                    setText(mSavedText);
                } else if (StringUtil.containsMultiPoints(s.toString())) {
                    mSavingText = mSavedText;
                    setText(mSavedText);
                } else {
                    mSavingText = s.toString();
                }

                mChangingInWatcher = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mLazy) {
                    return;
                }

                if (mChangingInWatcher) {
                    return;
                }

                // Commits the text that onTextChanged accepted as the new baseline.
                mSavedText = mSavingText;
            }
        });
    }

    public int getMaxLength() {
        return EditTextUtil.getMaxLength(this);
    }
}
