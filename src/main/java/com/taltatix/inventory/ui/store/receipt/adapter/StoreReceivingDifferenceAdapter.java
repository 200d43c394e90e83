/*
 * Fills an AdapterView with one row per ReciviceListMessageEntity, showing warehouse name,
 * container number, upload time and difference-handling time. The constructor keeps the caller's
 * list itself rather than a copy, so getCount, getItem and getView always read its current
 * contents. getView inflates a row only when there is no recycled view to reuse. It stores a
 * ViewHolder in the view's tag, so findViewById runs once per inflated row.
 */
package com.taltatix.inventory.ui.store.receipt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

import java.util.ArrayList;

public class StoreReceivingDifferenceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Refers to the holder of the row bound most recently; each getView call reassigns it before
     * using it.
     */
    private ViewHolder holder = null;
    private ArrayList<ReciviceListMessageEntity> storeReceivingArray;
    private Context context;

    public StoreReceivingDifferenceAdapter(ArrayList<ReciviceListMessageEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public ReciviceListMessageEntity getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // A null view means there is no recycled row. View.inflate is static, so calling it
        // through the null parameter does not dereference it, and the layout is inflated with no
        // parent.
        if (view == null) {
            view = view.inflate(context, R.layout.item_store_receipt_difference_content, null);
            holder = new ViewHolder();
            holder.tvRecevingWarehouseName = (TextView) view
                    .findViewById(R.id.tv_receving_warehouse_name);
            holder.tvRecevingCakeCode = (TextView) view
                    .findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum = (TextView) view
                    .findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingOperation = (TextView) view
                    .findViewById(R.id.tv_receving_operation_name);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // Position must lie in 0..getCount()-1, or ArrayList.get throws IndexOutOfBoundsException.
        // Texts are written only for a non-null entry, so a recycled row bound to a null entry
        // keeps its earlier text.
        ReciviceListMessageEntity info = storeReceivingArray.get(position);
        if(info != null){
            holder.tvRecevingWarehouseName.setText("仓库：" + info.getWarehouseName());
            holder.tvRecevingCakeCode.setText("箱号：" + info.getContainerNo());
            // A null or empty upload time shows a dash, so a recycled row never keeps the previous
            // row's time; the handling time below follows the same rule.
            if(!TextUtils.isEmpty(info.getRealUploadTime()))
                holder.tvRecevingCakeNum.setText("上报时间：" + info.getRealUploadTime());
            else
                holder.tvRecevingCakeNum.setText("上报时间：-");

            if(!TextUtils.isEmpty(info.getRealDiffDealTime()))
                holder.tvRecevingOperation.setText("处理时间：" + info.getRealDiffDealTime());
            else
                holder.tvRecevingOperation.setText("处理时间：-");

        }
        return view;
    }

    class ViewHolder {
        TextView tvRecevingWarehouseName;
        TextView tvRecevingCakeCode;
        TextView tvRecevingCakeNum;
        TextView tvRecevingOperation;
    }
}
