/*
 * Shows the receipt differences of one warehouse container in two side-by-side lists, lets the
 * user add rows, report a reason with photos for a single row, and submit the whole difference
 * sheet. initView reads the "info" extra, builds two presenters whose callbacks are the anonymous
 * fields below, and starts the first load. Both lists are refilled on every load. Tapping a row
 * records its index in pos, fetches that row's detail, and then opens a reason dialog for the same
 * row. Photos come back through onActivityResult, are compressed with Tiny, and fill three base64
 * slots that the reason dialog submits.
 */
package com.taltatix.inventory.ui.store.receipt.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingDifferenceUpdateLeftAdapter;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingDifferenceUpdateRightAdapter;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.receipt.presenter.GetDifferenceDetailPresenter;
import com.taltatix.inventory.ui.store.receipt.presenter.getDifferenceListPresenter;
import com.taltatix.inventory.ui.store.receipt.view.ReceipAddDifferenceDialog;
import com.taltatix.inventory.ui.store.receipt.view.ReceipDifferenceShowDialog;
import com.taltatix.inventory.util.Base64Utils;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.LoadingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货差异修改
 */


public class ReceiptDifferenceDetailActivity extends BaseSecondActivity implements View.OnClickListener {
    private TextView tvReceiverWarehouseName, tvReceiverContainerNo;
    private ListView listStoreReceivingUpdateRight, listStoreReceivingUpdateLeft;
    private Button btnReceiverCommit;
    /**
     * Both lists are filled from the same items in the same order, so an index means the same row
     * in either list; row lookups always go through the right-hand list.
     */
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingDifferenceRightArray;
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingDifferenceLeftArray;
    private StoreReceivingDifferenceUpdateLeftAdapter mLeftAdapter;
    private StoreReceivingDifferenceUpdateRightAdapter mRightAdapter;
    private LoadingUtils loadingUtils;
    private CommonDialog.Builder mCommonDialog;
    /**
     * Base64 photo slots for the reason dialog that is currently open. An empty slot is free, and
     * they fill in order 1, 2, 3.
     */
    private String baseContent1;
    private String baseContent2;
    private String baseContent3;
    /**
     * Request codes for the permission prompts. Code 6 is the camera path, which asks for camera
     * and storage access; code 7 is the gallery path, which asks for storage only.
     * onRequestPermissionsResult uses them to resume the matching action.
     */
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * differencerReason and differencerRemark are set by the reason spinner. For the last option,
     * the remark is replaced by the typed text on confirm.
     */
    private String userId, differencerReason, differencerRemark, storeNo, storeName, userName;
    private ReciviceListMessageEntity info;
    /**
     * Index of the row last tapped in either list. The modify callback uses it to choose the row
     * for the reason dialog, and the reason-success callback uses it to choose the row that
     * receives the reason.
     */
    private int pos;
    private GetDifferenceDetailPresenter mDifferencePresenter;
    private getDifferenceListPresenter mDifferenceListPresenter;
    private ImageView tvReceiverDifferenceOnePhoto, tvReceiverDifferenceTwoPhoto, tvReceiverDifferenceThreePhoto;
    /**
     * The reason dialog that is currently open, kept so that a successful single-row report can
     * close it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_difference_update_list_content);
    }

    @Override
    protected void findView() {
        tvReceiverWarehouseName = findViewById(R.id.tv_receiver_warehouseName);
        tvReceiverContainerNo = findViewById(R.id.tv_receiver_containerNo);
        listStoreReceivingUpdateRight = findViewById(R.id.list_store_receiving_update_right);
        listStoreReceivingUpdateLeft = findViewById(R.id.list_store_receiving_update_left);
        btnReceiverCommit = findViewById(R.id.btn_receiver_commit);
    }

    @Override
    protected void initView() {
        setTitle("差异单详情");
        setRightBtn("新增");
        // The result is set up front, so the caller receives code 20 whenever this activity
        // finishes, whatever the user did here.
        setResult(20, new Intent());
        // Every presenter call in this activity is keyed by this entity's warehouse and container
        // numbers, so the extra must be present before getDifferenceList runs.
        info = (ReciviceListMessageEntity) getIntent().getSerializableExtra("info");
        storeReceivingDifferenceRightArray = new ArrayList<>();
        storeReceivingDifferenceLeftArray = new ArrayList<>();
        loadingUtils = new LoadingUtils();
        // The adapters wrap the list objects themselves, so the callbacks change these lists in
        // place and call notifyDataSetChanged instead of replacing them.
        mRightAdapter = new StoreReceivingDifferenceUpdateRightAdapter(storeReceivingDifferenceRightArray, this);
        mLeftAdapter = new StoreReceivingDifferenceUpdateLeftAdapter(storeReceivingDifferenceLeftArray, this);
        mDifferencePresenter = new GetDifferenceDetailPresenter(this, mDifferenceCallBack);
        mDifferenceListPresenter = new getDifferenceListPresenter(this, mDifferenceListCallBack);
        mCommonDialog = new CommonDialog.Builder(this);
        // The user id and name are stamped on every row added through mGoodsCallBack.
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        storeNo = Global.getUser(this).getFunctions().getStore().getStoreNo();
        storeName = Global.getUser(this).getFunctions().getStore().getStoreName();
        btnReceiverCommit.setOnClickListener(this);
        listStoreReceivingUpdateRight.setAdapter(mRightAdapter);
        listStoreReceivingUpdateLeft.setAdapter(mLeftAdapter);
        // The row listeners are wired before the first load, and getDifferenceList then shows the
        // loading dialog until a detail or cancel callback arrives.
        onChoiceMessageItemClick();
        getDifferenceList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // The right title button asks the server which rows can still be added; the reply
            // arrives in onGetNewlyAddInspectReportDiffData with the loading dialog still shown.
            case R.id.tv_right:
                loadingUtils.LoadingDialogShow(this);
                mDifferenceListPresenter.GetNewlyAddInspectReportDiffData(info.getWarehouseNo(),info.getContainerNo());
                break;
            case R.id.btn_receiver_commit:
                // Scans the rows in order and stops at the first one with an empty reason, naming
                // its goods code in the toast. The confirm dialog for the whole-sheet submit (type
                // 2) opens only when every row has a reason, which includes the case of an empty
                // list.
                boolean isCommit = true;
                for (int i = 0; i < storeReceivingDifferenceRightArray.size(); i++) {
                    if (TextUtils.isEmpty(storeReceivingDifferenceRightArray.get(i).getCommonReason())) {
                        Toast.makeText(this, "请填写商品编号" + storeReceivingDifferenceRightArray.get(i).getGoodsCode() + "差异原因", Toast.LENGTH_SHORT).show();
                        isCommit = false;
                        break;
                    }
                }
                if (isCommit) {
                    scanCommitDialog("是否提交差异", 2, null);
                }
                break;
        }
    }

    //新增差异回调
    private ReceipAddDifferenceDialog.IGoodsCodeChoiceCallback mGoodsCallBack = new ReceipAddDifferenceDialog.IGoodsCodeChoiceCallback() {

        @Override
        public void onGoodsCodeChoiceSucess(List<String> list) {
            loadingUtils.LoadingDialogShow(ReceiptDifferenceDetailActivity.this);
            List<ReceiptCommitAllReqEntity> listId = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ReceiptCommitAllReqEntity mdj = new ReceiptCommitAllReqEntity();
                mdj.setId(list.get(i));
                mdj.setUploadID(userId);
                mdj.setUploadName(userName);
                listId.add(mdj);
            }
            mDifferenceListPresenter.NewlyAddInspectReportDiffData(listId);
        }
    };

    //差异单详情回调
    private GetDifferenceDetailPresenter.IGetReceivingDetailCallback mDifferenceCallBack = new GetDifferenceDetailPresenter.IGetReceivingDetailCallback() {

        @Override
        public void onGetReceivingDetail(InspectionDetailListEntity mdj) {
            // Both lists are cleared first, so a null or empty reply leaves them empty. The header
            // texts change only when items arrive, and otherwise keep their previous values.
            loadingUtils.LoadingDialogDismiss();
            storeReceivingDifferenceRightArray.clear();
            storeReceivingDifferenceLeftArray.clear();
            if (mdj != null && mdj.getItems().size() > 0) {
                storeReceivingDifferenceRightArray.addAll(mdj.getItems());
                storeReceivingDifferenceLeftArray.addAll(mdj.getItems());
                tvReceiverWarehouseName.setText("仓库：" + mdj.getWarehouseName());
                tvReceiverContainerNo.setText("箱号：" + mdj.getContainerNo());
            }
            // Heights are recomputed after the lists are refilled, because the measurement builds
            // every row from the adapters, which read these same lists.
            setListViewHeightBasedOnChildren(listStoreReceivingUpdateLeft);
            setListViewHeightBasedOnChildren(listStoreReceivingUpdateRight);
            mRightAdapter.notifyDataSetChanged();
            mLeftAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGetReceiveDiffDetailData(DifferenceDetailEntity mdj) {
            ReceipDifferenceShowDialog rsDialog = new ReceipDifferenceShowDialog();
            rsDialog.getReturnDialog(ReceiptDifferenceDetailActivity.this, mdj, mModifyCallback);
        }

        @Override
        public void onCancel(String second) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptDifferenceDetailActivity.this, second, Toast.LENGTH_SHORT).show();
        }
    };

    //上报差异回调
    private getDifferenceListPresenter.IStoreListListCallback mDifferenceListCallBack = new getDifferenceListPresenter.IStoreListListCallback() {

        @Override
        public void onGetInspectReportDiffDatat(InspectionDetailListEntity mdj) {
        }

        @Override
        public void onGetNewlyAddInspectReportDiffData(List<InspectionSecendDetailListEntity> list) {
            loadingUtils.LoadingDialogDismiss();
            if (list != null && list.size() > 0) {
                ReceipAddDifferenceDialog rsdDialog = new ReceipAddDifferenceDialog();
                rsdDialog.getReturnDialog(ReceiptDifferenceDetailActivity.this, list, mGoodsCallBack);
            } else {
                Toast.makeText(ReceiptDifferenceDetailActivity.this, "暂无可新增数据", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNewlyAddInspectReportDiffData(String second) {
            loadingUtils.LoadingDialogDismiss();
            // Reloading clears and refills both lists, so the new rows appear and pos may point at
            // a different row than before.
            getDifferenceList();
        }

        @Override
        public void onSubmitInspectReportDiffData(String second) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptDifferenceDetailActivity.this, "提交差异成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSubmitInspectReportDiffReason(String first, String second, String third) {
            //   第二个 差异原因	第三个 商品编号
            loadingUtils.LoadingDialogDismiss();
            // Clearing the slots here means that photos from this report cannot leak into the next
            // one. dialog is non-null at this point, because this request is sent only from a
            // reason dialog.
            baseContent1 = "";
            baseContent2 = "";
            baseContent3 = "";
            dialog.dismiss();
            Toast.makeText(ReceiptDifferenceDetailActivity.this, "上报单品原因成功", Toast.LENGTH_SHORT).show();
            // The reason goes on the row that the dialog was opened for (pos), as rows of one goods
            // may differ in batch.
            storeReceivingDifferenceRightArray.get(pos).setCommonReason(second);
            mRightAdapter.notifyDataSetChanged();
            mLeftAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel(String second) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptDifferenceDetailActivity.this, second, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the loading dialog, which either onGetReceivingDetail or onCancel closes.
     */
    private void getDifferenceList() {
        loadingUtils.LoadingDialogShow(this);
        mDifferencePresenter.GetReceivingDetail(info.getWarehouseNo(), info.getContainerNo());
    }

