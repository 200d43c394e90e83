/*
 * Shows stock-difference rows with the same row layout as the R1 adapter, taking product fields
 * from each item's nested info object. The public mData and mSelected are set by the owner, and
 * the highlight updates only when the adapter is refreshed.
 */
package com.taltatix.inventory.ui.warehouse.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.WarehouseLocationProductBinding;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;

import java.util.List;

public class ChooseR2LocationProductAdapter extends BaseAdapter {
    private static final String TAG = "ChooseR2LocationProductAdapter";
    LayoutInflater mInflater;
    public List<WarehouseStockDiff> mData;
    /**
     * Compared by reference in getView, so only the exact object held in mData is highlighted.
     */
    public WarehouseStockDiff mSelected;

    public ChooseR2LocationProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup viewGroup) {
        // mData must be non-null here; the adapter only asks for positions below getCount, which
        // is zero while mData is null.
        final WarehouseStockDiff module = mData.get(position);
        WarehouseLocationProductBinding binding;
        if (v == null) {
            binding = WarehouseLocationProductBinding.inflate(mInflater);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (WarehouseLocationProductBinding) v.getTag();
        }

        binding.numbering.setText(String.valueOf(position + 1));
        // Product fields come from getInfo(), while batch number and expiry come from the diff
        // itself. A null info would fail on this line.
        binding.productNo.setText(module.getInfo().getId());
        binding.productName.setText(module.getInfo().getName());
        binding.batchNo.setText(module.getBatchNo());
        binding.batchExpires.setText(module.getExpires());

        binding.productSpec.setText(module.getInfo().getSpec());
        binding.productArea.setText(module.getInfo().getArea());
        binding.manufacture.setText(module.getInfo().getFactory());

        // Either branch sets a background, so a recycled row loses the highlight it had for
        // another item.
        v.setBackgroundResource(mSelected == module ? R.color.teal_200 : android.R.color.transparent);
        return v;
    }
}
