/*
 * Renders one row per InspectionSecendDetailListEntity into the layout ending in _left, showing
 * the goods code and the value from getPrO_NAME. The caller's list is read directly by getCount,
 * getItem and getView. A row is inflated only when no recycled view is passed in. Its two text
 * views are cached in a ViewHolder tag, so later binds just overwrite their text.
 */
package com.taltatix.inventory.ui.store.receipt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;

import java.util.ArrayList;

public class StoreReceivingDifferenceUpdateLeftAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ViewGroup.LayoutParams layoutParams;
    private ViewHolder holder = null;
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingArray;
    private Context context;

    public StoreReceivingDifferenceUpdateLeftAdapter(ArrayList<InspectionSecendDetailListEntity> storeReceivingArray, Context context) {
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
            // The static View.inflate is reached through the null parameter without dereferencing
            // it.
            view = view.inflate(context, R.layout.item_store_difference_update_list_content_left, null);
            holder = new ViewHolder();
            holder.tvWarehousingShopCode = (TextView) view
                    .findViewById(R.id.tv_warehousing_shop_code);
            holder.tvWarehousingShopName = (TextView) view
                    .findViewById(R.id.tv_warehousing_shop_name);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // Position must lie in 0..getCount()-1, or ArrayList.get throws IndexOutOfBoundsException.
        InspectionSecendDetailListEntity info = storeReceivingArray.get(position);
        // Only a non-null entry updates the texts; a recycled row bound to a null entry keeps the
        // earlier row's code and name.
        if(info != null){
            holder.tvWarehousingShopCode.setText(info.getGoodsCode());
            holder.tvWarehousingShopName.setText(info.getPrO_NAME());
        }
        return view;
    }

    class ViewHolder {

        TextView tvWarehousingShopCode;
        TextView tvWarehousingShopName;

    }
}
