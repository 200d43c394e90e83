/*
 * Binds a list of WarehousingListEntity records to rows inflated from
 * item_store_receipt_warehouse_content. Each row shows the record's container number, its pack
 * time and a 1-based row number. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, so findViewById runs only when a row is first inflated. The list passed to the
 * constructor is held by reference, so changes to it show up in getCount and getView.
 */
package com.taltatix.inventory.ui.store.warehouse.adapter;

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
    private Context context;
    private ArrayList<WarehousingListEntity> storeReceivingArray;
    private android.view.ViewGroup.LayoutParams para;
    private  LayoutInflater inflater;
    /**
     * Points at the holder of whichever row getView bound last; every call reassigns it before
     * use, so it carries nothing from one row to the next.
     */
    private ViewHolder holder = null;

    public StoreReceivingWarehousingdapter(ArrayList<WarehousingListEntity> storeReceivingArray, Context context) {
        this.storeReceivingArray = storeReceivingArray;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return storeReceivingArray.size();
    }

    @Override
    public WarehousingListEntity getItem(int i) {
        return storeReceivingArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when there is no recycled row to reuse; then the row is
        // inflated, and its four TextViews are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_receipt_warehouse_content, null);
            holder=new ViewHolder();
            holder.tvRecevingWarehouseName = (TextView) convertView.findViewById(R.id.tv_receving_warehouse_name);
            holder.tvRecevingCakeCode=(TextView) convertView.findViewById(R.id.tv_receving_cake_code);
            holder.tvRecevingCakeNum=(TextView) convertView.findViewById(R.id.tv_receving_cake_num);
            holder.tvRecevingUnNum=(TextView) convertView.findViewById(R.id.tv_receving_un_num);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();//我们用getTag()取出我们存进去的对象就可以了
        }
        // A null entry skips all binding for that row.
        WarehousingListEntity warehousingListEntity = storeReceivingArray.get(position);
        if (warehousingListEntity != null) {
            holder.tvRecevingWarehouseName.setText("退货箱号："+warehousingListEntity.getContainerNo());
            holder.tvRecevingCakeCode.setVisibility(View.GONE);
            holder.tvRecevingCakeCode.setText("退货箱号："+warehousingListEntity.getContainerNo());
            // TextUtils.isEmpty treats null and "" alike, so either one shows the label followed
            // by a dash.
            if(!TextUtils.isEmpty(warehousingListEntity.getPackTime())){
                holder.tvRecevingCakeNum.setText("打包时间：" + warehousingListEntity.getPackTime());
            }else{
                holder.tvRecevingCakeNum.setText("打包时间：-");
            }

            // Row number is 1-based: position 0 shows "1", because + runs left to right and adds
            // the numbers before joining the empty string.
            holder.tvRecevingUnNum.setText(position + 1 + "");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvRecevingWarehouseName,tvRecevingCakeCode,tvRecevingCakeNum,tvRecevingUnNum;
    }
}
