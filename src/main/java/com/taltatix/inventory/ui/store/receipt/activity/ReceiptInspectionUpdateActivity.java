/*
 * Screen for reviewing and reporting receiving differences for one warehouse container, which
 * arrives as the "info" extra. It loads the difference rows and shows them in two lists whose
 * backing ArrayLists hold the same row objects. For each row the user records a reason and at
 * least one, and up to three, photos, then submits the whole container. Requests go through two
 * presenters, and their callbacks dismiss the loading dialog, refresh both lists, and then either
 * reload the data or close the screen. The index of the tapped row is kept in pos, so later
 * callbacks act on that row. Photos from the camera or gallery are compressed with Tiny, shown in
 * the next free slot of the open reason dialog, and kept as Base64 strings that the reason submit
 * sends.
 */
package com.taltatix.inventory.ui.store.receipt.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.taltatix.inventory.ui.store.receipt.view.ReceipDifferenceUpdateDialog;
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
 * Lifecycle order matters: findView must bind the views before initView sets adapters and
 * listeners and starts the first load, because initView uses those views directly.
 */
public class ReceiptInspectionUpdateActivity extends BaseSecondActivity implements View.OnClickListener {
    /**
     * One builder is reused for every confirmation prompt; each prompt calls
     * setTitle/setMessage/buttons again and cancels it through dialogCancel.
     */
    private CommonDialog.Builder mCommonDialog;
    private LoadingUtils loadingUtils;
    private ReceipDifferenceUpdateDialog receipDifferenceUpdateDialog;
    private TextView tvReceiverWarehouseName,tvReceiverContainerNo;
    private ListView listStoreReceivingUpdateRight,listStoreReceivingUpdateLeft;
    /**
     * Both lists receive the same elements in the load callback. A reason set on an element of
     * this list is therefore also seen by the left adapter, and click handlers on either list
     * index into this one.
     */
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingDifferenceRightArray;
    private ArrayList<InspectionSecendDetailListEntity> storeReceivingDifferenceLeftArray;
    private StoreReceivingDifferenceUpdateRightAdapter mRightAdapter;
    private StoreReceivingDifferenceUpdateLeftAdapter mLeftAdapter;
    private String storeNo,storeName,userId,userName;
    private Button btnReceiverCommit;
    /**
     * The reason-entry dialog that is currently open; replaced on every getReturnDialog call and
     * dismissed when a reason submit succeeds.
     */
    private Dialog dialog;
    private File file;
    /**
     * Rebound to the slots of the newest reason dialog each time it opens, so saveImageToServer
     * always draws into the dialog on screen.
     */
    private ImageView tvReceiverDifferenceOnePhoto,tvReceiverDifferenceThreePhoto,tvReceiverDifferenceTwoPhoto;

    /**
     * Index of the last tapped row; read by the reason-success and modify callbacks to pick the
     * row to update or reopen.
     */
    private int pos;
    /**
     * Numeric code "1" to "9" picked by the spinner, sent as the reason; differencerRemark holds
     * the item label, or the typed text for code "9".
     */
    private String differencerReason;
    /**
     * The three Base64 photo strings; an empty string marks a free slot, filled in order 1, 2, 3.
     * They are reset whenever a reason dialog opens or a reason submit succeeds.
     */
    private String differencerRemark,baseContent1,baseContent2,baseContent3;
    private ReciviceListMessageEntity info;
    private getDifferenceListPresenter mDifferencePresenter;
    private Bitmap bit1,bit2,bit3;
    /**
     * Permission request codes, distinct from the activity request codes 1 (camera) and 2
     * (gallery) used with startActivityForResult.
     */
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    private ReceipAddDifferenceDialog receipAddDifferenceDialog;
    private GetDifferenceDetailPresenter mDifferenceDetailPresenter;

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

