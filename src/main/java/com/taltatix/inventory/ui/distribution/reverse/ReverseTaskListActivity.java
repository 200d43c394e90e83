/*
 * Shows the list of return-to-warehouse tasks for a chosen date range and tab, and lets the user
 * search it, claim a task or open one. Each reload runs CentralService.getReturnData in a
 * background AsyncTask. The result is stored in mAllTasks and copied into mTasks, which the
 * RecyclerView adapter reads. A tap on a row is routed by the task's status: a pending task can be
 * claimed through takeReturnTask and then opened in ReverseTaskActivity, and other tasks open in
 * ReversePackageContentActivity. Both screens are launched through mLauncher, so returning from
 * either one reloads the list.
 */
package com.taltatix.inventory.ui.distribution.reverse;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityDistributionReverseTaskListBinding;
import com.taltatix.inventory.databinding.ItemDistributionReverseTaskListBinding;
import com.taltatix.inventory.databinding.ItemDistributionReverseTaskListDoneBinding;
import com.taltatix.inventory.model.PrintServiceListItem;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.distribution.model.PickReturnNoReqFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.view.Form;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.view.ToastLike;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReverseTaskListActivity extends AppCompatActivity {

    private static final String TAG = "ReverseTaskList";
    ActivityDistributionReverseTaskListBinding mBinding;
    /**
     * Rows currently displayed, read by the adapter. The list is final and is refilled in place by
     * clickFilter and the list response, each followed by notifyDataSetChanged.
     */
    final List<ReturnWarehouseModel> mTasks = new ArrayList<>();
    ListAdapter mAdapter;
    /**
     * Set by refresh and takeTask. dismissProgress closes it and sets it back to null, and
     * takeTask only opens a new dialog while this is null.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Task being claimed, together with the request sent for it. Both are set in takeTask and read
     * in onTakeTaskResp, where the picker id is copied from takeReq onto the task, and the task is
     * cleared afterwards.
     */
    ReturnWarehouseModel mTakingTask;
    PickReturnNoReqFilter takeReq;

    /**
     * Every screen opened from a row goes through this launcher. Its callback reloads whatever the
     * result code is, so changes made on that screen appear on return.
     */
    ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onActivityResult);

    /**
     * Last list received from the server for the current range and tab, or null. clickFilter
     * searches it without sending a new request.
     */
    List<ReturnWarehouseModel> mAllTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDistributionReverseTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.operatorColumn.setText("申请人");

        initViews();
        initListView();
        refresh();
    }


    void initViews() {
        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Form.rowAsLabelFor(mBinding.searchEdit);

        mBinding.searchButton.setOnClickListener(v -> clickFilter());

        // Handles both the IME search action and the Enter key. A hardware Enter delivers a down
        // and an up event, so the filter runs only on ACTION_DOWN, while returning true consumes
        // both. An IME action with a null event filters directly.
        mBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            ) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    clickFilter();
                }
                return true;
            }
            return false;
        });


        // The dates must be in the text views before onCreate calls refresh, because refresh reads
        // them as request arguments.
        setDefaultDateRange();

        mBinding.start.setOnClickListener(v -> clickStart());
        mBinding.end.setOnClickListener(v -> clickEnd());

        // Selecting or reselecting a tab reloads, and the tab position is sent as the third
        // request argument.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refresh();
            }
        });
        // The print service list is fetched once per creation for the store, and is stored only
        // when the response succeeds with a non-empty list.
        new PrintListAsyncTask().execute(Global.getStoreNo(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow closes the screen, and the item is still passed to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @interface ViewType {
        int ToDo = 0;
        int Doing = 1;
        int Done = 2;
    }

    /**
     * Matches the trimmed text exactly against the return number, ignoring case. For example,
     * "rt001" matches "RT001" but not "RT0012". Empty text restores the full list, and a null
     * mAllTasks becomes an empty list so the filter also works before the first response.
     */
    private void clickFilter() {
        mTasks.clear();
        if (mAllTasks == null) {
            mAllTasks = new ArrayList<>();
        }
        String no = mBinding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            mTasks.addAll(mAllTasks);
        } else {
            for (ReturnWarehouseModel model : mAllTasks) {
                if (no.equalsIgnoreCase(model.getReturnNo())) {
                    mTasks.add(model);
                }
            }
        }

        // On a match the search box is cleared, and with no match the text stays for editing. The
        // tip also appears when the text is empty and nothing is loaded.
        if (mTasks.isEmpty()) {
            ToastLike.tip(this, "选择的日期范围内，没有匹配的退库单");
        } else {
            mBinding.searchEdit.setText("");
        }
        mAdapter.notifyDataSetChanged();
    }

    void setDefaultDateRange() {
        // The start is set with an offset of -7 days from today and the end is set to today.
        mBinding.start.setText(DateTimeUtil.day(-7));
        mBinding.end.setText(DateTimeUtil.today());
    }

    void clickStart() {
        DatePickerDialog d = new DatePickerDialog(this);
        d.setTitle("开始日期");
        d.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            // DatePicker months are zero-based, hence the +1. If the new start is later than the
            // end, the end moves to that day so the range never inverts. The dates are compared as
            // strings, so the ordering depends on the text format DateTimeUtil produces.
            String date = DateTimeUtil.fromYearMonthDay(year, (month + 1), dayOfMonth);
            mBinding.start.setText(date);
            if (date.compareTo(mBinding.end.getText().toString()) > 0) {
                mBinding.end.setText(date);
            }
            refresh();
        });
        d.show();
    }

    void clickEnd() {
        DatePickerDialog d = new DatePickerDialog(this);
        d.setTitle("结束日期");
        d.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String date = DateTimeUtil.fromYearMonthDay(year, (month + 1), dayOfMonth);
            mBinding.end.setText(date);
            // Mirror of clickStart: an end earlier than the start pulls the start back to the same
            // day.
            if (date.compareTo(mBinding.start.getText().toString()) < 0) {
                mBinding.start.setText(date);
            }
            refresh();
        });

        d.show();
    }

    // reloads the tasks for the chosen date range and tab
    void refresh() {
        // The dialog stays open until onGetReverseDistributionListResp dismisses it. The five
        // strings must keep this order, start, end, tab position, user id and store number,
        // because doInBackground passes them to getReturnData by index.
        mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        if (mBinding.tabs.getSelectedTabPosition() == 0) {
            mBinding.operatorColumn.setText("申请人");
        } else {
            mBinding.operatorColumn.setText("打包人");
        }
        new WarehousingListAsyncTask().execute(mBinding.start.getText().toString(),
                mBinding.end.getText().toString(), mBinding.tabs.getSelectedTabPosition() + "",
                Global.getUserId(this), Global.getStoreNo(this));
    }

    /**
     * The data is stored even on failure, and null data leaves the list empty, so stale rows
     * disappear before the error toast. Any search text is not reapplied to the new list.
     */
    void onGetReverseDistributionListResp(ResponseEntity<List<ReturnWarehouseModel>> resp) {
        dismissProgress();

        mAllTasks = resp.getData();
        mTasks.clear();
        if (mAllTasks != null) mTasks.addAll(mAllTasks);

        if (!resp.isSuccess()) {
            ToastLike.failure(this, resp.getErrorMsg());
        }

        mAdapter.notifyDataSetChanged();
    }

    void initListView() {
        mAdapter = new ListAdapter();
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    class ListAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The Done view type gets the done-row layout, and every other view type gets the
            // to-do layout.
            if (viewType == ViewType.Done) {
                return new DoneViewHolder(ItemDistributionReverseTaskListDoneBinding
                        .inflate(getLayoutInflater()));
            }
            return new TodoViewHolder(ItemDistributionReverseTaskListBinding
                    .inflate(getLayoutInflater()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.update(mTasks.get(position));
        }

        @Override
        public int getItemCount() {
            return mTasks.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ViewType.ToDo;
        }
    }

    /**
     * Holds the bound model so that a click listener set once in a subclass constructor acts on
     * whichever task the recycled holder shows when it is tapped.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ReturnWarehouseModel mData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void update(ReturnWarehouseModel model) {
            mData = model;
        }
    }

    class TodoViewHolder extends ViewHolder {
        ItemDistributionReverseTaskListBinding mBinding;

        public TodoViewHolder(@NonNull ItemDistributionReverseTaskListBinding b) {
            super(b.getRoot());
            mBinding = b;
            mBinding.getRoot().setOnClickListener(v -> clickItem(mData));
        }

        @Override
        void update(ReturnWarehouseModel model) {
            mData = model;
            // The status column shows the label from status(). The reason and picker name fall
            // back to "-".
            Form.fill(mBinding.no, model.getReturnNo(),
                    mBinding.warehouse, model.getWarehouseName(),
                    mBinding.status, status(model.getStatus())
            );
            Form.textOrDefault(mBinding.type, model.getReturnReason(), "-");
            Form.textOrDefault(mBinding.operator, model.getPickerName(), "-");
        }
    }

    class DoneViewHolder extends ViewHolder {
        ItemDistributionReverseTaskListDoneBinding mBinding;

        public DoneViewHolder(@NonNull ItemDistributionReverseTaskListDoneBinding b) {
            super(b.getRoot());
            mBinding = b;
            mBinding.getRoot().setOnClickListener(v -> clickDoneItem(mData));
        }

        @Override
        void update(ReturnWarehouseModel model) {
            mData = model;
            Form.fill();
        }
    }

    /**
     * Routes a tap by status. Status 0 asks for confirmation and then claims the task. Status 1
     * opens the working screen only for the current picker. Statuses 2, 3, 4 and 9 open the
     * content view, and any other status does nothing.
     */
    void clickItem(ReturnWarehouseModel model) {
        switch (model.getStatus()) {
            case 0: {
                new AlertDialog.Builder(this)
                        .setTitle(model.getReturnNo())
                        .setMessage("确定领取该任务吗？")
                        .setNegativeButton(R.string.cancel_button, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.ok_button, (dialog, which) -> {
                            takeTask(model);
                        })
                        .create().show();
            }
            break;
            case 1: {
                // For example, a task claimed by user 12 and tapped by user 15 opens the content
                // screen instead of the working screen.
                if (model.getPickerId() == Global.getIntUserId(this)) {
                    mLauncher.launch(ReverseTaskActivity.newIntent(this, model));
                } else {
                    clickDoneItem(model);
                }
            }
            break;
            case 2:
            case 3:
            case 4:
            case 9:
                clickDoneItem(model);
                break;
        }
    }

    void takeTask(ReturnWarehouseModel model) {
        // An existing loading dialog is reused instead of stacking a second one.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在领取任务");
        }
        mTakingTask = model;
        takeReq = new PickReturnNoReqFilter();
        // Integer.parseInt throws NumberFormatException if the stored user id string is not
        // numeric. The parsed number is later copied onto the task and compared against
        // getIntUserId in clickItem.
        takeReq.setPickerId(Integer.parseInt(Global.getUserId(this)));
        takeReq.setReturnNo(model.getReturnNo());
        takeReq.setPickerName(Global.getUser(this).getName());
        takeReq.setStoreNo(model.getStoreNo());
        takeReq.setReturnReason(model.getReturnReason());
        takeReq.setInStorage(model.getIn_storage());

        new TakeTaskAsyncTask().execute(takeReq);
    }

    void onTakeTaskResp(ResponseEntity<String> response) {
        dismissProgress();

        if (response.isSuccess()) {
            ToastLike.tip(this, "领取任务成功");
            // The status is set to 1 and the picker to this user locally, and the task goes back
            // through clickItem, so the status-1 branch opens the working screen without waiting
            // for a list reload.
            mTakingTask.setStatus(1);
            mTakingTask.setPickerId(takeReq.getPickerId());
            clickItem(mTakingTask);
        } else {
            ToastLike.failureBlock(this, "领取任务失败", response.getErrorMsg());
        }
        // Cleared after both success and failure, so a later response never sees an earlier task.
        mTakingTask = null;
    }

    void clickDoneItem(ReturnWarehouseModel model) {
        // Launched through mLauncher, so returning from this screen also reloads the list.
        mLauncher.launch(ReversePackageContentActivity.newIntent(this, model, null, false));
    }

    void onActivityResult(ActivityResult result) {
        refresh();
    }

    private class PrintListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<PrintServiceListItem>>> {
        @Override
        protected ResponseEntity<List<PrintServiceListItem>> doInBackground(String... strings) {
            // strings[0] is the store number passed from initViews.
            return CentralService.getInstance().getPrintList(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<PrintServiceListItem>> response) {
            if (response.isSuccess()) {
                if (response.getData() != null && !response.getData().isEmpty()) {
                    PrintServiceChoicesDialog.setPrintServiceList(
                            getApplicationContext(), response.getData());
                }
            }
        }
    }

    private class WarehousingListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<ReturnWarehouseModel>>> {
        @Override
        protected ResponseEntity<List<ReturnWarehouseModel>> doInBackground(String... strings) {
            // The arguments arrive in the order refresh supplies them.
            return CentralService.getInstance().getReturnData(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnWarehouseModel>> returnWarehouseModel) {
            onGetReverseDistributionListResp(returnWarehouseModel);
        }
    }

    private class TakeTaskAsyncTask extends AsyncTask<PickReturnNoReqFilter, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(PickReturnNoReqFilter... strings) {
            // Exactly one request is passed per execution.
            return CentralService.getInstance().takeReturnTask(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> r) {
            onTakeTaskResp(r);
        }
    }

    /**
     * Maps status codes to labels: 0 pending, 1 packing, 2 packed, 3 collected by driver, 4
     * received by warehouse and 9 voided. Any other code gives "-". The default branch written
     * before case 9 does not capture 9, because a switch selects its case by value.
     */
    static String status(int s) {
        switch (s) {
            case 0:
                return "待处理";
            case 1:
                return "打包中";
            case 2:
                return "打包完成";
            case 3:
                return "司机已取";
            case 4:
                return "仓库已收";
            default:
                return "-";
            case 9:
                return "已作废";
        }
    }
}
