/*
 * Runs the driver pickup screen: a store code read while the switch is in store mode loads that
 * store's task list through getDriverListPresenter, and the screen then drops into box-code mode
 * for scanning boxes. In box-code mode on the un-received tab, a scan receives the box at once,
 * while the search button first looks the box up and asks for confirmation in a dialog. On the
 * received tab the box code only filters the loaded list locally. Presenter results come back
 * through one callback object that dismisses the loading dialog, refills the two list fields and
 * resets the input; the tabs and searches all need storeNo to be set first.
 */
package com.taltatix.inventory.ui.store.driver.activity;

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
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.base.BaseSecondActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.driver.adapter.StoreReceivingWarehousingdapter;
import com.taltatix.inventory.ui.store.driver.presenter.getDriverListPresenter;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the tab buttons and the search button share one onClick, which
 * still passes every click to the base class first.
 */
public class DriverIndexActivity extends BaseSecondActivity implements View.OnClickListener {

    private TextView tvWarehousingDriveCode;
    private EditText etRecevingCakeCode;
    private TextView tvRecevingCakeCode;
    private TextView tvUnReceive;
    private TextView tvEndReceive;
    private ListView listReceiptContent;
    private LoadingUtils loadingUtils;
    private getDriverListPresenter mPrester;
    private getDriverListPresenter.IWarehousingListCallback mWarehousingListCallback;
    /**
     * Rows the adapter shows; the adapter is built on this same list object, so it is only cleared
     * and refilled in place and never reassigned.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveArray;
    /**
     * Full result of the last list fetch, kept so the received-tab box search can filter into
     * warehousingReceiveArray and later restore it.
     */
    private ArrayList<WarehousingListEntity> warehousingReceiveAllArray;
    /**
     * Store code taken from the input in store mode; empty until the first store scan, and while
     * empty the tabs and searches only show a toast.
     */
    private String storeNo;
    private String userId;
    /**
     * "1" selects the un-received tab and "2" the received tab; it is sent with each list request
     * and decides how a box code is handled.
     */
    private String choiceNum = "1";
    private Switch tvSwitchWarehousing;
    /**
     * True while the switch is in store mode, where input is read as a store code; false in
     * box-code mode.
     */
    private boolean isChoice = true;
    private CommonDialog.Builder mCommonDialog;
    private StoreReceivingWarehousingdapter mAdapter;
    private String userName;
    private String wareHouseNo;
    private String DriverAccount;
    /**
     * Set when the search button starts a search so that an empty input then restores the full
     * list; cleared after that restore.
     */
    private boolean isChoiceSearch=false;