    /**
     * Creates the adapters over the still-empty lists, reads the container and the user and store
     * data, wires the click listeners, then starts the first load with a loading dialog.
     */
    @Override
    protected void initView() {
        setTitle("完成/差异上报");
        setRightBtn("新增");
        mCommonDialog = new CommonDialog.Builder(this);
        storeReceivingDifferenceRightArray = new ArrayList<>();
        storeReceivingDifferenceLeftArray = new ArrayList<>();
        loadingUtils = new LoadingUtils();
        mRightAdapter = new StoreReceivingDifferenceUpdateRightAdapter(storeReceivingDifferenceRightArray,this);
        mLeftAdapter = new StoreReceivingDifferenceUpdateLeftAdapter(storeReceivingDifferenceLeftArray,this);
        receipDifferenceUpdateDialog = new ReceipDifferenceUpdateDialog();
        mDifferencePresenter = new getDifferenceListPresenter(this,mDifferenceListCallBack);
        mDifferenceDetailPresenter = new GetDifferenceDetailPresenter(this,mDifferenceCallBack);

        // info must be present; getDifferenceList and the submit calls dereference it without a
        // null check.
        info = (ReciviceListMessageEntity) getIntent().getSerializableExtra("info");
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        storeNo = Global.getUser(this).getFunctions().getStore().getStoreNo();
        storeName = Global.getUser(this).getFunctions().getStore().getStoreName();
        listStoreReceivingUpdateRight.setAdapter(mRightAdapter);
        listStoreReceivingUpdateLeft.setAdapter(mLeftAdapter);
        btnReceiverCommit.setOnClickListener(this);
        onChoiceMessageItemClick();
        getDifferenceList();
    }

