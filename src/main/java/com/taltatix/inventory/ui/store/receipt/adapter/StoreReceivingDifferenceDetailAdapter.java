/*
 * Supplies one row per string in the caller's list, using the difference-detail row layout.
 * getCount and getItem read that list directly. getView inflates the layout for new rows and tags
 * each with a ViewHolder, but writes no list element into the row, so every row shows only what
 * the layout defines.
 */
package com.taltatix.inventory.ui.store.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;

import java.util.ArrayList;

public class StoreReceivingDifferenceDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<String> storeReceivingArray;
    private Context context;

    public StoreReceivingDifferenceDetailAdapter(ArrayList<String> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public String getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // View.inflate is static, so the null view is not dereferenced here; recycled rows are
        // returned as they are.
        if (view == null) {
            view = view.inflate(context, R.layout.item_store_receipt_difference_detail_content, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        return view;
    }

    /**
     * None of these fields is assigned in this adapter, so they stay null.
     */
    class ViewHolder {
        TextView tvRecevingWarehouseName;
        TextView tvRecevingCakeCode;
        TextView tvRecevingCakeNum;
        TextView tvRecevingOperation;
        TextView tvRecevingTime;
    }
}
