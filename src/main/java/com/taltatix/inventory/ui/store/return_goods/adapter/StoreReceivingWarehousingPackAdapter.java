/*
 * Feeds a list view with batch detail from WarehousingDetailListEntity rows: batch number, expiry,
 * spec, factory and origin, a pack count and a quantity column. Two flags fixed at construction
 * shape every row: isReturn picks which entity field fills the quantity column, and isShowMessage
 * hides the pack count. Rows are inflated once and then reused through a ViewHolder kept as the
 * view's tag. Goods code and name are bound but hidden on every non-null row.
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
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 仓库为中心的adapter
 */
public class StoreReceivingWarehousingPackAdapter extends BaseAdapter {
    private ArrayList<WarehousingDetailListEntity> storeReceivingArray;
    private Context context;
    private ViewHolder holder = null;
    private ViewGroup.LayoutParams para;
    private LayoutInflater inflater;
    /**
     * When true, the pack-count view is set to GONE on each bound row; no path sets it back to
     * visible, and the flag cannot change after construction.
     */
    private boolean isShowMessage;
    /**
     * When true, the quantity column shows the container count instead of the return quantity.
     */
    private boolean isReturn;

    public StoreReceivingWarehousingPackAdapter(ArrayList<WarehousingDetailListEntity> storeReceivingArray,
                                                Context context, boolean isShowMessage, boolean isReturn) {
        this.isShowMessage = isShowMessage;
        this.isReturn = isReturn;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // First use of a row: inflate the layout and look up all eight text views once, storing
        // them in the holder tag so reused rows skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_warjpuseing_list_content_right, null);
            holder = new ViewHolder();
            holder.tvWarehousingShopCode = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_code);
            holder.tvWarehousingShopName = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_name);
            holder.tvWarehousingShopBatchNo = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_batchNo);
            holder.tvWarehousingShopExpire = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_expire);
            holder.tvWarehousingShopPackNum = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_pack_num);
            holder.tvWarehousingShopReturnQty = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_returnQty);
            holder.tvWarehousingShopSPEC = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_SPEC);
            holder.tvWarehousingShopORIGIN = (TextView) convertView.findViewById(R.id.tv_warehousing_shop_ORIGIN);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarehousingDetailListEntity storeReceivingEntity = storeReceivingArray.get(position);
        DecimalFormat format = new DecimalFormat("0");
        if (storeReceivingEntity != null) {
            holder.tvWarehousingShopCode.setText(storeReceivingEntity.getGoodsCode());
            holder.tvWarehousingShopName.setText(storeReceivingEntity.getPrO_NAME());
            holder.tvWarehousingShopBatchNo.setText(storeReceivingEntity.getBatchNo());
            holder.tvWarehousingShopExpire.setText(storeReceivingEntity.getExpires());
            // The quantity column repeats the container count when isReturn is set and shows the
            // return quantity otherwise; for example, containerCount "3" with isReturn true puts
            // "3" both here and in the pack column. TextUtils.isEmpty treats null and "" alike, so
            // either one shows "-".
            if (isReturn) {
                if (!TextUtils.isEmpty(storeReceivingEntity.getContainerCount())) {
                    holder.tvWarehousingShopReturnQty.setText(storeReceivingEntity.getContainerCount());
                } else {
                    holder.tvWarehousingShopReturnQty.setText("-");
                }

            } else {
                if (!TextUtils.isEmpty(storeReceivingEntity.getReturnQty())) {
                    holder.tvWarehousingShopReturnQty.setText(storeReceivingEntity.getReturnQty());
                } else {
                    holder.tvWarehousingShopReturnQty.setText("-");
                }
            }
            // The pack count falls back to "-" when the container count is null or empty,
            // independent of isReturn.
            if (!TextUtils.isEmpty(storeReceivingEntity.getContainerCount())) {
                holder.tvWarehousingShopPackNum.setText(storeReceivingEntity.getContainerCount());
            } else {
                holder.tvWarehousingShopPackNum.setText("-");
            }
            holder.tvWarehousingShopSPEC.setText(storeReceivingEntity.getPrO_SPEC());
            // Factory and origin share one view joined by a slash, so "A" and "B" display as
            // "A/B".
            holder.tvWarehousingShopORIGIN.setText(storeReceivingEntity.getPrO_FACTORY() + "/" + storeReceivingEntity.getPrO_ORIGIN());
            // Code and name views are filled above but hidden unconditionally on every non-null
            // row.
            holder.tvWarehousingShopCode.setVisibility(View.GONE);
            holder.tvWarehousingShopName.setVisibility(View.GONE);
            if(isShowMessage){
                holder.tvWarehousingShopPackNum.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    class ViewHolder {
        TextView tvWarehousingShopCode, tvWarehousingShopName, tvWarehousingShopBatchNo,
                tvWarehousingShopExpire, tvWarehousingShopPackNum,
                tvWarehousingShopReturnQty,
                tvWarehousingShopSPEC, tvWarehousingShopORIGIN;

    }


}
