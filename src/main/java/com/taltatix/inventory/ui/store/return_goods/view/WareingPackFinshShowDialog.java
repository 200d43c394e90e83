/*
 * Shows a dialog that lists packed boxes by container number. Its header gives the return number
 * of the first entry and the number of entries. Tapping a row ends the choice at once: the entry
 * is stored in info, passed to the callback and the dialog closes. Both buttons only dismiss the
 * dialog without calling back.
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

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;

import java.util.ArrayList;
import java.util.List;

public class WareingPackFinshShowDialog {
    private Context mContext;
    private WarehousingPackEndEntity info;
    private MyAdapter myAdapter = new MyAdapter();
    private ArrayList<WarehousingPackEndEntity> batchArray = new ArrayList<>();

    public interface IPackFinshChoiceCallback {
        void onBatchChoiceSucess(WarehousingPackEndEntity info);
    }

    public void getReturnDialog(final Context context, List<WarehousingPackEndEntity> listEntity, final IPackFinshChoiceCallback mCallBack) {
        mContext = context;
        // Entries are added to batchArray, which still holds any entries added by earlier calls on
        // this instance; the adapter draws its rows from this list.
        batchArray.addAll(listEntity);
        final RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_store_wareing_pack_finsh_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // Showing the dialog before setContentView lets the custom layout replace the default
        // AlertDialog content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogLayout);
        dialog.setCancelable(true);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView code = dialogLayout.findViewById(R.id.tv_receiver_warehouse_code);
        TextView name = dialogLayout.findViewById(R.id.tv_receiver_warehouse_name);
        Button bt_close = dialogLayout.findViewById(R.id.btn_store_receiving_close);
        Button bt_receiving = dialogLayout.findViewById(R.id.btn_store_receiving_sucess);
        ListView listMemuItem = dialogLayout.findViewById(R.id.list_store_receiving);
        // With an empty list, the code line keeps its layout text, the header shows a count of 0,
        // and there are no rows to tap.
        if (!listEntity.isEmpty()){
            code.setText("退库单号："+listEntity.get(0).getReturnNo());
        }
        name.setText("总箱数："+listEntity.size());
        listMemuItem.setAdapter(myAdapter);
        listMemuItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes batchArray, the same list the adapter shows, so the reported entry
                // is the box that was tapped.
                info = batchArray.get(pos);
                mCallBack.onBatchChoiceSucess(info);
                dialog.dismiss();
            }
        });
        bt_receiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirm gives the caller no result; only a row tap does.
                dialog.dismiss();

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
            // All rows report id 0; the tap listener uses the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the batch row layout and its name TextView, showing only the container
            // number.
            view = LinearLayout.inflate(mContext, R.layout.item_receive_batch_message_content, null);
            TextView textView = view.findViewById(R.id.tv_receiver_warehouse_name);
            textView.setText("箱号："+ batchArray.get(i).getContainerNo());
            return view;
        }
    }
}
