/*
 * Shows a modal list of product batches and hands the chosen batch to a callback. getReturnDialog
 * copies the given list into batchArray, which MyAdapter renders one row per batch. It wires three
 * actions: tapping a row reports that batch and dismisses; the confirm button reports the last
 * tapped batch or shows a toast; the close button only dismisses. info holds the last tapped batch
 * between these handlers.
 */
package com.taltatix.inventory.ui.distribution.reverse;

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
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;

import java.util.ArrayList;
import java.util.List;

public class ReversePackBatchDialog {

    private ReturnWarehouseItemModel info;
    private Context mContext;
    private MyAdapter myAdapter = new MyAdapter();
    private ArrayList<ReturnWarehouseItemModel> batchArray = new ArrayList<>();

    public void getReturnDialog(final Context mContext, List<ReturnWarehouseItemModel> list, final IBatchChoiceCallback mCallBack) {
        this.mContext = mContext;
        batchArray.addAll(list);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_reverse_pro_batch_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before its content is set, because an AlertDialog installs its own
        // layout when shown and a later setContentView replaces it.
        dialog.show();
        dialog.getWindow().setContentView(relativeLayout);
        dialog.setCancelable(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in this window bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tv_receiver_warehouse_name = relativeLayout.findViewById(R.id.tv_receiver_warehouse_name);
        Button btn_store_receiving_close = relativeLayout.findViewById(R.id.btn_store_receiving_close);
        Button btn_store_receiving_sucess = relativeLayout.findViewById(R.id.btn_store_receiving_sucess);
        ListView list_store_receiving = relativeLayout.findViewById(R.id.list_store_receiving);
        // Needs a non-empty list, because the header shows the first entry's product name.
        tv_receiver_warehouse_name.setText(list.get(0).getPRO_NAME());
        list_store_receiving.setAdapter(myAdapter);
        list_store_receiving.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes batchArray directly, since the adapter maps row n to element n.
                info = batchArray.get(position);
                mCallBack.onBatchChoiceSucess(info);
                dialog.dismiss();
            }
        });
        btn_store_receiving_sucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is only assigned in the row handler, so without a tapped row the user gets
                // the toast asking for at least one batch number.
                if (info!=null){
                    mCallBack.onBatchChoiceSucess(info);
                    dialog.dismiss();
                }else {
                    Toast.makeText(mContext,"请至少选择一个批次号",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_store_receiving_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Row adapter over batchArray. getItemId is always 0, so click handling relies on position.
     */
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
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row view instead of reusing convertView, then fills in
            // name, spec, batch number and expiry date.
            View view = LinearLayout.inflate(mContext, R.layout.item_reverse_pro_batch_item_content, null);
            ReturnWarehouseItemModel returnWarehouseItemModel = batchArray.get(position);
            ((TextView) view.findViewById(R.id.pro_name)).setText(returnWarehouseItemModel.getPRO_NAME());
            ((TextView) view.findViewById(R.id.pro_spec)).setText(returnWarehouseItemModel.getPRO_SPEC());
            ((TextView) view.findViewById(R.id.pro_batch)).setText(returnWarehouseItemModel.getBatchNo());
            ((TextView) view.findViewById(R.id.pro_xq)).setText(returnWarehouseItemModel.getExpiryDate());
            return view;
        }
    }

    public interface IBatchChoiceCallback {
        void onBatchChoiceSucess(ReturnWarehouseItemModel info);
    }
}
