/*
 * Feeds the product chooser dialog with one row per candidate product. The caller assigns mData
 * before the dialog is shown. Each row shows a running number from 1, the id and name, the spec,
 * and the factory, or the origin when no factory is given.
 */
package com.taltatix.inventory.ui.store.capture;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltatix.inventory.databinding.WarehouseProductItemBinding;
import com.taltatix.inventory.model.CaptureProductInfo;

import java.util.List;

public class ProductChooseAdapter extends BaseAdapter {

    private static final String TAG = "ProductChooseAdapter";
    LayoutInflater mInflater;
    public List<CaptureProductInfo> mData;

    public ProductChooseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before any search result is
        // assigned.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CaptureProductInfo data = mData.get(position);
        WarehouseProductItemBinding binding;

        View view;
        // Recycled rows keep their binding in the view tag, so only new rows are inflated.
        if (convertView == null) {
            binding = WarehouseProductItemBinding.inflate(mInflater);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = (convertView);
            binding = (WarehouseProductItemBinding) view.getTag();
        }

        binding.numbering.setText(String.valueOf(position + 1));
        binding.name.setText(String.format("%s %s", data.getProdId(), data.getName()));
        binding.spec.setText("规格：" + data.getSpec());
        // Factory wins when present and origin is the fallback. Otherwise the text is cleared,
        // because a recycled row may still show an earlier product's value.
        if (!TextUtils.isEmpty(data.getFactory()))
            binding.factory.setText("厂家：" + data.getFactory());
        else if (!TextUtils.isEmpty(data.getArea()))
            binding.factory.setText("产地：" + data.getArea());
        else
            binding.factory.setText("");

        return view;
    }

}
