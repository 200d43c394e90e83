/*
 * Shows a list of product batch records in a RecyclerView, one row per record, and writes quantity
 * text typed in a row back into that record. Each bound holder gets this adapter as its save
 * listener, plus the edit and delete listeners held here. A row's save therefore arrives at
 * onSaveQtyText with the row's position, and the text is parsed into the record at that position.
 * mWillFocus names a record whose row should take focus and open the keyboard on its next bind;
 * when it is null, the first row takes focus instead. saveFocused lets the caller commit the
 * focused quantity field before it reads the data.
 */
package com.taltatix.inventory.ui.store.capture;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.StoreCaptureBatchNoItemBinding;
import com.taltatix.inventory.model.CaptureProductBatchInfo;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;

public class CaptureBatchNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CaptureBatchNoViewHolder.OnBatchItemListener {
    public List<CaptureProductBatchInfo> mData;
    /**
     * Compared by identity in bindViewHolder and cleared once used, so one pending focus request
     * is consumed by a single bind.
     */
    public CaptureProductBatchInfo mWillFocus;
    public CaptureBatchNoViewHolder.OnBatchEditListener mOnBatchEditListener;
    public CaptureBatchNoViewHolder.OnBatchDelListener mOnBatchDelListener;
    Context mContext;
    LayoutInflater mInflater;

    private boolean mLazy = false;

    public CaptureBatchNoAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public boolean isLazy() {
        return mLazy;
    }

    public void setLazy(boolean lazy) {
        mLazy = lazy;
    }

    /**
     * After a reset the row count is zero until a new list is assigned.
     */
    public void reset() {
        mData = null;
        mLazy = true;
    }

    public void readyForInput() {
        final Handler handler = new Handler();
        // Posted to a Handler on the calling thread's looper, so the flag turns false 20 ms later
        // rather than during the current call.
        handler.postDelayed(() -> {
            setLazy(false);
        }, 20);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoreCaptureBatchNoItemBinding binding = StoreCaptureBatchNoItemBinding.inflate(mInflater, parent, false);
        return new CaptureBatchNoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaptureBatchNoViewHolder h = (CaptureBatchNoViewHolder) holder;
        bindViewHolder(h, position);
    }

    /**
     * Listeners are reassigned on every bind because holders are recycled across positions;
     * mPosition is updated so later saves and clicks report the row this holder now shows.
     */
    void bindViewHolder(CaptureBatchNoViewHolder holder, int position) {
        holder.mOnBatchItemListener = this;
        holder.mOnBatchDelListener = mOnBatchDelListener;
        holder.mOnBatchEditListener = mOnBatchEditListener;
        StoreCaptureBatchNoItemBinding binding = holder.mBinding;
        CaptureProductBatchInfo item = mData.get(position);
        holder.mPosition = position;
        binding.batchNo.setText(item.getBatch());
        binding.expiry.setText(String.format("效：%s", item.getExpiryDate()));
        binding.productDate.setText(String.format("生：%s", item.getProductDate()));
        binding.quantity.setText(NumberUtil.trimZero(item.getQty()));
        binding.quantity.saveText();
        binding.quantity.setEnabled(true);
        // Clearing the holder's lazy flag lets its focus listener save the quantity when the field
        // loses focus.
        holder.setLazy(false);
        if (mWillFocus == item) {
            mWillFocus = null;
            final Handler handler = new Handler();
            // Focus is requested 50 ms later on this thread's handler, while the keyboard open is
            // called right away.
            handler.postDelayed(binding.quantity::requestFocus, 50);
            KeyboardUtil.open(mContext, binding.quantity);
        } else if (mWillFocus == null && position == 0) {
            binding.quantity.setSelection(binding.quantity.getText().length());
            final Handler handler = new Handler();
            handler.postDelayed(binding.quantity::requestFocus, 50);
            KeyboardUtil.open(mContext, binding.quantity);
        }
    }

    /**
     * Does nothing unless the view is a batch quantity input. If the input's tag is a holder, the
     * text also goes through that holder to onSaveQtyText before focus is cleared.
     */
    public void saveFocused(View view) {
        if (view instanceof InventoryBatchNoQuantityInput) {
            InventoryBatchNoQuantityInput input = (InventoryBatchNoQuantityInput) view;
            input.saveText();
            if (input.getTag() instanceof CaptureBatchNoViewHolder) {
                CaptureBatchNoViewHolder holder = (CaptureBatchNoViewHolder) input.getTag();
                holder.saveText();
            }
            input.clearFocus();
        }
    }

    @Override
    public void onSaveQtyText(CaptureBatchNoViewHolder holder, int position, String quantityText) {
        // Empty text is ignored, so clearing the field leaves the stored quantity as it was.
        if (quantityText.isEmpty()) {
            return;
        }
        // A stale position is dropped. For example, a holder with mPosition 3 saving after the
        // list shrinks to 2 items changes nothing, and a null list from reset is skipped.
        if (mData != null && position < mData.size()) {
            try {
                mData.get(position).setQty(Double.parseDouble(quantityText));
            } catch (NumberFormatException e) {
                // Text that is not a number, such as a lone ".", leaves the quantity unchanged.
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as left by reset, counts as zero rows.
        if (mData == null) return 0;
        if (mData.isEmpty()) return 0;
        return 0 + mData.size();
    }
}
