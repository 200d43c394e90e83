/*
 * Shows a read-only dialog describing one container. Warehouse and container number come from the
 * receiving entity, and the total row count and item rows come from the inspection detail.
 * getReturnDialog copies the detail's items into the instance list that the inner adapter reads,
 * so the list has its rows before it first draws. The only action offered is closing.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReceipStoreRerurnDialog {
    private Context mContext;
    private MyAdapter myAdapter=new MyAdapter();
    /**
     * Rows shown by MyAdapter. getReturnDialog appends the detail's items to it with addAll, so
     * the list holds the same entity references.
     */
    private ArrayList<InspectionSecendDetailListEntity> receipStoreRerurn=new ArrayList<>();
    public void getReturnDialog(Context context , InspectionDetailListEntity data, ReciviceListMessageEntity info) {
        this.mContext=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_store_receipt_detail_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //仓库
        final TextView tvWarehouseName = layout.findViewById(R.id.tv_receiver_warehouse_name);
        //箱码
        final TextView tvCakeCode = layout.findViewById(R.id.tv_receiver_cake_code);
        //行数
        final TextView tvLineNum = layout.findViewById(R.id.tv_receiver_line_num);

        final Button btnClose = layout.findViewById(R.id.btn_store_receiving_close);

        final ListView listView = layout.findViewById(R.id.list_store_receiving);

        tvWarehouseName.setText("仓库："+info.getWarehouseName());
        tvCakeCode.setText("箱码："+info.getContainerNo());
        // The header shows getRowsCount() as the detail reports it, not the size of the item list.
        tvLineNum.setText("总行数："+data.getRowsCount());
        receipStoreRerurn.addAll(data.getItems());
        // The adapter is attached after addAll, so the first layout pass already sees the items.
        listView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }
    /**
     * Adapter over receipStoreRerurn that shows the product name, batch number and shipped count
     * for each row.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return receipStoreRerurn.size();
        }

        @Override
        public Object getItem(int position) {
            return receipStoreRerurn.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // Inflates a new row on every call and ignores the recycled view passed in.
            View inflate = LinearLayout.inflate(mContext, R.layout.item_store_receipt_detail_dialog_return_content, null);
            //商品名称
            final TextView tvShopName = inflate.findViewById(R.id.tv_receiver_shop_name);
            //批次号
            final TextView tvShopCode = inflate.findViewById(R.id.tv_receiver_shop_code);
            //商品数量
            final TextView tvShopNum = inflate.findViewById(R.id.tv_receiver_shop_num);
            DecimalFormat  df   = new DecimalFormat("0");
            InspectionSecendDetailListEntity entity = receipStoreRerurn.get(position);

            // A null entry keeps the layout's default texts instead of failing.
            if (entity != null) {
                tvShopName.setText(entity.getPrO_NAME());
                tvShopCode.setText(entity.getBatchNo());
                // An empty or null count shows "-"; otherwise the count string is shown as it is.
                if (!TextUtils.isEmpty(entity.getContainerCount())){
                    tvShopNum.setText(entity.getContainerCount()+"");
                }else {
                    tvShopNum.setText("-");
                }

            }

            return inflate;
        }
    }

}
