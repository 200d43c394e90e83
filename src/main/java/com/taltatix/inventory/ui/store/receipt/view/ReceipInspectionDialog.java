/*
 * Shows an inspection dialog for one goods line. It has read-only product, batch, validity, origin
 * and shipped-quantity lines, plus an editable received quantity that gets focus and the keyboard.
 * The difference line shows received minus shipped count. It is computed once for a prefilled
 * quantity and again on every edit through a TextWatcher. Confirming with a non-empty quantity
 * hands the entity and the trimmed text to the callback and closes the dialog; closing never calls
 * back.
 */
package com.taltatix.inventory.ui.store.receipt.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.util.DecimalDigitsInputFilter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ReceipInspectionDialog {
    private Context mContext;

    public void getReturnDialog(Context context , InspectionSecendDetailListEntity data,IInspectDetailGoodsCallback mCallBack) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_store_receipt_detail_inspection_content, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Set after show(), since the dialog builds its own content on first show and would
        // replace an earlier view. The cleared flag below lets the quantity field raise the
        // keyboard.
        dialog.getWindow().setContentView(layout);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //商品编码
        final TextView tvShopCode = layout.findViewById(R.id.tv_inspection_shop_code);
        final TextView tvShopName = layout.findViewById(R.id.tv_inspection_shop_name);
        final TextView tvBatchNo = layout.findViewById(R.id.tv_inspection_shop_batchNo);
        final TextView tvValidDate = layout.findViewById(R.id.tv_inspection_shop_validDate);
        final TextView tvOrigin = layout.findViewById(R.id.tv_inspection_shop_prO_ORIGIN);
        final TextView tvContainerCount = layout.findViewById(R.id.tv_inspection_shop_containerCount);
        final EditText etInspectionShopReceiveQty = layout.findViewById(R.id.et_inspection_shop_receiveQty);
        final TextView tvInspectionShopDiff = layout.findViewById(R.id.tv_inspection_shop_diff);
        final Button btnSure = layout.findViewById(R.id.btn_store_receiving_sucess);
        final Button btnClose = layout.findViewById(R.id.btn_store_receiving_close);
        DecimalFormat  df   = new DecimalFormat("0");
        final SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // Called before the fields are filled, but the focus request itself is posted and runs 10
        // ms later.
        show(etInspectionShopReceiveQty);
        tvShopCode.setText("商品编码："+data.getGoodsCode());
        tvShopName.setText("商品名称："+data.getPrO_NAME());
        tvBatchNo.setText("批次号："+data.getBatchNo());

        if (!TextUtils.isEmpty(data.getRealValidDate())){
            tvValidDate.setText("有效期："+data.getRealValidDate());
            // The warning is added only when a validity date exists. It is appended after a space
            // and coloured opaque red over its full length, giving "有效期：<date> " followed by the
            // red warning.
            if (!TextUtils.isEmpty(data.getValidityWarning())){
                //可变字符串   红色高亮
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(tvValidDate.getText()).append(" ");
                SpannableString ss = new SpannableString(data.getValidityWarning());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffee0000);
                ss.setSpan(colorSpan, 0, data.getValidityWarning().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(ss);
                tvValidDate.setText(builder);
            }
        }else {
            tvValidDate.setText("有效期：-");
        }
        tvOrigin.setText("厂商/产地："+data.getPrO_FACTORY()+"/"+data.getPrO_ORIGIN());
        tvContainerCount.setText("出货数量："+data.getContainerCount());
        // Installed before the prefill below, because setText also passes text through a
        // TextView's input filters.
        etInspectionShopReceiveQty.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4)});
        if (!TextUtils.isEmpty(data.getReceiveQty())){
            // The prefill happens before the TextWatcher is added, so it triggers no update, and
            // the difference is computed directly here instead.
            etInspectionShopReceiveQty.setText(data.getReceiveQty());
            etInspectionShopReceiveQty.setSelection(etInspectionShopReceiveQty.getText().toString().trim().length());//获取字符长度，光标跟着移动
            // Received minus shipped, formatted to four decimals: received 12.5 and shipped 10
            // give "差异数量：2.5000", and a shortfall gives a negative value. Both strings must parse
            // as doubles.
            tvInspectionShopDiff.setText("差异数量："+String.format("%.4f",
                    Double.valueOf(etInspectionShopReceiveQty.getText().toString().trim())-Double.valueOf(data.getContainerCount())));
        }

        etInspectionShopReceiveQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty or whitespace-only input shows "无" rather than being treated as zero.
                if (!TextUtils.isEmpty(s.toString().trim())) {

                    tvInspectionShopDiff.setText("差异数量："+String.format("%.4f",
                            Double.valueOf(s.toString().trim())-Double.valueOf(data.getContainerCount())));

                } else {
                    tvInspectionShopDiff.setText("差异数量：无");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    dialog.dismiss();

            }
        });
        btnSure.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(etInspectionShopReceiveQty.getText().toString().trim())) {
                // The second argument is the trimmed text, not a parsed number, and the dialog
                // closes only after the callback returns.
                mCallBack.onInspectDetailGoodsSucess(data,etInspectionShopReceiveQty.getText().toString().trim());
                dialog.dismiss();
            }else {
                Toast.makeText(mContext,"请输入实收数量",Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Makes the field focusable, then posts a task to its message queue with a 10 ms delay. That
     * task requests focus and shows the soft keyboard, and does neither if the input method
     * service is null.
     */
    public  static void show(final EditText content) {
        //先将自己的EditText设置成可以获取焦点的
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) content.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    content.requestFocus();
                    imm.showSoftInput(content, 0);
                }
            }
        },10);
    }
    /**
     * Receives the entity and the trimmed received-quantity text.
     */
    public  interface  IInspectDetailGoodsCallback {
        void onInspectDetailGoodsSucess(InspectionSecendDetailListEntity data,String remark);
    }
}
