/*
 * Runs a warehouse receiving screen for returned containers. A driver code loads that driver's
 * list for the chosen tab, and container codes are then scanned or typed against it. A switch
 * decides whether the input field holds a driver code or a container code, and each loaded list
 * flips it to container mode. On the unreceived tab a container code is looked up through the
 * presenter, whose callback either receives the box at once or opens a dialog. On the received tab
 * the code only filters a local copy of the list, and all handlers share the list fields, mode
 * flags and input field.
 */
package com.taltatix.inventory.ui.store.warehouse.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.ui.store.driver.activity.DriverDetailActivity;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.StoreWarehousingContainerSubmitBinding;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.ui.store.warehouse.adapter.StoreReceivingWarehousingdapter;
import com.taltatix.inventory.ui.store.warehouse.presenter.getWarehousingListPresenter;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseIndexActivity extends BaseSecondActivity implements View.OnClickListener {
    private TextView tvWarehousingDriveCode;
    private EditText etRecevingCakeCode;
    private TextView tvRecevingCakeCode;
    private TextView tvUnReceive;
    private TextView tvEndReceive;
    private ListView listReceiptContent;
    /**
     * Driver code that every list request and search needs. It is set only from input entered
     * while driver mode is on, and searches stop with a toast while it is empty.
     */
    private String DriveCod;
    /**
     * Tab selector sent with list requests: "1" after the unreceived tab is tapped, "2" after the
     * received tab. searchCokeCode also uses it to choose between a server lookup and local
     * filtering.
     */
    private String choiceNum = "1";
    private String userId;
    /**
     * Backing list of the adapter, which was built with this same reference, so it is always
     * cleared and refilled in place rather than reassigned.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveArray;
    /**
     * Full copy of the last loaded list, kept so the shown list can be rebuilt after filtering on
     * the received tab.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveAllArray;
    private StoreReceivingWarehousingdapter mAdapter;
    private LoadingUtils loadingUtils;
    private String wareHouseNo;
    private CommonDialog.Builder mCommonDialog;
    /**
     * True while the switch is in driver mode; scanned input then becomes DriveCod instead of a
     * container code.
     */
    private boolean isChoice = true;
    /**
     * Set only by the search button, so that an empty search on the received tab restores the full
     * list; it is reset after each received-tab search with an empty field.
     */
    private boolean isChoiceSearch = false;
    private String userName;//人员姓名
    private getWarehousingListPresenter mPrester;
    private String storeName;
    private String storeNo;
    private Switch tvSwitchWarehousing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are looked up in findView and wired in initView.
        setContentView(R.layout.activity_store_receipt_warehousing_index);
    }

    @Override
    protected void findView() {
        tvWarehousingDriveCode = (TextView) findViewById(R.id.tv_warehousing_drive_code);
        etRecevingCakeCode = (EditText) findViewById(R.id.et_receving_cake_code);
        tvRecevingCakeCode = (TextView) findViewById(R.id.tv_receving_cake_code);
        tvUnReceive = (TextView) findViewById(R.id.tv_un_receive);
        tvEndReceive = (TextView) findViewById(R.id.tv_end_receive);
        listReceiptContent = (ListView) findViewById(R.id.list_receipt_content);
        tvSwitchWarehousing=(Switch) findViewById(R.id.tv_switch_warehousing);
    }

    @Override
    protected void initView() {
        setTitle("仓库收货");
        loadingUtils = new LoadingUtils();
        warehousingReceiveArray = new ArrayList<>();
        warehousingReceiveAllArray = new ArrayList<>();
        mCommonDialog = new CommonDialog.Builder(this);
        mAdapter = new StoreReceivingWarehousingdapter(warehousingReceiveArray, this);
        mPrester = new getWarehousingListPresenter(this,mWarehousingListCallback);
        tvSwitchWarehousing.setVisibility(View.VISIBLE);
        // Starts in driver mode. The switch listener is attached later by onChoiceOnCLick, so this
        // setChecked does not run it.
        tvSwitchWarehousing.setChecked(true);
        etRecevingCakeCode.setEnabled(false);
        tvSwitchWarehousing.setText("司机");
        listReceiptContent.setAdapter(mAdapter);
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        // Warehouse number taken from the user's return-warehouse settings and sent with every
        // request.
        wareHouseNo = Global.getUser(this).getFunctions().getWarehouseReturn().getWarehouseNo();
        tvRecevingCakeCode.setOnClickListener(this);
        tvUnReceive.setOnClickListener(this);
        tvEndReceive.setOnClickListener(this);
        onChoiceOnCLick();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_un_receive:
                // Both tabs refuse to load without a driver code; choiceNum, the tab colours and
                // the adapter reset change only when a request is sent.
                if (!TextUtils.isEmpty(DriveCod)) {
                    choiceNum = "1";
                    getWarehousingListMessage();
                    tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg);
                    tvUnReceive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                    tvEndReceive.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                    listReceiptContent.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "请先扫描司机一维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.tv_end_receive:
                if (!TextUtils.isEmpty(DriveCod)) {
                    choiceNum = "2";
                    getWarehousingListMessage();
                    tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                    tvUnReceive.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                    tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg);
                    tvEndReceive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    listReceiptContent.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(this, "请先扫描司机一维码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_receving_cake_code:
                // Search button path: it is not scan mode, so on the unreceived tab a found box
                // always goes through the dialog, even when it needs no cold storage.
                isChoiceSearch = true;
                searchCokeCode(false);
                break;

        }
    }

    /**
     * The loading dialog is shown before each request and dismissed by the presenter callbacks.
     */
    private void getWarehousingListMessage() {
        loadingUtils.LoadingDialogShow(this);
        mPrester.getWarehousingListMessage(userId, wareHouseNo,choiceNum, DriveCod);
    }

    private getWarehousingListPresenter.IWarehousingListCallback mWarehousingListCallback = new getWarehousingListPresenter.IWarehousingListCallback() {
        @Override
        public void onWarehousingList(List<WarehousingListEntity> mData) {
            // A loaded list switches the screen to container mode. setChecked(false) also runs the
            // switch listener, which sets the same flags. A null or empty result leaves both lists
            // empty.
            loadingUtils.LoadingDialogDismiss();
            warehousingReceiveArray.clear();
            warehousingReceiveAllArray.clear();
            isChoice = false;
            tvSwitchWarehousing.setChecked(false);
            tvSwitchWarehousing.setText("箱码");
            etRecevingCakeCode.setEnabled(true);
            if (mData != null && mData.size() > 0) {
                warehousingReceiveArray.addAll(mData);
                warehousingReceiveAllArray.addAll(mData);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel(String strMsg) {
            loadingUtils.LoadingDialogDismiss();
            etRecevingCakeCode.setText("");
            Toast.makeText(WarehouseIndexActivity.this, strMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReturnBoxGoods(List<WarehousingDetailListEntity> mRuturnBoxGoodsData) {


        }

        @Override
        public void ononReceiveReturnBoxtResp() {
            loadingUtils.LoadingDialogDismiss();
            etRecevingCakeCode.setText("");
            Toast.makeText(WarehouseIndexActivity.this, "收货成功", Toast.LENGTH_SHORT).show();
            // After a box is received, the list for the current tab and driver is requested again
            // so the shown list reflects the receipt.
            getWarehousingListMessage();
        }

        @Override
        public void onDeliverSearchBoxByNo(InspectionDetailListEntity entity) {
            loadingUtils.LoadingDialogDismiss();
            // A box counts as refrigerated only when temperatureRequired is exactly 1.
            final boolean isRefrigerated = (entity.getTemperatureRequired() == 1);
            // Manual searches and refrigerated boxes open the dialog. Only a box without a cold
            // requirement that was found from a scan is received at once, and the flag is cleared
            // first.
            if (!mIsScanMode || isRefrigerated) {
                commitDialog(entity, isRefrigerated);
            } else { // 常温状态下扫码直接收货
                mIsScanMode = false;
                loadingUtils.LoadingDialogShow(WarehouseIndexActivity.this);
                // The box code is read from the input field, which still holds the scanned text
                // because searchCokeCode does not clear it on the lookup path.
                mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(), userName);
            }
        }
    };
    /**
     * Scan flag set by searchCokeCode and read when the box lookup result arrives.
     */
    boolean mIsScanMode = false;

    private void onChoiceOnCLick() {
        listReceiptContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the shown list, so after filtering the position maps to the filtered
                // entry, which is passed to the detail screen as an intent extra.
                WarehousingListEntity mData = warehousingReceiveArray.get(position);
                Intent mIntent = new Intent();
                mIntent.setClass(WarehouseIndexActivity.this, DriverDetailActivity.class);
                mIntent.putExtra("WarehousingListEntity", mData);
                startActivity(mIntent);
            }
        });
        etRecevingCakeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // 扫码模式/输入清空，再触发
                if (start==0 && before==0 && count>1 && sequence.length()>=4){
                    if (isChoice) {
                        // In driver mode the scanned text becomes the driver code before the
                        // search runs.
                        DriveCod = sequence.toString().trim();
                    }
                    searchCokeCode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSwitchWarehousing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isChoice in step with the switch; the field is editable only in container
                // mode.
                isChoice = isChecked;
                if (isChecked) {
                    tvSwitchWarehousing.setText("司机");
                    etRecevingCakeCode.setEnabled(false);
                } else {
                    tvSwitchWarehousing.setText("箱码");
                    etRecevingCakeCode.setEnabled(true);
                    etRecevingCakeCode.setFocusable(true);
                }
            }
        });
    }

    /**
     * Confirmation dialog: confirming sends the receive request for the code in the input field;
     * cancelling only clears the field.
     */
    private void scanCommitDialog(String mMsg) {
        mCommonDialog.setTitle("提示")
                .setMessage(mMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadingUtils.LoadingDialogShow(WarehouseIndexActivity.this);
                        // The code is read before the next line clears the field; clearing first
                        // would send an empty code.
                        mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(), userName);
                        etRecevingCakeCode.setText("");
                        mCommonDialog.dialogCancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etRecevingCakeCode.setText("");
                        mCommonDialog.dialogCancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Routes one input by mode. In driver mode it reloads the list, on the unreceived tab it looks
     * the box up, and on the received tab it filters locally.
     */
    private void searchCokeCode(boolean isScanMode) {
        mIsScanMode = isScanMode;
        // The driver code label is updated before the empty check, so it is also refreshed when
        // the code is blank.
        tvWarehousingDriveCode.setText(DriveCod);
        if (TextUtils.isEmpty(DriveCod)) {
            Toast.makeText(this, "请先扫描司机一维码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isChoice) {
            // The field is cleared before the list request so the next scan lands in an empty
            // field and passes the watcher's start and before checks.
            etRecevingCakeCode.setText("");
            getWarehousingListMessage();
        } else {
            // Unreceived tab: the server is asked about the box; an empty field sends nothing and
            // shows no loading dialog.
            if (TextUtils.equals(choiceNum, "1")) {
                if (!TextUtils.isEmpty(etRecevingCakeCode.getText().toString().trim())) {
                    loadingUtils.LoadingDialogShow(WarehouseIndexActivity.this);
                    mPrester.ReceiverSearchBoxByNo(etRecevingCakeCode.getText().toString().trim());
                }
            } else {
                String mEditString = etRecevingCakeCode.getText().toString().trim();
                // Received tab with an empty field: the full list is restored only after a
                // search-button press, otherwise the shown list is just redrawn.
                if (TextUtils.isEmpty(mEditString)) {
                    if (isChoiceSearch) {
                        warehousingReceiveArray.clear();
                        warehousingReceiveArray.addAll(warehousingReceiveAllArray);
                    }
                    mAdapter.notifyDataSetChanged();
                    isChoiceSearch = false;
                } else {
                    // The filter runs over the full copy but keeps only the first matching
                    // container. On a miss the shown list stays empty, and later searches still
                    // run over the full copy.
                    if (warehousingReceiveAllArray.size() > 0) {
                        warehousingReceiveArray.clear();
                        for (int i = 0; i < warehousingReceiveAllArray.size(); i++) {
                            if (TextUtils.equals(warehousingReceiveAllArray.get(i).getContainerNo(), mEditString)) {
                                warehousingReceiveArray.add(warehousingReceiveAllArray.get(i));
                                mAdapter.notifyDataSetChanged();
                                etRecevingCakeCode.setText("");
                                return;
                            }
                        }
                        etRecevingCakeCode.setText("");
                        Toast.makeText(this, "扫描或输入箱号不存在", Toast.LENGTH_SHORT).show();
                    } else {
                        etRecevingCakeCode.setText("");
                        Toast.makeText(this, "列表为空，无法搜索操作", Toast.LENGTH_SHORT).show();
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    AlertDialog mRefrigeratorDlg;
    StoreWarehousingContainerSubmitBinding mCommitBinding;
    InspectionDetailListEntity mCommitData;

    /**
     * 验货提交对话框，冷藏品需输入温度和载具编号
     */
    private void commitDialog(InspectionDetailListEntity mData, boolean isRefrigerated) {
        // The entity and binding live only while the dialog is open; every button path sets them
        // back to null.
        mCommitData = mData;
        mCommitBinding = StoreWarehousingContainerSubmitBinding.inflate(getLayoutInflater());
        if (isRefrigerated) { // 冷藏
            TableLayout tblContainer = mCommitBinding.getRoot();
            // Starts at MAX_VALUE so no row counts as after the divider until hr itself is
            // reached; from then on hr and every later row is made visible. With children a, b,
            // hr, c, d, the rows hr, c and d are shown and a and b keep their layout visibility.
            int firstRowPos = Integer.MAX_VALUE;
            for (int idx = 0; idx < tblContainer.getChildCount(); idx++) {
                View row = tblContainer.getChildAt(idx);
                if (row == mCommitBinding.hr)
                    firstRowPos = idx;
                if (idx >= firstRowPos)
                    row.setVisibility(View.VISIBLE);
            }
        }
        mCommitBinding.billNo.setText(mData.getReturnNo());
        mCommitBinding.containerNo.setText(mData.getContainerNo());
        // The total count arrives as text and is cut at the first dot, so "12.00" shows as "12". A
        // value starting with the dot, such as ".5", keeps it, because dotPos must be above 0.
        String mStrRows = mData.getTotalCount();
        int dotPos = mStrRows.indexOf('.');
        if (dotPos > 0) {
            mStrRows = mStrRows.substring(0, dotPos);
        }
        mCommitBinding.rowsCount.setText(mStrRows);

        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle(isRefrigerated ? "内有冷藏品，请输入" : "验货")
                .setView(mCommitBinding.getRoot())
                .setNegativeButton(R.string.cancel_button, (dialog, which) -> {
                    etRecevingCakeCode.setText("");
                    dialog.dismiss();
                    mCommitData = null;
                    mCommitBinding = null;
                })
                .setPositiveButton(isRefrigerated ? R.string.submit_button : R.string.ok_button, (dialog, which) -> {
                    loadingUtils.LoadingDialogShow(this);
                    mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(), userName);
                    etRecevingCakeCode.setText("");
                    dialog.dismiss();
                    mCommitData = null;
                    mCommitBinding = null;
                })
                .create();
        dlg.show();
        // Focus and the keyboard go to the temperature field as soon as the dialog appears.
        mCommitBinding.temperature.requestFocus();
        KeyboardUtil.open(this, mCommitBinding.temperature);
        if (isRefrigerated) {
            mRefrigeratorDlg = dlg;
            // getButton returns the button only after show(), hence this order. Replacing the
            // button's own listener means a click no longer dismisses the dialog, so it stays open
            // when validation fails.
            mRefrigeratorDlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this::clickSubmitRefrigerator);
        }
    }

    /**
     * Validates refrigerated input in order: a non-empty temperature, then a non-empty carrier
     * number, then a temperature that parses as a double. Each failure shows a toast, refocuses a
     * field and returns with the dialog still open. For example, "-2.5" parses to -2.5, while
     * "abc" throws and lands in the catch.
     */
    private void clickSubmitRefrigerator(View view) {
        double temperature;
        String temperatureNo;
        temperatureNo = mCommitBinding.temperatureNo.getText().toString().trim();
        if (TextUtils.isEmpty(mCommitBinding.temperature.getText().toString().trim())) {
            Toast.makeText(this, "请输入温度", Toast.LENGTH_LONG).show();
            mCommitBinding.temperature.requestFocus();
            mCommitBinding.temperature.selectAll();
            KeyboardUtil.open(this, mCommitBinding.temperature);
            return;
        } else if (TextUtils.isEmpty(temperatureNo)) {
            Toast.makeText(this, "请输入载具编号", Toast.LENGTH_LONG).show();
            KeyboardUtil.open(this, mCommitBinding.temperatureNo);
            return;
        }

        try {
            temperature = Double.parseDouble(mCommitBinding.temperature.getText().toString().trim());
            mCommitBinding.temperatureNo.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "请输入有效的温度", Toast.LENGTH_LONG).show();
            mCommitBinding.temperature.requestFocus();
            KeyboardUtil.open(this, mCommitBinding.temperature);
            return;
        }
        // Sends the temperature and carrier number along with the code still in the input field.
        // The field is cleared by the receive-success or failure callback rather than here.
        mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(), userName, temperature, temperatureNo);
        mCommitData = null;
        mCommitBinding = null;
        // The dialog is dismissed by hand because the replaced button listener skips the automatic
        // dismiss.
        mRefrigeratorDlg.dismiss();
        mRefrigeratorDlg = null;
    }
}
