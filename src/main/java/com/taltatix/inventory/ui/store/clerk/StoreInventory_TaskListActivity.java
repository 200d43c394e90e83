/*
 * Lists the clerk's inventory tasks for a date range in two tabs, pending and done, fetched from
 * CentralService in the background. From the list the clerk can sort by column, open a done task's
 * diff report, or take a pending task and enter its counting run. query() sends the user id, store
 * number and the two date texts on a QueryAsyncTask, and the result is split into pending and done
 * lists that updateTasks hands to the adapter for the selected tab. Taking a task goes through
 * startTake, and the CreateTaskAsyncTask response is paired with the task held in mTakingTask to
 * choose the first-run or second-run activity. Coming back from any run activity triggers a fresh
 * query, and both background calls share one ProgressDialog field.
 */
package com.taltatix.inventory.ui.store.clerk;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreInventoryTaskListBinding;
import com.taltatix.inventory.databinding.StoreInventoryTaskListItem2Binding;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.model_extensions.TaskSorters;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.CreateTaskRequest;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunActivity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class StoreInventory_TaskListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult re-queries only for the four run
     * codes, so returning from a diff report leaves the list as it was.
     */
    private interface RequestCode {
        int StoreEntire_FirstRun = 1;
        int StoreEntire_SecondRun = 2;
        int StorePartial_FirstRun = 11;
        int StorePartial_SecondRun = 12;
        int DiffReport = 100;
    }

    ActivityStoreInventoryTaskListBinding mBinding;
    /**
     * Rebuilt by onReceiveTasks on every query response. The adapter holds one of these lists by
     * reference, so sorting the adapter list also reorders the list here.
     */
    List<StoreInventoryTaskBasicModel> mTotoTasks; //待办
    List<StoreInventoryTaskBasicModel> mDoneTasks; //已办
    TaskListAdapter mAdapter;

    Handler mHandler = new Handler();
    /**
     * Shared by query and startTake. Each creates a dialog only when this is null, and
     * dismissProgress resets it so the next request shows a new one.
     */
    ProgressDialog mProgressDialog = null;
    private static final String TAG = "StoreInventory_TaskListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreInventoryTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
        // The first load runs only after initViews has filled the date fields, because query reads
        // their text.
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
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting or reselecting a tab always fetches from the server again; updateTasks
                // later picks the list that matches the new tab.
                if (mAdapter != null) mAdapter.mShowDone = !isTodoTabSelected();
                query();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (mAdapter != null) mAdapter.mShowDone = !isTodoTabSelected();
                query();
            }
        });
        initListView();
        Global.getStoreTask(this);
    }

    void initListView() {
        // The method reference adapts onTaskItemClick to OnItemClickListener, so a row click
        // reaches the activity together with its ViewHolder.
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode.StoreEntire_FirstRun:
            case RequestCode.StoreEntire_SecondRun:
            case RequestCode.StorePartial_FirstRun:
            case RequestCode.StorePartial_SecondRun:
                query();
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class CreateTaskAsyncTask extends AsyncTask<CreateTaskRequest, Void, ResponseEntity<StoreChildTask>> {
        @Override
        protected ResponseEntity<StoreChildTask> doInBackground(CreateTaskRequest... args) {
            ResponseEntity<StoreChildTask> model = CentralService.getInstance().createTask(args[0]);
            return model;
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreChildTask> response) {
            if (StoreInventory_TaskListActivity.this.isFinishing() || StoreInventory_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onCreateTaskResp(response);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<StoreInventoryTaskBasicModel>>> {
        @Override
        protected ResponseEntity<List<StoreInventoryTaskBasicModel>> doInBackground(String... args) {
            // Arguments are positional: user id, store number, start date text, end date text, in
            // the order query passes them.
            ResponseEntity<List<StoreInventoryTaskBasicModel>> model =
                    CentralService.getInstance().getStoreTaskList(
                            args[0], args[1], args[2], args[3]);
            return model;
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
            if (StoreInventory_TaskListActivity.this.isFinishing() || StoreInventory_TaskListActivity.this.isDestroyed()) {
                return;
            }
            // The order matters: onReceiveTasks must build both lists before onQueryResp reaches
            // updateTasks, which reads them.
            onReceiveTasks(response);
            onQueryResp(response);
        }

        @SuppressLint("NewApi")
        void onReceiveTasks(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
            // A failed response or null data gives empty lists, so neither list is null after this
            // method runs.
            List<StoreInventoryTaskBasicModel> tasks = response.isSuccess() ? response.getData() : null;
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            mTotoTasks = new ArrayList<>(tasks.size());
            mDoneTasks = new ArrayList<>(tasks.size());
            for (StoreInventoryTaskBasicModel task : tasks) {
                // The plan date is converted in place on the model, so display and plan-date
                // sorting both use the converted text.
                task.setPlanDate(DateTimeUtil.dayFromCSharpDate(task.getPlanDate()));
                if (TaskProperties.isTodo(task.getTaskStatus())) {
                    mTotoTasks.add(task);
                } else {
                    mDoneTasks.add(task);
                }
            }
            // The default order puts pending tasks earliest first and done tasks latest first.
            // onQueryOk records planDateColumn as the current sort header to match this.
            mTotoTasks.sort(TaskSorters.byPlanDate);//sort by date in ASC order
            mDoneTasks.sort(TaskSorters.reverseByPlanDate);//sort by date in DESC order
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 待办tab
     */
    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void dismissProgress() {
        // Accepts a null field, so callers such as onDestroy can call it when no dialog is
        // showing.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a loading dialog that is still open from outliving the activity
        // window.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.start) {
            clickStart();
        } else if (v == mBinding.end) {
            clickEnd();
        } else if (v == mBinding.planDateColumn) {
            // Each column header passes its own comparator, and clickSort decides the direction.
            clickSort(v, TaskSorters.byPlanDate);
        } else if (v == mBinding.storeColumn) {
            clickSort(v, TaskSorters.byStore);
        } else if (v == mBinding.typeColumn) {
            clickSort(v, TaskSorters.byProperties);
        } else if (v == mBinding.statusColumn) {
            clickSort(v, TaskSorters.byStatus);
        }
    }

    void setDefaultDateRange() {
        // The range is kept only as the text of these two fields, starting from
        // DateTimeUtil.day(-3) and DateTimeUtil.day(7). query sends it as that text.
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    void clickStart() {
        DatePickerDialog dlg = new DatePickerDialog(this);
        dlg.setTitle("开始日期");
        dlg.setOnDateSetListener((v, y, m, d) -> {
            // DatePickerDialog reports months from 0, hence m + 1.
            String date = DateTimeUtil.fromYearMonthDay(y, m + 1, d);
            mBinding.start.setText(date);
            CharSequence end = mBinding.end.getText();
            // The dates are compared as strings, both produced by DateTimeUtil. If the new start
            // sorts after the end, the end is moved up to it, so the range is never inverted when
            // query runs.
            if (date.compareTo(end.toString()) > 0) {
                mBinding.end.setText(date);
            }
            query();
        });
        dlg.show();
    }

    void clickEnd() {
        DatePickerDialog dlg = new DatePickerDialog(this);
        dlg.setTitle("结束日期");
        dlg.setOnDateSetListener((v, y, m, d) -> {
            String date = DateTimeUtil.fromYearMonthDay(y, m + 1, d);
            mBinding.end.setText(date);
            CharSequence start = mBinding.start.getText();
            // Mirror of clickStart: an end earlier than the start pulls the start back to it.
            if (date.compareTo(start.toString()) < 0) {
                mBinding.start.setText(date);
            }
            query();
        });
        dlg.show();
    }

    void query() {
        // If a take request already shows a dialog, this query reuses it instead of stacking a
        // second one.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);

        new QueryAsyncTask().execute(Global.getUserId(this), Global.getStoreNo(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString());
    }

    void onQueryResp(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
        dismissProgress();
        if (response.isSuccess()) {
            onQueryOk(response.getData());
        } else {
            onQueryFailed(response);
        }
    }

    void onQueryOk(List<StoreInventoryTaskBasicModel> tasks) {
        // The store label is filled from the first task only when initViews left it empty.
        if (tasks != null && !tasks.isEmpty() && mBinding.storeNo.length() == 0) {
            StoreInventoryTaskBasicModel task0 = tasks.get(0);
            mBinding.storeNo.setText(task0.getStoreName());
        }
        // Resets the sort state to match the plan-date order set in onReceiveTasks, so the next
        // plan-date click reverses it.
        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;
        updateTasks();
    }

    void updateTasks() {
        // The adapter gets the list itself rather than a copy. The empty fallback covers the case
        // where the lists were never built.
        mAdapter.mTasks = isTodoTabSelected() ? mTotoTasks : mDoneTasks;
        if (mAdapter.mTasks == null) mAdapter.mTasks = new ArrayList<>();
        mAdapter.notifyDataSetChanged();
    }

    void onQueryFailed(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
        // Shows the server's error text; the adapter keeps whatever list it was already showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(response.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (d, i) -> d.dismiss())
                .create().show();
    }

    /**
     * The header last used for sorting and whether its direction is flipped. Only a repeated click
     * on the same header toggles the flag.
     */
    View mSortHeader = null;
    boolean mSortFlip = false;

    void clickSort(View header, Comparator<StoreInventoryTaskBasicModel> cmp) {
        if (mAdapter.mTasks == null) return;
        if (header == mSortHeader) {
            mSortFlip = !mSortFlip;
        }
        mSortHeader = header;
        // c is 1 normally and -1 when flipped, and the plan-date header is inverted once more on
        // the done tab because that list starts out descending. Example: right after a query, a
        // plan-date click on the pending tab sets the flag, c = -1, and reverse(byPlanDate) puts
        // the latest first. On the done tab c becomes 1, so byPlanDate puts the earliest first.
        int c = mSortFlip ? -1 : 1;
        if (header == mBinding.planDateColumn && !isTodoTabSelected()) {
            c = -c;
        }
        // Sorts in place on the list shared with mTotoTasks or mDoneTasks; the next query rebuilds
        // it in the default order.
        mAdapter.mTasks.sort(c > 0 ? cmp : TaskSorters.reverse(cmp));
        mAdapter.notifyDataSetChanged();
    }

    void onTaskItemClick(ViewHolder holder) {
        StoreInventoryTaskBasicModel task = holder.data;
        if (task == null) return;
        int type = task.getType();
        // Only types 2 and 3 are opened, and any other type gets a not-supported message.
        if (type != 2 && type != 3) {
            new AlertDialog.Builder(this).setMessage("暂不支持的任务类型").create()
                    .show();
            return;
        }
        if (isTodoTabSelected()) {
            openTodoTask(task);
        } else {
            // Done tasks open a diff report, using the batch-number variant when the task is
            // batch-numbered.
            Intent intent = task.isBatchNo() ?
                    StoreInventory_DiffReportBatchNoActivity.newIntent(this, task) :
                    StoreInventory_DiffReportActivity.newIntent(this, task);
            startActivityForResult(intent, RequestCode.DiffReport);
        }
    }

    void openTodoTask(StoreInventoryTaskBasicModel task) {
        this.mTakingTask = task;
        String childTaskStatus = task.getChildTaskStatus();
        // A missing child status stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(childTaskStatus)) {
            Toast.makeText(this, "子任务状态无效。请联系技术支持。", Toast.LENGTH_LONG).show();
            return;
        }
        int status = -1;
        // Maps the child-status text to a local code. Text that matches no case leaves status at
        // -1.
        switch (childTaskStatus) {
            case "待领取":
                status = 0;
                break;
            case "待复盘":
                status = 1;
                break;
            case "初盘中":
                status = 2;
                break;
            case "复盘中":
                status = 3;
                break;
            case "初盘结束":
                status = 5;
                break;
            case "复盘结束":
                status = 4;
                break;
        }
        StoreInventoryTaskBasicModel taskBasicModel = task;
        // Codes 0 and 1 ask for confirmation before taking the task, and 2, 3 and 4 take it at
        // once. 5 and -1 fall through to the default dialog titled with the raw status text; for
        // example "初盘结束" gives 5 and shows that dialog.
        switch (status) {
            case 0:
            case 1:
                createNewChildTask(task);
                break;
            case 2:
            case 3:
            case 4:
                takeChildTask(taskBasicModel);
                break;
            default:
                new AlertDialog.Builder(this)
                        .setTitle(childTaskStatus)
                        .setMessage("请等待店长确认")
                        .create()
                        .show();
        }
    }

    void createNewChildTask(StoreInventoryTaskBasicModel task) {
        // The message lists the store name, then the plan date, then the properties and status
        // text from TaskProperties, with lines separated by \r\n.
        String message = String.format(
                "门店：%s\r\n计划日期：%s \r\n任务属性：%s %s", task.getStoreName(), task.getPlanDate(),
                TaskProperties.properties(task), TaskProperties.status(task.getTaskStatus()));
        new AlertDialog.Builder(this)
                .setTitle(task.getName())
                .setMessage(message)
                .setNegativeButton(R.string.cancel_button, (d, i) -> d.dismiss())
                .setPositiveButton(R.string.take_task_button, (d, i) -> {
                    d.dismiss();
                    startTake(task);
                })
                .create().show();
    }

    /**
     * The task whose take request is in flight. The async response carries only the child task, so
     * onCreateTaskOk uses this field to rebuild the pair. startFirstRun and startSecondRun clear
     * it.
     */
    StoreInventoryTaskBasicModel mTakingTask;

    void takeChildTask(StoreInventoryTaskBasicModel task) {
        startTake(task);
    }

    void openChildTask(StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        int childTaskType = childTask.getType();
        // Child type 1 starts the first run and 2 the second. Any other type does nothing, and by
        // then onCreateTaskResp has already dismissed the loading dialog.
        switch (childTaskType) {
            case 1:
                startFirstRun(task, childTask);
                break;
            case 2:
                startSecondRun(task, childTask);
                break;
        }
    }

    void startTake(StoreInventoryTaskBasicModel task) {
        this.mTakingTask = task;
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_task);

        // Names the current user from Global and identifies the task by its number and group code.
        CreateTaskRequest createTaskRequest = new CreateTaskRequest();
        UserModel userModel = Global.getUser(this);
        createTaskRequest.setCreatorId(userModel.getUserId());
        createTaskRequest.setUserName(userModel.getUserName());
        createTaskRequest.setRealName(userModel.getName());
        createTaskRequest.setTaskId(task.getNo());
        createTaskRequest.setGroupCode(task.getGroupCode());
        new CreateTaskAsyncTask().execute(createTaskRequest);
    }

    void onCreateTaskResp(ResponseEntity<StoreChildTask> response) {
        dismissProgress();
        // A success with null data is handled as a failure, so onCreateTaskOk always receives a
        // child task.
        if (response.isSuccess() && response.getData() != null) {
            onCreateTaskOk(response.getData());
        } else {
            onCreateTaskFailed(response);
        }
    }

    void onCreateTaskFailed(ResponseEntity<StoreChildTask> response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(response.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (d, i) -> d.dismiss())
                .create().show();
    }

    void onCreateTaskOk(StoreChildTask task) {
        openChildTask(mTakingTask, task);
    }

    void startFirstRun(StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        mTakingTask = null;
        // The task and child task are stored in Global before launch, because the Intent carries
        // no extras.
        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, childTask);
        // Type 3 opens the partial activity. Every other type opens the entire one, which after
        // onTaskItemClick's check means type 2.
        if (task.getType() != 3) {//全盘
            startActivityForResult(new Intent(StoreInventory_TaskListActivity.this,
                    StoreEntire_FirstRunActivity.class), RequestCode.StoreEntire_FirstRun);
        } else {
            startActivityForResult(new Intent(StoreInventory_TaskListActivity.this,
                    StorePartial_FirstRunActivity.class), RequestCode.StorePartial_FirstRun);
        }
    }

    void startSecondRun(StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        mTakingTask = null;

        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, childTask);
        // Same split as startFirstRun, but with the second-run activities and request codes.
        if (task.getType() != 3) {//全盘
            startActivityForResult(new Intent(StoreInventory_TaskListActivity.this,
                    StoreEntire_SecondRunActivity.class), RequestCode.StoreEntire_SecondRun);
        } else {
            startActivityForResult(new Intent(StoreInventory_TaskListActivity.this,
                    StorePartial_SecondRunActivity.class), RequestCode.StorePartial_SecondRun);
        }
    }

    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Assigned directly by updateTasks. It may be null, which getItemCount treats as zero
         * rows.
         */
        List<StoreInventoryTaskBasicModel> mTasks;
        public boolean mShowDone = false;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;

        public TaskListAdapter(Context context, OnItemClickListener listener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder ret = new ViewHolder(StoreInventoryTaskListItem2Binding.inflate
                    (mInflater, parent, false));
            // Each holder gets the shared listener when it is created, so binding never needs to
            // set it.
            ret.mItemClickListener = mItemClickListener;
            return ret;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StoreInventoryTaskBasicModel task = this.mTasks.get(position);
            // Records the row index; the click path reads data rather than this index.
            holder.position = position;
            holder.update(task);
        }

        @Override
        public int getItemCount() {
            return this.mTasks == null ? 0 : this.mTasks.size();
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position = -1;
        public StoreInventoryTaskBasicModel data;
        public OnItemClickListener mItemClickListener;
        StoreInventoryTaskListItem2Binding mBinding;

        public ViewHolder(StoreInventoryTaskListItem2Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only clicks on the row root are forwarded, along with the holder whose data is the
            // bound task.
            if (v == itemView && this.mItemClickListener != null)
                this.mItemClickListener.onItemClick(this);
        }

        void update(StoreInventoryTaskBasicModel item) {
            data = item;
            mBinding.name.setText(item.getName());
            mBinding.planDate.setText(item.getPlanDate());
            mBinding.store.setText(item.getStoreName());
            // The store name is set, but the column is hidden; the header's store label shows it
            // instead.
            mBinding.store.setVisibility(View.GONE);
            mBinding.type.setText(TaskProperties.type(item.getType()));
            mBinding.status.setText(item.getChildTaskStatus());
            mBinding.no.setText(item.getNo());
            // The label always starts with the blind or open mark, then the batch or non-batch
            // mark, then each optional suffix only when its flag is true. For example, a blind,
            // batch-numbered task that allows negative stock reads 盲盘/批号盘/允许负库存.
            mBinding.taskProperties.setText((item.isBlind() ? "盲盘" : "明盘") +
                    (item.isBatchNo() ? "/批号盘" : "/非批号盘") +
                    (item.isNoChinese() ? "/过滤散装中药" : "") +
                    (item.isForChinese() ? "/散装中药盘" : "") +
                    (item.isNegativeStock() ? "/允许负库存" : "")
            );
        }
    }
}
