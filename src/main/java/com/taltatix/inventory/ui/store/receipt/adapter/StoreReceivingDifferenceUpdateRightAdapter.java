/*
 * Renders one row per InspectionSecendDetailListEntity into the layout ending in _right. Each row
 * shows factory and origin, spec, batch number, container count, received quantity, the difference
 * between those two quantities and a remark. Rows are inflated once and reused through a
 * ViewHolder tag. Every field is rewritten on each bind of a non-null entry, with a dash for
 * missing values, so recycled rows carry nothing over.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StoreReceivingDifferenceUpdateRightAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingArray;
    private Context context;

    public StoreReceivingDifferenceUpdateRightAdapter(ArrayList<InspectionSecendDetailListEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public InspectionSecendDetailListEntity getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        if (view == null) {
            // View.inflate is static, so calling it through the null view does not dereference it.
            view = view.inflate(context, R.layout.item_store_difference_update_list_content_right, null);
            holder = new ViewHolder();
            holder.tvReceiverPrOORIGIN = (TextView) view
                    .findViewById(R.id.tv_receiver_prO_ORIGIN);
            holder.tvReceiverPrOSPEC = (TextView) view
                    .findViewById(R.id.tv_receiver_prO_SPEC);
            holder.tvReceiverBatchNo = (TextView) view
                    .findViewById(R.id.tv_receiver_batchNo);
            holder.tvReceiverContainerCount = (TextView) view
                    .findViewById(R.id.tv_receiver_containerCount);
            holder.tvReceiverReceiveQty = (TextView) view
                    .findViewById(R.id.tv_receiver_receiveQty);
            holder.tvReceiverDifferenceNum = (TextView) view
                    .findViewById(R.id.tv_receiver_difference_num);
            holder.tvReceiverDifferenceRemark = (TextView) view
                    .findViewById(R.id.tv_receiver_difference_remark);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // Position must lie in 0..getCount()-1, or ArrayList.get throws IndexOutOfBoundsException.
        InspectionSecendDetailListEntity info = storeReceivingArray.get(position);
        DecimalFormat df = new DecimalFormat("0");
        if(info != null){
            // Factory and origin are joined with a slash; string concatenation turns a null part
            // into the text null.
            holder.tvReceiverPrOORIGIN.setText(info.getPrO_FACTORY() + "/" + info.getPrO_ORIGIN());
            holder.tvReceiverPrOSPEC.setText(info.getPrO_SPEC());
            holder.tvReceiverBatchNo.setText(info.getBatchNo());
            // A null or empty count shows a dash; otherwise the string is shown unchanged.
            if(!TextUtils.isEmpty(info.getContainerCount()))
                holder.tvReceiverContainerCount.setText("" + info.getContainerCount());
            else
                holder.tvReceiverContainerCount.setText("-");
            if(!TextUtils.isEmpty(info.getReceiveQty()))
                holder.tvReceiverReceiveQty.setText("" + info.getReceiveQty());
            else
                holder.tvReceiverReceiveQty.setText("-");

            // The difference is computed only when both strings are non-empty. Both are parsed
            // with Double.valueOf, which throws NumberFormatException for text that is not a
            // number. Example: receiveQty "10" and containerCount "12" give 10.0 - 12.0 = -2.0,
            // shown as -2.0000.
            if (!TextUtils.isEmpty(info.getContainerCount()) && !TextUtils.isEmpty(info.getReceiveQty())){
                double num = Double.valueOf(info.getReceiveQty()) - Double.valueOf(info.getContainerCount());
                // %.4f always prints four decimals and uses the device's default locale, so the
                // decimal separator can be a comma.
                holder.tvReceiverDifferenceNum.setText("" + String.format("%.4f", num));
            }else  {
                holder.tvReceiverDifferenceNum.setText("-");
            }

            // A null or empty common reason shows a dash.
            if(!TextUtils.isEmpty(info.getCommonReason()))
                holder.tvReceiverDifferenceRemark.setText(info.getCommonReason());
            else holder.tvReceiverDifferenceRemark.setText("-");


        }
        return view;
    }

    class ViewHolder {

        TextView tvReceiverPrOORIGIN;
        TextView tvReceiverPrOSPEC;
        TextView tvReceiverBatchNo;
        TextView tvReceiverContainerCount;
        TextView tvReceiverReceiveQty;
        TextView tvReceiverDifferenceNum;
        TextView tvReceiverDifferenceRemark;
    }
}
