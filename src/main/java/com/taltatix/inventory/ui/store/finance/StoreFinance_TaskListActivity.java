/*
 * Shows the finance audit tasks for the current user's store, split into a to-do tab and a done
 * tab. Each refresh asks CentralService for the user's audit tasks in the chosen date range on a
 * background AsyncTask. The reply is split into two lists that the adapter shows and the column
 * headers sort in place. Tapping a to-do task maps its child task status to a take request. The
 * returned child task then opens a first-run or second-run screen, and returning from one of those
 * screens triggers a new query. The loading dialog and mTakingTask are shared by the query and
 * take flows.
 */
package com.taltatix.inventory.ui.store.finance;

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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceTaskListBinding;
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
import com.taltatix.inventory.ui.store.clerk.StoreInventory_DiffReportActivity;
import com.taltatix.inventory.ui.store.clerk.StoreInventory_DiffReportBatchNoActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_FirstRunActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunActivity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/*
财务审核任务列表页
 */
public class StoreFinance_TaskListActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "StoreFinance_TaskListActivity";

    Handler mHandler = new Handler();
    ActivityStoreFinanceTaskListBinding mBinding;
    /**
     * Created once in initListView; its mTasks points at mTotoTasks or mDoneTasks, so sorting the
     * adapter's list sorts that list itself.
     */
    TaskListAdapter mAdapter;
    /**
     * Set by openTodoTask and startTake and read by onCreateTaskOk to pair the server's child task
     * with its parent; cleared only when a first or second run is started.
     */
    StoreInventoryTaskBasicModel mTakingTask;//正在领取的任务
    /**
     * Rebuilt from scratch by onReceiveTasks on every query response; both stay null until the
     * first response arrives.
     */
    List<StoreInventoryTaskBasicModel> mTotoTasks, mDoneTasks;
    /**
     * One loading dialog shared by query and startTake; null means none is showing, so a call made
     * while one is up reuses it instead of stacking a second.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * The header last used for sorting and whether its next sort is reversed; onQueryOk resets
     * them to the plan date column, unflipped, after each successful query.
     */
    View mSortHeader = null;
    boolean mSortFlip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initViews must run first: query reads the start and end fields that setDefaultDateRange
        // fills in.
        initViews();
        query();
    }

    protected void initViews() {
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setDefaultDateRange();
        // Takes the store name from Global; onQueryOk falls back to the first task's store name
        // only when this leaves the field empty.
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
                // Changing tabs asks the server again rather than just swapping the cached lists.
                if (mAdapter != null) mAdapter.mShowDone = !isTodoTabSelected();
                query();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab also re-queries, which works as a manual refresh.
                if (mAdapter != null) mAdapter.mShowDone = !isTodoTabSelected();
                query();
            }
        });
        initListView();
        Global.getStoreTask(this);
    }

    void initListView() {
        // The method reference serves as the OnItemClickListener that every ViewHolder gets.
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the four run screens refresh the list when they return; returning from the diff
        // report (request code 100) does not.
        if (requestCode == RequestCode.StoreFinancePartial_FirstRun
                || requestCode == RequestCode.StoreFinanceSelective_FirstRun
                || requestCode == RequestCode.StoreFinancePartial_SecondRun
                || requestCode == RequestCode.StoreFinanceSelective_SecondRun) {
            query();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the activity; the item is still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so only these six views are
        // handled.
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
        // Nulling the field matters because query and startTake only create a new dialog when this
        // is null.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so no dialog stays attached to a window that is going away.
        dismissProgress();
        super.onDestroy();
    }

    boolean isTodoTabSelected() {
        // Position 0 is the to-do tab; any other position counts as the done tab.
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void setDefaultDateRange() {
        // The default range runs from three days before today to seven days after, as the strings
        // DateTimeUtil.day returns for those offsets.
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    void clickStart() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("开始日期");//TODO:改用资源字符串
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            // DatePickerDialog months start at zero, so picking March gives month 2, which is
            // passed on as 3.
            String x = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.start.setText(x);
            // The dates are compared as strings. If the new start is later than the end, the end
            // is moved to the same day, so the range is never inverted.
            if (x.compareTo(mBinding.end.getText().toString()) > 0)
                mBinding.end.setText(x);
            query();
        });
        dialog.show();
    }

    void clickEnd() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("结束日期");//TODO:改用资源字符串
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String x = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.end.setText(x);
            // Same rule from the other side: an end earlier than the start pulls the start back to
            // it.
            if (x.compareTo(mBinding.start.getText().toString()) < 0)
                mBinding.start.setText(x);
            query();
        });
        dialog.show();
    }

    //查询所有任务
    void query() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // The three arguments are user id, start and end, in the order doInBackground reads them
        // as strings[0..2].
        new QueryAsyncTask().execute(Global.getUserId(this)
                , mBinding.start.getText().toString()
                , mBinding.end.getText().toString());
    }

    void onQueryResp(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
        dismissProgress();
        // onReceiveTasks has already rebuilt both lists by now, so the success path only has to
        // choose which one to show.
        if (response.isSuccess()) onQueryOk(response.getData());
        else onQueryFailed(response);
    }

    void onQueryOk(List<StoreInventoryTaskBasicModel> tasks) {
        // Fills the store name only if the field is still empty and at least one task came back.
        if (tasks != null && !tasks.isEmpty() && mBinding.storeNo.length() == 0) {
            StoreInventoryTaskBasicModel first = tasks.get(0);
            mBinding.storeNo.setText(first.getStoreName());
        }
        // Matches the plan-date order onReceiveTasks already applied. The next click on that
        // header then flips it: to-do goes newest first, and done goes oldest first.
        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;
        updateTasks();
    }

    void updateTasks() {
        // The adapter holds the same list object, not a copy, so clickSort reorders mTotoTasks or
        // mDoneTasks directly.
        mAdapter.mTasks = isTodoTabSelected() ? mTotoTasks : mDoneTasks;
        if (mAdapter.mTasks == null)
            mAdapter.mTasks = new ArrayList<>();
        mAdapter.notifyDataSetChanged();
    }

    void onQueryFailed(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
        new AlertDialog.Builder(this)
                .setMessage(response.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    //外部排序
    void clickSort(View sort, Comparator<StoreInventoryTaskBasicModel> comparator) {
        // Clicking the same header toggles the direction; a different header keeps the current
        // flip. After plan date is flipped, clicking the store column sorts by store in reverse.
        if (sort == mSortHeader)
            mSortFlip = !mSortFlip;
        mSortHeader = sort;
        int direction = mSortFlip ? -1 : 1;
        //降序
        if (mSortHeader == mBinding.planDateColumn
                && !isTodoTabSelected()) {//目前只是计划日期倒序
            direction = -direction;
        }

        // Sorts in place; mTasks is always an ArrayList here, created either by onReceiveTasks or
        // by updateTasks.
        if (direction > 0) mAdapter.mTasks.sort(comparator);
        else mAdapter.mTasks.sort(TaskSorters.reverse(comparator));
        mAdapter.notifyDataSetChanged();
    }

    void onTaskItemClick(ViewHolder holder) {
        // data is the task the holder was last bound to in update.
        StoreInventoryTaskBasicModel task = holder.data;
        if (task == null) return;

        //暂时只支持普通盘点
        if (task.getType() != 1) {
            new AlertDialog.Builder(this).setMessage("暂不支持的任务类型").create().show();
            return;
        }

        if (isTodoTabSelected()) {//领取/进入任务
            openTodoTask(task);
        } else {//打开审核报告
            // On the done tab, batch-number tasks open the batch diff report and others open the
            // plain one; 100 is the value of RequestCode.DiffReport.
            Intent intent = task.isBatchNo() ? StoreInventory_DiffReportBatchNoActivity.newIntent(this, task)
                    : StoreInventory_DiffReportActivity.newIntent(this, task);
            startActivityForResult(intent, 100);
        }
    }//onTaskItemClick

    //根据子任务状态进入对应步骤
    void openTodoTask(StoreInventoryTaskBasicModel task) {
        mTakingTask = task;
        // Runs before the status check, so the task is passed to Global.setTaskedStore even when
        // its status turns out empty.
        Global.setTaskedStore(this, task);
        String childTaskStatus = task.getChildTaskStatus();
        // An empty or null child status shows a long toast and stops before any request is made.
        if (TextUtils.isEmpty(childTaskStatus)) {
            Toast.makeText(this, "子任务状态无效。请联系技术支持。", Toast.LENGTH_LONG).show();
            return;
        }
        // Stays -1 for any status not listed below; like step 5, that lands in the default branch
        // of the next switch.
        int nextStep = -1;
        switch (childTaskStatus) {
            case "待领取":
                nextStep = 0;//待领取->领取
                break;
            case "待复盘":
                nextStep = 1;//待复盘->新建复盘
                break;
            case "初盘中":
                nextStep = 2;//初盘中->进入初盘
                break;
            case "复盘中":
                nextStep = 3;//复盘中->进入复盘
                break;
            case "复盘结束":
                nextStep = 4;//复盘结束->领取
                break;
            case "初盘结束":
                nextStep = 5;//初盘结束->等待店长确认
                break;
            default:
                break;
        }
        // Steps 0 and 1 ask for confirmation first, and steps 2 to 4 take the task directly. Both
        // paths end in startTake.
        switch (nextStep) {
            case 0://领取任务
            case 1://新建复盘任务
                createNewChildTask(task);
                break;
            case 2://初盘
            case 3://复盘
            case 4://复盘结束
                takeChildTask(task);//只是领取
                break;
            // Used for step 5 and for unknown statuses; the raw status string becomes the dialog
            // title.
            default://待店长确认
                new AlertDialog.Builder(this)
                        .setTitle(childTaskStatus)
                        .setMessage("请等待店长确认")
                        .create().show();
                break;
        }
    }//openTodoTask

    //创建子任务（需要确认）
    void createNewChildTask(StoreInventoryTaskBasicModel task) {
        // One line each for store, plan date, and task properties with status, joined by CRLF.
        String msg = String.format("门店：%s\r\n计划日期：%s \r\n任务属性：%s %s"
                , task.getStoreName()
                , task.getPlanDate()
                , TaskProperties.properties(task)
                , TaskProperties.status(task.getTaskStatus()));
        new AlertDialog.Builder(this)
                .setTitle(task.getName())
                .setMessage(msg)
                .setNegativeButton(R.string.cancel_button, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.take_task_button, (dialog, which) -> {
                    dialog.dismiss();
                    startTake(task);
                })
                .create()
                .show();
    }

    //领取子任务（直接领取，不需要确认）
    void takeChildTask(StoreInventoryTaskBasicModel task) {
        startTake(task);
    }//takeChildTask

    //打开对应子任务，进入初盘或复盘
    void openChildTask(StoreInventoryTaskBasicModel model, StoreChildTask childTask) {
        // Child type 1 opens the first run and type 2 the second run; any other type does nothing,
        // and mTakingTask stays set.
        final int taskStep = childTask.getType();
        switch (taskStep) {
            case 1://初盘
                startFirstRun(model, childTask);
                break;
            case 2://复盘
                startSecondRun(model, childTask);
                break;
            default:
                break;
        }
    }//openChildTask

    //领取任务
    void startTake(StoreInventoryTaskBasicModel task) {
        // Set again here so onCreateTaskOk pairs the response with this task whichever path led
        // here.
        mTakingTask = task;
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_task);
        CreateTaskRequest request = new CreateTaskRequest();
        // The creator id, user name and real name come from the stored user; the task's number is
        // sent as the task id, together with its group code.
        UserModel user = Global.getUser(this);
        request.setCreatorId(user.getUserId());
        request.setUserName(user.getUserName());
        request.setRealName(user.getName());
        request.setTaskId(task.getNo());
        request.setGroupCode(task.getGroupCode());
        // Runs off the main thread; the reply comes back through onPostExecute to
        // onCreateTaskResp.
        new CreateTaskAsyncTask().execute(request);
    }

    void onCreateTaskResp(ResponseEntity<StoreChildTask> response) {
        dismissProgress();
        // A success with no data counts as a failure, so onCreateTaskOk always receives a non-null
        // child task.
        if (response.isSuccess() && response.getData() != null)
            onCreateTaskOk(response.getData());
        else
            onCreateTaskFailed(response);
    }

    void onCreateTaskFailed(ResponseEntity<StoreChildTask> response) {
        new AlertDialog.Builder(this)
                .setMessage(response.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    void onCreateTaskOk(StoreChildTask task) {
        // Pairs the child task with the parent stored in mTakingTask by startTake.
        openChildTask(mTakingTask, task);
    }

    //未设置优先级别时进入按批初盘录入页，否则进入选择盘点页
    void startFirstRun(StoreInventoryTaskBasicModel task, StoreChildTask child) {
        // The Intent carries no extras, so the task and child are stored through Global before the
        // screen starts.
        mTakingTask = null;
        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, child);
        // A product number of 0 opens the partial first run (code 11); any other value opens the
        // selective one (code 1). Both codes make onActivityResult re-query.
        if (task.getParameters().getFinance().getProdNumber() == 0) {//未设置优先级别
            startActivityForResult(new Intent(this, StorePartial_FirstRunActivity.class), RequestCode.StoreFinancePartial_FirstRun);
        } else {//设置了优先级别
            startActivityForResult(new Intent(this, StoreFinanceSelective_FirstRunActivity.class), RequestCode.StoreFinanceSelective_FirstRun);
        }
    }

    void startSecondRun(StoreInventoryTaskBasicModel task, StoreChildTask child) {
        mTakingTask = null;
        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, child);
        // Same choice as startFirstRun, giving code 12 for the partial second run and 2 for the
        // selective one.
        if (task.getParameters().getFinance().getProdNumber() == 0) {//未设置优先级别
            startActivityForResult(new Intent(this, StorePartial_SecondRunActivity.class), RequestCode.StoreFinancePartial_SecondRun);
        } else {//设置了优先级别
            startActivityForResult(new Intent(this, StoreFinanceSelective_SecondRunActivity.class), RequestCode.StoreFinanceSelective_SecondRun);
        }
    }

    //TaskList适配器视图条目
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        /**
         * Updated on each bind in onBindViewHolder.
         */
        public int position = RecyclerView.NO_POSITION;
        StoreInventoryTaskListItem2Binding mBinding;
        public OnItemClickListener mItemClickListener;
        /**
         * The task last bound to this row; onTaskItemClick reads it to find the tapped task.
         */
        public StoreInventoryTaskBasicModel data;

        @Override
        public void onClick(View v) {
            // Only clicks on the whole row are forwarded, and only when a listener has been
            // assigned.
            if (v == itemView && mItemClickListener != null)
                mItemClickListener.onItemClick(this);
        }

        public ViewHolder(StoreInventoryTaskListItem2Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The click listener is attached once, when the holder is created; rebinding only
            // swaps data.
            binding.getRoot().setOnClickListener(this);
        }

        void update(StoreInventoryTaskBasicModel task) {
            data = task;
            mBinding.name.setText(task.getName());
            mBinding.planDate.setText(task.getPlanDate());
            mBinding.store.setText(task.getStoreName());
            mBinding.store.setVisibility(View.VISIBLE);
            mBinding.type.setText(TaskProperties.type(task.getType()));
            // Shows the child task status, the same value openTodoTask switches on, rather than
            // the task status.
            mBinding.status.setText(task.getChildTaskStatus());
            mBinding.no.setText(task.getNo());
            // The blind/open tag and the batch/non-batch tag are always present, and the other
            // three are added only when true. A blind batch task that allows negative stock reads
            // 盲盘/批号盘/允许负库存.
            String extra = (task.isBlind() ? "盲盘" : "明盘")
                    + (task.isBatchNo() ? "/批号盘" : "/非批号盘")
                    + (task.isNoChinese() ? "/过滤散装中药" : "")
                    + (task.isForChinese() ? "/散装中药盘" : "")
                    + (task.isNegativeStock() ? "/允许负库存" : "");
            mBinding.taskProperties.setText(extra);
        }
    }

    //TaskList RecyclerView Adapter(ViewHolder)
    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        /**
         * Set from the tab listener whenever a tab is selected or reselected.
         */
        public boolean mShowDone = false;
        /**
         * Replaced by updateTasks with one of the activity's lists after each successful query.
         */
        List<StoreInventoryTaskBasicModel> mTasks = new ArrayList<>();

        public TaskListAdapter(Context context, OnItemClickListener itemClickListener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(StoreInventoryTaskListItem2Binding.inflate(mInflater, parent, false));
            // Each holder gets the adapter's listener once, when it is created.
            holder.mItemClickListener = mItemClickListener;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            StoreInventoryTaskBasicModel task = mTasks.get(position);
            holder.position = position;
            holder.update(task);
        }

        @Override
        public int getItemCount() {
            // mTasks starts empty, so no rows are shown before the first response.
            return mTasks == null ? 0 : mTasks.size();
        }
    }//TaskListAdapter

    interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder);
    }//OnItemClickListener

    /**
     * Lint limits the annotated values to these codes; SOURCE retention means nothing remains at
     * runtime.
     */
    @IntDef({RequestCode.DiffReport
            , RequestCode.StoreFinancePartial_FirstRun, RequestCode.StoreFinanceSelective_FirstRun
            , RequestCode.StoreFinancePartial_SecondRun, RequestCode.StoreFinanceSelective_SecondRun
    })
    @Retention(RetentionPolicy.SOURCE)
    private @interface RequestCode {
        // 100 for the diff report, 11 and 12 for the partial runs, and 1 and 2 for the selective
        // first and second runs.
        int DiffReport = 100;
        int StoreFinancePartial_FirstRun = 11;
        int StoreFinanceSelective_FirstRun = 1;
        int StoreFinancePartial_SecondRun = 12;
        int StoreFinanceSelective_SecondRun = 2;
    }

    private class QueryAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<StoreInventoryTaskBasicModel>>> {

        @Override
        protected ResponseEntity<List<StoreInventoryTaskBasicModel>> doInBackground(String... strings) {
            // Called with user id, start date and end date, in the order query passes them.
            return CentralService.getInstance().getAuditTaskList(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
            // Once the activity is finishing or destroyed the response is dropped, so neither the
            // lists nor any dialog are touched.
            if (StoreFinance_TaskListActivity.this.isFinishing() || StoreFinance_TaskListActivity.this.isDestroyed()) {
                return;
            }
            // The lists must be rebuilt before onQueryResp, because its success path ends in
            // updateTasks, which reads them.
            onReceiveTasks(response);
            onQueryResp(response);
        }

        void onReceiveTasks(ResponseEntity<List<StoreInventoryTaskBasicModel>> response) {
            // A failed response or null data leaves both lists empty.
            List<StoreInventoryTaskBasicModel> tasks = response.isSuccess() ? response.getData() : null;
            if (tasks == null) tasks = new ArrayList<>();
            mTotoTasks = new ArrayList<>(tasks.size());
            mDoneTasks = new ArrayList<>(tasks.size());
            for (StoreInventoryTaskBasicModel task : tasks) {
                // Each task's plan date is rewritten in place from the service's C#-style date
                // before the split, so sorting and display both use the converted string.
                task.setPlanDate(DateTimeUtil.dayFromCSharpDate(task.getPlanDate()));
                // The split uses the task status, not the child task status shown in each row.
                if (TaskProperties.isTodo(task.getTaskStatus()))
                    mTotoTasks.add(task);
                else
                    mDoneTasks.add(task);
            }

            // To-do tasks are listed oldest plan date first, and done tasks newest first.
            mTotoTasks.sort(TaskSorters.byPlanDate);
            mDoneTasks.sort(TaskSorters.reverseByPlanDate);
        }
    }//QueryAsyncTask

    private class CreateTaskAsyncTask
            extends AsyncTask<CreateTaskRequest, Void, ResponseEntity<StoreChildTask>> {

        @Override
        protected ResponseEntity<StoreChildTask> doInBackground(CreateTaskRequest... taskParams) {
            return CentralService.getInstance().createTask(taskParams[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreChildTask> response) {
            // Same guard as the query task: a reply that arrives after the activity is finishing
            // is ignored.
            if (StoreFinance_TaskListActivity.this.isFinishing() || StoreFinance_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onCreateTaskResp(response);
        }
    }
}
