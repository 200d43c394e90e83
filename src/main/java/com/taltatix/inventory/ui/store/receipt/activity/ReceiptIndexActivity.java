/*
 * Runs a store's goods-receipt screen with three tabs: boxes not yet received, boxes awaiting
 * inspection, and boxes with differences. The current tab is kept in choiceNum. Tab clicks,
 * searches and list taps read it to choose a presenter call, and the presenter callbacks read it
 * again to decide which list to fill. Each list is cleared and refilled in place, and its adapter
 * is notified afterwards. Box codes come from the search field, either through the keyboard search
 * action or through a bulk insert of 13 or more characters, which is treated as a scan. Commits
 * pass through scanCommitDialog, and isCommitChoice decides whether its confirm button submits one
 * box or a whole list.
 */
package com.taltatix.inventory.ui.store.receipt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taltatix.inventory.R;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingDifferenceAdapter;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingUnContentAdapter;
import com.taltatix.inventory.ui.store.receipt.adapter.StoreReceivingUnInspectionAdapter;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;
import com.taltatix.inventory.ui.store.receipt.presenter.CommitScantPresenter;
import com.taltatix.inventory.ui.store.receipt.presenter.GetReceivingDetailPresenter;
import com.taltatix.inventory.ui.store.receipt.presenter.getStoreListPresenter;
import com.taltatix.inventory.ui.store.receipt.view.ReceipErrorDialog;
import com.taltatix.inventory.ui.store.receipt.view.ReceipErrorOnItemViewClick;
import com.taltatix.inventory.ui.store.receipt.view.ReceipStoreRerurnDialog;
import com.taltatix.inventory.util.CommonDialog;
import com.taltatix.inventory.util.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库收货首页
 */
public class ReceiptIndexActivity extends Activity implements View.OnClickListener {
    /**
     * 仓库信息
     */
    private TextView tvRecevingStoreCode;
    /**
     * 搜索信息
     */
    private EditText etRecevingCakeCode;
    /**
     * Clicking this label runs a manual search on the field's current text. With an empty field on
     * the difference tab, it restores the full difference list.
     */
    private TextView tvRecevingCakeCode;
    /**
     * 类型选择器
     */
    private TextView tvUnReceiver, tvUnInspected, tvUnDifference, tvReceiverUnNum;
    /**
     * 展示列表
     */
    private ListView listStoreReceivingIndex;
    /**
     * 提交确认按钮
     */
    private Button btnStoreReceivingCommit;
    /**
     * 未收货listAdapter
     */
    private StoreReceivingUnContentAdapter unMadapter;
    /**
     * 待验货listAdapter
     */
    private StoreReceivingUnInspectionAdapter unInspectionMadapter;
    /**
     * 差异Adapter
     */
    private StoreReceivingDifferenceAdapter unDifferenceMadapter;
    /**
     * 展示类型标识 0未收货1待验货2差异
     */
    private String choiceNum = "0";
    /**
     * 首页List数据
     */
    private ArrayList<ReciviceListMessageEntity> unStoreMessage;
    /**
     * Holds the awaiting-inspection rows. Searches on tab "1" match a box code against this list,
     * and one-key inspection submits every row in it.
     */
    private ArrayList<ReciviceListMessageEntity> unInspectionMessage;
    /**
     * The rows the difference tab displays. A search narrows this to the first matching box, and
     * an empty search refills it from unDifferenceAllMessage.
     */
    private ArrayList<ReciviceListMessageEntity> unDifferenceMessage;
    /**
     * The full difference list from the last GetReceiveDiffData response. Search filtering reads
     * from it but never changes it.
     */
    private ArrayList<ReciviceListMessageEntity> unDifferenceAllMessage;
    /**
     * Read from Global once in initView. storeNo goes on every list, scan and commit request.
     * userId and userName are stamped on commits and on the inspection-tab filter.
     */
    private String storeNo, userId, userName, storeName;
    /**
     * 收货差异信息
     */
    private ReceipErrorDialog receipErrorDialog;
    /**
     * Built anew for each receiving-detail response that has items.
     */
    private ReceipStoreRerurnDialog receipStoreRerurnDialog;
    /**
     * 选择框变量
     */
    private String errorShowNum = "0";
    /**
     * The loading dialog is shown before each presenter request and dismissed first thing in every
     * callback, including onCancel.
     */
    private LoadingUtils loadingUtils;
    /**
     * Loads the receive and inspect lists, the difference list and single-box scan details, and
     * reports back through mStoreListCallback.
     */
    private getStoreListPresenter mStorePrenter;
    /**
     * 扫描提交Presenter
     */
    private CommitScantPresenter mCommitPrester;
    /**
     * 获取收货详情
     */
    private GetReceivingDetailPresenter mReceingPrester;