    private void onChoiceMessageItemClick() {
        listStoreReceivingUpdateLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Both listeners look up the row in the right-hand list. For example, tapping row 2 in
            // either list sets pos to 2 and requests the detail for the diffId of right-hand row
            // 2. No loading dialog is shown for this request.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
                InspectionSecendDetailListEntity mdj = storeReceivingDifferenceRightArray.get(position);
                mDifferencePresenter.GetReceiveDiffDetailData(mdj.getDiffId());
            }
        });
        listStoreReceivingUpdateRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
                InspectionSecendDetailListEntity mdj = storeReceivingDifferenceRightArray.get(position);
                mDifferencePresenter.GetReceiveDiffDetailData(mdj.getDiffId());
            }
        });
    }

    //修改差异回调
    private ReceipDifferenceShowDialog.IModifyCallback mModifyCallback = new ReceipDifferenceShowDialog.IModifyCallback() {

        @Override
        public void onModifySucess() {
            // The reason dialog is opened for the row recorded when the user tapped, not for a row
            // chosen inside the display dialog.
            getReturnDialog(ReceiptDifferenceDetailActivity.this, storeReceivingDifferenceRightArray.get(pos));
        }
    };

    /**
     * 重新测量listview的高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listView的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the list height is left as it is.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Every row is built fresh, with no view to reuse, and measured with an unspecified
            // size, so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    //收货差异详情处理
    public void getReturnDialog(Context mContext, InspectionSecendDetailListEntity info) {
        // The parameter info is the row entity and hides the activity's own info field. It is
        // passed to the confirm dialog as the row to report.
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_store_receipt_difference_dialog_content, null);
        dialog = new AlertDialog.Builder(mContext).create();
        // The slots are reset each time the dialog opens, so every report starts with no photos.
        baseContent1 = "";
        baseContent2 = "";
        baseContent3 = "";
        // The content view is set after show() so that it replaces the alert dialog's own layout,
        // which is installed when the dialog is first shown.
        dialog.show();
        dialog.getWindow().setContentView(mLayout);
        dialog.setCancelable(true);
        // 允许弹窗内的输入框弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Spinner spinner = (Spinner) mLayout.findViewById(R.id.spinner_content);
        // Index i maps to reason code i + 1 through the switch below. For example, index 4 gives
        // "5". Only the last item, code "9", shows the remark input.
        final String[] mItems = {"多货", "少货", "破损", "污染", "批号错误", "质量问题", "效期", "串货", "其他"};
        final Button btnRecevingSucess = (Button) mLayout.findViewById(R.id.btn_store_receiving_sucess);
        final Button btnReceivingModify = (Button) mLayout.findViewById(R.id.btn_store_receiving_modify);
        final ImageView tvReceiverDifferenceAddPhoto = (ImageView) mLayout.findViewById(R.id.tv_receiver_difference_add_photo);
        // The photo views are stored in fields because saveImageToServer runs later, after the
        // camera or gallery returns, and must fill the views of this dialog.
        tvReceiverDifferenceOnePhoto = (ImageView) mLayout.findViewById(R.id.tv_receiver_difference_one_photo);
        tvReceiverDifferenceTwoPhoto = (ImageView) mLayout.findViewById(R.id.tv_receiver_difference_two_photo);
        tvReceiverDifferenceThreePhoto = (ImageView) mLayout.findViewById(R.id.tv_receiver_difference_three_photo);
        final LinearLayout linRecevingRemarkError = (LinearLayout) mLayout.findViewById(R.id.lin_receving_remark_error);
        final EditText etRecevingRemarkError = (EditText) mLayout.findViewById(R.id.et_receving_remark_error);
        //数据
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, mItems);
        btnReceivingModify.setVisibility(View.GONE);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        tvReceiverDifferenceAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the third slot is tested because the slots fill in order, so a full third
                // slot means that all three are used.
                if (TextUtils.isEmpty(baseContent3)) {
                    choiceTakePhoto();
                } else {
                    Toast.makeText(ReceiptDifferenceDetailActivity.this, "最多只能上传3张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The remark defaults to the label of the selected item and is sent as-is, except
                // for code "9", where the confirm handler replaces it with the typed text.
                differencerRemark = mItems[i];
                switch (mItems[i]) {
                    case "多货":
                        differencerReason = "1";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "少货":
                        differencerReason = "2";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "破损":
                        differencerReason = "3";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "污染":
                        differencerReason = "4";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "批号错误":
                        differencerReason = "5";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "质量问题":
                        differencerReason = "6";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "效期":
                        differencerReason = "7";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "串货":
                        differencerReason = "8";
                        linRecevingRemarkError.setVisibility(View.GONE);
                        break;
                    case "其他":
                        linRecevingRemarkError.setVisibility(View.VISIBLE);
                        differencerReason = "9";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        btnRecevingSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in a fixed order. Code "9" first needs a non-blank trimmed
                // remark. After that, every code needs at least the first photo slot filled before
                // the confirm dialog (type 1) opens for this row.
                if (TextUtils.equals(differencerReason, "9")) {
                    differencerRemark = etRecevingRemarkError.getText().toString().trim();
                    if (!TextUtils.isEmpty(differencerRemark)) {
                        if (!TextUtils.isEmpty(baseContent1)) {
                            scanCommitDialog("是否提交图片及差异原因", 1, info);
                        } else {
                            Toast.makeText(ReceiptDifferenceDetailActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "原因填写其他，请输入备注信息", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!TextUtils.isEmpty(baseContent1)) {
                        scanCommitDialog("是否提交图片及差异原因", 1, info);
                    } else {
                        Toast.makeText(ReceiptDifferenceDetailActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * For type 1, the info parameter is the row to report. Type 2 ignores the parameter, which is
     * passed as null, and submits the whole sheet using the activity's own info field, reached
     * through the qualified this.
     */
    private void scanCommitDialog(String titleContent, int type, InspectionSecendDetailListEntity info) {
        mCommonDialog.setTitle("提示")
                .setMessage(titleContent)
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // Inside these lambdas, this is the activity, so the loading dialog is
                    // attached to it.
                    if (type == 1) {
                        loadingUtils.LoadingDialogShow(this);
                        // The reason and remark come from the spinner state of the currently open
                        // reason dialog. Photo slots that were never filled are passed as "", since
                        // opening the reason dialog resets them.
                        mDifferenceListPresenter.SubmitInspectReportDiffReasonData(info.getWarehouseNo(), info.getContainerNo(), info.getGoodsCode(), info.getBatchNo(), differencerReason, differencerRemark, baseContent1, baseContent2, baseContent3);
                        // The confirm dialog closes once the request has started; the loading
                        // dialog stays up until a presenter callback closes it.
                        mCommonDialog.dialogCancel();
                    } else if (type == 2) {
                        loadingUtils.LoadingDialogShow(this);
                        mDifferenceListPresenter.SubmitInspectReportDiffData(ReceiptDifferenceDetailActivity.this.info.getWarehouseNo(), ReceiptDifferenceDetailActivity.this.info.getContainerNo());
                        mCommonDialog.dialogCancel();
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
            mCommonDialog.dialogCancel();
        }).create().show();
    }

    /**
     * A bottom-anchored chooser that offers the camera, the gallery or cancel. Every choice closes
     * it.
     */
    private void choiceTakePhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        Window window = dlg.getWindow();
