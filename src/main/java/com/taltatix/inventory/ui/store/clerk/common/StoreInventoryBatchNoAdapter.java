/*
 * Drives a list of a product's batch numbers, each row showing stock and a quantity input, plus a
 * tail row for adding batches and sending when the list is addable. Typed quantities flow from row
 * holders through onSaveText into mSaved, keyed by batch number. prepareSend turns mSaved into the
 * outgoing batch-to-quantity map, parks the tuples in mSending and locks input. drawBack returns
 * those tuples to mSaved. The expected order is reset, then updateWith, then readyForInput. mLazy
 * gates recording, so text set before readyForInput is not taken as input.
 */
package com.taltatix.inventory.ui.store.clerk.common;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.StoreInventoryBatchNoItemBinding;
import com.taltatix.inventory.databinding.StoreInventoryBatchNoItemTailBinding;
import com.taltatix.inventory.model.BatchNoQuantityTuple;
import com.taltatix.inventory.model.PosProductBatchNoStock;
import com.taltatix.inventory.model.ProductBatchNoStockDiff;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StoreInventoryBatchNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StoreInventoryBatchNoViewHolder.OnSaveTextListener, StoreInventoryBatchNoTailViewHolder.OnAddBatchNoListener {
    private static final String TAG = "StoreInventoryBatchNoAdapter";
    LayoutInflater mInflater;
    Context mContext;
    /**
     * While true, onSaveText drops every callback; reset and prepareSend set it, and readyForInput
     * clears it.
     */
    private boolean mLazy = false;
    public List<PosProductBatchNoStock> mData;
    /**
     * Holds only rows with non-empty text, because onSaveText removes the key when a row's text is
     * emptied.
     */
    final Map<String, BatchNoQuantityTuple> mSaved = new HashMap<>();
    /**
     * Tuples handed out by the last prepareSend, kept so drawBack can put them back into mSaved.
     */
    final Map<String, BatchNoQuantityTuple> mSending = new HashMap<>();
    public String mProdId;
    public StoreInventoryBatchNoTailViewHolder.OnClickSendListener mOnClickSendListener;

    /**
     * Last tail row bound; enableButtons and addCortBatchNo do nothing while it is null.
     */
    StoreInventoryBatchNoTailViewHolder mTailViewHolder;
    boolean mBlindMode;
    boolean mAddable;
    /**
     * Batch numbers added through onAddBatchNo with isCort true, queried by isCortBatchNo and
     * emptied by reset.
     */
    Set<String> mAddCortBatchNo = new HashSet<>();

    String mChildTaskId;

    public StoreInventoryBatchNoAdapter(Context context, boolean blindMode, boolean addable, String childTaskId) {
        mBlindMode = blindMode;
        mAddable = addable;
        mContext = context;
        mChildTaskId = childTaskId;
        mInflater = LayoutInflater.from(mContext);
    }

    public boolean isLazy() {
        return mLazy;
    }

    public void setLazy(boolean lazy) {
        mLazy = lazy;
    }

    /**
     * Does nothing until a tail row has been bound.
     */
    public void addCortBatchNo() {
        if (mTailViewHolder != null) {
            mTailViewHolder.clickAddBatchNo(true);
        }
    }

    /**
     * Rebuilds the list from scratch: each diff becomes a stock row whose quantity is the diff's
     * due quantity and whose proid is the diff's id. A null list gives an empty list, which still
     * shows the tail row when addable. mSaved is left as it is.
     */
    public void updateWith(List<ProductBatchNoStockDiff> list) {
        mData = new ArrayList<>();
        if (list != null) {
            for (ProductBatchNoStockDiff item : list) {
                PosProductBatchNoStock convert = new PosProductBatchNoStock();
                convert.setBatchNo(item.getBatchNo());
                convert.setQuantity(item.getDueQty());
                convert.setProid(item.getId());
                mData.add(convert);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets mData to null, so getItemCount returns 0, and turns on lazy mode until readyForInput;
     * no notify is issued here.
     */
    public void reset() {
        mSaved.clear();
        mData = null;
        mProdId = null;
        mSending.clear();
        mLazy = true;
        mAddCortBatchNo.clear();
    }

    public void sort(Comparator<PosProductBatchNoStock> comparator, boolean positive) {

    }

    /**
     * onCreateViewHolder builds a tail row only for TAIL; any other value, including SUBMIT, gets
     * an item row.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ViewTypes.ITEM, ViewTypes.TAIL, ViewTypes.SUBMIT})
    @interface ViewTypes {
        int ITEM = 0;
        int TAIL = -1;
        int SUBMIT = -2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @ViewTypes int viewType) {
        switch (viewType) {
            case ViewTypes.TAIL:
                return new StoreInventoryBatchNoTailViewHolder(StoreInventoryBatchNoItemTailBinding.inflate(mInflater, parent, false));
            case ViewTypes.ITEM:
            default:
                return new StoreInventoryBatchNoViewHolder(StoreInventoryBatchNoItemBinding.inflate(mInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreInventoryBatchNoViewHolder) {
            bindViewHolder((StoreInventoryBatchNoViewHolder) holder, position);
        } else if (holder instanceof StoreInventoryBatchNoTailViewHolder) {
            bindTailViewHolder((StoreInventoryBatchNoTailViewHolder) holder, position);
        }
    }

    /**
     * The Handler is tied to the calling thread's looper; for 20 ms mLazy keeps its value, so
     * onSaveText goes on ignoring text, and the tail buttons stay as they were.
     */
    public void readyForInput() {
        new Handler().postDelayed(() -> {
            setLazy(false);
            enableButtons(true);
        }, 20);
    }

    /**
     * Each tuple from the last prepareSend goes back into mSaved, replacing any newer entry for
     * the same batch number.
     */
    public void drawBack() {
        for (String batchNo : mSending.keySet()) {
            BatchNoQuantityTuple batchNoQuantityTuple = mSending.get(batchNo);
            mSaved.put(batchNo, batchNoQuantityTuple);
        }
        mSending.clear();
    }

    /**
     * Flushes the focused quantity input into mSaved before the caller reads it; the tag set in
     * bindViewHolder links the input to its row holder, whose saveText is then called too.
     */
    public void saveFocused(View focused) {
        if (focused instanceof InventoryBatchNoQuantityInput) {
            InventoryBatchNoQuantityInput q = (InventoryBatchNoQuantityInput) focused;
            q.saveText();
            if (q.getTag() instanceof StoreInventoryBatchNoViewHolder) {
                StoreInventoryBatchNoViewHolder parent = (StoreInventoryBatchNoViewHolder) q.getTag();
                parent.saveText();
            }
            q.clearFocus();
        }
    }


    /**
     * Returns the first batch in list order that has no saved quantity, or null if every row has
     * one; rows A, B, C with only A saved give B.
     */
    public String findUnfilledBatchNo() {
        for (PosProductBatchNoStock d : mData) {
            if (!mSaved.containsKey(d.getBatchNo())) {
                return d.getBatchNo();
            }
        }
        return null;
    }

    /**
     * Snapshot of mSaved, padded by makeUpZeros; mSaved is then emptied and input locked, with
     * mLazy on and the tail buttons off. Rows A and B with A typed as 3 give {A=3.0, B=0.0}.
     */
    public synchronized Map<String, Double> prepareSend() {
        mLazy = true;
        HashMap<String, Double> map = new HashMap<>();
        for (BatchNoQuantityTuple tuple : mSaved.values()) {
            map.put(tuple.batchNo, tuple.value);
            mSending.put(tuple.batchNo, tuple);
        }
        if (mData != null) {
            makeUpZeros(map);
        }
        mSaved.clear();
        enableButtons(false);
        return map;
    }

    /**
     * Toggles the tail row's batch-number field and submit button together.
     */
    void enableButtons(boolean bool) {
        if (mTailViewHolder != null) {
            mTailViewHolder.mBinding.batchNo.setEnabled(bool);
            mTailViewHolder.mBinding.submit.setEnabled(bool);
        }
    }

    // Batches without an entered quantity are sent as zero
    void makeUpZeros(HashMap<String, Double> map) {
        for (PosProductBatchNoStock d :
                mData) {
            if (!map.containsKey(d.getBatchNo())) {
                map.put(d.getBatchNo(), 0d);
            }
        }
    }

    @Override
    public void onSaveText(StoreInventoryBatchNoViewHolder holder, String s) {
        if (mLazy) {
            return;
        }
        String batchNo = holder.mItemData.getBatchNo();
        if (TextUtils.isEmpty(s)) {
            mSaved.remove(batchNo);
            return;
        }
        if (!mSaved.containsKey(batchNo)) {
            mSaved.put(batchNo, new BatchNoQuantityTuple());
        }

        BatchNoQuantityTuple tuple = mSaved.get(batchNo);
        tuple.batchNo = batchNo;
        tuple.text = s;
        if (TextUtils.isEmpty(tuple.text)) {
            tuple.value = 0d;
        } else {
            tuple.value = Double.parseDouble(tuple.text);
        }
    }

    /**
     * Row added by onAddBatchNo whose input takes focus on its next bind, after which this is
     * cleared.
     */
    public PosProductBatchNoStock mWillFocus;

    @Override
    public void onAddBatchNo(StoreInventoryBatchNoTailViewHolder holder, String batchNo, boolean isCort) {
        for (PosProductBatchNoStock d :
                mData) {
            if (batchNo.equals(d.getBatchNo())) {
                Toast.makeText(mContext, batchNo + "已在列表中", Toast.LENGTH_LONG).show();
                holder.mBinding.batchNo.requestFocus();
                return;
            }
        }
        if (isCort) {
            mAddCortBatchNo.add(batchNo);
        }
        PosProductBatchNoStock data = new PosProductBatchNoStock();
        mData.add(data);

        data.setBatchNo(batchNo);
        data.setQuantity(0d);
        mWillFocus = data;
        notifyDataSetChanged();
    }

    public boolean isCortBatchNo(String text) {
        return mAddCortBatchNo.contains(text);
    }

    /**
     * One row per batch plus one tail row when addable: 3 batches give 4, and an empty list gives
     * 1 or 0.
     */
    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        int anInt = mAddable ? 1 : 0;
        if (mData.isEmpty()) {
            return anInt;
        }
        return anInt + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mAddable) {
            if (position >= getItemCount() - 1) {
                return ViewTypes.TAIL;
            }
        }
        return ViewTypes.ITEM;
    }

    void bindViewHolder(StoreInventoryBatchNoViewHolder holder, int position) {

        // The holder's lazy flag is on only while this row's text and listener are filled in.
        holder.setLazy(true);
        holder.mOnSaveTextListener = this;
        StoreInventoryBatchNoItemBinding binding = holder.mBinding;
        PosProductBatchNoStock item = mData.get(position);
        holder.mPosition = position;
        holder.mItemData = item;

        String batchNo = item.getBatchNo();
        binding.batchNo.setText(batchNo);
        // Blind mode hides the stock behind "-".
        binding.stock.setText(mBlindMode ? "-" : NumberUtil.trimZero(item.getQuantity()));

        // Restores text typed earlier for this batch so rebinding or recycling does not lose it;
        // otherwise the input is blanked.
        if (mSaved.containsKey(batchNo)) {
            binding.quantity.setText(mSaved.get(batchNo).text);
        } else {
            binding.quantity.setText("");
        }
        binding.quantity.saveText();
        binding.quantity.setEnabled(true);
        binding.quantity.setTag(holder);
        holder.setLazy(false);

        // The row waiting in mWillFocus wins focus. With none pending, the first row gets it.
        // Focus is requested after 50 ms, and the keyboard is opened at once.
        if (mWillFocus == item) {
            mWillFocus = null;
            new Handler().postDelayed(binding.quantity::requestFocus, 50);
            KeyboardUtil.open(mContext, binding.quantity);
        } else if (mWillFocus == null && position == 0) {
            new Handler().postDelayed(binding.quantity::requestFocus, 50);
            KeyboardUtil.open(mContext, binding.quantity);
        }
    }

    /**
     * The tail row is rewired and reset with the product and child task ids on each bind. It
     * becomes mTailViewHolder and receives the current batch numbers.
     */
    void bindTailViewHolder(StoreInventoryBatchNoTailViewHolder holder, int position) {
        holder.setLazy(true);

        holder.mPosition = position;
        holder.mOnClickSendListener = mOnClickSendListener;
        holder.mOnAddBatchNoListener = this;

        holder.reset(mContext, mProdId, mChildTaskId);
        holder.setLazy(false);
        mTailViewHolder = holder;

        List<String> bos = new ArrayList<>();
        for (PosProductBatchNoStock d :
                mData) {
            bos.add(d.getBatchNo());
        }
        mTailViewHolder.setStockBatch(bos);
    }
}
