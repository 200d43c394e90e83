/*
 * Renders inspection detail rows for InspectionSecendDetailListEntity items: goods code, count,
 * name, factory and origin, batch and validity date. Each row also has a clickable choice view. A
 * click on that view is forwarded to the ReceipErrorOnItemViewClick given to setListener, through
 * differenceOnClick with the row position, its entity and the clicked view. Rows are inflated once
 * and reused through a ViewHolder tag. Each bind replaces the click handler, so a recycled row
 * always reports the position it is currently showing.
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
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.view.ReceipErrorOnItemViewClick;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StoreReceivingInspectionContentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<InspectionSecendDetailListEntity> shopCommitArray;
    private Context context;
    private boolean isShow = true;
    /**
     * Must be set before any choice view is clicked, since the click handler calls it without a
     * null check and would throw NullPointerException.
     */
    private ReceipErrorOnItemViewClick listener;

    public StoreReceivingInspectionContentAdapter(ArrayList<InspectionSecendDetailListEntity> shopCommitArray, Context context) {
        this.shopCommitArray = shopCommitArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ReceipErrorOnItemViewClick listener) {
        this.listener = listener;
    }

    public void isShowChoiceBox(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public int getCount() {
        return shopCommitArray.size();
    }

    @Override
    public InspectionSecendDetailListEntity getItem(int position) {
        return shopCommitArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * pos is final so the anonymous click handler below can capture it.
     */
    @Override
    public View getView(final int pos, View view, ViewGroup arg2) {

        if (view == null) {
            // View.inflate is static, so calling it through the null view does not dereference it.
            view = view.inflate(context, R.layout.item_store_receipt_inspection_detail, null);
            holder = new ViewHolder();
            holder.tvReceiverCommodityCode = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_code);
            holder.tvReceiverCommodityNum = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_num);
            holder.tvReceiverCommodityName = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_name);
            holder.tvReceiverCommodityOrigin = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_origin);
            holder.tvReceiverCommodityBatch = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_batch);
            holder.tvReceiverCommodityDate = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_date);
            holder.tvReceiverCommodityChoice = (TextView) view
                    .findViewById(R.id.tv_receiver_commodity_choice);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // Final so the click handler can capture it. It may be null, and the handler then passes
        // null on to the listener.
        final InspectionSecendDetailListEntity info = shopCommitArray.get(pos);
        if (info != null) {
            SimpleDateFormat timeSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DecimalFormat df = new DecimalFormat("0");
            holder.tvReceiverCommodityCode.setText("商品编码：" + info.getGoodsCode());
            holder.tvReceiverCommodityNum.setText("数量：" + info.getContainerCount());
            holder.tvReceiverCommodityName.setText("商品名称：" + info.getPrO_NAME());
            // Concatenation turns a null factory or origin into the text null.
            holder.tvReceiverCommodityOrigin.setText("厂商/产地：" + info.getPrO_FACTORY() + "/" + info.getPrO_ORIGIN());
            holder.tvReceiverCommodityBatch.setText("批次号：" + info.getBatchNo());
            // With a valid date present, a non-empty validity warning appends a warning sign after
            // it. A missing date shows a dash, whatever the warning holds.
            if(!TextUtils.isEmpty(info.getRealValidDate())){
                if(TextUtils.isEmpty(info.getValidityWarning()))
                    holder.tvReceiverCommodityDate.setText("有效期：" + info.getRealValidDate());
                else holder.tvReceiverCommodityDate.setText("有效期：" + info.getRealValidDate() + "⚠");
            }else holder.tvReceiverCommodityDate.setText("有效期：-");
        }
        // This sits outside the null check, so a row bound to a null entry also gets a handler.
        // Setting a new listener replaces the one from this view's previous bind.
        holder.tvReceiverCommodityChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.differenceOnClick(pos, info, v);
            }
        });

        return view;
    }

    class ViewHolder {

        TextView tvReceiverCommodityCode;
        TextView tvReceiverCommodityNum;
        TextView tvReceiverCommodityName;
        TextView tvReceiverCommodityOrigin;
        TextView tvReceiverCommodityBatch;
        TextView tvReceiverCommodityDate;
        TextView tvReceiverCommodityChoice;

    }
}
