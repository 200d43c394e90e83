/*
 * An EditText for quantity entry that filters edits in a TextWatcher once lazy mode is switched
 * off. It keeps the last accepted text and restores it when one edit inserts more than two
 * characters at once or when StringUtil.containsMultiPoints flags the new text. beforeTextChanged
 * takes a snapshot, onTextChanged accepts the edit or restores the snapshot, and afterTextChanged
 * commits the accepted text as the saved value. Lazy mode is on by default, which makes all three
 * callbacks return at once.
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

public class InventoryBatchNoQuantityInput extends AppCompatEditText {

    /**
     * Starts true, so nothing is filtered until setLazy(false) is called.
     */
    private boolean mLazy = true;

    /**
     * Set while onTextChanged runs. Its setText call re-enters the watcher synchronously, and this
     * flag makes those nested callbacks return at once so they neither overwrite the snapshot nor
     * recurse.
     */
    private boolean mChangingInWatcher = false;
    private String mSavedText = "";
    private String mSavingText = "";

    public InventoryBatchNoQuantityInput(Context context) {
        super(context);
        initialize();
    }

    public InventoryBatchNoQuantityInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InventoryBatchNoQuantityInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    public void setSavedText(String savedText) {
        mSavedText = savedText;
    }

    /**
     * Makes the current content the text that the next rejected edit restores.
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
        // Moves the cursor to the end, after focus, so typing appends to the existing digits.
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

                // count is the number of characters inserted by this edit. With "12" saved,
                // pasting "345" gives a count of 3 and resets the text to "12", while typing "3"
                // gives a count of 1 and "123" is kept.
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

                // Only edits that passed onTextChanged become the new baseline.
                mSavedText = mSavingText;
            }
        });
    }

    public int getMaxLength() {
        return EditTextUtil.getMaxLength(this);
    }
}