    /**
     * Shared builder for every confirmation prompt. Both dialog buttons close it through
     * dialogCancel.
     */
    private CommonDialog.Builder mCommonDialog;

    /**
     * 一键收货、一键验货标识
     */
    private boolean isCommitChoice = false;
    /**
     * Set here but never read in this class.
     */
    private boolean isShowLoading = true;
    /**
     * Set only by the search label click and cleared once the empty-field branch restores the full
     * difference list. This keeps clearing the field by other routes from resetting the difference
     * filter.
     */
    private boolean isChoiceSearch = false;

    /**
     * The views must be bound in findView before initView attaches adapters, listeners and the
     * store name to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleShow();
        setContentView(R.layout.activity_store_receipt_index);
        findView();
        initView();
    }

    /**
     * The system-bar-background flag is required for setStatusBarColor to have any effect.
     */
    private void titleShow() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_3689F5));
    }

    private void findView() {
        tvRecevingStoreCode = findViewById(R.id.tv_receving_store_code);
        etRecevingCakeCode = findViewById(R.id.et_receving_cake_code);
        tvRecevingCakeCode = findViewById(R.id.tv_receving_cake_code);

        tvUnReceiver = findViewById(R.id.tv_un_receiver);
        tvUnInspected = findViewById(R.id.tv_un_inspected);
        tvUnDifference = findViewById(R.id.tv_un_difference);

        listStoreReceivingIndex = findViewById(R.id.list_store_receiving_index);

        btnStoreReceivingCommit = findViewById(R.id.btn_store_receiving_commit);

        tvReceiverUnNum = findViewById(R.id.tv_receiver_un_num);
    }

    /**
     * The lists are created before the adapters. From here on they are only cleared and refilled,
     * never reassigned, so the same instances given to the adapters stay in use. The screen opens
     * on tab "0" and loads it with no user filter.
     */
    private void initView() {
        loadingUtils = new LoadingUtils();
        unStoreMessage = new ArrayList<>();
        unInspectionMessage = new ArrayList<>();
        unDifferenceMessage = new ArrayList<>();
        unDifferenceAllMessage = new ArrayList<>();

        receipErrorDialog = new ReceipErrorDialog();
        mCommonDialog = new CommonDialog.Builder(this);

        unMadapter = new StoreReceivingUnContentAdapter(unStoreMessage, this);
        unInspectionMadapter = new StoreReceivingUnInspectionAdapter(unInspectionMessage, this);
        unDifferenceMadapter = new StoreReceivingDifferenceAdapter(unDifferenceMessage, this);

        mStorePrenter = new getStoreListPresenter(this, mStoreListCallback);
        mCommitPrester = new CommitScantPresenter(this, mCommitScantCallback);
        mReceingPrester = new GetReceivingDetailPresenter(this, mReceviingCallback);

        userId = Global.getUserId(this);
        userName = Global.getUser(this).getName();
        storeNo = Global.getUser(this).getFunctions().getStore().getStoreNo();
        storeName = Global.getUser(this).getFunctions().getStore().getStoreName();


        listStoreReceivingIndex.setAdapter(unMadapter);
        tvRecevingStoreCode.setText(storeName);
        tvRecevingCakeCode.setOnClickListener(this);
        tvUnReceiver.setOnClickListener(this);
        tvUnInspected.setOnClickListener(this);
        tvUnDifference.setOnClickListener(this);
        btnStoreReceivingCommit.setOnClickListener(this);
        onItemDetailOnclick();
        getStoreListMessage(false);
    }

    /**
     * tv_right and tv_left reach this switch only if those views send their clicks to this
     * listener. No such listener is attached in findView or initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, ReceiptHistoryListActivity.class));
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_receving_cake_code:
                errorShowNum = "0";
                isChoiceSearch = true;
                searchCokeCode(false);
                break;
            case R.id.tv_un_receiver:
                // choiceNum is set before the request so that onStoreList files the response under
                // this tab.
                choiceNum = "0";
                getStoreListMessage(false);
                tvUnReceiver.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg);
                tvUnReceiver.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvUnInspected.setBackgroundResource(R.drawable.store_receiving_seach_center_sircle_bg_n);
                tvUnInspected.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                tvUnDifference.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                tvUnDifference.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                listStoreReceivingIndex.setAdapter(unMadapter);
                unMadapter.notifyDataSetChanged();
                btnStoreReceivingCommit.setVisibility(View.VISIBLE);
                btnStoreReceivingCommit.setText("一键收货");
                break;
            case R.id.tv_un_inspected:
                choiceNum = "1";
                // Passing true adds userId to the request, so the inspection tab lists only this
                // user's boxes.
                getStoreListMessage(true);
                tvUnReceiver.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                tvUnReceiver.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                tvUnInspected.setBackgroundResource(R.drawable.store_receiving_seach_center_sircle_bg_l);
                tvUnInspected.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvUnDifference.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg_l);
                tvUnDifference.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                listStoreReceivingIndex.setAdapter(unInspectionMadapter);
                unInspectionMadapter.notifyDataSetChanged();
                btnStoreReceivingCommit.setVisibility(View.VISIBLE);
                btnStoreReceivingCommit.setText("一键验货");
                break;
            case R.id.tv_un_difference:
                choiceNum = "2";
                // The difference data comes back through onGetReceiveDiffData, which fills both
                // the full and the displayed difference lists.
                mStorePrenter.GetReceiveDiffData(storeNo, userId);
                tvUnReceiver.setBackgroundResource(R.drawable.store_receiving_seach_left_sircle_bg_l);
                tvUnReceiver.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                tvUnInspected.setBackgroundResource(R.drawable.store_receiving_seach_center_sircle_bg_n);
                tvUnInspected.setTextColor(getResources().getColor(R.color.color_CBB1B1));
                tvUnDifference.setBackgroundResource(R.drawable.store_receiving_seach_right_sircle_bg);
                tvUnDifference.setTextColor(getResources().getColor(R.color.color_ffffff));
                listStoreReceivingIndex.setAdapter(unDifferenceMadapter);
                unDifferenceMadapter.notifyDataSetChanged();
                // The one-key button is hidden here. That makes the commit case below a no-op on
                // tab "2", which has no branch for it.
                btnStoreReceivingCommit.setVisibility(View.GONE);
                break;
            case R.id.btn_store_receiving_commit:
                // Tells scanCommitDialog to submit the whole current list instead of the single
                // code in the search field.
                isCommitChoice = true;
                if (TextUtils.equals(choiceNum, "0")) {
                    if (unStoreMessage.size() > 0) {
                        // The prompt includes the row count. With 3 unreceived rows, it asks
                        // whether to receive 3 boxes at once.
                        scanCommitDialog("是否一键收取" + unStoreMessage.size() + "箱货");
                    } else {
                        Toast.makeText(this, "列表中暂无可收货数据", Toast.LENGTH_SHORT).show();
                    }
                } else if (TextUtils.equals(choiceNum, "1")) {
                    if (unInspectionMessage.size() > 0) {
                        scanCommitDialog("是否一键验货");
                    } else {
                        Toast.makeText(this, "列表中暂无可验货数据", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 获取首页列表上传相应参数
     */
    private void getStoreListMessage(boolean isUser) {
        loadingUtils.LoadingDialogShow(this);
        if (isUser) {
            mStorePrenter.getStoreListMessage("", "", choiceNum, userId, storeNo);
        } else {
            mStorePrenter.getStoreListMessage("", "", choiceNum, "", storeNo);
        }
    }

    /**
     * Each tab handles the code differently. Tab "0" asks the server, while tabs "1" and "2"
     * search the lists already loaded. isScan matters only on tab "0": a scan commits the box at
     * once, and a manual search first fetches its details and asks for confirmation.
     * isCommitChoice is reset first, so a confirmation raised after this commits a single box.
     */
    private void searchCokeCode(boolean isScan) {
        isCommitChoice = false;
        if (!TextUtils.isEmpty(etRecevingCakeCode.getText().toString().trim())) {
            if (TextUtils.equals(choiceNum, "0")) {
                if (isScan) {
                    loadingUtils.LoadingDialogShow(this);
                    mCommitPrester.CommitCode(etRecevingCakeCode.getText().toString().trim(), storeNo, userId, userName);
                } else {
                    loadingUtils.LoadingDialogShow(this);
                    mStorePrenter.ScanCodeDetailt(storeNo, etRecevingCakeCode.getText().toString().trim());
                }
            } else if (TextUtils.equals(choiceNum, "1")) {
                boolean isHave = false;
                // Only the first row with an equal container number opens. Its detail screen is
                // started with request code 10, so a result of 20 reloads this tab in
                // onActivityResult.
                if (null != unInspectionMessage && unInspectionMessage.size() > 0) {
                    for (int i = 0; i < unInspectionMessage.size(); i++) {
                        if (TextUtils.equals(etRecevingCakeCode.getText().toString().trim(), unInspectionMessage.get(i).getContainerNo())) {
                            ReciviceListMessageEntity store = unInspectionMessage.get(i);
                            Intent intent = new Intent();
                            intent.setClass(ReceiptIndexActivity.this, ReceiptInspectionDetailActivity.class);
                            intent.putExtra("info", store);
                            startActivityForResult(intent, 10);
                            etRecevingCakeCode.setText("");
                            isHave = true;
                            break;
                        }
                    }
                    if (!isHave) {
                        etRecevingCakeCode.setText("");
                        Toast.makeText(ReceiptIndexActivity.this, "扫描或输入箱号不存在", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    etRecevingCakeCode.setText("");
                    Toast.makeText(ReceiptIndexActivity.this, "待验货列表暂无记录", Toast.LENGTH_SHORT).show();
                }
            } else if (TextUtils.equals(choiceNum, "2")) {
                boolean isHave = false;
                // The displayed list is emptied first, so after a match it holds exactly one row:
                // the first one with that box code.
                unDifferenceMessage.clear();
                for (int i = 0; i < unDifferenceAllMessage.size(); i++) {
                    if (TextUtils.equals(unDifferenceAllMessage.get(i).getContainerNo(), etRecevingCakeCode.getText().toString().trim())) {
                        isHave = true;
                        unDifferenceMessage.add(unDifferenceAllMessage.get(i));
                        unDifferenceMadapter.notifyDataSetChanged();
                        etRecevingCakeCode.setText("");
                        break;
                    }
                }
                if (!isHave) {
                    etRecevingCakeCode.setText("");
                    Toast.makeText(ReceiptIndexActivity.this, "扫描或输入箱号不存在", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // An empty field restores the difference list only after a search-label click has set
            // isChoiceSearch. Clearing the field by code, through setText(""), does nothing here.
            if (TextUtils.equals(choiceNum, "2") && isChoiceSearch) {
                unDifferenceMessage.clear();
                unDifferenceMessage.addAll(unDifferenceAllMessage);
                unDifferenceMadapter.notifyDataSetChanged();
                isChoiceSearch = false;
            }
        }

    }

    /**
     * 首页列表点击
     */
    private void onItemDetailOnclick() {
        // i indexes the list of the current tab. Tab "0" fetches the receiving detail, which is
        // shown in onGetReceivingDetail. Tab "1" opens inspection detail for a result. Tab "2"
        // opens difference detail without expecting one.
        listStoreReceivingIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (TextUtils.equals(choiceNum, "0")) {
                    ReciviceListMessageEntity store = unStoreMessage.get(i);
                    loadingUtils.LoadingDialogShow(ReceiptIndexActivity.this);
                    mReceingPrester.GetReceivingDetail(store.getWarehouseNo(), store.getContainerNo(), store);
                } else if (TextUtils.equals(choiceNum, "1")) {
                    ReciviceListMessageEntity store = unInspectionMessage.get(i);
                    Intent intent = new Intent();
                    intent.setClass(ReceiptIndexActivity.this, ReceiptInspectionDetailActivity.class);
                    intent.putExtra("info", store);
                    startActivityForResult(intent, 10);
                } else if (TextUtils.equals(choiceNum, "2")) {
                    ReciviceListMessageEntity store = unDifferenceMessage.get(i);
                    Intent intent = new Intent();
                    intent.setClass(ReceiptIndexActivity.this, ReceiptDifferenceDetailActivity.class);
                    intent.putExtra("info", store);
                    startActivity(intent);
                }
            }
        });

        // An error tap on a tab "0" row opens the error dialog. Its confirmation comes back
        // through mErrorCallBack. The difference callback is left empty.
        unMadapter.setListener(new ReceipErrorOnItemViewClick() {
            @Override
            public void errorOnClick(int index, ReciviceListMessageEntity store, View view) {
                receipErrorDialog.getReturnDialog(ReceiptIndexActivity.this, store, mErrorCallBack);
            }

            @Override
            public void differenceOnClick(int index, InspectionSecendDetailListEntity store, View view) {

            }
        });

        /**
         * 搜索框按钮监听
         */
        etRecevingCakeCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard search action or an Enter key. The | operator evaluates
                // both sides, and the right side checks event for null itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        | (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Searches only on key-down, or when no key event exists, so one Enter press
                    // does not search twice. Returning true consumes the action.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        searchCokeCode(false);
                    }
                    return true;
                }
                return false;
            }
        });

        /**
         * 搜索框内容变化监听
         */
        etRecevingCakeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A scanner is recognised as a single insert of 13 or more characters into an
                // empty field. Pasting "ABCDEFGHIJKLM" gives start 0, before 0 and count 13, so it
                // fires. Typing one character at a time gives count 1 and never fires. The
                // setText("") calls in the handlers report count 0, so they do not re-enter here.
                if (start == 0 && before == 0 && count > 1 && charSequence.length() >= 13) {
                    searchCokeCode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * 扫描成功后的确认提交dialog
     */
    private void scanCommitDialog(String content) {
        // Confirm either submits a batch built from the current tab's list or commits the code
        // still in the search field. Either way the field is cleared only after the request has
        // read it. Cancel just clears the field.
        mCommonDialog.setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // isCommitChoice is true only after the one-key button. Any searchCokeCode
                        // call resets it, so confirming a scanned box's details goes to the
                        // single-code CommitCode.
                        if (isCommitChoice) {
                            if (TextUtils.equals(choiceNum, "0")) {
                                loadingUtils.LoadingDialogShow(ReceiptIndexActivity.this);
                                List<ReceiptCommitAllReqEntity> mList = new ArrayList<>();
                                for (int i = 0; i < unStoreMessage.size(); i++) {
                                    // Receive entries carry receiver fields, while the inspection
                                    // loop below fills the check-user fields instead. Both carry
                                    // the container, warehouse and store numbers.
                                    ReceiptCommitAllReqEntity entity = new ReceiptCommitAllReqEntity();
                                    entity.setContainerNo(unStoreMessage.get(i).getContainerNo());
                                    entity.setWarehouseNo(unStoreMessage.get(i).getWarehouseNo());
                                    entity.setStoreNo(storeNo);
                                    entity.setReceiverId(userId);
                                    entity.setReceiverName(userName);
                                    mList.add(entity);
                                }
                                mCommitPrester.OneKeyReceive(mList);
                            } else if (TextUtils.equals(choiceNum, "1")) {
                                loadingUtils.LoadingDialogShow(ReceiptIndexActivity.this);
                                List<ReceiptCommitAllReqEntity> mList = new ArrayList<>();
                                for (int i = 0; i < unInspectionMessage.size(); i++) {
                                    ReceiptCommitAllReqEntity entity = new ReceiptCommitAllReqEntity();
                                    entity.setContainerNo(unInspectionMessage.get(i).getContainerNo());
                                    entity.setWarehouseNo(unInspectionMessage.get(i).getWarehouseNo());
                                    entity.setStoreNo(storeNo);
                                    entity.setCheckUserID(userId);
                                    entity.setCheckUserName(userName);
                                    mList.add(entity);
                                }
                                mCommitPrester.OneKeyInspection(mList);
                            }
                        } else {
                            loadingUtils.LoadingDialogShow(ReceiptIndexActivity.this);
                            mCommitPrester.CommitCode(etRecevingCakeCode.getText().toString().trim(), storeNo, userId, userName);
                        }
                        etRecevingCakeCode.setText("");
                        mCommonDialog.dialogCancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etRecevingCakeCode.setText("");
                        mCommonDialog.dialogCancel();
                    }
                }).create().show();
    }

    /**
     * 盘点单代收货数据接口
     */
    private getStoreListPresenter.IStoreListListCallback mStoreListCallback = new getStoreListPresenter.IStoreListListCallback() {
        // Both lists are cleared on every response, but only the one for the current choiceNum is
        // refilled. Loading one tab therefore empties the other. The unreceived count label is
        // written only on tab "0", and it is set to 0 when the response is null or empty.
        @Override
        public void onStoreList(List<ReciviceListMessageEntity> mListStore) {
            loadingUtils.LoadingDialogDismiss();
            unStoreMessage.clear();
            unInspectionMessage.clear();
            if (null != mListStore && mListStore.size() > 0) {
                if (TextUtils.equals(choiceNum, "0")) {
                    unStoreMessage.addAll(mListStore);
                    tvReceiverUnNum.setText("" + mListStore.size());
                }
                if (TextUtils.equals(choiceNum, "1")) {
                    unInspectionMessage.addAll(mListStore);
                }
            } else {
                if (TextUtils.equals(choiceNum, "0")) {
                    tvReceiverUnNum.setText("0");
                }
                if (TextUtils.equals(choiceNum, "1")) {

                }
            }
            unMadapter.notifyDataSetChanged();
            unInspectionMadapter.notifyDataSetChanged();
        }

        @Override
        public void onGetReceiveDiffData(List<ReciviceListMessageEntity> mList) {
            loadingUtils.LoadingDialogDismiss();
            unDifferenceMessage.clear();
            unDifferenceAllMessage.clear();
            if (null != mList && mList.size() > 0) {
                unDifferenceMessage.addAll(mList);
                unDifferenceAllMessage.addAll(mList);
            }
            unDifferenceMadapter.notifyDataSetChanged();
        }

        @Override
        public void onScanCodeDetail(ReciviceListMessageEntity mEntity) {
            loadingUtils.LoadingDialogDismiss();
            scanCommitDialog("仓库：" + mEntity.getWarehouseName() + "\n箱码：" + mEntity.getContainerNo() + "\n总行数：" + mEntity.getRowsCount());
        }

        @Override
        public void onCancel(String msg) {
            loadingUtils.LoadingDialogDismiss();
            etRecevingCakeCode.setText("");
            Toast.makeText(ReceiptIndexActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 扫描数据接口
     */
    private CommitScantPresenter.ICommitCodeCallback mCommitScantCallback = new CommitScantPresenter.ICommitCodeCallback() {
        @Override
        public void onCommitCode(String msg, String mContains) {
            loadingUtils.LoadingDialogDismiss();
            etRecevingCakeCode.setText("");
            Toast.makeText(ReceiptIndexActivity.this, "扫描成功", Toast.LENGTH_SHORT).show();
            for (int i = 0; i < unStoreMessage.size(); i++) {
                if (TextUtils.equals(unStoreMessage.get(i).getContainerNo(), mContains)) {
                    unStoreMessage.remove(i);
                    break;
                }
            }
            unMadapter.notifyDataSetChanged();
            tvReceiverUnNum.setText("" + unStoreMessage.size());
        }

        @Override
        public void onOneKeyReceive(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptIndexActivity.this, "一键收货成功", Toast.LENGTH_SHORT).show();
            // Reloads without a user filter, using the current choiceNum, which is "0" when
            // one-key receive was started.
            getStoreListMessage(false);
        }

        @Override
        public void onOneKeyInspection(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptIndexActivity.this, "一键验货成功", Toast.LENGTH_SHORT).show();
            // Reloads with the user filter, matching how the inspection tab was loaded.
            getStoreListMessage(true);
        }

        @Override
        public void onAbnormalReceive(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptIndexActivity.this, "异常收货成功", Toast.LENGTH_SHORT).show();
            getStoreListMessage(false);
        }

        @Override
        public void onCancel(String msg) {
            loadingUtils.LoadingDialogDismiss();
            etRecevingCakeCode.setText("");
            Toast.makeText(ReceiptIndexActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 异常确认监听
     */
    private ReceipErrorDialog.IReceipErrorCallback mErrorCallBack = new ReceipErrorDialog.IReceipErrorCallback() {
        @Override
        public void onErrorChoiceSucess(ReciviceListMessageEntity mEntitys, String spinType, String editText) {
            loadingUtils.LoadingDialogShow(ReceiptIndexActivity.this);
            mCommitPrester.ScanCodeDetailt(mEntitys.getWarehouseNo(), mEntitys.getContainerNo(), userId, userName, spinType, editText);
        }
    };

    /**
     * 获取收货详情返回值
     */
    private GetReceivingDetailPresenter.IGetReceivingDetailCallback mReceviingCallback = new GetReceivingDetailPresenter.IGetReceivingDetailCallback() {
        @Override
        public void onGetReceivingDetail(InspectionDetailListEntity mEntity, ReciviceListMessageEntity storeList) {
            loadingUtils.LoadingDialogDismiss();
            if (null != mEntity && null != mEntity.getItems() && mEntity.getItems().size() > 0) {
                receipStoreRerurnDialog = new ReceipStoreRerurnDialog();
                receipStoreRerurnDialog.getReturnDialog(ReceiptIndexActivity.this, mEntity, storeList);
            }
        }

        @Override
        public void onCancel(String msg) {
            loadingUtils.LoadingDialogDismiss();
            Toast.makeText(ReceiptIndexActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 comes from the inspection-detail launches in searchCokeCode and
        // onItemClick. Only a result of 20 triggers a reload.
        if (requestCode == 10 && resultCode == 20) {
            // Uses the same user filter per tab as getStoreListMessage. The loading dialog keeps
            // the tabs from switching before the list of this tab comes back.
            loadingUtils.LoadingDialogShow(this);
            if (TextUtils.equals(choiceNum, "0")) {
                mStorePrenter.getStoreListMessage("", "", choiceNum, "", storeNo);
            } else if (TextUtils.equals(choiceNum, "1")) {
                mStorePrenter.getStoreListMessage("", "", choiceNum, userId, storeNo);
            } else if (TextUtils.equals(choiceNum, "2")) {
                mStorePrenter.GetReceiveDiffData(storeNo, userId);
            }
        }

    }

    /**
     * Only defers to the base class. Presenters and dialogs get no explicit teardown here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
