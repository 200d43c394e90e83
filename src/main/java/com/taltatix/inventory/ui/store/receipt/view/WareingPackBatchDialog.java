/*
 * Shows a single-choice list of batches for one product and returns the chosen entity. Tapping a
 * row clears the choice flag on every entry, sets it on the tapped one, stores that entry in info
 * and redraws, so the adapter highlights that row. Confirm requires a tapped row and passes it to
 * the callback before closing. Close dismisses without calling back.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;

import java.util.ArrayList;
import java.util.List;

public class WareingPackBatchDialog {
    private Context mContext;
    private MyAdapter myAdapter=new MyAdapter();
    /**
     * Holds the caller's entity references, so setChoice changes the very objects the caller
     * passed in.
     */
    private List<InspectionSecendDetailListEntity> batchArray=new ArrayList<>();
    /**
     * Last tapped batch. It is null until a row is tapped, and confirm reports that case with a
     * toast.
     */
    private InspectionSecendDetailListEntity info;
    public void getReturnDialog(Context context , List<InspectionSecendDetailListEntity> data, IBatchChoiceCallback mCallBack) {
        this.mContext=context;
        batchArray.addAll(data);
        LayoutInflater inflater = LayoutInflater.from(context);
        final RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.item_store_wareing_batch_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //商品名称
        final TextView tvWarehouseName = layout.findViewById(R.id.tv_receiver_warehouse_name);

        final Button btnClose = layout.findViewById(R.id.btn_store_receiving_close);
        final Button btnSure = layout.findViewById(R.id.btn_store_receiving_sucess);

        final ListView listView = layout.findViewById(R.id.list_store_receiving);

        // Requires a non-empty list, because the header shows the product name of element 0 only.
        tvWarehouseName.setText(data.get(0).getPrO_NAME());
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Resetting every flag first leaves exactly one entry marked after each tap, even
                // if some entries arrived already marked.
                for (int i = 0; i < batchArray.size(); i++) {
                    batchArray.get(i).setChoice(false);
                }
                info=batchArray.get(position);
                batchArray.get(position).setChoice(true);
                myAdapter.notifyDataSetChanged();

            }
        });
        btnSure.setOnClickListener(v -> {
            if (info != null){
                mCallBack.onBatchChoiceSucess(info);
                dialog.dismiss();
            }else {
                Toast.makeText(mContext,"请至少选择一个批次号",Toast.LENGTH_SHORT).show();
            }


        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return batchArray.size();
        }

        @Override
        public Object getItem(int position) {
            return batchArray.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // A new row view is inflated on each call, and the recycled view is not reused.
            View inflate = LinearLayout.inflate(mContext, R.layout.item_receive_batch_message_content, null);
            //批次号
            final TextView tvShopName = inflate.findViewById(R.id.tv_receiver_warehouse_name);
            tvShopName.setText("批次号："+batchArray.get(position).getBatchNo());
            // Marked rows use color_ffffff text on color_d1e5f9; other rows use color_3689F5 text
            // on color_ffffff.
            if (batchArray.get(position).isChoice()) {
                tvShopName.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                tvShopName.setBackgroundColor(mContext.getResources().getColor(R.color.color_d1e5f9));
            }else {
                tvShopName.setTextColor(mContext.getResources().getColor(R.color.color_3689F5));
                tvShopName.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            }
            return inflate;
        }
    }

    /**
     * Receives the entity the user tapped last before confirming.
     */
    public interface  IBatchChoiceCallback {
         void onBatchChoiceSucess(InspectionSecendDetailListEntity info);
    }

}
