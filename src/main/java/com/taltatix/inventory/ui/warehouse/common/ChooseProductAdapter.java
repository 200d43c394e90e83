/*
 * Lists product rows in a BaseAdapter, reusing each row's view binding through the view tag and
 * filling the number, name, spec and one maker line per item. The owner assigns the public mData
 * list directly and then refreshes the adapter.
 */
package com.taltatix.inventory.ui.warehouse.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltatix.inventory.databinding.WarehouseProductItemBinding;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;

import java.util.List;

public class ChooseProductAdapter extends BaseAdapter {
    private static final String TAG = "ChooseProductAdapter";
    LayoutInflater mInflater;
    public List<WarehouseProductInfo> mData;

    public ChooseProductAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before mData is
        // assigned.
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
        // No null check here: the adapter only asks for positions below getCount, which is zero
        // while mData is null.
        final WarehouseProductInfo module = mData.get(position);
        WarehouseProductItemBinding binding;
        // A recycled row already holds its binding in the tag, so inflation happens only for new
        // rows.
        if (v == null) {
            binding = WarehouseProductItemBinding.inflate(mInflater);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (WarehouseProductItemBinding) v.getTag();
        }

        // Numbering is one-based, so position 0 shows "1".
        binding.numbering.setText(String.valueOf(position + 1));
        binding.name.setText(module.getName());
        binding.spec.setText("规格：" + module.getSpec());
        // Factory wins over area. When both are empty the text is cleared so a recycled row does
        // not keep the previous item's maker.
        if (!TextUtils.isEmpty(module.getFactory())) {
            binding.factory.setText("厂家：" + module.getFactory());
        } else if (!TextUtils.isEmpty(module.getArea())) {
            binding.factory.setText("产地：" + module.getArea());
        } else {
            binding.factory.setText("");
        }

        return v;
    }
}
