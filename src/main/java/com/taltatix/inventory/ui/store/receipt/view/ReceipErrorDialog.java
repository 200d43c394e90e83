/*
 * Shows a dialog for recording a receiving exception on one received item. A spinner offers three
 * fixed reasons, and the third one reveals a free-text remark field. The selection listener stores
 * the reason code and label in instance fields, and the confirm button validates them before
 * opening a second confirmation dialog through scanCommitDialog. The callback receives the item,
 * the code and the remark only when that second dialog is confirmed, and both dialogs then close.
 * getReturnDialog must run first, because it sets the context, item and outer dialog that
 * scanCommitDialog reads.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.util.CommonDialog;

public class ReceipErrorDialog {
    private Context mContext;
    /**
     * Reason code "1", "2" or "3", set only by the spinner listener. It stays null until a
     * selection is reported, and the confirm button treats null as no reason chosen.
     */
    private String ExceptionReason;
    private ReciviceListMessageEntity info;
    /**
     * Label text of the selected spinner item, sent as the remark for every code except "3".
     */
    private String ExceptionRemark;
    /**
     * Kept so that the confirmation dialog's positive button can close this outer dialog.
     */
    private Dialog dialogShow;
    public void getReturnDialog(Context context , ReciviceListMessageEntity info, IReceipErrorCallback mCallBack) {
        this.mContext=context;
        this.info=info;
        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_store_receipt_error_dialog_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialogShow=dialog;
        dialog.show();
        // Set after show(), because the dialog builds its own content on first show and would
        // replace a view set earlier.
        dialog.getWindow().setContentView(layout);
        dialog.setCancelable(true);
        // AlertDialog blocks the soft keyboard in a window whose own views take no text input;
        // clearing the flag lets the remark EditText in this custom layout raise the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final Spinner spinner = layout.findViewById(R.id.spinner_content);
        final Button btnSure = layout.findViewById(R.id.btn_store_receiving_sucess);
        final Button btnClose = layout.findViewById(R.id.btn_store_receiving_close);
        final EditText etRecevingRemarkError = layout.findViewById(R.id.et_receving_remark_error);
        final LinearLayout linRecevingRemarkError = layout.findViewById(R.id.lin_receving_remark_error);

        final String[] mItems = { "未找到货","冷藏异常","其他"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //绑定 Adapter到控件
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ExceptionRemark =mItems[position];
                // Maps the label to its code through its position in mItems, and only "其他" shows
                // the remark row. Any change to mItems needs matching changes to these cases.
                switch (mItems[position]){
                    case "未找到货":
                        ExceptionReason="1";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "冷藏异常":
                        ExceptionReason="2";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "其他":
                        ExceptionReason="3";
                        linRecevingRemarkError.setVisibility(View.VISIBLE);
                        break;
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        btnSure.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(ExceptionReason)){
                // For code "3" the trimmed typed remark replaces the label, and an empty remark
                // stops with a toast. For example, typed "  box torn " is sent as "box torn".
                if (TextUtils.equals(ExceptionReason,"3")){
                    if(!TextUtils.isEmpty(etRecevingRemarkError.getText().toString().trim())){
                        scanCommitDialog(etRecevingRemarkError.getText().toString().trim(),mCallBack);

                    }else {
                        Toast.makeText(mContext,"原因填写其他，请输入备注信息",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    scanCommitDialog(ExceptionRemark,mCallBack);

                }

            }else {
                Toast.makeText(mContext,"请选择原因",Toast.LENGTH_SHORT).show();
            }

        });
    }

    //对话框
    private void scanCommitDialog(String exceptionRemark,IReceipErrorCallback mCallBack){
        CommonDialog.Builder  mCommonDialog=new CommonDialog.Builder(mContext);
        mCommonDialog.setTitle("提示").setMessage("是否异常收货")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before either dialog is dismissed. It reads
                        // ExceptionReason at click time, and the outer dialog's spinner stays live
                        // while this prompt is open.
                        mCallBack.onErrorChoiceSucess(info,ExceptionReason,exceptionRemark);
                        dialogShow.dismiss();
                        mCommonDialog.dialogCancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mCommonDialog.dialogCancel();
                            }
                        }).create().show();

    }
    /**
     * Receives the item, the reason code and the remark after the user confirms the second dialog.
     */
    public interface  IReceipErrorCallback {
        void onErrorChoiceSucess(ReciviceListMessageEntity info,String error,String errorMessage);
    }
}
