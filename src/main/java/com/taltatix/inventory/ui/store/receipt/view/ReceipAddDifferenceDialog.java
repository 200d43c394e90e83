/*
 * Shows a dialog that lists receipt detail rows so the user can pick goods to add as differences,
 * then returns the ids of the picked rows. getReturnDialog appends the given rows to the list the
 * adapter reads, inflates the dialog and wires three listeners. Tapping a row flips the choice
 * flag of every row with the same goods code and keeps choiceArray in step with those flags. The
 * adapter colors each row by its flag, and saving hands choiceArray to the callback only when it
 * is not empty.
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

public class ReceipAddDifferenceDialog {
    private Context mContext;
    /**
     * Rows shown by the adapter; each row's isChoice flag is the selection state that getView
     * draws.
     */
    private ArrayList<InspectionSecendDetailListEntity> receipStoreRerurn;
    /**
     * Ids of the rows whose choice flag is set, in the order they were selected.
     */
    private ArrayList<String> choiceArray;
    private MyAdapter myAdapter;

    public ReceipAddDifferenceDialog() {
        myAdapter = new MyAdapter();
        receipStoreRerurn = new ArrayList<InspectionSecendDetailListEntity>();
        choiceArray = new ArrayList<String>();
    }

    public void getReturnDialog(Context context, List<InspectionSecendDetailListEntity> type, final IGoodsCodeChoiceCallback mCallBack) {
        this.mContext = context;
        // addAll appends rather than replaces, so calling getReturnDialog twice on one instance
        // shows the rows from both calls.
        receipStoreRerurn.addAll(type);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_store_receipt_add_difference_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before setContentView is called on its window, so the custom layout
        // replaces the content the AlertDialog installs when it is first shown.
        dialog.show();
        dialog.getWindow().setContentView(root);
        dialog.setCancelable(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views inside the custom content bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Button button_scure = (Button) root.findViewById(R.id.btn_store_receiving_sucess);
        Button button_close = (Button) root.findViewById(R.id.btn_store_receiving_close);
        ListView mListView = (ListView) root.findViewById(R.id.list_store_receiving);
        mListView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View arg1, int pos, long arg3) {
                if (receipStoreRerurn.size() > 0) {
                    for (int i = 0; i < receipStoreRerurn.size(); i++) {
                        // Matching by goods code makes one tap toggle a whole group. With rows A
                        // and B sharing code X and row C with code Y, tapping B flips A and B and
                        // adds or removes both ids, leaving C alone.
                        if (TextUtils.equals(receipStoreRerurn.get(pos).getGoodsCode(), receipStoreRerurn.get(i).getGoodsCode())) {
                            if (receipStoreRerurn.get(i).isChoice()) {
                                receipStoreRerurn.get(i).setChoice(false);
                                // Removes the first id string equal to this row's id.
                                choiceArray.remove(receipStoreRerurn.get(i).getId());
                            } else {
                                receipStoreRerurn.get(i).setChoice(true);
                                choiceArray.add(receipStoreRerurn.get(i).getId());
                            }
                        }
                    }
                }
                // Redraws every row so the new flags show as colors.
                myAdapter.notifyDataSetChanged();
            }
        });
        //取消
        button_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //保存
        button_scure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (choiceArray.size() > 0) {
                    // The callback receives the dialog's own choiceArray list, and the dialog
                    // closes only after the callback returns.
                    mCallBack.onGoodsCodeChoiceSucess(choiceArray);
                    dialog.dismiss();
                } else {
                    // With nothing chosen, the dialog stays open and only a toast is shown.
                    Toast.makeText(mContext, "请选择商品内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public interface IGoodsCodeChoiceCallback {
        void onGoodsCodeChoiceSucess(List<String> choiceGoodsArray);

    }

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
        public long getItemId(int position) {
            // Every row reports id 0, so the click handler relies on the position argument
            // instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on every call, and convertView is not reused.
            View view = LinearLayout.inflate(mContext, R.layout.item_store_receipt_detail_dialog_return_content, null);
            LinearLayout lin = (LinearLayout) view.findViewById(R.id.lin_receving_add_difference);
            TextView shopName = (TextView) view.findViewById(R.id.tv_receiver_shop_name);
            TextView shopCode = (TextView) view.findViewById(R.id.tv_receiver_shop_code);
            TextView shopNumber = (TextView) view.findViewById(R.id.tv_receiver_shop_num);

            InspectionSecendDetailListEntity receiptStoreDetail = receipStoreRerurn.get(position);

            if (receiptStoreDetail != null) {
                // Despite the view names, the first field shows the goods code, the second the
                // product name and the third the batch number.
                shopName.setText(receipStoreRerurn.get(position).getGoodsCode());
                shopCode.setText(receipStoreRerurn.get(position).getPrO_NAME());
                shopNumber.setText(receipStoreRerurn.get(position).getBatchNo());
                // Chosen rows get one text color and background pair, and unchosen rows get the
                // other, so the colors always mirror isChoice.
                if (receiptStoreDetail.isChoice()) {
                    shopName.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    shopCode.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    shopNumber.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                    lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_d1e5f9));
                } else {
                    shopName.setTextColor(mContext.getResources().getColor(R.color.color_3689F5));
                    shopCode.setTextColor(mContext.getResources().getColor(R.color.color_3689F5));
                    shopNumber.setTextColor(mContext.getResources().getColor(R.color.color_3689F5));
                    lin.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
                }
            }
            return view;
        }
    }
}
