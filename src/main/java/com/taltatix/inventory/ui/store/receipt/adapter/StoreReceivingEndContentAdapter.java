/*
 * Renders one row per ReciviceListMessageEntity with the receipt-history layout, showing warehouse
 * name, container number, receiver name and receive date. The caller's list is read directly.
 * getView inflates a row only when no recycled view is given, caches its views in a ViewHolder
 * tag, and then rewrites every field for a non-null entry. The layout's cake-number view is hidden
 * on each such bind.
 */
package com.taltatix.inventory.ui.store.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StoreReceivingEndContentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<ReciviceListMessageEntity> storeReceivingArray;
    private Context context;

    public StoreReceivingEndContentAdapter(ArrayList<ReciviceListMessageEntity> storeReceivingArray,
                                              Context context) {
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
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        if (view == null) {
            // View.inflate is static, so the null view is not dereferenced.
            view = view.inflate(context, R.layout.item_store_receipt_history_content,
                    null);
            holder = new ViewHolder();
            holder.tvRecevingWarehouseName = (TextView) view
                    .findViewById(R.id.tv_receving_warehouse_name);
            holder.tvRecevingCakeCode = (TextView) view
                    .findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum = (TextView) view
                    .findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingOperation = (TextView) view
                    .findViewById(R.id.tv_receving_operation_name);
            holder.tvRecevingTime = (TextView) view
                    .findViewById(R.id.tv_receving_time);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        // Position must lie in 0..getCount()-1, or ArrayList.get throws IndexOutOfBoundsException.
        ReciviceListMessageEntity info = storeReceivingArray.get(position);
        // A new formatter is created on each bind. The pattern gives a four-digit year, a
        // two-digit month and a two-digit day joined by hyphens, with no time of day.
        SimpleDateFormat timeSDF = new SimpleDateFormat("yyyy-MM-dd");
        if ((info != null)) {
            holder.tvRecevingWarehouseName.setText("仓库：" + info.getWarehouseName());
            holder.tvRecevingCakeCode.setText("箱号：" + info.getContainerNo());
            holder.tvRecevingOperation.setText("收货人：" + info.getReceiverName());
            // SimpleDateFormat.format accepts a Date or a Number; any other non-null value makes
            // it throw IllegalArgumentException. A null time shows a dash instead.
            if(info.getRealReceiveTime() != null)
                holder.tvRecevingTime.setText("收货时间：" + timeSDF.format(info.getRealReceiveTime()));
            else
                holder.tvRecevingTime.setText("收货时间：-");

            // Set to GONE on every bind of a non-null entry, so the view never appears in this
            // list.
            holder.tvRecevingCakeNum.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView tvRecevingWarehouseName;
        TextView tvRecevingCakeCode;
        TextView tvRecevingCakeNum;
        TextView tvRecevingOperation;
        TextView tvRecevingTime;
    }
}