    @Override
    public void onClick(View v) {
        // tv_right asks for rows that can still be added; tv_left leaves with result 20; the
        // commit button validates every row before asking for confirmation.
        switch (v.getId()) {
            case R.id.tv_right:
                loadingUtils.LoadingDialogShow(this);
                mDifferencePresenter.GetNewlyAddInspectReportDiffData(info.getWarehouseNo(),info.getContainerNo());
                break;
            case R.id.tv_left:
                setResult(20,new Intent());
                finish();
                break;
            case R.id.btn_receiver_commit:
                boolean istrut = true;
                // Stops at the first row without a reason and names its goods code. With an empty
                // list the check passes and the confirmation appears at once.
                for (int i=0;i<storeReceivingDifferenceRightArray.size();i++){
                    if(TextUtils.isEmpty(storeReceivingDifferenceRightArray.get(i).getCommonReason())){
                        istrut = false;
                        Toast.makeText(this,"请填写商品编号"+storeReceivingDifferenceRightArray.get(i).getGoodsCode()+"差异原因",Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if(istrut){
                    // Type 2 submits the whole container; the info argument is unused for that
                    // type.
                    scanCommitDialog("是否提交差异",2,null);
                }
                break;
        }
    }

    /**
     * Shows the loading dialog that onGetInspectReportDiffDatat or onCancel later dismisses.
     */
    private void getDifferenceList(){
        loadingUtils.LoadingDialogShow(this);
        mDifferencePresenter.GetInspectReportDiffData(info.getWarehouseNo(),info.getContainerNo());
    }

    private getDifferenceListPresenter.IStoreListListCallback mDifferenceListCallBack = new getDifferenceListPresenter.IStoreListListCallback() {

        @Override
        public void onGetInspectReportDiffDatat(InspectionDetailListEntity infos) {
            loadingUtils.LoadingDialogDismiss();
            storeReceivingDifferenceRightArray.clear();
            storeReceivingDifferenceLeftArray.clear();
            if(infos != null){
                if(infos.getItems().size()>0){
                    storeReceivingDifferenceRightArray.addAll(infos.getItems());
                    storeReceivingDifferenceLeftArray.addAll(infos.getItems());
                    tvReceiverWarehouseName.setText("仓库："+infos.getWarehouseName());
                    tvReceiverContainerNo.setText("箱号："+infos.getContainerNo());
                }
            }
            // Heights are fixed after the lists are refilled, because the measurement calls
            // getView on the adapters, which read these lists directly.
            setListViewHeightBasedOnChildren(listStoreReceivingUpdateLeft);
            setListViewHeightBasedOnChildren(listStoreReceivingUpdateRight);
            mRightAdapter.notifyDataSetChanged();
            mLeftAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGetNewlyAddInspectReportDiffData(List<InspectionSecendDetailListEntity> infos) {
            loadingUtils.LoadingDialogDismiss();
            if(infos != null && infos.size()>0){
                receipAddDifferenceDialog = new ReceipAddDifferenceDialog();
                receipAddDifferenceDialog.getReturnDialog(ReceiptInspectionUpdateActivity.this,infos,mGoodsCallBack);
            }else{
                Toast.makeText(ReceiptInspectionUpdateActivity.this,"暂无可新增数据",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNewlyAddInspectReportDiffData(String mes) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptInspectionUpdateActivity.this,"新增差异成功",Toast.LENGTH_SHORT).show();
            getDifferenceList();
        }

        @Override
        public void onSubmitInspectReportDiffData(String mes) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptInspectionUpdateActivity.this,"提交差异成功",Toast.LENGTH_SHORT).show();
            setResult(20,new Intent());
            finish();
        }

        @Override
        public void onSubmitInspectReportDiffReason(String mes,String reason,String goodsCode) {
            loadingUtils.LoadingDialogDismiss();
            baseContent1="";
            baseContent2="";
            baseContent3="";
            dialog.dismiss();
            Toast.makeText(ReceiptInspectionUpdateActivity.this,"上报单品原因成功",Toast.LENGTH_SHORT).show();
            // The reason goes on the row that the dialog was opened for (pos), as rows of one goods
            // may differ in batch.
            storeReceivingDifferenceRightArray.get(pos).setCommonReason(reason);
            mRightAdapter.notifyDataSetChanged();
            mLeftAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel(String mes) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptInspectionUpdateActivity.this,mes,Toast.LENGTH_SHORT).show();
            // This one exact message means there is nothing left to report, so the screen closes;
            // any other message only shows a toast.
            if(TextUtils.equals(mes,"暂无可上报差异数据")){
                finish();
            }
        }

    };

    /**
     * Turns each id chosen in the add picker into one request entity stamped with the current
     * user. For example, two ids give a list of two entities sent in a single add call.
     */
    private ReceipAddDifferenceDialog.IGoodsCodeChoiceCallback mGoodsCallBack = new ReceipAddDifferenceDialog.IGoodsCodeChoiceCallback() {
        @Override
        public void onGoodsCodeChoiceSucess(List<String> string) {
            loadingUtils.LoadingDialogShow(ReceiptInspectionUpdateActivity.this);

            List<ReceiptCommitAllReqEntity> mEntityList = new ArrayList<>();
            for(int i=0;i<string.size();i++){
                ReceiptCommitAllReqEntity entity = new ReceiptCommitAllReqEntity();
                entity.setId(string.get(i));
                entity.setUploadID(userId);
                entity.setUploadName(userName);
                mEntityList.add(entity);
            }
            mDifferencePresenter.NewlyAddInspectReportDiffData(mEntityList);
        }
    };

    /**
     * Both lists share one rule: a row that already has a reason loads its saved detail, otherwise
     * the reason-entry dialog opens. pos is stored first so the callbacks that follow target this
     * row.
     */
    private void onChoiceMessageItemClick() {
        listStoreReceivingUpdateLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taken from the right list even on a left-list click; both lists hold the same
                // rows in the same order.
                InspectionSecendDetailListEntity info = storeReceivingDifferenceRightArray.get(position);
                pos = position;
                if(!TextUtils.isEmpty(info.getCommonReason())){
                    mDifferenceDetailPresenter.GetReceiveDiffDetailData(info.getDiffId());
                }else{
                    getReturnDialog(ReceiptInspectionUpdateActivity.this,info);
                }
            }
        });

        listStoreReceivingUpdateRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InspectionSecendDetailListEntity info = storeReceivingDifferenceRightArray.get(position);
                pos = position;
                if(!TextUtils.isEmpty(info.getCommonReason())){
                    mDifferenceDetailPresenter.GetReceiveDiffDetailData(info.getDiffId());
                }else{
                    getReturnDialog(ReceiptInspectionUpdateActivity.this,info);
                }
            }
        });
    }

    /**
     * type 1 submits one row's reason with the row's warehouse, container, goods code and batch
     * plus the three photo strings; type 2 submits the whole container from the activity's own
     * info, which the parameter of the same name hides.
     */
    private void scanCommitDialog(String mes,final int type,final InspectionSecendDetailListEntity info){
        mCommonDialog.setTitle("提示")
                .setMessage(mes)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt is closed after the request starts; the presenter callback
                        // later dismisses the loading dialog.
                        if(type == 1){
                            loadingUtils.LoadingDialogShow(ReceiptInspectionUpdateActivity.this);
                            mDifferencePresenter.SubmitInspectReportDiffReasonData(info.getWarehouseNo(),info.getContainerNo(),info.getGoodsCode(),info.getBatchNo(),differencerReason,differencerRemark,baseContent1,baseContent2,baseContent3);
                            mCommonDialog.dialogCancel();
                        }else  if(type == 2){
                            loadingUtils.LoadingDialogShow(ReceiptInspectionUpdateActivity.this);
                            mDifferencePresenter.SubmitInspectReportDiffData(ReceiptInspectionUpdateActivity.this.info.getWarehouseNo(),ReceiptInspectionUpdateActivity.this.info.getContainerNo());
                            mCommonDialog.dialogCancel();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCommonDialog.dialogCancel();
                    }
                })
                .create().show();
    }

    /**
     * Builds a new reason-entry dialog for one row. Each call replaces the dialog field and the
     * photo slot views and empties the stored photos, so photos from an earlier dialog never carry
     * over.
     */
    public void getReturnDialog(Context mContext, final InspectionSecendDetailListEntity info) {
        LayoutInflater factoryAlibiCause = LayoutInflater.from(mContext);//提示框
        LinearLayout linStatusAlibiCause = (LinearLayout) factoryAlibiCause.inflate(R.layout.item_store_receipt_difference_dialog_content, null);
        dialog = new AlertDialog.Builder(mContext).create();
        baseContent1="";
        baseContent2="";
        baseContent3="";
        dialog.show();
        // The content view is set after show(), once the dialog window exists.
        dialog.getWindow().setContentView(linStatusAlibiCause);
        dialog.setCancelable(true);
        // Clearing this flag lets the remark EditText inside the custom view bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Spinner spinnerContent = (Spinner) linStatusAlibiCause.findViewById(R.id.spinner_content);

        // Reason labels; their positions map to codes "1" to "9" in the selection listener, and
        // only the last one needs a typed remark.
        final String[] mItems = {"多货", "少货", "破损","污染","批号错误","质量问题","效期","串货","其他"};
        Button btnStoreReceivingSucess = (Button) linStatusAlibiCause.findViewById(R.id.btn_store_receiving_sucess);
        Button btnStoreReceivingModify = (Button) linStatusAlibiCause.findViewById(R.id.btn_store_receiving_modify);
        ImageView tvReceiverDifferenceAddPhoto = (ImageView) linStatusAlibiCause.findViewById(R.id.tv_receiver_difference_add_photo);
        tvReceiverDifferenceOnePhoto = (ImageView) linStatusAlibiCause.findViewById(R.id.tv_receiver_difference_one_photo);
        tvReceiverDifferenceTwoPhoto = (ImageView) linStatusAlibiCause.findViewById(R.id.tv_receiver_difference_two_photo);
        tvReceiverDifferenceThreePhoto = (ImageView) linStatusAlibiCause.findViewById(R.id.tv_receiver_difference_three_photo);

        LinearLayout linRecevingRemarkError = (LinearLayout) linStatusAlibiCause.findViewById(R.id.lin_receving_remark_error);
        EditText etRecevingRemarkError = (EditText) linStatusAlibiCause.findViewById(R.id.et_receving_remark_error);
        // 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, mItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerContent.setAdapter(adapter);
        // The modify button in this shared layout is hidden; this dialog is only for entering a
        // new reason.
        btnStoreReceivingModify.setVisibility(View.GONE);
        tvReceiverDifferenceAddPhoto.setOnClickListener(new View.OnClickListener() {//添加差异图片
            @Override
            public void onClick(View v) {
                // The third slot fills last, so a non-empty baseContent3 means all three photos
                // are taken.
                if(TextUtils.isEmpty(baseContent3)){
                    choiceTakePhoto();
                }else{
                    Toast.makeText(ReceiptInspectionUpdateActivity.this,"最多只能上传3张图片",Toast.LENGTH_SHORT).show();

                }
            }
        });
        spinnerContent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                differencerRemark = mItems[position];
                switch (mItems[position]){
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
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnStoreReceivingSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.equals(differencerReason,"9")){
                    differencerRemark = etRecevingRemarkError.getText().toString().trim();
                    if(!TextUtils.isEmpty(differencerRemark)){
                        if(!TextUtils.isEmpty(baseContent1)){
                            scanCommitDialog("是否提交图片及差异原因",1,info);
                        }else{
                            Toast.makeText(ReceiptInspectionUpdateActivity.this,"请上传图片",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(mContext,"原因填写其他，请输入备注信息",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(!TextUtils.isEmpty(baseContent1)){
                        scanCommitDialog("是否提交图片及差异原因",1,info);
                    }else{
                        Toast.makeText(ReceiptInspectionUpdateActivity.this,"请上传图片",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }


    /**
     * Back press reports the same result code 20 as the header back button so the caller refreshes
     * in either case.
     */
    @Override
    public void onBackPressed() {
        setResult(20,new Intent());
        super.onBackPressed();
    }

    /**这里是一串权限赋予时的回调方法 */
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        // 当请求码等于 MY_ADD_CASE_CALL_PHONE 并且授权数组不为空并且第一个等于授权
        if (requestCode == MY_ADD_CASE_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == MY_ADD_CASE_CALL_PHONE2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            choosePhoto();
        }
        // A denied request takes neither branch and does nothing further.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Bottom-aligned chooser between camera and gallery. Each choice checks its permissions first,
     * and the chooser closes whether the action starts now or waits for the permission result.
     */
    private void choiceTakePhoto(){
        AlertDialog.Builder builder = new AlertDialog.Builder(ReceiptInspectionUpdateActivity.this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        builder.setView(rootView);
        TextView photograph;     //拍照
        TextView photo;          //从相册选取
        TextView cancel;         //取消
        final AlertDialog dlg = builder.create();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Display display=getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp=dlg.getWindow().getAttributes();
        lp.width=display.getWidth();//设置宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photograph = (TextView)rootView.findViewById(R.id.photograph);
        photo = (TextView)rootView.findViewById(R.id.photo);
        cancel = (TextView)rootView.findViewById(R.id.cancel);

        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ContextCompat.checkSelfPermission(ReceiptInspectionUpdateActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ReceiptInspectionUpdateActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(ReceiptInspectionUpdateActivity.this,
                            new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE);
                }else{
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
            public void onClick(View view) {
                if(ContextCompat.checkSelfPermission(ReceiptInspectionUpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(ReceiptInspectionUpdateActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_ADD_CASE_CALL_PHONE2);
                }else{
                    choosePhoto();
                }
                dlg.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
    }

    /**
     * The camera writes into one fixed file exposed through the app's FileProvider authority, so
     * each new shot overwrites the previous one. readpic returns the same path for compression.
     */
    private void takePhoto() throws IOException {
        Intent imageCaptureIntent = new Intent();
        //指定开启系统相机的Action
        imageCaptureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoURI = FileProvider.getUriForFile(ReceiptInspectionUpdateActivity.this, "com.taltatix.inventory.fileprovider", createFileIfNeed("UserIcon.png"));
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        //设置视频图片的质量
        imageCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        startActivityForResult(imageCaptureIntent,  1);
    }

    /**
     * Creates the Pictures/nbinpic directory and an empty target file if either is missing, so the
     * FileProvider URI points at an existing file.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String name="/nbinpic";
        //创建路径需要提前手动创建，否则会失败
        String storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+name;
        File temp = new File(storageDir);
        if (!temp.exists())
        {
            temp.mkdirs();
        }
        File file = new File(storageDir,fileName);
        if(!file.exists()){
            file.createNewFile();
        }
        return file;
    }

    /**
     * 相册
     */
    private void choosePhoto(){
        // Request code 2 is handled by the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches compress the image with default Tiny options and hand the bitmap and
        // output path to saveImageToServer only when compression succeeds with a path.
        switch (requestCode) {
            case 1://camera
                // Any result except cancel counts as a shot; if external storage is not mounted
                // the photo is skipped, since it was written there.
                if (resultCode != RESULT_CANCELED) {
                    //如果有sd卡的话，先存储在本地，再预览
                    String state = Environment.getExternalStorageState();
                    if (!state.equals(Environment.MEDIA_MOUNTED)) {
                        break;
                    }
                    Tiny.FileCompressOptions options=new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(readpic()).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap bitmap,String outfile, Throwable t) {
                            if(isSuccess && outfile != null){
                                saveImageToServer(bitmap,outfile);
                            }
                        }
                    });
                }
                break;
            case 2://choose
                // The gallery needs RESULT_OK and a returned URI; the chosen image is compressed
                // straight from that URI.
                if ((resultCode == Activity.RESULT_OK) && (null != data)) {
                    try {
                        Uri selectedImage = data.getData();
                            Tiny.FileCompressOptions options=new Tiny.FileCompressOptions();
                            Tiny.getInstance().source(selectedImage).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                                @Override
                                public void callback(boolean isSuccess, Bitmap bitmap,String outfile, Throwable t) {
                                    if(isSuccess && outfile != null){
                                        saveImageToServer(bitmap,outfile);
                                    }
                                }
                            });
                        }catch (Exception e){
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must match the directory and file name used by takePhoto and createFileIfNeed, since the
     * camera branch reads the shot from here.
     */
    private String readpic(){
        String uploadFileName="/nbinpic/UserIcon.png";
        String storageDir= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+uploadFileName;
        return storageDir;
    }

    /**
     * 将图片显示到下一个空位并转为Base64保存
     * @param bitmap
     */
    private void saveImageToServer(Bitmap bitmap,String outfile){
        // Puts the photo into the first empty slot. For example, with slots 1 and 2 filled it goes
        // to slot 3, and with all three filled nothing changes.
        file = new File(outfile);
        if(TextUtils.isEmpty(baseContent1)){
            tvReceiverDifferenceOnePhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceOnePhoto.setImageBitmap(bitmap);
            // This Base64 text is what the type 1 submit sends; the ImageView only previews it.
            baseContent1 = Base64Utils.bitmapToBase64(bitmap);
            bit1 = bitmap;
        }else if(TextUtils.isEmpty(baseContent2)){
            tvReceiverDifferenceTwoPhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceTwoPhoto.setImageBitmap(bitmap);
            baseContent2 = Base64Utils.bitmapToBase64(bitmap);
            bit2 = bitmap;
        }else if(TextUtils.isEmpty(baseContent3)){
            tvReceiverDifferenceThreePhoto.setVisibility(View.VISIBLE);
            tvReceiverDifferenceThreePhoto.setImageBitmap(bitmap);
            baseContent3 = Base64Utils.bitmapToBase64(bitmap);
            bit3 = bitmap;
        }
    }

    /**
     * Sizes a ListView to the sum of its rows plus the dividers between them, so it shows every
     * row without scrolling inside its parent. For example, three rows of 100 px with a 2 px
     * divider give 300 + 2 × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) is an unspecified size spec, so each row reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    private GetDifferenceDetailPresenter.IGetReceivingDetailCallback mDifferenceCallBack = new GetDifferenceDetailPresenter.IGetReceivingDetailCallback() {

        @Override
        public void onGetReceivingDetail(InspectionDetailListEntity infos) {

        }

        @Override
        public void onGetReceiveDiffDetailData(DifferenceDetailEntity infos) {
            ReceipDifferenceShowDialog receipDifferenceShowDialog = new ReceipDifferenceShowDialog();
            receipDifferenceShowDialog.getReturnDialog(ReceiptInspectionUpdateActivity.this,infos,mModifyCallback);
        }

        @Override
        public void onCancel(String mes) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptInspectionUpdateActivity.this,mes,Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * Modify reopens the reason-entry dialog for the row saved in pos, so a new reason replaces
     * the old one through the same submit path.
     */
    private ReceipDifferenceShowDialog.IModifyCallback mModifyCallback = new ReceipDifferenceShowDialog.IModifyCallback() {
        @Override
        public void onModifySucess() {
            getReturnDialog(ReceiptInspectionUpdateActivity.this,storeReceivingDifferenceRightArray.get(pos));
        }
    };
}
