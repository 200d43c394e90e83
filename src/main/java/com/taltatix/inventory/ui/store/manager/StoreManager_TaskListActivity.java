/*
 * Shows a store manager's inventory tasks for a date range, split into to-do and done tabs, and
 * opens the matching count screen when a task is tapped. Each query() call shows one loading
 * dialog and fetches tasks off the main thread through CentralService. It runs on create, on any
 * tab selection, after a date pick, and on return from a launched screen. Back on the main thread,
 * the result is split by status into mTotoTasks and mDoneTasks, and updateTasks points the adapter
 * at the list for the selected tab. Column headers re-sort that shared list in place, and
 * mSortHeader and mSortFlip remember the last sort so that repeated taps toggle the direction.
 */
package com.taltatix.inventory.ui.store.manager;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerTaskListBinding;
import com.taltatix.inventory.databinding.StoreInventoryTaskListItem2Binding;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model_extensions.TaskSorters;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class StoreManager_TaskListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "StoreManager_TaskListActivity";

    ActivityStoreManagerTaskListBinding mBinding;

    Handler mHandler = new Handler();
    /**
     * At most one loading dialog exists at a time: query() creates it only when this is null, and
     * dismissProgress() clears it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Both lists are rebuilt by QueryAsyncTask.onReceiveTasks on every response; the adapter holds
     * a reference to one of them, not a copy.
     */
    List<StoreInventoryTaskBasicModel> mTotoTasks;  // 待做
    List<StoreInventoryTaskBasicModel> mDoneTasks;  // 已做

    TaskListAdapter mAdapter;

    View mSortHeader = null;    // 当前排序的字段 TextView，重复点击时改变升序和降序
    boolean mSortFlip = false;  // 默认升序
    StoreInventoryTaskBasicModel mTakingTask;

    /**
     * Annotation type used here only as a holder for the request code constants shared by
     * startActivityForResult and onActivityResult.
     */
    private @interface RequestCode {
        int FirstRun = 1;   // 初盘
        int SecondRun = 2;  // 复盘
        int Difference = 3; // 差异比较
        int Signature = 4;  // 签字确认
        int CreatePartialTask = 5;  // 创建局部盘点任务
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreManagerTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
        // Runs after initViews because the query reads the start and end fields that
        // setDefaultDateRange fills.
        query();
    }

    protected void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setDefaultDateRange();
        mBinding.storeNo.setText(Global.getStore(this).getName());
        mBinding.start.setOnClickListener(this);
        mBinding.end.setOnClickListener(this);
        mBinding.planDateColumn.setOnClickListener(this);
        mBinding.storeColumn.setOnClickListener(this);
        mBinding.statusColumn.setOnClickListener(this);
        mBinding.typeColumn.setOnClickListener(this);
        // Both selecting and reselecting a tab trigger a full refetch from the server rather than
        // just swapping the adapter's list.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                query();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                query();
            }
        });
        initListView();
    }

    void initListView() {
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so a cancelled screen refreshes the list just like a
        // completed one.
        switch (requestCode) {
            case RequestCode.FirstRun:      // 初盘返回
            case RequestCode.SecondRun:     // 复盘返回
            case RequestCode.Difference:    // 差异记录返回
            case RequestCode.Signature:     // 签字确认返回
            case RequestCode.CreatePartialTask:
                // 不论什么状态返回都刷新列表
                query();    // 刷新 task list
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if(id == R.id.create_partial_task) {
            startActivityForResult(new Intent(this, StoreManager_CreatePartialTaskActivity.class), RequestCode.CreatePartialTask);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, so only the six registered views do
        // anything here.
        if (v == mBinding.start) {
            clickStart();
        } else if (v == mBinding.end) {
            clickEnd();
        } else if (v == mBinding.planDateColumn) {
            clickSort(v, TaskSorters.byPlanDate);
        } else if (v == mBinding.storeColumn) {
            clickSort(v, TaskSorters.byStore);
        } else if (v == mBinding.typeColumn) {
            clickSort(v, TaskSorters.byProperties);
        } else if (v == mBinding.statusColumn) {
            clickSort(v, TaskSorters.byStatus);
        }
    }

    void dismissProgress() {
        // Nulling the field after dismissal lets the next query() create a fresh dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that may still be showing when the activity closes during a query.
        dismissProgress();
        super.onDestroy();
    }

    boolean isTodoTabSelected() {
        // Tab position 0 is the to-do tab; any other position shows done tasks.
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void setDefaultDateRange() {
        mBinding.start.setText(DateTimeUtil.day(-7));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    void clickStart() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("开始日期");
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            // DatePickerDialog reports zero-based months, so a pick of March arrives as 2 and is
            // passed on as 3.
            String day = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.start.setText(day);
            // Dates are compared as text, so pushing the end date forward relies on the day format
            // sorting the same way as the dates it encodes.
            if (day.compareTo(mBinding.end.getText().toString()) > 0) {
                // 开始日期更晚时，修改结束日期
                mBinding.end.setText(day);
            }
            query();
        });
        dialog.show();
    }

    void clickEnd() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("结束日期");
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String day = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.end.setText(day);
            // Mirror of clickStart: an end date earlier than the start pulls the start back,
            // keeping the query range non-empty.
            if (day.compareTo(mBinding.start.getText().toString()) < 0) {
                // 结束日期更早时，修改开始日期
                mBinding.start.setText(day);
            }
            query();
        });
        dialog.show();
    }

    void query() {
        // If a query is already in flight, its dialog is reused, and the first response to arrive
        // dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // Argument order must match the params indices read in doInBackground: user id, store
        // number, start, end.
        new QueryAsyncTask().execute(
                Global.getUserId(this),
                Global.getStoreNo(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString()
        );
    }

    void onQueryResp(@NonNull ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        // The dialog is dismissed before branching, so it closes on both success and failure.
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryOk(resp.getData());
        } else {
            onQueryFailed(resp);
        }
    }

    void onQueryOk(@NonNull List<StoreInventoryTaskBasicModel> tasks) {
        // The store name is overwritten only when the field is still empty, which happens only if
        // initViews set an empty name.
        if (tasks != null && !tasks.isEmpty() && mBinding.storeNo.length() == 0) {
            // 第一次获取时指定默认門店.
            StoreInventoryTaskBasicModel basic = tasks.get(0);
            mBinding.storeNo.setText(basic.getStoreName());
        }
        // These values describe the order onReceiveTasks already applied, so the first tap on the
        // plan date header flips that order instead of repeating it.
        mSortHeader = mBinding.planDateColumn; // 按计划日期排序
        mSortFlip = false;  // 值小的数排前面
        updateTasks();
    }

    void updateTasks() {
        // The adapter shares the tab's list, so the in-place sort in clickSort also reorders
        // mTotoTasks or mDoneTasks.
        mAdapter.mTasks = isTodoTabSelected() ? mTotoTasks : mDoneTasks;
        if (mAdapter.mTasks == null) {
            mAdapter.mTasks = new ArrayList<>();
        }
        mAdapter.notifyDataSetChanged();
    }

    void onQueryFailed(@NonNull ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        // onReceiveTasks has already emptied both lists on failure, so this clears the displayed
        // list before the error dialog appears.
        updateTasks();
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    void clickSort(View sortHeader, Comparator<StoreInventoryTaskBasicModel> comparator) {
        // Tapping a different header keeps the current mSortFlip value, so the new column sorts in
        // the direction last used.
        if (sortHeader == mSortHeader) { // 重复点击同一个 TextView 切换排序方向.
            mSortFlip = !mSortFlip;
        }
        mSortHeader = sortHeader;
        int top = mSortFlip ? -1 : 1; // 排序方向
        // Done tasks arrive newest first, so the plan date direction is inverted on that tab.
        // Example: right after a refresh, a tap on plan date sets mSortFlip true and top to -1. On
        // the to-do tab that gives descending order; on the done tab top becomes 1 and the list
        // goes ascending.
        if (mSortHeader == mBinding.planDateColumn && !isTodoTabSelected()) { // 已做日期降序
            top = -top;
        }
        mAdapter.mTasks.sort(top <= 0 ? TaskSorters.reverse(comparator) : comparator);
        mAdapter.notifyDataSetChanged();
    }

    void onTaskItemClick(@NonNull ViewHolder vh) {
        StoreInventoryTaskBasicModel task = vh.data;
        if (task != null) {
            int type = task.getType();
            // Only task types 1 to 5 can be opened; any other type shows an unsupported-type
            // message.
            if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                openTask(task);
            } else {
                // 暂时不支持
                new AlertDialog.Builder(this)
                        .setMessage("暂不支持的任务类型")
                        .create().show();
            }
        }
    }

    void openTask(StoreInventoryTaskBasicModel task) {
        mTakingTask = task;
        int status = mTakingTask.getTaskStatus();
        // Statuses 0 to 2 open the first-run screen and 3 to 5 open the second-run screen; any
        // other status opens nothing.
        switch (status) {
            case 0:
            case 1:
            case 2:
                // 查看初盘
                startActivityForResult(
                        StoreManager_FirstRunActivity.newIntent(this, task),
                        RequestCode.FirstRun
                );
                break;
            case 3:
            case 4:
            case 5:
                // 查看复盘
                startActivityForResult(
                        StoreManager_SecondRunActivity.newIntent(this, task),
                        RequestCode.SecondRun
                );
                break;
        }
    }

    /**
     * Holds one task card and forwards taps on the whole card to the listener supplied by the
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        StoreInventoryTaskListItem2Binding mBinding;
        public OnItemClickListener mItemClickListener;

        public StoreInventoryTaskBasicModel data;
        public int position = -1;

        public ViewHolder(@NonNull StoreInventoryTaskListItem2Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener is attached only to the root view, which is why onClick checks for
            // itemView.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }

        /**
         * Replaces the bound task, so a click always reports the task shown at that moment.
         */
        void update(@NonNull StoreInventoryTaskBasicModel data) {
            this.data = data;
            mBinding.name.setText(data.getName());
            mBinding.planDate.setText(data.getPlanDate());
            mBinding.store.setText(data.getStoreName());
            mBinding.store.setVisibility(View.VISIBLE);
            mBinding.type.setText(TaskProperties.type(data.getType()));
            mBinding.status.setText(data.getChildTaskStatus());
            mBinding.no.setText(data.getNo());
            StringBuilder taskProperties = new StringBuilder();
            // Flags are joined in a fixed order. Example: a blind, batch-number task that allows
            // negative stock reads "盲盘/批号盘/允许负库存".
            taskProperties.append(data.isBlind() ? "盲盘" : "明盘");
            taskProperties.append(data.isBatchNo() ? "/批号盘" : "/非批号盘");
            taskProperties.append(data.isNoChinese() ? "/过滤散装中药" : "");
            taskProperties.append(data.isForChinese() ? "/散装中药盘" : "");
            taskProperties.append(data.isNegativeStock() ? "/允许负库存" : "");
            mBinding.taskProperties.setText(taskProperties.toString());
        }
    }

    interface OnItemClickListener {
        // 点击任务卡片
        void onItemClick(ViewHolder vh);
    }

    /**
     * mTasks is assigned directly by the activity in updateTasks, and a count of zero keeps
     * binding from running before the first response.
     */
    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {

        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        List<StoreInventoryTaskBasicModel> mTasks;

        public TaskListAdapter(@NonNull Context ctx, @NonNull OnItemClickListener listener) {
            mInflater = LayoutInflater.from(ctx);
            mItemClickListener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder vh = new ViewHolder(
                    StoreInventoryTaskListItem2Binding.inflate(mInflater, parent, false)
            );
            vh.mItemClickListener = mItemClickListener;

            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Safe from a null list only because getItemCount returns 0 while mTasks is null.
            StoreInventoryTaskBasicModel data = mTasks.get(position);
            holder.position = position;
            holder.update(data);
        }

        @Override
        public int getItemCount() {
            return mTasks == null ? 0 : mTasks.size();
        }
    }

    /**
     * Runs the network call on a background thread and hands the response to the activity on the
     * main thread.
     */
    private class QueryAsyncTask extends AsyncTask<String, Void,
            ResponseEntity<List<StoreInventoryTaskBasicModel>>> {

        @Override
        protected ResponseEntity<List<StoreInventoryTaskBasicModel>> doInBackground(String... params) {
            final String userNo = params[0];
            final String storeNo = params[1];
            final String start = params[2];
            final String end = params[3];
            return CentralService.getInstance()
                    .getStoreManagerTaskList(userNo, storeNo, start, end);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            // Drops the response if the activity is closing, so no views or dialogs are touched
            // after it goes away.
            if (StoreManager_TaskListActivity.this.isFinishing() || StoreManager_TaskListActivity.this.isDestroyed()) {
                return;
            }
            // The lists must be rebuilt before onQueryResp, because updateTasks reads them on both
            // the success and failure paths.
            onReceiveTasks(resp);
            onQueryResp(resp);
        }

        void onReceiveTasks(@NonNull ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            // A failed response or null data becomes an empty list, so both task lists always end
            // up non-null.
            List<StoreInventoryTaskBasicModel> tasks = resp.isSuccess()
                    ? resp.getData() : null;
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            mTotoTasks = new ArrayList<>(tasks.size());
            mDoneTasks = new ArrayList<>(tasks.size());
            for (StoreInventoryTaskBasicModel task : tasks) {
                // Converts each plan date in place into the day format used by the date fields and
                // the sorters.
                task.setPlanDate(DateTimeUtil.dayFromCSharpDate(task.getPlanDate()));
                if (TaskProperties.isTodo(task.getTaskStatus())) {
                    mTotoTasks.add(task);
                } else {
                    mDoneTasks.add(task);
                }
            }
            // To-do tasks are sorted earliest date first and done tasks latest first, matching the
            // state onQueryOk records in mSortHeader and mSortFlip.
            mTotoTasks.sort(TaskSorters.byPlanDate);
            mDoneTasks.sort(TaskSorters.reverseByPlanDate);
        }
    }
}
