/*
 * Backs one row of a batch-number list with an editable counted quantity. The plus and minus
 * buttons change the number by one, store it as the field's saved text and report it at once
 * through the save listener. Tapping the row readies the field for typing, and losing focus saves
 * only while the row is not lazy. A badge counts plus presses that follow closely on each other
 * and hides 1.8 s after the last one.
 */
package com.taltatix.inventory.ui.store.clerk.common;

import android.os.Handler;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.StoreInventoryBatchNoItemBinding;
import com.taltatix.inventory.model.PosProductBatchNoStock;
import com.taltatix.inventory.util.NumberUtil;

/**
 * ItemView的layout是{@link StoreInventoryBatchNoItemBinding}
 */
public class StoreInventoryBatchNoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = "StoreInventoryBatchNoViewHolder";

    public interface OnSaveTextListener {
        void onSaveText(StoreInventoryBatchNoViewHolder me, String text);
    }

    public PosProductBatchNoStock mItemData;
    StoreInventoryBatchNoItemBinding mBinding;
    /**
     * 为true时，数量输入框失去焦点不会保存。
     */
    boolean mLazy = true;
    /**
     * Receives this holder and the quantity field's saved text whenever a save happens.
     */
    OnSaveTextListener mOnSaveTextListener;
    public int mPosition;
    Handler mHandler;
    /**
     * Deadline for hiding the badge. Each plus press moves it forward, so only the check posted by
     * the latest press finds it passed.
     */
    long mSysTimeToHideIncrement = 0;
    final long mIntervalToHideIncrement = 1800;
    /**
     * Extra wait so the posted check runs after the deadline. Press at t=0 sets the deadline to
     * 1800 and the check at 1900 hides the badge. A second press at t=1000 moves the deadline to
     * 2800, so the 1900 check does nothing and the 2900 check hides it.
     */
    final long mIntervalToHideIncrementDelta = 100;
    int mIncrement = 0;

    public StoreInventoryBatchNoViewHolder(StoreInventoryBatchNoItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        itemView.setOnClickListener(this);
        setOnFocusChangeListener();
        mBinding.increment.setOnClickListener(this);
        mBinding.decrement.setOnClickListener(this);
    }

    boolean isLazy() {
        return mLazy;
    }

    /**
     * Keeps the quantity field's own lazy state in step with this holder's flag.
     */
    void setLazy(boolean lazy) {
        mLazy = lazy;
        mBinding.quantity.setLazy(mLazy);
    }

    @Override
    public void onClick(View v) {
        if (v == itemView) {
            mBinding.quantity.readyForInput();
        } else if (v == mBinding.increment) {
            clickIncrement();
        } else if (v == mBinding.decrement) {
            clickDecrement();
        }
    }

    void startIncrementTimer() {
        // The pre-increment makes the first press of a burst show 1.
        mBinding.plusContinuous.setText(String.format("%d", ++mIncrement));

        if (mHandler == null) {
            mHandler = new Handler();
        }

        mSysTimeToHideIncrement = System.currentTimeMillis() + mIntervalToHideIncrement;
        mBinding.plusContinuous.setVisibility(View.VISIBLE);
        mHandler.postDelayed(() -> {
            if (System.currentTimeMillis() >= mSysTimeToHideIncrement) {
                mBinding.plusContinuous.setVisibility(View.INVISIBLE);
                mSysTimeToHideIncrement = 0;
                mIncrement = 0;
            }
        }, mIntervalToHideIncrement + mIntervalToHideIncrementDelta);
    }

    /**
     * The row is lazy while the text is replaced, so the focus listener does not save halfway
     * through. It is then made non-lazy and saves once explicitly. An empty field becomes "1";
     * otherwise the text is parsed as a double and one is added, so "2.5" becomes 3.5 through
     * trimZero. Text that parseDouble cannot read throws NumberFormatException.
     */
    void clickIncrement() {
        setLazy(true);

        String quantityText = mBinding.quantity.getText().toString();
        String newText;
        if (quantityText.length() == 0) {
            newText = "1";
        } else {
            double amount = Double.parseDouble(quantityText) + 1;
            newText = NumberUtil.trimZero(amount);
        }
        mBinding.quantity.setText(newText);
        // saveText reports the saved text, so it is set equal to the shown text.
        mBinding.quantity.setSavedText(newText);

        setLazy(false);
        saveText();
        mBinding.quantity.readyForInput();

        // 对数量追加显示
        startIncrementTimer();

        mBinding.increment.playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * An empty field is left as it is, but the save is still reported. There is no lower bound, so
     * "0" becomes -1.
     */
    void clickDecrement() {
        setLazy(true);

        String quantityText = mBinding.quantity.getText().toString();
        if (quantityText.length() > 0) {
            double amount = Double.parseDouble(quantityText) - 1;
            String newText = NumberUtil.trimZero(amount);
            mBinding.quantity.setText(newText);
            mBinding.quantity.setSavedText(newText);
        }

        setLazy(false);
        saveText();
        mBinding.quantity.readyForInput();

        mBinding.decrement.playSoundEffect(SoundEffectConstants.CLICK);
    }

    private void setOnFocusChangeListener() {
        mBinding.quantity.setOnFocusChangeListener((view, hasFocus) -> {
            if (!mLazy && !hasFocus) {
                saveText();
            }
        });
    }

    /* 把已保存的数量交给监听器 */
    void saveText() {
        // With no listener set, nothing is reported.
        if (mOnSaveTextListener != null) {
            mOnSaveTextListener.onSaveText(this, mBinding.quantity.getSavedText());
        }
    }
}
