/*
 * Holds one batch row's bound views and routes its events. A click on the row readies the quantity
 * input. The edit and delete buttons report the row's stored position to their listeners. The
 * quantity field losing focus sends its saved text to the item listener. The adapter sets all
 * three listeners and mPosition on each bind. The lazy flag starts true and gates the save on
 * blur, so no save happens until a bind has cleared it.
 */
package com.taltatix.inventory.ui.store.capture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.StoreCaptureBatchNoItemBinding;

public class CaptureBatchNoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public StoreCaptureBatchNoItemBinding mBinding;
    public int mPosition;
    /**
     * setLazy copies this flag into the quantity input so the two stay in step.
     */
    boolean mLazy = true;
    OnBatchItemListener mOnBatchItemListener;
    OnBatchEditListener mOnBatchEditListener;
    OnBatchDelListener mOnBatchDelListener;

    public CaptureBatchNoViewHolder(StoreCaptureBatchNoItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        itemView.setOnClickListener(this);
        setOnFocusChangeListener();
        mBinding.editItem.setOnClickListener(this);
        mBinding.delItem.setOnClickListener(this);
    }

    boolean isLazy() {
        return mLazy;
    }

    void setLazy(boolean lazy) {
        mLazy = lazy;
        mBinding.quantity.setLazy(lazy);
    }

    private void setOnFocusChangeListener() {
        mBinding.quantity.setOnFocusChangeListener((view, focused) -> {
            // Only losing focus triggers a save; gaining focus does nothing.
            if (!mLazy && !focused) {
                saveText();
            }
        });
    }

    void saveText() {
        if (mOnBatchItemListener != null) {
            // Sends the input's saved text, not its live text, together with the position recorded
            // at the last bind.
            mOnBatchItemListener.onSaveQtyText(this, mPosition, mBinding.quantity.getSavedText());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == itemView) {
            mBinding.quantity.readyForInput();
        } else if (view == mBinding.delItem) {
            if (mOnBatchDelListener != null) {
                mOnBatchDelListener.onDelItem(mPosition);
            }
        } else if (view == mBinding.editItem) {
            if (mOnBatchEditListener != null) {
                mOnBatchEditListener.onEditItem(mPosition);
            }
        }
    }

    public interface OnBatchItemListener {
        void onSaveQtyText(CaptureBatchNoViewHolder holder, int position, String quantityText);
    }

    public interface OnBatchEditListener {
        void onEditItem(int position);
    }

    public interface OnBatchDelListener {
        void onDelItem(int position);
    }
}
