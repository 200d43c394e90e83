/*
 * Binds WarehousingListEntity rows for the warehouse return-receiving list, showing the return
 * number, warehouse name, return reason, picker name and a status label. Missing reason or picker
 * text is shown as "-", and the status code string is turned into a Chinese stage label through a
 * switch. Rows are inflated once and reused through a ViewHolder kept as the view's tag; the list
 * passed in is held by reference and read on every call.
 */
package com.taltatix.inventory.ui.store.return_goods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.ui.store.return_goods.view.WarehousingOnItemViewClick;

import java.util.ArrayList;

/**
 * warehousing receive
 */
public class WarehousingReceiveDetailAdapter extends BaseAdapter {
    private ArrayList<WarehousingListEntity> storeReceivingArray;
    private Context context;
    private ViewHolder holder = null;
    private ViewGroup.LayoutParams para;
    private WarehousingOnItemViewClick listener;
    private LayoutInflater inflater;

    public WarehousingReceiveDetailAdapter(ArrayList<WarehousingListEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(WarehousingOnItemViewClick listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public WarehousingListEntity getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // No recycled row: inflate the layout, look up its text views once and keep them in the
        // holder tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_return_receive_warehouing, null);
            holder = new ViewHolder();
            holder.tvRecevingWarehouseName = (TextView) convertView.findViewById(R.id.tv_warehousing_name);
            holder.tvWarehousingWaybillNum = (TextView) convertView.findViewById(R.id.tv_warehousing_waybill_num);
            holder.tvWarehousingName = (TextView) convertView.findViewById(R.id.tv_warehousing_name);
            holder.tvWarehousingStyle = (TextView) convertView.findViewById(R.id.tv_warehousing_style);
            holder.tvWarehousingOperation = (TextView) convertView.findViewById(R.id.tv_warehousing_operation);
            holder.tvReceiverPackChoice = (TextView) convertView.findViewById(R.id.tv_receiver_pack_choice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WarehousingListEntity storeReceivingEntity = storeReceivingArray.get(pos);
        if (storeReceivingEntity != null) {
            // Only carries the chosen label from a case to its setText call.
            String stateReceiving;
            holder.tvWarehousingWaybillNum.setText(storeReceivingEntity.getReturnNo());
            holder.tvRecevingWarehouseName.setText(storeReceivingEntity.getWarehouseName());
            // Reason and picker each fall back to "-" when null or empty; for example, a reason of
            // "" shows "-" while "damaged" shows as is.
            if (!TextUtils.isEmpty(storeReceivingEntity.getReturnReason())) {
                holder.tvWarehousingStyle.setText(storeReceivingEntity.getReturnReason());
            } else {
                holder.tvWarehousingStyle.setText("-");
            }
            if (!TextUtils.isEmpty(storeReceivingEntity.getPickerName())) {
                holder.tvWarehousingOperation.setText(storeReceivingEntity.getPickerName());
            } else {
                holder.tvWarehousingOperation.setText("-");
            }
            // Codes map in order: "0" pending, "1" packing, "2" packing done, "3" collected by the
            // driver, "4" received by the warehouse. A code outside these five matches no case and
            // leaves the label's current text unchanged. A switch on a String calls hashCode on
            // it, so a null status throws here.
            switch (storeReceivingEntity.getStatus()) {
                case "0":
                    stateReceiving = "待处理";
                    holder.tvReceiverPackChoice.setText(stateReceiving);
                    break;
                case "1":
                    stateReceiving = "打包中";
                    holder.tvReceiverPackChoice.setText(stateReceiving);
                    break;
                case "2":
                    stateReceiving = "打包完成";
                    holder.tvReceiverPackChoice.setText(stateReceiving);
                    break;
                case "3":
                    stateReceiving = "司机已取";
                    holder.tvReceiverPackChoice.setText(stateReceiving);
                    break;
                case "4":
                    stateReceiving = "仓库已收";
                    holder.tvReceiverPackChoice.setText(stateReceiving);
                    break;
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvWarehousingName,
                tvRecevingWarehouseName,
                tvWarehousingWaybillNum,
                tvWarehousingStyle,
                tvWarehousingOperation,
                tvReceiverPackChoice;

    }


}
