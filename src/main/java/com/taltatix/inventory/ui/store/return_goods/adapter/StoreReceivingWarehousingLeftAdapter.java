/*
 * Supplies a list view with one row per WarehousingDetailListEntity, showing only the goods code
 * and name of each entry. The list given to the constructor is kept by reference and read on every
 * call, so changes the caller makes appear once the list view redraws. getView inflates a row only
 * when no recycled view is offered, and otherwise reuses the text views cached in a ViewHolder
 * stored as the view's tag.
 */
package com.taltatix.inventory.ui.store.return_goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;

import java.util.ArrayList;

/**
 * 仓库为中心的adapter
 */
public class StoreReceivingWarehousingLeftAdapter extends BaseAdapter {
    /**
     * Backing rows, read by position in getCount, getItem and getView; the constructor stores the
     * caller's list itself rather than a copy.
     */
    private ArrayList<WarehousingDetailListEntity> storeReceivingArray;
    private Context context;
    /**
     * Reassigned on every getView call, so between calls it only holds the holder of the row bound
     * last.
     */
    private ViewHolder holder = null;
    private ViewGroup.LayoutParams para;
    private LayoutInflater inflater;

    public StoreReceivingWarehousingLeftAdapter(ArrayList<WarehousingDetailListEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public WarehousingDetailListEntity getItem(int position) {
        return storeReceivingArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row exists, so a row is inflated and its two text
        // views are looked up once and kept in the tag; reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_difference_update_list_content_left, null);
            holder = new ViewHolder();
            holder.tvWarehousingShopCode = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_code);
            holder.tvWarehousingShopName = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarehousingDetailListEntity storeReceivingEntity = storeReceivingArray.get(position);
        // A null entry binds nothing, so a reused row keeps the text it last showed.
        if (storeReceivingEntity != null) {
            holder.tvWarehousingShopCode.setText(storeReceivingEntity.getGoodsCode());
            holder.tvWarehousingShopName.setText(storeReceivingEntity.getPrO_NAME());

        }
        return convertView;
    }

    class ViewHolder {
        TextView tvWarehousingShopCode;
        TextView tvWarehousingShopName;

    }


}
