/*
 * Shows location batch-stock rows in a BaseAdapter and highlights the one row whose item is
 * mSelected. The owner sets mData and mSelected directly and must refresh the adapter after
 * changing either, because the highlight is only applied in getView.
 */
package com.taltatix.inventory.ui.warehouse.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.WarehouseLocationProductBinding;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationBatchStock;

import java.util.List;

public class ChooseR1LocationProductAdapter extends BaseAdapter {
    private static final String TAG = "ChooseR1LocationProductAdapter";
    LayoutInflater mInflater;
    public List<WarehouseLocationBatchStock> mData;
    /**
     * The match is by reference, so the selection must be the same object held in mData; an equal
     * copy is not highlighted.
     */
    public WarehouseLocationBatchStock mSelected;

    public ChooseR1LocationProductAdapter(Context context) {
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
        final WarehouseLocationBatchStock module = mData.get(position);
        WarehouseLocationProductBinding binding;
        // The first inflation stores the binding in the tag, and later recycled views are cast
        // back to it.
        if (v == null) {
            binding = WarehouseLocationProductBinding.inflate(mInflater);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (WarehouseLocationProductBinding) v.getTag();
        }

        // One-based numbering: position 4 is shown as "5".
        binding.numbering.setText(String.valueOf(position + 1));
        binding.productNo.setText(module.getProId());
        binding.productName.setText(module.getProName());
        binding.batchNo.setText(module.getBatchNo());
        binding.batchExpires.setText(module.getExpires());

        binding.productSpec.setText(module.getSpec());
        binding.productArea.setText(module.getArea());
        binding.manufacture.setText(module.getFactory());

        // The background is always set, either to the highlight or back to transparent, so a
        // recycled view never keeps an old highlight.
        v.setBackgroundResource(mSelected == module ? R.color.teal_200 : android.R.color.transparent);
        return v;
    }
}
