/*
 * Shows the goods of one receipt container so a store can inspect them, either by tapping a row,
 * by typing or scanning a code, or all at once. Every action shows the loading dialog and calls
 * the presenter built in initView. Results come back on mInspectioCallBack, which hides the
 * loading dialog and then either refills unInspectionArray and the shared adapter or opens
 * ReceipInspectionDialog or WareingPackBatchDialog. Confirming a quantity in that dialog calls
 * mGoodsCallback, which sends the inspection, and its success reloads the list. choiceNum picks
 * the pending ("0") or finished ("1") list for both listing and scanning, and scanPending allows
 * only one scan request at a time.
 */
package com.taltatix.inventory.ui.store.receipt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingInspectionContentAdapter;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.receipt.presenter.GetInspectionDetailListPresenter;
import com.taltatix.inventory.ui.store.receipt.view.ReceipErrorOnItemViewClick;
import com.taltatix.inventory.ui.store.receipt.view.ReceipInspectionDialog;
import com.taltatix.inventory.ui.store.receipt.view.WareingPackBatchDialog;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * initView reads the views that findView assigns, so findView must run before it.
 */
public class ReceiptInspectionDetailActivity extends BaseSecondActivity implements View.OnClickListener {

    private TextView tvReceiverWarehouseName;//门店名称
    private TextView tvReceiverCakeCode;//箱码
    private TextView tvRecevingOperation;//拣货，复核
    private TextView tvRecevingTime;//出库时间
    private EditText etRecevingCakeCode;//商品
    private TextView tvRecevingCakeCode;//搜索
    private TextView tvUnInspection;//待验货
    private TextView tvEndInspection;//验货完成
    private ListView listStoreReceiving;//列表
    private Button btnReceiverCommit;//提交
    /**
     * Backs mAdapter as the same list instance and holds the rows of whichever tab choiceNum
     * selects; row positions from the ListView index straight into it.
     */
    private ArrayList<InspectionSecendDetailListEntity> unInspectionArray;
    /**
     * "0" is the pending tab and "1" the finished tab; the value is read when each list or scan
     * request is built, so it must be set before the request is sent.
     */
    private String choiceNum = "0";
    private GetInspectionDetailListPresenter mInspectionPresenter;
    private StoreReceivingInspectionContentAdapter mAdapter;
    private String userId;
    private LoadingUtils loadingUtils;
    private ReceipInspectionDialog receipInspectionDialog;
    private CommonDialog.Builder mCommonDialog;
    private ReciviceListMessageEntity info;
    private String userName;
    private WareingPackBatchDialog wareingPackBatchDialog;
    private String storeNo;
    private String storeName;
    /**
     * Set when a scan request goes out and cleared only in onScanInspectionDetailGoodsCode or
     * onCancel; while it is true, searchCokeCode drops input, so a scanner burst followed by Enter
     * sends one request.
     */
    private boolean scanPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_receiving_acceptance_detail);
    }

    @Override
    protected void findView() {
        this.tvReceiverWarehouseName = findViewById(R.id.tv_receiver_warehouse_name);
        this.tvReceiverCakeCode = findViewById(R.id.tv_receiver_cake_code);
        this.tvRecevingOperation = findViewById(R.id.tv_receving_operation);
        this.tvRecevingTime = findViewById(R.id.tv_receving_time);
        this.etRecevingCakeCode = findViewById(R.id.et_receving_cake_code);
        this.tvRecevingCakeCode = findViewById(R.id.tv_receving_cake_code);
        this.tvUnInspection = findViewById(R.id.tv_un_inspection);
        this.tvEndInspection = findViewById(R.id.tv_end_inspection);
        this.listStoreReceiving = findViewById(R.id.list_store_receiving);
        this.btnReceiverCommit = findViewById(R.id.btn_receiver_commit);
    }

    @Override
    protected void initView() {
        setTitle("验货明细");
        setRightBtn("完成/差异上报");
        Intent intent = new Intent();
        // Sets result code 20 before anything else, so the caller gets 20 whenever this screen
        // finishes unless a later call replaces it.
        setResult(20, intent);
        unInspectionArray = new ArrayList<>();
        loadingUtils = new LoadingUtils();
        // The adapter keeps a reference to unInspectionArray, so refreshing means clearing and
        // refilling that list and then calling notifyDataSetChanged; assigning a new list to the
        // field would leave the adapter showing the old one.
        mAdapter = new StoreReceivingInspectionContentAdapter(unInspectionArray, this);
        mCommonDialog = new CommonDialog.Builder(this);
        receipInspectionDialog = new ReceipInspectionDialog();
        mInspectionPresenter = new GetInspectionDetailListPresenter(this, mInspectioCallBack);
        // info is used below without a null check, so the caller must pass the "info" extra.
        info = (ReciviceListMessageEntity) getIntent().getSerializableExtra("info");
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        // The store number comes from the logged-in user, not from info, and goes with every
        // presenter request.
        storeNo = Global.getUser(this).getFunctions().getStore().getStoreNo();
        storeName = Global.getUser(this).getFunctions().getStore().getStoreName();
        tvReceiverWarehouseName.setText(info.getStoreName());
        tvReceiverCakeCode.setText("箱码：" + info.getContainerNo());
        tvRecevingOperation.setText("拣货：" + info.getPickUserName() + "    复核：" + info.getCreateUserName());
        listStoreReceiving.setAdapter(mAdapter);
        tvRecevingCakeCode.setOnClickListener(this);
        tvUnInspection.setOnClickListener(this);
        tvEndInspection.setOnClickListener(this);
        btnReceiverCommit.setOnClickListener(this);
        // Loads the pending tab first, since choiceNum starts at "0", and then installs the row,
        // scan and editor listeners.
        getInspectionMessage();
        onItemClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_un_inspection:
                // choiceNum is set before getInspectionMessage because the request reads it; the
                // choice box is shown only on the pending tab.
                choiceNum = "0";
                getInspectionMessage();
                tvUnInspection.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg);
                tvUnInspection.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvEndInspection.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                tvEndInspection.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                listStoreReceiving.setAdapter(mAdapter);
                mAdapter.isShowChoiceBox(true);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_end_inspection:
                choiceNum = "1";
                getInspectionMessage();
                tvUnInspection.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                tvUnInspection.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                tvEndInspection.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg);
                tvEndInspection.setTextColor(getResources().getColor(R.color.color_ffffff));
                listStoreReceiving.setAdapter(mAdapter);
                mAdapter.isShowChoiceBox(false);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_receving_cake_code:
                String mContent = etRecevingCakeCode.getText().toString().trim();
                searchCokeCode(mContent);
                break;
            case R.id.btn_receiver_commit:
                // Checks only the rows currently loaded, so an empty list shows a toast instead of
                // the confirmation dialog.
                if (unInspectionArray.size() > 0) {
                    scanCommitDialog("是否一键验货");
                } else {
                    Toast.makeText(this, "列表中暂无待验货数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                loadingUtils.LoadingDialogShow(this);
                // Sends the difference report for the container; when it succeeds,
                // onInspectReportDiff opens the update screen.
                mInspectionPresenter.InspectReportDiff(info.getWarehouseNo(), info.getContainerNo(), userId, userName);
                break;
        }
    }

    /**
     * 获取待验货明细
     */
    private void getInspectionMessage() {
        loadingUtils.LoadingDialogShow(this);
        // Sends the container, the user's store, the user and the current tab; the reply arrives
        // in onGetReceivingDetail, or in onCancel on failure.
        mInspectionPresenter.InspectionDetailList(info.getContainerNo(), storeNo, userId,choiceNum);
    }

    private GetInspectionDetailListPresenter.IGetReceivingDetailCallback mInspectioCallBack = new GetInspectionDetailListPresenter.IGetReceivingDetailCallback() {
        @Override
        public void onGetReceivingDetail(InspectionDetailListEntity msg) {
            loadingUtils.LoadingDialogDismiss();
            // The list is cleared before the response is checked, so a null or empty reply leaves
            // the list empty. The checkout-time label is changed only when items arrive, and it
            // shows "无" when info has no date.
            unInspectionArray.clear();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (msg != null) {
                if (msg.getItems() != null && msg.getItems().size() > 0) {
                    unInspectionArray.addAll(msg.getItems());
                    if (!TextUtils.isEmpty(info.getCheckoutDate())) {
                        tvRecevingTime.setText("出库时间：" + info.getCheckoutDate());
                    } else {
                        tvRecevingTime.setText("出库时间：无");
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onOneKeyInspection(String msg) {
            loadingUtils.LoadingDialogDismiss();
            // Reloads the current tab so rows that were just inspected leave the pending list.
            getInspectionMessage();
            Toast.makeText(ReceiptInspectionDetailActivity.this, "一键验货成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onScanInspectionDetailGoodsCode(List<InspectionSecendDetailListEntity> list) {
            loadingUtils.LoadingDialogDismiss();
            // Clears the pending flag and the input so the next scan starts fresh. One match opens
            // the quantity dialog directly; with several matches, for example three rows, the
            // batch dialog lists all three, and the chosen row reaches the same quantity dialog
            // through mBatchCallBack.
            scanPending = false;
            etRecevingCakeCode.setText("");
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    receipInspectionDialog.getReturnDialog(ReceiptInspectionDetailActivity.this, list.get(0), mGoodsCallback);
                } else {
                    wareingPackBatchDialog = new WareingPackBatchDialog();
                    wareingPackBatchDialog.getReturnDialog(ReceiptInspectionDetailActivity.this, list, mBatchCallBack);
                }
            } else {
                Toast.makeText(ReceiptInspectionDetailActivity.this, "查无此品", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onClickInspectionDetailGoodsCode(InspectionSecendDetailListEntity msg) {
            // This is the reply to a row tap or a choice-cell tap. A null row closes the loading
            // dialog without opening anything.
            loadingUtils.LoadingDialogDismiss();
            if (msg != null) {
                receipInspectionDialog.getReturnDialog(ReceiptInspectionDetailActivity.this, msg, mGoodsCallback);
            }
        }

        @Override
        public void onInspectDetailGoods(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptInspectionDetailActivity.this, "验货成功", Toast.LENGTH_SHORT).show();
            // Reloads the list after a single inspection, just as a one-key inspection does.
            getInspectionMessage();
        }

        @Override
        public void onInspectReportDiff(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Intent intent = new Intent();
            intent.setClass(ReceiptInspectionDetailActivity.this, ReceiptInspectionUpdateActivity.class);
            intent.putExtra("info", info);
            // Request code 10; any return from that screen closes this one through
            // onActivityResult.
            startActivityForResult(intent, 10);
        }

        @Override
        public void onCancel(String flag, String message) {
            // This is the failure path shared by every request, so it also resets the scan flag
            // and the input. The toast shows flag, not message.
            loadingUtils.LoadingDialogDismiss();
            scanPending = false;
            etRecevingCakeCode.setText("");
            Toast.makeText(ReceiptInspectionDetailActivity.this, flag, Toast.LENGTH_SHORT).show();
        }
    };

    private void onItemClick() {
        listStoreReceiving.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes unInspectionArray directly, which is valid because the
                // adapter draws that same list.
                InspectionSecendDetailListEntity item = unInspectionArray.get(position);
                loadingUtils.LoadingDialogShow(ReceiptInspectionDetailActivity.this);
                mInspectionPresenter.ClickInspectionDetail(storeNo, item.getContainerNo(), userId, item.getId());
            }
        });
        // A row's choice cell inspects its goods as a tap on the row does.
        mAdapter.setListener(new ReceipErrorOnItemViewClick() {
            @Override
            public void errorOnClick(int position, ReciviceListMessageEntity store, View v) {
            }

            @Override
            public void differenceOnClick(int position, InspectionSecendDetailListEntity item, View view) {
                loadingUtils.LoadingDialogShow(ReceiptInspectionDetailActivity.this);
                mInspectionPresenter.ClickInspectionDetail(storeNo, item.getContainerNo(), userId, item.getId());
            }
        });
        etRecevingCakeCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the search action or the Enter key, and returning true consumes the
                // event. A scanner that sends Enter after its burst is stopped from sending twice
                // by scanPending.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchCokeCode(etRecevingCakeCode.getText().toString().trim());
                    return true;
                } else {
                    return false;
                }
            }
        });
        etRecevingCakeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 扫码枪一次性输入多个字符时直接查询
                if (start == 0 && before == 0 && count > 1) {
                    searchCokeCode(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void searchCokeCode(String mContent) {
        // Blank input is ignored, and so is input that arrives while a scan is pending. The field
        // is cleared only when the scan reply or a failure arrives.
        if (!TextUtils.isEmpty(mContent) && !scanPending) {
            scanPending = true;
            loadingUtils.LoadingDialogShow(this);
            mInspectionPresenter.ScanInspectionDetailGoodsCode(info.getContainerNo(), storeNo, mContent, userId, choiceNum);
        }
    }

    /**
     * 一键验货确认弹窗
     *
     * @param msg 提示内容
     */
    private void scanCommitDialog(String msg) {
        // On confirm, one request entry is built for each loaded row, so 3 rows give 3 entries.
        // Each entry takes the row's container and warehouse plus this user's store, id and name.
        mCommonDialog.setTitle("提示").setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingUtils.LoadingDialogShow(ReceiptInspectionDetailActivity.this);
                List<ReceiptCommitAllReqEntity> mReciviceCommitReq = new ArrayList<>();
                for (int i = 0; i < unInspectionArray.size(); i++) {
                    ReceiptCommitAllReqEntity mCommitReq = new ReceiptCommitAllReqEntity();
                    mCommitReq.setContainerNo(unInspectionArray.get(i).getContainerNo());
                    mCommitReq.setWarehouseNo(unInspectionArray.get(i).getWarehouseNo());
                    mCommitReq.setStoreNo(storeNo);
                    mCommitReq.setCheckUserID(userId);
                    mCommitReq.setCheckUserName(userName);
                    mReciviceCommitReq.add(mCommitReq);
                }
                mInspectionPresenter.OneKeyInspection(mReciviceCommitReq);
                // The dialog is closed right after the request is sent; the result comes back in
                // onOneKeyInspection or onCancel.
                mCommonDialog.dialogCancel();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCommonDialog.dialogCancel();
            }
        }).create().show();
    }

    private ReceipInspectionDialog.IInspectDetailGoodsCallback mGoodsCallback = new ReceipInspectionDialog.IInspectDetailGoodsCallback() {
        @Override
        public void onInspectDetailGoodsSucess(InspectionSecendDetailListEntity msg, String skuNum) {
            loadingUtils.LoadingDialogShow(ReceiptInspectionDetailActivity.this);
            mInspectionPresenter.InspectDetailGoods(msg.getWarehouseNo(), msg.getContainerNo(), storeNo, msg.getGoodsCode(), msg.getBatchNo(), skuNum, userId, userName, msg.getId());
        }
    };

    private WareingPackBatchDialog.IBatchChoiceCallback mBatchCallBack = new WareingPackBatchDialog.IBatchChoiceCallback() {
        @Override
        public void onBatchChoiceSucess(InspectionSecendDetailListEntity msg) {
            // A null batch choice stops the flow with a toast instead of opening the quantity
            // dialog.
            if (msg != null) {
                receipInspectionDialog.getReturnDialog(ReceiptInspectionDetailActivity.this, msg, mGoodsCallback);
            } else {
                Toast.makeText(ReceiptInspectionDetailActivity.this, "获取批次明细为空，不可进行下一步操作，请后台人员排查问题", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes for any request or result code; the only screen started for a result here is
        // the update screen, with code 10.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }
}
