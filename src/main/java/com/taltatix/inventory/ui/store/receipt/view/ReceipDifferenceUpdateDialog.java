/*
 * Shows a dialog where the user picks a difference reason for one receipt detail row, then returns
 * the row with a numeric reason code. The nine labels in mItems fill the spinner, and each
 * selection stores the matching code in differencerReason. The save button passes the row and that
 * stored code to the callback, then closes the dialog. Because the code is held in a field, it
 * carries the last selection made in this instance.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;

public class ReceipDifferenceUpdateDialog {

    private Context mContext;
    /**
     * Reason code set by the selection listener to one of "1" through "9".
     */
    private String differencerReason;

    public void getReturnDialog(Context context, final InspectionSecendDetailListEntity info, final IDifferenceUpdateCallback mCallBack) {
        this.mContext = context;
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_store_receipt_difference_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(root);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Spinner simpleSpinner = (Spinner) root.findViewById(R.id.spinner_content);
        // Label order matches the code each label gets: the label at position 0 maps to "1", and
        // so on through position 8, which maps to "9".
        final String[] mItems = {"多货", "少货", "破损", "污染", "批号错误", "质量问题", "效期", "串货", "其他"};

        Button button_scure = (Button) root.findViewById(R.id.btn_store_receiving_sucess);
        ImageView add_photo = (ImageView) root.findViewById(R.id.tv_receiver_difference_add_photo);
        ImageView oneImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_one_photo);
        ImageView twoImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_two_photo);
        ImageView threeImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_three_photo);

        // The adapter shows the labels using the platform's simple spinner layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mItems);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将ArrayAdapter关联到第下拉选框simplespinner
        simpleSpinner.setAdapter(adapter);
        add_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // A Spinner reports its initial selection, position 0, once it is laid out, so
        // differencerReason normally holds "1" before the user changes anything.
        simpleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String[] languages = mItems;
                // Switching on the label rather than the position ties each code to its label.
                // Every label in mItems has a case, so each selection sets a code; for example,
                // picking the fifth label stores "5".
                switch (languages[arg2]) {
                    case "多货":
                        differencerReason = "1";
                        break;
                    case "少货":
                        differencerReason = "2";
                        break;
                    case "破损":
                        differencerReason = "3";
                        break;
                    case "污染":
                        differencerReason = "4";
                        break;
                    case "批号错误":
                        differencerReason = "5";
                        break;
                    case "质量问题":
                        differencerReason = "6";
                        break;
                    case "效期":
                        differencerReason = "7";
                        break;
                    case "串货":
                        differencerReason = "8";
                        break;
                    case "其他":
                        differencerReason = "9";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        /**
         * 保存
         */
        button_scure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reason code is the stored field value; it is not read from the spinner at
                // click time.
                mCallBack.onDifferenceUpdateSucess(info, differencerReason);
                dialog.dismiss();
            }
        });

    }


    public interface IDifferenceUpdateCallback {

        void onDifferenceUpdateSucess(InspectionSecendDetailListEntity info, String reasonCode);

    }

}
