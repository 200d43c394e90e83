/*
 * Shows the recorded details of one receipt difference in read-only form and offers a way to start
 * modifying it. getReturnDialog reuses the difference entry layout and hides its reason spinner,
 * title and add-photo button. It fills the handling-opinion and reason texts, using a fallback for
 * empty values, and loads up to three uploaded photos. The modify button opens a confirmation;
 * confirming calls the callback and closes both dialogs. mDialog is shared between getReturnDialog
 * and the click handlers, which only run after it is assigned.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.util.CommonDialog;
import com.squareup.picasso.Picasso;

public class ReceipDifferenceShowDialog {

    private Context mContext;
    /**
     * The dialog from the latest getReturnDialog call; the close button and the confirmation both
     * close it through this field.
     */
    private Dialog mDialog;
    private String differencerReason;


    /**
     * Call on the UI thread with a context that can show dialogs; entity.getUploadPhotoUrl() must
     * return a list, because its size is read directly.
     */
    public void getReturnDialog(Context context, DifferenceDetailEntity entity, final IModifyCallback mCallBack) {
        this.mContext = context;
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_store_receipt_difference_dialog_content, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView so the custom layout replaces the window content the
        // AlertDialog installs when it is first shown.
        dialog.show();
        dialog.getWindow().setContentView(root);
        dialog.setCancelable(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Spinner simpleSpinner = (Spinner) root.findViewById(R.id.spinner_content);
        TextView TV_receving = (TextView) root.findViewById(R.id.tv_receving_warehouse_title);

        Button button_scure = (Button) root.findViewById(R.id.btn_store_receiving_sucess);
        Button button_off = (Button) root.findViewById(R.id.btn_store_receiving_modify);
        TextView TV_of = (TextView) root.findViewById(R.id.tv_receving_warehouse_name);
        TextView TV_yijian = (TextView) root.findViewById(R.id.tv_receving_warehouse_remark);

        ImageView add_photo = (ImageView) root.findViewById(R.id.tv_receiver_difference_add_photo);
        ImageView oneImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_one_photo);
        ImageView twoImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_two_photo);
        ImageView threeImage = (ImageView) root.findViewById(R.id.tv_receiver_difference_three_photo);
        // Hiding the spinner, title and add-photo button turns the shared editing layout into a
        // read-only view.
        TV_receving.setVisibility(View.GONE);
        simpleSpinner.setVisibility(View.GONE);
        add_photo.setVisibility(View.GONE);
        TV_yijian.setVisibility(View.VISIBLE);
        // An empty or null opinion prints the label followed by a placeholder, so the text is
        // never left blank.
        if (!TextUtils.isEmpty(entity.getDiffDealIdea())) {
            TV_yijian.setText("物流处理意见：" + entity.getDiffDealIdea());
        } else {
            TV_yijian.setText("物流处理意见：无");
        }
        // The save button is relabeled here and, further below, closes the dialog instead of
        // saving.
        button_scure.setText("关闭");
        // Only counts of one, two or three make image views visible, and they are filled in list
        // order. For example, two URLs put index 0 into the first view and index 1 into the
        // second. With zero or more than three URLs, this code makes none of the three visible.
        if (entity.getUploadPhotoUrl().size() == 1) {
            oneImage.setVisibility(View.VISIBLE);
            // fit() scales the image to the view's measured size, and the same logo is shown while
            // loading and when the load fails.
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(0))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(oneImage);
        } else if (entity.getUploadPhotoUrl().size() == 2) {
            oneImage.setVisibility(View.VISIBLE);
            twoImage.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(0))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(oneImage);
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(1))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(twoImage);
        } else if (entity.getUploadPhotoUrl().size() == 3) {
            oneImage.setVisibility(View.VISIBLE);
            twoImage.setVisibility(View.VISIBLE);
            threeImage.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(0))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(oneImage);
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(1))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(twoImage);
            Picasso.with(mContext)
                    .load(entity.getUploadPhotoUrl().get(2))
                    .fit()
                    .placeholder(R.mipmap.receipt_store_add_difference_logo)
                    .error(R.mipmap.receipt_store_add_difference_logo)
                    .into(threeImage);
        }
        // The reason line uses the same empty-or-null fallback as the opinion line.
        if (!TextUtils.isEmpty(entity.getCommonReason())) {
            TV_of.setText("原因：" + entity.getCommonReason());
        } else {
            TV_of.setText("原因：无");
        }
        /**
         * 修改
         *
         */
        button_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modifying goes through a confirmation first, because the prompt warns that
                // photos already uploaded will be reset.
                scanCommitDialog(mCallBack);
            }
        });

        add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        /**
         * 关闭
         */
        button_scure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mDialog is set at the end of getReturnDialog, before any click can be delivered,
                // so it holds this dialog by the time this runs.
                mDialog.dismiss();
            }
        });
        mDialog = dialog;

    }

    //重新拍照提示
    private void scanCommitDialog(final IModifyCallback mCallBack) {
        // The builder is final so both button handlers can close the confirmation through
        // dialogCancel.
        final CommonDialog.Builder mCommonDialog = new CommonDialog.Builder(mContext);
        mCommonDialog.setTitle("提示").setMessage("修改后，目前已上传图片将重置，是否继续")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // On confirm, the callback runs first, and then the detail dialog and the
                        // confirmation close.
                        mCallBack.onModifySucess();
                        mDialog.dismiss();
                        mCommonDialog.dialogCancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mCommonDialog.dialogCancel();
            }
        }).create().show();
    }

    public interface IModifyCallback {

        void onModifySucess();

    }


}
