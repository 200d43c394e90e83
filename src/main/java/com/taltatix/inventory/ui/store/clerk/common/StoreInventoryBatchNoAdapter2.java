/*
 * Drives a list of batch diff rows for one product, each showing due stock and a quantity input,
 * plus a tail row for adding batches and sending when addable. Rows can also show a first-round
 * quantity and its difference. Row holders report typed text through onSaveText into mSaved, keyed
 * by batch number. prepareSend builds the outgoing batch-to-quantity map from mSaved, parks the
 * tuples in mSending and locks input, and drawBack restores them. fillInQuantity can seed mSaved
 * with every row's recorded quantity, so untouched rows are sent as that value. mLazy blocks
 * recording from reset until readyForInput.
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
import com.taltatix.inventory.setting.Consts;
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

public class StoreInventoryBatchNoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StoreInventoryBatchNoViewHolder2.OnSaveTextListener, StoreInventoryBatchNoTailViewHolder.OnAddBatchNoListener {
    private static final String TAG = "StoreInventoryBatchNoAdapter2";
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Gate for onSaveText: set by reset and prepareSend, cleared 20 ms after readyForInput.
     */
    private boolean mLazy = false;
    /**
     * Set directly by the caller through this public field; reset sets it to null.
     */
    public List<ProductBatchNoStockDiff> mData;
    /**
     * Typed or pre-filled quantities; a row whose text is emptied loses its entry.
     */
    final Map<String, BatchNoQuantityTuple> mSaved = new HashMap<>();
    /**
     * Tuples from the last prepareSend, returned to mSaved by drawBack.
     */
    final Map<String, BatchNoQuantityTuple> mSending = new HashMap<>();
    public String mProdId;
    public StoreInventoryBatchNoTailViewHolder.OnClickSendListener mOnClickSendListener;

    /**
     * Last tail row bound; enableButtons and addCortBatchNo are no-ops while null.
     */
    StoreInventoryBatchNoTailViewHolder mTailViewHolder;
    boolean mBlindMode;
    boolean mAddable;
    Set<String> mAddCortBatchNo = new HashSet<>();

    String mChildTaskId;

    /**
     * When set, rows show the first-round quantity and the colored difference.
     */
    boolean mShowFirstNum;
    /**
     * Once fillInQuantity runs, rows with no saved text display their recorded quantity instead of
     * a blank.
     */
    boolean mFillInQuantity;

    public void setShowFirstNum(boolean showFirstNum) {
        mShowFirstNum = showFirstNum;
    }

    public StoreInventoryBatchNoAdapter2(Context context, boolean blindMode, boolean addable, String childTaskId) {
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
     * Discards typed text and seeds mSaved with each row's recorded quantity, so
     * findUnfilledBatchNo finds none and prepareSend sends every recorded value. A quantity of 4.0
     * is stored with text from NumberUtil.trimZero. Rows are not rebound here.
     */
    public void fillInQuantity() {
        mFillInQuantity = true;
        mSaved.clear();
        if (mData != null) {
            for (ProductBatchNoStockDiff item : mData) {
                BatchNoQuantityTuple tuple = new BatchNoQuantityTuple();
                tuple.batchNo = item.getBatchNo();
                tuple.value = item.getQuantity();
                tuple.text = NumberUtil.trimZero(tuple.value);
                mSaved.put(tuple.batchNo, tuple);
            }
        }
    }

    public void addCortBatchNo() {
        if (mTailViewHolder != null) {
            mTailViewHolder.clickAddBatchNo(true);
        }
    }

    /**
     * Setting mData to null makes getItemCount return 0; mShowFirstNum and mFillInQuantity keep
     * their values.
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
     * onCreateViewHolder gives a tail row only for TAIL; every other type becomes an item row.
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
                return new StoreInventoryBatchNoViewHolder2(StoreInventoryBatchNoItemBinding.inflate(mInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreInventoryBatchNoViewHolder2) {
            bindViewHolder((StoreInventoryBatchNoViewHolder2) holder, position);
        } else if (holder instanceof StoreInventoryBatchNoTailViewHolder) {
            bindTailViewHolder((StoreInventoryBatchNoTailViewHolder) holder, position);
        }
    }

    /**
     * Posts to the calling thread's looper; for 20 ms text callbacks stay ignored and the tail
     * buttons keep their state.
     */
    public void readyForInput() {
        new Handler().postDelayed(() -> {
            setLazy(false);
            enableButtons(true);
        }, 20);
    }

    /**
     * A tuple from the last send overwrites any entry typed since for the same batch number.
     */
    public void drawBack() {
        for (String batchNo : mSending.keySet()) {
            BatchNoQuantityTuple batchNoQuantityTuple = mSending.get(batchNo);
            mSaved.put(batchNo, batchNoQuantityTuple);
        }
        mSending.clear();
    }

    /**
     * Flushes the focused input before mSaved is read; the input's tag, set in bindViewHolder,
     * points back to its holder.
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
     * First batch in list order with no entry in mSaved, or null; after fillInQuantity this is
     * null until a row is emptied.
     */
    public String findUnfilledBatchNo() {
        for (ProductBatchNoStockDiff d : mData) {
            if (!mSaved.containsKey(d.getBatchNo())) {
                return d.getBatchNo();
            }
        }
        return null;
    }

    /**
     * Rows B and C are listed, and only B is in mSaved, as 2. The result is then B=2.0, with C at
     * its recorded quantity. mSaved is emptied, and buttons and text recording stay off until
     * readyForInput.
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
     * Turns the tail's batch-number field and submit button on or off together.
     */
    void enableButtons(boolean bool) {
        if (mTailViewHolder != null) {
            mTailViewHolder.mBinding.batchNo.setEnabled(bool);
            mTailViewHolder.mBinding.submit.setEnabled(bool);
        }
    }

    // Batches without an entered quantity are sent with their recorded quantity
    void makeUpZeros(HashMap<String, Double> map) {
        for (ProductBatchNoStockDiff d :
                mData) {
            if (!map.containsKey(d.getBatchNo())) {
                map.put(d.getBatchNo(), d.getQuantity());
            }
        }
    }

    @Override
    public void onSaveText(StoreInventoryBatchNoViewHolder2 holder, String s) {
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
     * Row created by onAddBatchNo that takes focus on its next bind; cleared once used.
     */
    public ProductBatchNoStockDiff mWillFocus;

    @Override
    public void onAddBatchNo(StoreInventoryBatchNoTailViewHolder holder, String batchNo, boolean isCort) {
        for (ProductBatchNoStockDiff d :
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
        ProductBatchNoStockDiff data = new ProductBatchNoStockDiff();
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
     * Batches plus one tail row when addable; 2 batches with addable give 3.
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

    void bindViewHolder(StoreInventoryBatchNoViewHolder2 holder, int position) {

        // The holder's lazy flag is held on only while this row is filled in.
        holder.setLazy(true);
        holder.mOnSaveTextListener = this;
        StoreInventoryBatchNoItemBinding binding = holder.mBinding;
        ProductBatchNoStockDiff item = mData.get(position);
        holder.mPosition = position;
        holder.mItemData = item;

        String batchNo = item.getBatchNo();
        binding.batchNo.setText(batchNo);
        // The stock column shows the due quantity, replaced by "-" in blind mode.
        binding.stock.setText(mBlindMode ? "-" : NumberUtil.trimZero(item.getDueQty()));
        if (mShowFirstNum) {
            binding.diff.setVisibility(View.VISIBLE);
            binding.quantityR1st.setVisibility(View.VISIBLE);
            // The difference text takes its color from Consts.diffColor on the same value.
            binding.quantityR1st.setText(NumberUtil.trimZero(item.getQuantityR1st()));
            binding.diff.setText(NumberUtil.trimZero(item.getQuantityDiff()));
            binding.diff.setTextColor(Consts.diffColor(item.getQuantityDiff()));
        } else {
            binding.diff.setVisibility(View.GONE);
            binding.quantityR1st.setVisibility(View.GONE);
        }

        // Typed text comes first, then the recorded quantity once fillInQuantity has run, then a
        // blank.
        if (mSaved.containsKey(batchNo)) {
            binding.quantity.setText(mSaved.get(batchNo).text);
        } else if (mFillInQuantity) {
            binding.quantity.setText(NumberUtil.trimZero(item.getQuantity()));
        } else {
            binding.quantity.setText("");
        }
        binding.quantity.saveText();
        binding.quantity.setEnabled(true);
        binding.quantity.setTag(holder);
        holder.setLazy(false);

        // The pending row from onAddBatchNo gets focus; with none pending, the first row does.
        // Focus comes after 50 ms, and the keyboard is opened immediately.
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
     * The tail row is rewired and reset each bind, remembered as mTailViewHolder, and given the
     * current batch numbers.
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
        for (ProductBatchNoStockDiff d :
                mData) {
            bos.add(d.getBatchNo());
        }
        mTailViewHolder.setStockBatch(bos);
    }
}
