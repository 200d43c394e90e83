/*
 * Lists outbound containers as one row per ReciviceListMessageEntity. Each row shows a 1-based
 * serial number, warehouse, container code, picker and reviewer names, and the checkout date. An
 * abnormal-receipt view in each row forwards clicks to the ReceipErrorOnItemViewClick given to
 * setListener, through errorOnClick with the position, the entity and the view. Rows are inflated
 * once and reused through a ViewHolder tag.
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
import com.taltatix.inventory.ui.store.receipt.view.ReceipErrorOnItemViewClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StoreReceivingUnContentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<ReciviceListMessageEntity> shopCommitArray;
    private Context context;
    /**
     * Must be set before an abnormal-receipt view is clicked, since the click handler calls it
     * without a null check.
     */
    private ReceipErrorOnItemViewClick listener;

    public StoreReceivingUnContentAdapter(ArrayList<ReciviceListMessageEntity> shopCommitArray, Context context) {
        this.shopCommitArray = shopCommitArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ReceipErrorOnItemViewClick listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shopCommitArray.size();
    }

    @Override
    public ReciviceListMessageEntity getItem(int position) {
        return shopCommitArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup arg2) {

        if (view == null) {
            // View.inflate is static, so the null view is not dereferenced.
            view = view.inflate(context, R.layout.item_store_receipt_un_content, null);
            holder = new ViewHolder();
            holder.tvRecevingUnNum = (TextView) view
                    .findViewById(R.id.tv_receving_un_num);
            holder.tvRecevingWarehouseName = (TextView) view
                    .findViewById(R.id.tv_receving_warehouse_name);
            holder.tvRecevingCakeCode = (TextView) view
                    .findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum = (TextView) view
                    .findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingOperation = (TextView) view
                    .findViewById(R.id.tv_receving_operation);
            holder.tvRecevingTime = (TextView) view
                    .findViewById(R.id.tv_receving_time);
            holder.tvRecevingAbnormalReceipt = (TextView) view
                    .findViewById(R.id.tv_receving_abnormal_receipt);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // Final so the click handler can capture it. Position must lie in 0..getCount()-1, or
        // ArrayList.get throws.
        final ReciviceListMessageEntity info = shopCommitArray.get(pos);
        if (info != null) {
            SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The + operator groups left to right, so pos + 1 is added as numbers before the text
            // conversion: position 0 shows 1, and position 9 shows 10.
            holder.tvRecevingUnNum.setText(pos + 1 + "");
            holder.tvRecevingWarehouseName.setText("仓库：" + info.getWarehouseName());
            holder.tvRecevingCakeCode.setText("箱码：" + info.getContainerNo());
            // The layout's cake-number view is set GONE on each bind of a non-null entry.
            holder.tvRecevingCakeNum.setVisibility(View.GONE);
            // Shows the names from getPickUserName and getCreateUserName in one text, separated by
            // four spaces; a null name prints as null.
            holder.tvRecevingOperation.setText("拣货：" + info.getPickUserName() + "    复核：" + info.getCreateUserName());
            // An empty or null checkout date shows a fixed word in place of a dash.
            if(!TextUtils.isEmpty(info.getCheckoutDate()))
                holder.tvRecevingTime.setText("出库时间：" + info.getCheckoutDate());
            else holder.tvRecevingTime.setText("出库时间：无");

            // Attached only for non-null entries and replaced on each such bind, so a click
            // reports the row's current position and entity.
            holder.tvRecevingAbnormalReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.errorOnClick(pos, info, v);
                }
            });
        }
        return view;
    }

    class ViewHolder {
        TextView tvRecevingUnNum;
        TextView tvRecevingWarehouseName;
        TextView tvRecevingCakeCode;
        TextView tvRecevingCakeNum;
        TextView tvRecevingOperation;
        TextView tvRecevingTime;
        TextView tvRecevingAbnormalReceipt;
    }
}
