/*
 * Shows the current store's static-inventory tasks for a date range, split into a to-do tab and a
 * done tab, and lets a clerk claim or resume a task or open its difference report. query() sends
 * the user id, store number and the two date fields to CentralService on an AsyncTask. The
 * response is split into mTotoTasks and mDoneTasks, and updateTasks() points the adapter at the
 * list the selected tab needs. Claiming goes through startTake, which posts a CreateTaskRequest;
 * on success it stores the task and child task in Global and starts a first-run or second-run
 * activity. Returning from any of those four activities triggers a fresh query, and
 * mProgressDialog is shared by both network paths.
 */
package com.taltatix.inventory.ui.store.clerk;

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

/**
 * Acts as the click listener for the two date fields and the four sortable column headers; onClick
 * tells them apart by view identity.
 */
public class StaticInventory_TaskListActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "StaticInventory_TaskListActivity";

    ActivityStoreInventoryTaskListBinding mBinding;

    Handler mHandler = new Handler();

    /**
     * Non-null only while a loading dialog is showing; query and startTake reuse an open one
     * rather than stacking a second, and dismissProgress resets it to null.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Assigned only in QueryAsyncTask.onReceiveTasks and replaced with new lists on every
     * response.
     */
    List<StoreInventoryTaskBasicModel> mTotoTasks, mDoneTasks;
    TaskListAdapter mAdapter;

    /**
     * Lets TaskListAdapter pass row taps back without holding the activity itself; initListView
     * wires it to onTaskItemClick.
     */
    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * Request codes for startActivityForResult; onActivityResult re-queries only for the four run
     * codes, so returning from a difference report (DiffReport) leaves the list as it was.
     */
    private interface RequestCode {
        int StoreStatic_FirstRun = 1;
        int StoreStatic_SecondRun = 2;
        int StorePartial_FirstRun = 11;
        int StorePartial_SecondRun = 12;
        int DiffReport = 100;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = ActivityStoreInventoryTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initViews must run before query: it fills the date fields that query sends and creates
        // the mAdapter that the response handlers write into.
        initViews();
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

        // Selecting or reselecting a tab fetches from the server again rather than only swapping
        // lists; onQueryOk then calls updateTasks, which picks the list for the newly selected
        // tab.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mAdapter != null) {
                    mAdapter.mShowDone = !isTodoTabSelected();
                }
                query();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (mAdapter != null) {
                    mAdapter.mShowDone = !isTodoTabSelected();
                }
                query();
            }
        });

        initListView();

        Global.getStoreTask(this);
    }

    void initListView() {
        // Passes onTaskItemClick as the OnItemClickListener; each ViewHolder receives it in
        // onCreateViewHolder.
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RequestCode.StoreStatic_FirstRun:
            case RequestCode.StoreStatic_SecondRun:
            case RequestCode.StorePartial_FirstRun:
            case RequestCode.StorePartial_SecondRun:
                query();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the bound views, so a click from any other view
        // does nothing.
        if (view == mBinding.start) {
            clickStart();
        } else if (view == mBinding.end) {
            clickEnd();
        } else if (view == mBinding.planDateColumn) {
            clickSort(view, TaskSorters.byPlanDate);
        } else if (view == mBinding.storeColumn) {
            clickSort(view, TaskSorters.byStore);
        } else if (view == mBinding.typeColumn) {
            clickSort(view, TaskSorters.byProperties);
        } else if (view == mBinding.statusColumn) {
            clickSort(view, TaskSorters.byStatus);
        }
    }

    /**
     * Can be called with no dialog showing; it then only clears the field.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the loading dialog from outliving the activity's window.
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Tab position 0 is the to-do tab; any other position counts as done.
     */
    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    /**
     * Every query reads these two text fields, so the strings built from offsets -3 and 7 are what
     * the first request sends.
     */
    void setDefaultDateRange() {
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    void clickStart() {
        DatePickerDialog p = new DatePickerDialog(this);
        p.setTitle("开始日期");
        p.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            // The picker's month is zero-based, hence month + 1: March arrives as 2 and is passed
            // on as 3.
            String d = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.start.setText(d);
            // If the chosen start compares after the current end, the end is moved to the same day
            // so the range sent to the server is never inverted.
            if (d.compareTo(mBinding.end.getText().toString()) > 0) {
                mBinding.end.setText(d);
            }
            query();
        });
        p.show();
    }

    void clickEnd() {
        DatePickerDialog p = new DatePickerDialog(this);
        p.setTitle("结束日期");
        p.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String d = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.end.setText(d);
            // Mirror of clickStart: an end earlier than the start pulls the start back to the same
            // day.
            if (d.compareTo(mBinding.start.getText().toString()) < 0) {
                mBinding.start.setText(d);
            }
            query();
        });
        p.show();
    }

    void query() {
        // Overlapping queries, such as a tab switch during a refresh, share one dialog, and the
        // first response to arrive dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // Argument order matters: doInBackground reads user id, store number, start and end from
        // positions 0 to 3.
        new QueryAsyncTask().execute(Global.getUserId(this),
                Global.getStoreNo(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString());
    }

    /**
     * The network call runs off the main thread; onPostExecute runs on the main thread and fills
     * both task lists before onQueryResp refreshes the view.
     */
    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<StoreInventoryTaskBasicModel>>> {
        @Override
        protected ResponseEntity<List<StoreInventoryTaskBasicModel>> doInBackground(String... strings) {
            return CentralService.getInstance().getStaticTaskList(strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            // All UI work is skipped once the activity is closing, so no dialog or list update
            // targets a finished window; onDestroy then closes the progress dialog.
            if (StaticInventory_TaskListActivity.this.isFinishing() || StaticInventory_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onReceiveTasks(resp);
            onQueryResp(resp);
        }

        /**
         * A failed response or null data yields two empty lists, so the previous results are
         * cleared rather than kept.
         */
        void onReceiveTasks(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            List<StoreInventoryTaskBasicModel> list = null;
            if (resp.isSuccess()) {
                list = resp.getData();
            }
            if (list == null) {
                list = new ArrayList<>();
            }

            mTotoTasks = new ArrayList<>(list.size());
            mDoneTasks = new ArrayList<>(list.size());

            for (StoreInventoryTaskBasicModel m: list) {
                // Plan dates are converted in place on the response objects, so the rows, the
                // sorters and createNewChildTask all see the converted string.
                m.setPlanDate(DateTimeUtil.dayFromCSharpDate(m.getPlanDate()));
                // The tab is chosen from the task status through TaskProperties.isTodo, not from
                // the child-task status that openTodoTask later uses.
                if (TaskProperties.isTodo(m.getTaskStatus())) {
                    mTotoTasks.add(m);
                } else {
                    mDoneTasks.add(m);
                }
            }

            // To-do tasks start in ascending plan-date order and done tasks in descending order,
            // which clickSort treats as the unflipped order for each tab.
            mTotoTasks.sort(TaskSorters.byPlanDate);
            mDoneTasks.sort(TaskSorters.reverseByPlanDate);
        }
    }

    void onQueryResp(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        // Dismissed before branching so the dialog closes on both success and failure.
        dismissProgress();

        if (resp.isSuccess()) {
            onQueryOk(resp.getData());
        } else {
            onQueryFailed(resp);
        }
    }

    void onQueryOk(List<StoreInventoryTaskBasicModel> storeTasks) {
        // The store name falls back to the first task's store only if the header is still empty
        // after initViews filled it from Global.
        if (storeTasks != null && !storeTasks.isEmpty() && mBinding.storeNo.length() == 0) {
            StoreInventoryTaskBasicModel m1 = storeTasks.get(0);
            mBinding.storeNo.setText(m1.getStoreName());
        }

        // Sort state is reset to the plan-date column unflipped because the fresh lists were just
        // sorted that way, so the first click on plan date reverses the order.
        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;
        updateTasks();
    }

    void updateTasks() {
        // The adapter shares the list object with mTotoTasks or mDoneTasks, so clickSort's
        // in-place sort also reorders the stored list.
        mAdapter.mTasks = isTodoTabSelected() ? mTotoTasks : mDoneTasks;
        if (mAdapter.mTasks == null) {
            mAdapter.mTasks = new ArrayList<>();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's error message; the list keeps the empty lists that onReceiveTasks just
     * built.
     */
    void onQueryFailed(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, i) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Sort state: the header clicked last, and whether the current order is reversed relative to
     * the tab's default.
     */
    View mSortHeader = null;
    boolean mSortFlip = false;

    void clickSort(View col, Comparator<StoreInventoryTaskBasicModel> comparator) {
        // Before any response the adapter has no list, so header clicks do nothing.
        if (mAdapter.mTasks == null) {
            return;
        }
        // Clicking the same header toggles the flip; switching to another header keeps the current
        // flip, so the new column sorts in the direction the previous one last used.
        if (col == mSortHeader) {
            mSortFlip = !mSortFlip;
        }
        mSortHeader = col;

        int order = mSortFlip ? -1 : 1;
        // The done tab's default plan-date order is descending, so that column's direction is
        // inverted. Example: on the done tab right after a query, a plan-date click sets the flip
        // to true, order becomes -1 and then 1, and the list sorts ascending.
        if (col == mBinding.planDateColumn && !isTodoTabSelected()) {
            order = -order;
        }
        if (order <= 0) {
            comparator = TaskSorters.reverse(comparator);
        }
        // Sorts in place and redraws every row.
        mAdapter.mTasks.sort(comparator);
        mAdapter.notifyDataSetChanged();
    }

    void onTaskItemClick(ViewHolder h) {
        StoreInventoryTaskBasicModel m = h.data;
        if (m == null) {
            return;
        }

        // Only task types 2, 3 and 4 can be opened; any other type stops here with a message
        // dialog.
        if (m.getType() != 2 && m.getType() != 3 && m.getType() != 4) {
            new AlertDialog.Builder(this)
                    .setMessage("暂不支持的任务类型")
                    .create()
                    .show();
            return;
        }

        // To-do tasks go to the claim flow; done tasks open a difference report, using the
        // batch-number report when the task is marked batch-number.
        if (isTodoTabSelected()) {
            openTodoTask(m);
        } else {
            int reqCode = RequestCode.DiffReport;
            Intent it = m.isBatchNo() ? StoreInventory_DiffReportBatchNoActivity.newIntent(this, m) :
                    StoreInventory_DiffReportActivity.newIntent(this, m);
            startActivityForResult(it, reqCode);
        }
    }

    /**
     * Task being claimed. It is set before the create request, read by onCreateTaskOk to pair it
     * with the returned child task, and cleared once a run activity starts.
     */
    StoreInventoryTaskBasicModel mTakingTask;

    void openTodoTask(StoreInventoryTaskBasicModel model) {
        mTakingTask = model;
        StoreInventoryTaskBasicModel childTask = model;
        String status = childTask.getChildTaskStatus();

        // An empty child-task status cannot be mapped, so a long toast is shown and nothing opens.
        if (TextUtils.isEmpty(status)) {
            Toast.makeText(this, "子任务状态无效。请联系技术支持。", Toast.LENGTH_LONG).show();
            return;
        }

        int st;
        // Maps the server's status label to a code. Codes 0 and 1 ask for confirmation before
        // claiming, 2, 3 and 4 claim at once, and 5 or any unknown label falls to the default
        // branch, which shows the label as the dialog title.
        switch (status) {
            case "初盘中":
                st = 2;
                break;
            case "复盘中":
                st = 3;
                break;
            case "待复盘":
                st = 1;
                break;
            case "待领取":
                st = 0;
                break;
            case "初盘结束":
                st = 5;
                break;
            case "复盘结束":
                st = 4;
                break;
            default:
                st = -1;
                break;
        }

        switch (st) {
            case 0:
            case 1:
                createNewChildTask(model);
                break;
            case 2:
            case 3:
            case 4:
                takeChildTask(model);
                break;

            default:
                new AlertDialog.Builder(this)
                        .setTitle(status)
                        .setMessage("请等待店长确认")
                        .create()
                        .show();
                break;
        }
    }

    void createNewChildTask(StoreInventoryTaskBasicModel m) {
        // \r\n separates the store, plan-date and properties lines; the plan date was already
        // converted in onReceiveTasks.
        String msg = String.format("门店：%s\r\n计划日期：%s \r\n任务属性：%s %s",
                m.getStoreName(),
                m.getPlanDate(),
                TaskProperties.properties(m),
                TaskProperties.status(m.getTaskStatus()));

        new AlertDialog.Builder(this)
                .setTitle(m.getName())
                .setMessage(msg)
                .setNegativeButton(R.string.cancel_button, (dialog, i) -> dialog.dismiss())
                .setPositiveButton(R.string.take_task_button, (dialog, i) -> {
                    dialog.dismiss();
                    // Only the positive button proceeds to startTake; cancel leaves the task
                    // unclaimed.
                    startTake(m);
                })
                .create()
                .show();
    }

    /**
     * Used for status codes 2, 3 and 4, which resume through the same create request without a
     * confirmation dialog.
     */
    void takeChildTask(StoreInventoryTaskBasicModel mBasicTask) {
        startTake(mBasicTask);
    }

    void openChildTask(StoreInventoryTaskBasicModel mBasicTask, StoreChildTask mChildTask) {
        // Child-task type 1 opens a first run and type 2 a second run; any other type opens
        // nothing, and the progress dialog is already closed at that point.
        switch (mChildTask.getType()) {
            case 1:
                startFirstRun(mBasicTask, mChildTask);
                break;
            case 2:
                startSecondRun(mBasicTask, mChildTask);
                break;
        }
    }

    void startTake(StoreInventoryTaskBasicModel m) {
        // Recorded so the asynchronous response can be matched back to this task in
        // onCreateTaskOk.
        mTakingTask = m;

        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_task);
        }

        // The request combines the logged-in user from Global with the task's number and group
        // code, and the response data is the StoreChildTask that openChildTask dispatches on.
        CreateTaskRequest r = new CreateTaskRequest();
        UserModel u = Global.getUser(this);
        r.setCreatorId(u.getUserId());
        r.setUserName(u.getUserName());
        r.setRealName(u.getName());
        r.setTaskId(m.getNo());
        r.setGroupCode(m.getGroupCode());

        new CreateTaskAsyncTask().execute(r);
    }

    private class CreateTaskAsyncTask
            extends AsyncTask<CreateTaskRequest, Void, ResponseEntity<StoreChildTask>> {
        @Override
        protected ResponseEntity<StoreChildTask> doInBackground(CreateTaskRequest... reqs) {
            return CentralService.getInstance().createTask(reqs[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreChildTask> resp) {
            // Same closing guard as in QueryAsyncTask.
            if (StaticInventory_TaskListActivity.this.isFinishing() || StaticInventory_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onCreateTaskResp(resp);
        }
    }

    void onCreateTaskResp(ResponseEntity<StoreChildTask> resp) {
        dismissProgress();

        // A success with no data counts as a failure, because openChildTask needs the child task's
        // type.
        if (resp.isSuccess() && resp.getData() != null) {
            onCreateTaskOk(resp.getData());
        } else {
            onCreateTaskFailed(resp);
        }
    }

    void onCreateTaskFailed(ResponseEntity<StoreChildTask> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, i) -> dialog.dismiss())
                .create()
                .show();
    }

    void onCreateTaskOk(StoreChildTask childTask) {
        // Relies on mTakingTask still holding the task set in startTake; a second claim started
        // before this response arrives would replace it.
        openChildTask(mTakingTask, childTask);
    }

    void startFirstRun(StoreInventoryTaskBasicModel basicTask, StoreChildTask childTask) {
        mTakingTask = null;

        // No extras are put on the intent; the task and child task are passed on only by storing
        // them in Global first, so both puts must come before the activity starts.
        Global.putStoreTask(this, basicTask);
        Global.putStoreChildTask(this, childTask);

        // Type 3 uses the partial activity and request code; types 2 and 4 use the entire one.
        if (basicTask.getType() != 3) {
            Intent it = new Intent(this, StoreEntire_FirstRunActivity.class);
            startActivityForResult(it, RequestCode.StoreStatic_FirstRun);
        } else {
            Intent it = new Intent(this, StorePartial_FirstRunActivity.class);
            startActivityForResult(it, RequestCode.StorePartial_FirstRun);
        }
    }

    void startSecondRun(StoreInventoryTaskBasicModel basicTask, StoreChildTask childTask) {
        mTakingTask = null;

        Global.putStoreTask(this, basicTask);
        Global.putStoreChildTask(this, childTask);

        // Same split as startFirstRun: type 3 goes to the partial second run, and the other types
        // to the entire one.
        if (basicTask.getType() != 3) {
            Intent it = new Intent(this, StoreEntire_SecondRunActivity.class);
            startActivityForResult(it, RequestCode.StoreStatic_SecondRun);
        } else {
            Intent it = new Intent(this, StorePartial_SecondRunActivity.class);
            startActivityForResult(it, RequestCode.StorePartial_SecondRun);
        }
    }

    /**
     * position and data are refreshed on each bind, so a click reports the task currently shown in
     * that row, not the one the holder was created for.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
        public int position = -1;
        public StoreInventoryTaskBasicModel data;
        StoreInventoryTaskListItem2Binding mBinding;

        public OnItemClickListener mItemClickListener;

        public ViewHolder(StoreInventoryTaskListItem2Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only clicks on the row's root view are forwarded.
            if (view == itemView && mItemClickListener != null) {
                mItemClickListener.onItemClick(this);
            }
        }

        void update(StoreInventoryTaskBasicModel m) {
            data = m;
            mBinding.name.setText(m.getName());
            mBinding.planDate.setText(m.getPlanDate());
            mBinding.store.setText(m.getStoreName());
            // The store text is set, but the view is hidden for every row.
            mBinding.store.setVisibility(View.GONE);
            mBinding.type.setText(TaskProperties.type(m.getType()));
            mBinding.status.setText(m.getChildTaskStatus());
            mBinding.no.setText(m.getNo());

            // Builds a slash-separated properties line: the first two flags always add one of two
            // labels each, and the last three add a label only when true.
            String props = (m.isBlind() ? "盲盘" : "明盘") +
                    (m.isBatchNo() ? "/批号盘" : "/非批号盘") +
                    (m.isNoChinese() ? "/过滤散装中药" : "") +
                    (m.isForChinese() ? "/散装中药盘" : "") +
                    (m.isNegativeStock() ? "/允许负库存" : "");
            mBinding.taskProperties.setText(props);
        }
    }

    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {
        OnItemClickListener mItemClickListener;
        LayoutInflater mInflater;

        public boolean mShowDone = false;

        /**
         * Points at mTotoTasks or mDoneTasks, not a copy; it is null until updateTasks runs, which
         * getItemCount treats as zero rows.
         */
        List<StoreInventoryTaskBasicModel> mTasks;

        public TaskListAdapter(Context context, OnItemClickListener l) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = l;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            StoreInventoryTaskListItem2Binding binding = StoreInventoryTaskListItem2Binding.inflate(mInflater, parent, false);
            ViewHolder vh = new ViewHolder(binding);
            // Each new holder gets the adapter's listener, so every row reports to the activity's
            // onTaskItemClick.
            vh.mItemClickListener = mItemClickListener;
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StoreInventoryTaskBasicModel task = mTasks.get(position);
            holder.position = position;
            holder.update(task);
        }

        @Override
        public int getItemCount() {
            return mTasks == null? 0: mTasks.size();
        }
    }
}
