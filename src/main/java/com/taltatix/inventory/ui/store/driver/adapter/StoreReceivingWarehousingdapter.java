/*
 * Turns a list of WarehousingListEntity records into rows for an Android list view, one row per
 * list entry. Each row shows the entity's container number and its pack time after fixed label
 * prefixes, hides one text view, and shows a 1-based row number. Rows are reused through a
 * ViewHolder kept in each row view's tag.
 */
package com.taltatix.inventory.ui.store.driver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

import java.util.ArrayList;

public class StoreReceivingWarehousingdapter extends BaseAdapter {
    /**
     * Kept as the caller's own list reference, so later changes to that list show up in getCount
     * and getView once the list view refreshes.
     */
    private ArrayList<WarehousingListEntity> storeReceivingArray;
    private Context context;
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    private ViewGroup.LayoutParams para;

    public StoreReceivingWarehousingdapter(ArrayList<WarehousingListEntity> storeReceivingArray,
                                           Context c) {
        this.storeReceivingArray = storeReceivingArray;
        context = c;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // four text views are looked up once and cached in the tag. A recycled row reuses the
        // cached holder and skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_receipt_warehouse_content, null);
            holder = new ViewHolder();
            holder.tvRecevingWarehouseName =
                    (TextView) convertView.findViewById(R.id.tv_receving_warehouse_name);
            holder.tvRecevingCakeCode =
                    (TextView) convertView.findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum =
                    (TextView) convertView.findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingUnNum =
                    (TextView) convertView.findViewById(R.id.tv_receving_un_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarehousingListEntity receivingGoodsEntity = storeReceivingArray.get(position);
        // For a null entry the row is not rebound at all, so a recycled row keeps whatever text it
        // showed before.
        if (receivingGoodsEntity != null) {
            holder.tvRecevingWarehouseName.setText("退货箱号：" + receivingGoodsEntity.getContainerNo());
            // This is set again on every bind, so a recycled row never shows this view either.
            holder.tvRecevingCakeCode.setVisibility(View.GONE);
            // A null or empty pack time shows a dash after the label instead of a blank value.
            if (!TextUtils.isEmpty(receivingGoodsEntity.getPackTime())) {
                holder.tvRecevingCakeNum.setText("打包时间：" + receivingGoodsEntity.getPackTime());
            } else {
                holder.tvRecevingCakeNum.setText("打包时间：-");
            }
            // The addition runs before the string concatenation, so position 4 shows "5", not
            // "41", and the first row shows 1.
            holder.tvRecevingUnNum.setText(position + 1 + "");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvRecevingWarehouseName;
        TextView tvRecevingCakeCode;
        TextView tvRecevingCakeNum;
        TextView tvRecevingUnNum;

    }
}