    /**
     * Only sets the layout; findView has to run before initView, since initView uses every view it
     * looks up.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_receipt_driver_index);
    }

    @Override
    protected void findView() {
        tvWarehousingDriveCode = (TextView) findViewById(R.id.tv_warehousing_drive_code);
        etRecevingCakeCode = (EditText) findViewById(R.id.et_receving_cake_code);
        tvRecevingCakeCode = (TextView) findViewById(R.id.tv_receving_cake_code);
        tvUnReceive = (TextView) findViewById(R.id.tv_un_receive);
        tvEndReceive = (TextView) findViewById(R.id.tv_end_receive);
        listReceiptContent = (ListView) findViewById(R.id.list_receipt_content);
        tvSwitchWarehousing = (Switch) findViewById(R.id.tv_switch_warehousing);
    }

    @Override
    protected void initView() {
        setTitle("司机取货");
        loadingUtils = new LoadingUtils();
        warehousingReceiveArray = new ArrayList<>();
        warehousingReceiveAllArray = new ArrayList<>();
        mCommonDialog = new CommonDialog.Builder(this);
        mAdapter = new StoreReceivingWarehousingdapter(warehousingReceiveArray, this);
        // Each handler with a body first dismisses the loading dialog shown before the matching
        // presenter call.
        mWarehousingListCallback=new getDriverListPresenter.IWarehousingListCallback() {
            @Override
            public void onWarehousingList(List<WarehousingListEntity> receiveList) {

                loadingUtils.LoadingDialogDismiss();
                warehousingReceiveArray.clear();
                warehousingReceiveAllArray.clear();
                // A fresh list always switches the screen to box-code mode, so once a store is
                // loaded the next scan is read as a box code; setChecked(false) also fires the
                // switch listener, which sets the same state.
                isChoice=false;
                tvSwitchWarehousing.setChecked(false);
                etRecevingCakeCode.setEnabled(true);
                tvSwitchWarehousing.setText("箱码");
                // A null or empty result leaves both lists empty, so the view is cleared.
                if (receiveList != null && receiveList.size() > 0) {
                    warehousingReceiveArray.addAll(receiveList);
                    warehousingReceiveAllArray.addAll(receiveList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReturnBoxGoods(List<WarehousingDetailListEntity> list) {

            }

            // Runs after a box is received; reloading with the current store and tab shows the
            // updated rows.
            @Override
            public void ononReceiveReturnBoxtResp() {
                loadingUtils.LoadingDialogDismiss();
                etRecevingCakeCode.setText("");
                Toast.makeText(DriverIndexActivity.this,"收货成功",Toast.LENGTH_SHORT).show();
                getWarehousingListMessage();
            }

            // The lookup result is only shown; the box is received later from the dialog's confirm
            // button, using whatever is still in the input.
            @Override
            public void onDeliverSearchBoxByNo(InspectionDetailListEntity bean) {
                loadingUtils.LoadingDialogDismiss();
                scanCommitDialog( "退货单号：" +  bean.getReturnNo()+
                        "\n箱码：" +  bean.getContainerNo()+
                        "\n总行数：" +  bean.getTotalCount());
            }

            // Failures clear the input so the next scan starts from an empty field.
            @Override
            public void onCancel(String error) {
                loadingUtils.LoadingDialogDismiss();
                etRecevingCakeCode.setText("");
                Toast.makeText(DriverIndexActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        mPrester = new getDriverListPresenter(this, mWarehousingListCallback);
        // Start in store mode with the input disabled, so the first value read is the store code.
        tvSwitchWarehousing.setVisibility(View.VISIBLE);
        tvSwitchWarehousing.setChecked(true);
        etRecevingCakeCode.setEnabled(false);
        tvSwitchWarehousing.setText("门店");
        listReceiptContent.setAdapter(mAdapter);
        // User id, name, account and warehouse number are sent with every receive request.
        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        DriverAccount=Global.getUser(this).getUserName();
        wareHouseNo = Global.getUser(this).getFunctions().getDriver().getWarehouseNo();

        tvRecevingCakeCode.setOnClickListener(this);
        tvUnReceive.setOnClickListener(this);
        tvEndReceive.setOnClickListener(this);

        onChoiceOnCLick();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_un_receive:
                // A tab only works once a store code exists; the new rows arrive later through
                // onWarehousingList.
                if (!TextUtils.isEmpty(storeNo)) {
                    choiceNum="1";
                    getWarehousingListMessage();
                    tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg);
                    tvUnReceive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                    tvEndReceive.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                    // Rebinding the same adapter and notifying redraws the rows currently held
                    // until the fetch returns.
                    listReceiptContent.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "请先扫描门店一维码", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_end_receive:
                if (!TextUtils.isEmpty(storeNo)) {
                    choiceNum = "2";
                    getWarehousingListMessage();

                    tvUnReceive.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                    tvUnReceive.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                    tvEndReceive.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg);
                    tvEndReceive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    listReceiptContent.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "请先扫描门店一维码", Toast.LENGTH_SHORT).show();
                }
                break;


            // Search button; marks the search as button-driven so an empty input on the received
            // tab restores the full list.
            case R.id.tv_receving_cake_code:
                isChoiceSearch=true;
                searchCokeCode(false);
                break;
        }
    }

    /**
     * 获取任务列表
     */
    private void getWarehousingListMessage() {
        // The loading dialog stays up until the callback's onWarehousingList or onCancel dismisses
        // it.
        loadingUtils.LoadingDialogShow(this);
        mPrester.getWarehousingListMessage(userId, storeNo, choiceNum);
    }

