/*
 * Shows a custom dialog that lists batch entries by batch number and expiry date, so the user can
 * pick exactly one. getReturnDialog copies the entries into batchArray, which the inner adapter
 * reads. A row tap moves the choice flag to that entry and records it in info. The confirm button
 * hands info to the callback and closes the dialog, or only shows a toast if nothing is chosen.
 * The close button dismisses without calling back.
 */
package com.taltatix.inventory.ui.store.return_goods.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class WareingPackBatchDialog {
    private Context mContext;
    private WarehousingPackDetailEntity info;
    /**
     * Created with the instance and reused across calls; it draws whatever batchArray holds at the
     * time.
     */
    private MyAdapter myAdapter = new MyAdapter();
    private ArrayList<WarehousingPackDetailEntity> batchArray = new ArrayList<>();

    public interface IBatchChoiceCallback {
        void onBatchChoiceSucess(WarehousingPackDetailEntity info);
    }

    /**
     * listEntity must hold at least one entry, because the header is filled from its first
     * element.
     */
    public void getReturnDialog(final Context context, List<WarehousingPackDetailEntity> listEntity, final IBatchChoiceCallback mCallBack) {
        mContext = context;
        // Replaces any entries and choice kept from an earlier call on this instance. The choice flags set
        // below go on the caller's own entity objects.
        batchArray.clear();
        info = null;
        batchArray.addAll(listEntity);
        final RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_store_wareing_batch_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // The custom layout is set on the window after show(), so it replaces the default content
        // that the AlertDialog puts in place when first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogLayout);
        dialog.setCancelable(true);
        // Clearing this flag lets focusable views in the custom layout bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView name = dialogLayout.findViewById(R.id.tv_receiver_warehouse_name);
        Button bt_close = dialogLayout.findViewById(R.id.btn_store_receiving_close);
        Button bt_receiving = dialogLayout.findViewById(R.id.btn_store_receiving_sucess);
        ListView listMemuItem = dialogLayout.findViewById(R.id.list_store_receiving);
        name.setText(listEntity.get(0).getPrO_NAME());
        listMemuItem.setAdapter(myAdapter);
        listMemuItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Every flag is reset first, so at most one entry stays marked;
                // notifyDataSetChanged then redraws the rows with their new colors.
                for(int i=0;i< batchArray.size();i++){
                    batchArray.get(i).setChoice(false);
                }
                info = batchArray.get(pos);
                batchArray.get(pos).setChoice(true);
                myAdapter.notifyDataSetChanged();
            }
        });
        bt_receiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info != null) {
                    // The callback runs before the dialog closes, and info still holds the chosen
                    // entry afterwards.
                    mCallBack.onBatchChoiceSucess(info);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "请至少选择一个批次号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        bt_close.setOnClickListener(new View.OnClickListener() {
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
        public Object getItem(int i) {
            return batchArray.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click listener works from the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LinearLayout.inflate(mContext, R.layout.item_receive_batch_message_content, null);
            TextView textView = view.findViewById(R.id.tv_receiver_warehouse_name);
            textView.setText("批次号：" + batchArray.get(i).getBatchNo() + "\n效期至：" + batchArray.get(i).getExpiryDate());
            // The choice flag set by the row tap picks the color pair, so the chosen batch stands
            // out after each redraw.
            if (batchArray.get(i).isChoice()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_d1e5f9));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_3689F5));
                textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));

            }


            return view;
        }
    }
}
