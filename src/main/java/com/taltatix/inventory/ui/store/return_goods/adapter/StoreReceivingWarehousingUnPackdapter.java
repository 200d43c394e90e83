/*
 * Lists packed containers as WarehousingPackEndEntity rows, each showing a return number, a
 * container number and a total count beside a print label. A tap on the print label passes the row
 * position, its entity and the tapped view to the listener given through setListener, so
 * setListener has to be called before any print label is tapped. Rows are inflated once and reused
 * through a ViewHolder stored as the view's tag.
 */
package com.taltatix.inventory.ui.store.return_goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;
import com.taltatix.inventory.ui.store.return_goods.view.WarehousingPrintOnItemViewClick;

import java.util.ArrayList;

/**
 * 仓库为中心的adapter
 */
public class StoreReceivingWarehousingUnPackdapter extends BaseAdapter {
    private ArrayList<WarehousingPackEndEntity> storeReceivingArray;
    private Context context;
    private ViewHolder holder = null;
    private ViewGroup.LayoutParams para;
    /**
     * Receives print taps; it is only read inside the click handler, so it may be set after rows
     * are bound but before any tap.
     */
    private WarehousingPrintOnItemViewClick listener;
    private LayoutInflater inflater;

    public StoreReceivingWarehousingUnPackdapter(ArrayList<WarehousingPackEndEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(WarehousingPrintOnItemViewClick listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public WarehousingPackEndEntity getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        // No recycled row: inflate the layout and cache its four text views in the tag for later
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_receipt_end_pack, null);
            holder = new ViewHolder();
            holder.tvRecevingCakeCode = (TextView) convertView.findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum = (TextView) convertView.findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingOperationName = (TextView) convertView.findViewById(R.id.tv_receving_operation_name);
            holder.tvRecevingPrint = (TextView) convertView.findViewById(R.id.tv_receving_print);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WarehousingPackEndEntity storeReceivingEntity = storeReceivingArray.get(pos);
        if (storeReceivingEntity != null) {

            // Each value is prefixed with a Chinese label: return number, container number and
            // total quantity.
            holder.tvRecevingCakeCode.setText("退货单号：" + storeReceivingEntity.getReturnNo());
            holder.tvRecevingCakeNum.setText("箱号：" + storeReceivingEntity.getContainerNo());
            holder.tvRecevingOperationName.setText("总数量：" + storeReceivingEntity.getTotalCount());
        }
        // The click handler is replaced on every bind, so a recycled row reports the position and
        // entity it shows now, both captured as final locals. It is attached even when the entry
        // is null, which then reaches the listener as null.
        holder.tvRecevingPrint.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          listener.packPrintOnClick(pos, storeReceivingEntity, v);
                                                      }
                                                  }
        );
        return convertView;
    }

    class ViewHolder {
        TextView tvRecevingCakeCode, tvRecevingCakeNum, tvRecevingOperationName,
                tvRecevingPrint;

    }


}