//设置弹出位置
        window.setGravity(Gravity.BOTTOM);
//设置点击窗体外关闭窗体
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
//设置窗体宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();
        // The window is stretched to the full display width after show(), when the window
        // attributes are in place.
        p.width = display.getWidth();
//设置窗体背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        TextView photoGraph = view.findViewById(R.id.photograph);
        TextView photo = view.findViewById(R.id.photo);
        TextView cancel = view.findViewById(R.id.cancel);
        photoGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs camera and storage access. If either is missing, both are
                // requested with code 6 and the capture starts from onRequestPermissionsResult;
                // otherwise it starts at once.
                if (ContextCompat.checkSelfPermission(ReceiptDifferenceDetailActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ReceiptDifferenceDetailActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReceiptDifferenceDetailActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE);
                } else {
                    try {
                        takePhoto();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dlg.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path needs storage access only; when it is missing, the pick resumes
                // under code 7 after the user grants it.
                if (ContextCompat.checkSelfPermission(ReceiptDifferenceDetailActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ReceiptDifferenceDetailActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE2);
                } else {
                    choosePhoto();
                }
                dlg.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider.getUriForFile()将文件转换为content://形式的Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                ReceiptDifferenceDetailActivity.this, "com.taltatix.inventory.fileprovider", createFileIfNeed("UserIcon.png")));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, 1);        // 启动相机程序（系统相机）

    }

    /**
     * Creates the folder and the file when they are missing. The file name is fixed, so every
     * capture overwrites the previous image.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        //公共图片目录下的nbinpic文件夹
        String mPhotoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+ "/nbinpic";
        File photoDir = new File(mPhotoPath);
        if(!photoDir.exists()){
            photoDir.mkdirs();
        }

        File photo = new File(mPhotoPath, fileName);
        if (!photo.exists()) {
            photo.createNewFile();
        }
        return photo;
    }

    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 is matched in onActivityResult, which reads the picked image's URI from
        // the returned intent.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each code resumes only the action that asked for it, and only when the first grant
        // result in the array is a grant; otherwise nothing happens.
        if (requestCode == MY_ADD_CASE_CALL_PHONE) {
            //权限通过后返回
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    takePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == MY_ADD_CASE_CALL_PHONE2) {
            //权限通过后返回
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any camera result other than a cancel is accepted, and the image is read from the fixed
        // file only while external storage is mounted.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //压缩图片
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap outBitmap, String outfile, Throwable t) {
                        // The compressed bitmap goes to the first free slot; the output path is
                        // passed along as well.
                        saveImageToServer(outBitmap,outfile);
                    }
                });
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            //外部存储卡相册
            try {
                Uri uri = data.getData();
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(uri).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap outBitmap, String outfile, Throwable t) {
                        saveImageToServer(outBitmap,outfile);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    private String readpic() {
        // Must match the folder and file name used by createFileIfNeed, or the compressor would
        // read a different file from the one the camera wrote.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath () + "/nbinpic/UserIcon.png";
    }

    private void saveImageToServer(Bitmap outBitmap,String outFile) {
        // Photos fill three slots strictly in order, and the first empty slot wins. Once all three
        // hold data, further photos are ignored here. The slots are cleared when a reason dialog
        // opens and after a single-row reason is reported successfully.
        if (TextUtils.isEmpty(baseContent1)) {
            tvReceiverDifferenceOnePhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceOnePhoto.setImageBitmap(outBitmap);
            // This base64 text is what the single-row reason request sends, and a non-empty value
            // marks the slot as taken for later photos.
            baseContent1 = Base64Utils.bitmapToBase64(outBitmap);
        } else if (TextUtils.isEmpty(baseContent2)) {
            tvReceiverDifferenceTwoPhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceTwoPhoto.setImageBitmap(outBitmap);
            baseContent2 = Base64Utils.bitmapToBase64(outBitmap);
        } else if (TextUtils.isEmpty(baseContent3)) {
            tvReceiverDifferenceThreePhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceThreePhoto.setImageBitmap(outBitmap);
            baseContent3 = Base64Utils.bitmapToBase64(outBitmap);
        }
    }

}
