/*
 * Lists a store's shift inventory tasks for a chosen date range, split into to-do and done tabs,
 * and lets the clerk take a to-do task or open a done task's diff report. query() runs
 * QueryAsyncTask with the user id, store number and the two date texts. Its result is split into
 * mTotoTasks and mDoneTasks, and updateTasks then points the adapter at the list for the selected
 * tab. Taking a task sends a CreateTaskRequest through CreateTaskAsyncTask, and the returned child
 * task opens the first-run or second-run screen by its type. Returning from those screens calls
 * query() again, and a diff report does so only under the condition in onActivityResult.
 */
package com.taltatix.inventory.ui.store.clerk;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftTaskListBinding;
import com.taltatix.inventory.databinding.StoreInventoryTaskListItemBinding;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.model_extensions.TaskSorters;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.CreateTaskRequest;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_DiffReportActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_DiffReportBatchNoActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_SecondRunActivity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class StoreShift_TaskListActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StoreShift_TaskListActivity";

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. FirstRun and
     * SecondRun always re-query, while DiffReport re-queries only on RESULT_OK with a non-empty
     * "TaskNo" extra.
     */
    private @interface RequestCode {
        int FirstRun = 1;

        int SecondRun = 2;

        int DiffReport = 100;
    }

    ActivityStoreShiftTaskListBinding mBinding;

    /**
     * Both lists are rebuilt on each query response by QueryAsyncTask.onReceiveTasks and stay null
     * until the first response; updateTasks substitutes an empty list for null.
     */
    List<StoreInventoryTaskBasicModel> mDoneTasks;
    List<StoreInventoryTaskBasicModel> mTotoTasks;

    TaskListAdapter mAdapter;
    Handler mHandler = new Handler();
    /**
     * Shared by query and startTake: each creates a dialog only when this is null, so at most one
     * is shown, and dismissProgress resets it to null.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Task being taken; set in openTodoTask and startTake and read by onCreateTaskOk, because the
     * create response carries only the child task. Only startFirstRun clears it.
     */
    StoreInventoryTaskBasicModel mTakingTask;

    /**
     * Last tapped column header and whether its order is flipped; tapping the same header again
     * toggles the flip. onQueryOk resets these to plan date, unflipped, which matches the order
     * onReceiveTasks applies.
     */
    View mSortHeader = null;
    boolean mSortFlip = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreShiftTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initViews();

        query();
    }

    /**
     * Must run before query(), because query reads the date texts set here and the response path
     * uses mAdapter created by initListView.
     */
    protected void initViews() {
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setDefaultDateRange();

        // Store name from Global; onQueryOk fills it from the first result only if this text is
        // empty.
        mBinding.storeNo.setText(Global.getStore(this).getName());

        mBinding.start.setOnClickListener(this);
        mBinding.end.setOnClickListener(this);

        mBinding.planDateColumn.setOnClickListener(this);
        mBinding.storeColumn.setOnClickListener(this);
        mBinding.statusColumn.setOnClickListener(this);
        mBinding.typeColumn.setOnClickListener(this);

        // Switching or reselecting a tab fetches from the server again instead of just swapping
        // the held lists. mShowDone decides which status the rows show.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is registered before initListView creates the adapter, hence the
                // null check.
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
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);

        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode.FirstRun:
                query();
                break;
            case RequestCode.SecondRun:
                query();
                break;
            case RequestCode.DiffReport:
                if (resultCode == Activity.RESULT_OK && data != null&&!TextUtils.isEmpty(data.getStringExtra("TaskNo"))) {
                    query();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the activity; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity: the two date fields open pickers, and the four column
        // headers sort with the matching TaskSorters comparator.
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
     * Can be called when no dialog is shown; nulling the field lets the next query or take create
     * a new dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog before the activity is torn down.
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
     * Range texts come from DateTimeUtil.day(-3) and day(7); query sends these texts unchanged.
     */
    void setDefaultDateRange() {
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    void clickStart() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("开始日期");

        // DatePicker months are zero-based, hence month + 1. If the new start compares
        // lexicographically greater than the end text, the end is moved to the same day, so the
        // range is never inverted; then the list is re-queried.
        dialog.setOnDateSetListener((datePicker, year, month, day) -> {
            String value = DateTimeUtil.fromYearMonthDay(year, month + 1, day);
            mBinding.start.setText(value);

            if (value.compareTo(mBinding.end.getText().toString()) > 0) {
                mBinding.end.setText(value);
            }
            query();
        });

        dialog.show();
    }

    void clickEnd() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("结束日期");

        // Mirror of clickStart: an end earlier than the start pulls the start back to the same day
        // before re-querying.
        dialog.setOnDateSetListener((datePicker, year, month, day) -> {
            String value = DateTimeUtil.fromYearMonthDay(year, month + 1, day);
            mBinding.end.setText(value);

            if (value.compareTo(mBinding.start.getText().toString()) < 0) {
                mBinding.start.setText(value);
            }

            query();
        });

        dialog.show();
    }

    /**
     * The four strings must stay in this order, because doInBackground passes req[0..3]
     * positionally to getShiftTaskList.
     */
    void query() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        new QueryAsyncTask().execute(
                Global.getUserId(this),
                Global.getStoreNo(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString()
        );
    }

    /**
     * onReceiveTasks has already rebuilt both lists before this runs, so on failure updateTasks
     * shows the empty lists it produced.
     */
    void onQueryResp(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryOk(resp.getData());
        } else {
            onQueryFailed(resp);
        }
    }

    void onQueryOk(final List<StoreInventoryTaskBasicModel> results) {

        // Falls back to the first result's store name when the store text is still empty.
        if (results != null && !results.isEmpty() && mBinding.storeNo.length() == 0) {
            StoreInventoryTaskBasicModel first = results.get(0);
            mBinding.storeNo.setText(first.getStoreName());
        }

        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;

        updateTasks();
    }

    /**
     * The adapter holds the same list object as mTotoTasks or mDoneTasks, so sorting in clickSort
     * also reorders the stored list.
     */
    void updateTasks() {
        mAdapter.mTasks = isTodoTabSelected() ? mTotoTasks : mDoneTasks;
        if (mAdapter.mTasks == null) {
            mAdapter.mTasks = new ArrayList<>();
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the visible list, then shows the server's error message in a dialog.
     */
    void onQueryFailed(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
        updateTasks();
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * Example after a query: mSortHeader is plan date and unflipped. Tapping plan date toggles the
     * flip, so flip = -1 and the to-do list sorts by reversed plan date. On the done tab flip is
     * inverted back to +1, giving ascending order. Tapping a different header keeps the current
     * flip value and applies it to the new column.
     */
    void clickSort(View header, Comparator<StoreInventoryTaskBasicModel> comparator) {
        if (header == mSortHeader) {
            mSortFlip = !mSortFlip;
        }
        mSortHeader = header;

        int flip = mSortFlip ? -1 : 1;
        // Done tasks are listed newest first, so the plan date order is inverted there
        if (header == mBinding.planDateColumn && !isTodoTabSelected()) {
            flip = -flip;
        }

        mAdapter.mTasks.sort(flip > 0 ? comparator : TaskSorters.reverse(comparator));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Only tasks whose type is 5 react to a tap; all others are ignored silently.
     */
    void onTaskItemClick(ViewHolder holder) {
        StoreInventoryTaskBasicModel task = holder.data;
        if (task == null) {
            return;
        }

        if (task.getType() != 5) {
            return;
        }

        if(isTodoTabSelected()){
            openTodoTask(task);
        }else {
            // The batch-number flag picks which diff report screen opens.
            Intent intent =task.isBatchNo()? StoreShift_DiffReportBatchNoActivity.newIntent(this,task):StoreShift_DiffReportActivity.newIntent(this,task);
            startActivityForResult(intent,RequestCode.DiffReport);
        }

    }


    /**
     * An empty child status shows a toast and stops. The first two listed statuses ask for
     * confirmation before taking, and the next three take at once. Any other status only shows a
     * dialog titled with that status.
     */
    void openTodoTask(final StoreInventoryTaskBasicModel task) {
        mTakingTask = task;
        String task_status = task.getChildTaskStatus();
        if (TextUtils.isEmpty(task_status)) {
            Toast.makeText(this, "子任务状态无效。请联系技术支持。", Toast.LENGTH_LONG).show();
            return;
        }

        switch (task_status) {
            case "待领取":
            case "待复盘":
                createNewChildTask(task);
                break;

            case "初盘中":
            case "复盘中":
            case "复盘结束":
                takeChildTask(task);
                break;

            default:
                new AlertDialog.Builder(this)
                        .setTitle(task_status)
                        .setMessage("请等待店长确认")
                        .create()
                        .show();
        }
    }


    /**
     * Shows store, plan date, properties and status; only the positive button goes on to
     * startTake, and cancel just closes the dialog.
     */
    void createNewChildTask(final StoreInventoryTaskBasicModel task) {
        String status = TaskProperties.status(task.getTaskStatus());
        String properties = TaskProperties.properties(task);

        String msg = String.format("门店：%s\r\n计划日期：%s \r\n任务属性：%s %s",
                task.getStoreName(),
                task.getPlanDate(),
                properties,
                status
        );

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

    void takeChildTask(final StoreInventoryTaskBasicModel task) {
        startTake(task);
    }

    /**
     * Child type 1 opens the first run and type 2 the second run; any other type does nothing and
     * leaves mTakingTask set.
     */
    void openChildTask(final StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        switch (childTask.getType()) {
            case 1:
                startFirstRun(task, childTask);
                break;

            case 2:
                startSecondRun(task, childTask);
                break;
        }
    }

    /**
     * The request combines the logged-in user from Global with the task's number and group code.
     */
    void startTake(StoreInventoryTaskBasicModel task) {
        mTakingTask = task;

        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_task);
        }

        CreateTaskRequest req = new CreateTaskRequest();

        UserModel user = Global.getUser(this);
        req.setCreatorId(user.getUserId());
        req.setUserName(user.getUserName());
        req.setRealName(user.getName());

        req.setTaskId(task.getNo());
        req.setGroupCode(task.getGroupCode());

        new CreateTaskAsyncTask().execute(req);
    }

    /**
     * A success response without data is handled as a failure.
     */
    void onCreateTaskResp(ResponseEntity<StoreChildTask> resp) {
        dismissProgress();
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
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    void onCreateTaskOk(final StoreChildTask data) {
        openChildTask(mTakingTask, data);
    }

    /**
     * Task and child task are stored in Global; the Intent itself carries no extras.
     */
    void startFirstRun(StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        mTakingTask = null;

        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, childTask);

        startActivityForResult(new Intent(this, StoreShift_FirstRunActivity.class), RequestCode.FirstRun);
    }

    void startSecondRun(StoreInventoryTaskBasicModel task, StoreChildTask childTask) {
        Global.putStoreTask(this, task);
        Global.putStoreChildTask(this, childTask);

        startActivityForResult(new Intent(this, StoreShift_SecondRunActivity.class), RequestCode.SecondRun);
    }

    /**
     * Inner class holding the activity. onPostExecute drops the result if the activity is
     * finishing or destroyed, so no UI is touched afterwards.
     */
    @SuppressLint("StaticFieldLeak")
    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<StoreInventoryTaskBasicModel>>> {
        @Override
        protected ResponseEntity<List<StoreInventoryTaskBasicModel>> doInBackground(String... req) {
            return CentralService.getInstance().getShiftTaskList(req[0], req[1], req[2], req[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            if (StoreShift_TaskListActivity.this.isFinishing() || StoreShift_TaskListActivity.this.isDestroyed()) {
                return;
            }
            // onReceiveTasks must run first so that onQueryResp's updateTasks sees the new lists.
            onReceiveTasks(resp);
            onQueryResp(resp);
        }

        void onReceiveTasks(ResponseEntity<List<StoreInventoryTaskBasicModel>> resp) {
            // A failed or empty response yields two empty lists, so the tabs are cleared rather
            // than left stale.
            List<StoreInventoryTaskBasicModel> source_list = resp.isSuccess() ? resp.getData() : null;
            if (source_list == null) {
                source_list = new ArrayList<>();
            }

            mTotoTasks = new ArrayList<>(source_list.size());
            mDoneTasks = new ArrayList<>(source_list.size());

            for (StoreInventoryTaskBasicModel task : source_list) {
                // Converts each plan date in place, so the rows display and sort the converted
                // text.
                task.setPlanDate(DateTimeUtil.dayFromCSharpDate(task.getPlanDate()));

                if (TaskProperties.isTodo(task.getTaskStatus())) {
                    mTotoTasks.add(task);
                } else {
                    mDoneTasks.add(task);
                }
            }


            // To-do tasks are ordered by ascending plan date and done tasks by descending plan
            // date, which matches the adjustment clickSort makes on the done tab.
            mTotoTasks.sort(TaskSorters.byPlanDate);
            mDoneTasks.sort(TaskSorters.reverseByPlanDate);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class CreateTaskAsyncTask extends AsyncTask<CreateTaskRequest, Void, ResponseEntity<StoreChildTask>> {
        @Override
        protected ResponseEntity<StoreChildTask> doInBackground(CreateTaskRequest... req) {
            return CentralService.getInstance().createTask(req[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreChildTask> resp) {
            if (StoreShift_TaskListActivity.this.isFinishing() || StoreShift_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onCreateTaskResp(resp);
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * mTasks is assigned directly by the activity, and mShowDone is set by the tab listener.
     */
    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<StoreInventoryTaskBasicModel> mTasks;

        public boolean mShowDone = false;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;

        public TaskListAdapter(Context context, OnItemClickListener listener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StoreInventoryTaskListItemBinding view = StoreInventoryTaskListItemBinding.inflate(mInflater, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.mItemClickListener = mItemClickListener;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // getItemCount is 0 while mTasks is null, so binding only runs once a list is set.
            StoreInventoryTaskBasicModel task = (mTasks == null) ? null : mTasks.get(position);

            holder.position = position;

            holder.mBinding.planDate.setText(task.getPlanDate());
            holder.mBinding.store.setText(task.getStoreName());
            holder.mBinding.type.setText(TaskProperties.type(task.getType()));

            // On the done tab, or when the child status is empty, the row shows the mapped task
            // status; otherwise it shows the child status text as-is.
            if (mShowDone || TextUtils.isEmpty(task.getChildTaskStatus())) {
                holder.mBinding.status.setText(TaskProperties.status(task.getTaskStatus()));
            } else {
                holder.mBinding.status.setText(task.getChildTaskStatus());
            }

            // onTaskItemClick reads data from the holder, so it must reflect the row bound last.
            holder.data = task;
        }

        @Override
        public int getItemCount() {
            return (mTasks == null) ? 0 : mTasks.size();
        }
    }

    /**
     * Forwards root-view clicks, with the whole holder, to the listener the adapter copied in at
     * creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position = -1;

        StoreInventoryTaskListItemBinding mBinding;

        public StoreInventoryTaskBasicModel data;

        public OnItemClickListener mItemClickListener;


        public ViewHolder(StoreInventoryTaskListItemBinding binding) {
            super(binding.getRoot());

            mBinding = binding;

            binding.getRoot().setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v == itemView && mItemClickListener != null) {
                mItemClickListener.onItemClick(this);
            }
        }
    }
}