    private void onChoiceOnCLick() {
        listReceiptContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the displayed list, which on the received tab may be the
                // filtered one rather than the full list.
                WarehousingListEntity mLabelPrintTaskEntity = warehousingReceiveArray.get(position);

                Intent intent = new Intent();
                intent.setClass(DriverIndexActivity.this, DriverDetailActivity.class);
                intent.putExtra("WarehousingListEntity", mLabelPrintTaskEntity);
                startActivity(intent);
            }
        });

        etRecevingCakeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only whole insertions into an empty field pass: a scanner writing "ST001" at
                // once gives start 0, before 0, count 5, while typing one character gives count 1
                // and is ignored.
                if (start == 0 && before == 0&& count > 1) {
                    if (s.length() >= 3) {
                        if (isChoice) {
                            // The store code is only replaced in store mode; in box-code mode
                            // storeNo keeps the loaded store.
                            storeNo = s.toString().trim();
                        }
                        // The setText("") calls inside searchCokeCode re-enter this method with
                        // count 0, which fails the check above, so clearing does not loop.
                        searchCokeCode(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSwitchWarehousing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Store mode disables the input; box-code mode enables it for scanning box codes.
                isChoice = isChecked;
                if (isChecked) {
                    tvSwitchWarehousing.setText("门店");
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
     * 二次验证
     */
    private void scanCommitDialog(String mSearchBoxByNoEntity) {

        // Confirm sends the receive request; both buttons clear the input and close the dialog.
        mCommonDialog.setTitle("提示").setMessage(mSearchBoxByNoEntity).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                loadingUtils.LoadingDialogShow(DriverIndexActivity.this);
                // Reads the box code still in the input at confirm time, then clears it; the reply
                // arrives through ononReceiveReturnBoxtResp or onCancel.
                mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(),userName,DriverAccount);
                etRecevingCakeCode.setText("");
                mCommonDialog.dialogCancel();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etRecevingCakeCode.setText("");
                mCommonDialog.dialogCancel();
            }
        }).create().show();
    }

    /**
     * isTextChange is true when called from the text watcher and false from the search button; the
     * branches depend on mode, tab and caller.
     */
    private void searchCokeCode(boolean isTextChange){
        tvWarehousingDriveCode.setText(storeNo);
        if (!TextUtils.isEmpty(storeNo)) {
            // In store mode the input held the store code, so it is cleared and that store's list
            // is fetched.
            if (isChoice) {
                etRecevingCakeCode.setText("");
                getWarehousingListMessage();
            } else {
                if (TextUtils.equals(choiceNum, "1")) {

                    // A scan on the un-received tab receives the box directly without
                    // confirmation; the input is cleared later by the callback.
                    if (isTextChange) {

                        loadingUtils.LoadingDialogShow(DriverIndexActivity.this);
                        mPrester.ReceiveReturnBox(userId, wareHouseNo, etRecevingCakeCode.getText().toString().trim(), userName, DriverAccount);
                    } else {
                        // The button path only looks the box up, and only when the input is not
                        // empty; the confirm dialog follows from onDeliverSearchBoxByNo.
                        if (!TextUtils.isEmpty(etRecevingCakeCode.getText().toString().trim())) {
                            loadingUtils.LoadingDialogShow(DriverIndexActivity.this);
                            mPrester.DeliverSearchBoxByNo(etRecevingCakeCode.getText().toString().trim());
                        }
                    }
                } else {
                    // Received tab: the box code filters the locally held list instead of calling
                    // the presenter.
                    String CakeCode = etRecevingCakeCode.getText().toString().trim();

                    if (!TextUtils.isEmpty(CakeCode)) {
                        if (warehousingReceiveAllArray.size() > 0) {
                            warehousingReceiveArray.clear();
                            // Stops at the first match: with boxes A, B and C loaded and input B,
                            // the view shows only B.
                            for (int i = 0; i < warehousingReceiveAllArray.size(); i++) {
                                if (TextUtils.equals(warehousingReceiveAllArray.get(i).getContainerNo(), CakeCode)) {


                                    warehousingReceiveArray.add(warehousingReceiveAllArray.get(i));
                                    mAdapter.notifyDataSetChanged();
                                    etRecevingCakeCode.setText("");
                                    return;
                                }
                            }
                            // No match leaves the displayed list cleared above, so the view shows
                            // no rows besides the toast.
                            etRecevingCakeCode.setText("");
                            Toast.makeText(DriverIndexActivity.this, "扫描或输入箱号不存在", Toast.LENGTH_SHORT).show();
                        } else {
                            etRecevingCakeCode.setText("");
                            Toast.makeText(DriverIndexActivity.this, "列表为空，无法搜索操作", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        // An empty input restores the full list only for a button search; a text
                        // change never gets here empty.
                        if (isChoiceSearch) {
                            warehousingReceiveArray.clear();
                            warehousingReceiveArray.addAll(warehousingReceiveAllArray);
                        }
                        mAdapter.notifyDataSetChanged();
                        isChoiceSearch=false;
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        } else {
            // Without a store code nothing can be searched.
            Toast.makeText(DriverIndexActivity.this, "请先扫描门店一维码", Toast.LENGTH_SHORT).show();
        }
    }
}
