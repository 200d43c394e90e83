/*
 * Lists the current store's capture tasks within a chosen date range, lets the user sort them by
 * column, and starts the picked task in CaptureTaskRunActivity. onCreate sets the default range
 * and calls query, which runs QueryAsyncTask off the main thread. Its onPostExecute first stores
 * the date-converted tasks in mTotoTasks and then hands them to the adapter through onQueryResp.
 * Tapping a row sends a pick request through CreateTaskAsyncTask, and a successful reply opens the
 * run screen. Returning from any started activity queries again. The query flow and the pick flow
 * share one progress dialog.
 */
package com.taltatix.inventory.ui.store.capture;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreCaptureTaskListBinding;
import com.taltatix.inventory.databinding.StoreCaptureTaskListItemBinding;
import com.taltatix.inventory.model.StoreCaptureSubTaskModel;
import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.model_extensions.CaptureTaskSorters;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.PickCaptureTaskRequest;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * 拍货任务列表，按照时间范围查询
 */
public class CaptureTaskListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding set in onCreate; every view read or write in this class goes through it, so it
     * must be set before initViews or query.
     */
    ActivityStoreCaptureTaskListBinding mBinding;

    /**
     * One loading dialog shared by query and startTake; null means none is showing, so a second
     * request made while one is pending reuses it, and the first reply dismisses it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Task list from the last query; updateTasks gives the adapter this same list object, so
     * sorting the adapter's list also reorders this one.
     */
    List<StoreCaptureTaskBasicModel> mTotoTasks;

    TaskListAdapter mAdapter;

    /**
     * The header clicked last and whether its direction is flipped; onQueryOk resets them to the
     * plan-date column, unflipped, to match the order onReceiveTasks leaves.
     */
    View mSortHeader = null;
    boolean mSortFlip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreCaptureTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must run before query, because query reads the start and end texts that
        // setDefaultDateRange writes here.
        initViews();

        query();
    }

    protected void initViews() {

        // requireNonNull throws if the activity's theme gives it no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        setDefaultDateRange();

        // The store label starts with the store from Global; onQueryOk only falls back to the
        // first task's store name when this text is empty.
        mBinding.storeNo.setText(Global.getStore(this).getName());
        mBinding.start.setOnClickListener(this);
        mBinding.end.setOnClickListener(this);

        mBinding.planDateColumn.setOnClickListener(this);
        mBinding.storeColumn.setOnClickListener(this);
        mBinding.statusColumn.setOnClickListener(this);

        initListView();
    }

    void initListView() {
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }


    /**
     * Request and result codes are ignored, so any return, including from CaptureTaskRunActivity,
     * reloads the list to show updated statuses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        query();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh, menu);
        return true;
    }

    /**
     * Home closes the screen and refresh reloads the list; both still fall through to the
     * superclass and return its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.refresh) {
            query();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.start) {
            clickStart();
        } else if (v == mBinding.end) {
            clickEnd();
        } else if (v == mBinding.planDateColumn) {
            clickSort(v, CaptureTaskSorters.byPlanDate);
        } else if (v == mBinding.storeColumn) {
            clickSort(v, CaptureTaskSorters.byStore);
        } else if (v == mBinding.statusColumn) {
            clickSort(v, CaptureTaskSorters.byStatus);
        }
    }

    /**
     * Works when no dialog is showing, and resetting to null lets the next query or startTake
     * create a fresh dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    void setDefaultDateRange() {
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }

    /**
     * Picks a new start date and keeps start no later than end by moving end up to it, then
     * reloads. For example, picking a start after the current end sets both fields to that day.
     */
    void clickStart() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setTitle("开始日期");
        datePickerDialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            // DatePickerDialog months are zero-based, so 1 is added before formatting.
            String start = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.start.setText(start);

            String end = mBinding.end.getText().toString();
            // The dates are compared as strings, which matches date order only when both share the
            // same fixed-width year-month-day layout.
            if (start.compareTo(end) > 0) {
                mBinding.end.setText(start);
            }

            query();
        });
        datePickerDialog.show();
    }

    /**
     * Mirror of clickStart: if the new end is before the start, the start is pulled back to it, so
     * the range never inverts.
     */
    void clickEnd() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setTitle("结束日期");
        datePickerDialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String end = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.end.setText(end);

            String start = mBinding.start.getText().toString();
            if (end.compareTo(start) < 0) {
                mBinding.start.setText(end);
            }

            query();
        });
        datePickerDialog.show();
    }

    /**
     * Fetches the task list off the main thread; the four arguments must arrive in the order query
     * passes them: user id, store number, start, end.
     */
    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<StoreCaptureTaskBasicModel>>> {
        @Override
        protected ResponseEntity<List<StoreCaptureTaskBasicModel>> doInBackground(String... args) {
            String userId = args[0];
            String storeNo = args[1];
            String start = args[2];
            String end = args[3];

            return CentralService.getInstance().getCaptureTaskList(userId, storeNo, start, end);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<StoreCaptureTaskBasicModel>> result) {
            // Skips all UI work once the activity is going away; onDestroy has already dismissed
            // the dialog in that case.
            if (CaptureTaskListActivity.this.isFinishing() || CaptureTaskListActivity.this.isDestroyed()) {
                return;
            }
            // This order matters: onQueryResp leads to updateTasks, which reads the mTotoTasks
            // built here.
            onReceiveTasks(result);

            onQueryResp(result);
        }

        /**
         * On a failed reply or null data, mTotoTasks becomes an empty list, but the failure path
         * never calls updateTasks, so the adapter keeps showing the previous rows.
         */
        void onReceiveTasks(ResponseEntity<List<StoreCaptureTaskBasicModel>> result) {
            List<StoreCaptureTaskBasicModel> tasks = result.isSuccess() ? result.getData() : null;

            if (tasks == null) {
                tasks = new ArrayList<>();
            }

            mTotoTasks = new ArrayList<>(tasks.size());
            for (StoreCaptureTaskBasicModel internalModel : tasks) {
                String day = internalModel.getPlanDate();
                // Rewrites each model's plan date in place into the day format used for display
                // and sorting.
                String fromCSharpDate = DateTimeUtil.dayFromCSharpDate(day);
                internalModel.setPlanDate(fromCSharpDate);
                mTotoTasks.add(internalModel);
            }

            mTotoTasks.sort(CaptureTaskSorters.byPlanDate);
        }
    }

    /**
     * Only creates a dialog if none is showing, so a refresh during a pending request adds no
     * second dialog.
     */
    void query() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QueryAsyncTask().execute(
                Global.getUserId(this),
                Global.getStoreNo(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString());
    }

    /**
     * The dialog is dismissed before either branch, so a failure alert never appears under the
     * spinner.
     */
    void onQueryResp(ResponseEntity<List<StoreCaptureTaskBasicModel>> r) {
        dismissProgress();
        if (r.isSuccess()) {
            onQueryOk(r.getData());
        } else {
            onQueryFailed(r);
        }
    }

    void onQueryOk(List<StoreCaptureTaskBasicModel> tasks) {
        // A non-empty reply fills the store label only if it is still blank.
        if (tasks != null && !tasks.isEmpty() && mBinding.storeNo.length() == 0) {
            StoreCaptureTaskBasicModel model = tasks.get(0);
            mBinding.storeNo.setText(model.getStoreName());
        }

        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;
        updateTasks();
    }

    /**
     * A null list is replaced by an empty one, so later sorting and binding never see null.
     */
    void updateTasks() {
        mAdapter.mTasks = mTotoTasks;
        if (mAdapter.mTasks == null) {
            mAdapter.mTasks = new ArrayList<>();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's error text; the list on screen is left unchanged.
     */
    void onQueryFailed(ResponseEntity<List<StoreCaptureTaskBasicModel>> r) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(r.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.show();
    }

    /**
     * Clicking the same header again flips direction, and the plan-date column uses the opposite
     * default. Trace after a query (header is plan date, unflipped): the first plan-date click
     * sets flip true, order -1 becomes +1, and plain byPlanDate gives no visible change; a second
     * click reverses it. Switching columns keeps the current flip value.
     */
    void clickSort(View v, Comparator<StoreCaptureTaskBasicModel> comparator) {
        if (v == mSortHeader) {
            // 和上次相同，翻转一下
            mSortFlip = !mSortFlip;
        }
        mSortHeader = v;
        int order = 1;
        if (mSortFlip) {
            order = -order;
        }
        if (v == mBinding.planDateColumn) {
            // 日期列的方向与其他列相反
            order = -order;
        }
        if (order <= 0) {
            comparator = CaptureTaskSorters.reverse(comparator);
        }
        if (mAdapter.mTasks != null) {
            mAdapter.mTasks.sort(comparator);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * data is null until the holder has been bound, so a click on an unbound row does nothing.
     */
    void onTaskItemClick(ViewHolder viewHolder) {
        if (viewHolder.data == null) {
            return;
        }
        startTake(viewHolder.data);
    }

    /**
     * Holds the tapped task between startTake and the pick reply; a second tap before the reply
     * replaces it, and openChildTask clears it.
     */
    StoreCaptureTaskBasicModel mTakingTask;

    void startTake(StoreCaptureTaskBasicModel model) {
        mTakingTask = model;
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在准备数据请稍后");
        }
        // The pick request combines the signed-in user from Global with the task's number as its
        // id.
        PickCaptureTaskRequest r = new PickCaptureTaskRequest();
        UserModel userModel = Global.getUser(this);
        r.setCreatorId(userModel.getUserId());
        r.setUserName(userModel.getUserName());
        r.setRealName(userModel.getName());
        r.setTaskId(model.getNo());
        new CreateTaskAsyncTask().execute(r);
    }

    private class CreateTaskAsyncTask extends AsyncTask<PickCaptureTaskRequest, Void, ResponseEntity<StoreCaptureSubTaskModel>> {
        @Override
        protected ResponseEntity<StoreCaptureSubTaskModel> doInBackground(PickCaptureTaskRequest... requests) {
            PickCaptureTaskRequest pickCaptureTaskRequest = requests[0];
            return CentralService.getInstance().pickCaptureTask(pickCaptureTaskRequest);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreCaptureSubTaskModel> result) {
            if (CaptureTaskListActivity.this.isFinishing() || CaptureTaskListActivity.this.isDestroyed()) {
                return;
            }
            onCreateTaskResp(result);
        }
    }

    void onCreateTaskResp(ResponseEntity<StoreCaptureSubTaskModel> resp) {
        dismissProgress();
        // A success with no sub-task data is handled as a failure and shows the reply's error
        // text.
        if (resp.isSuccess() && resp.getData() != null) {
            onCreateTaskOk(resp.getData());
        } else {
            onCreateTaskFailed(resp);
        }

    }

    void onCreateTaskFailed(ResponseEntity<StoreCaptureSubTaskModel> resp) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.show();
    }

    void onCreateTaskOk(StoreCaptureSubTaskModel chilTaskModel) {
        openChildTask(mTakingTask, chilTaskModel);
    }

    /**
     * Both models are handed to the run screen through Global rather than intent extras; request
     * code 1 is not checked in onActivityResult.
     */
    void openChildTask(StoreCaptureTaskBasicModel taskModel, StoreCaptureSubTaskModel childModel) {
        mTakingTask = null;
        Global.putCaptureTask(this, taskModel);
        Global.putCaptureChildTask(this, childModel);

        Intent intent = new Intent(this, CaptureTaskRunActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * The activity assigns mTasks directly; getItemCount reports 0 for null, so onBindViewHolder,
     * which does not check for null, is only reached with a list.
     */
    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {

        LayoutInflater mInflater;
        List<StoreCaptureTaskBasicModel> mTasks;

        OnItemClickListener mItemClickListener;

        public TaskListAdapter(Context context, OnItemClickListener itemClickListener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StoreCaptureTaskListItemBinding binding = StoreCaptureTaskListItemBinding.inflate(
                    mInflater,
                    parent,
                    false);
            ViewHolder viewHolder = new ViewHolder(binding);

            // Each holder gets the activity's click callback, which receives the holder itself.
            viewHolder.mItemClickListener = mItemClickListener;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            StoreCaptureTaskBasicModel model = mTasks.get(position);
            holder.position = position;
            holder.update(model);
        }

        @Override
        public int getItemCount() {
            return mTasks == null ? 0 : mTasks.size();
        }


    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder);
    }

    /**
     * The whole row is the click target, and data is the model from the last bind, which the click
     * callback reads.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StoreCaptureTaskListItemBinding mBinding;

        public StoreCaptureTaskBasicModel data;

        public int position = -1;

        public OnItemClickListener mItemClickListener;

        public ViewHolder(StoreCaptureTaskListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView && mItemClickListener != null) {
                mItemClickListener.onItemClick(this);
            }
        }

        void update(StoreCaptureTaskBasicModel model) {
            this.data = model;

            mBinding.name.setText(model.getName());
            mBinding.planDate.setText(model.getPlanDate());

            mBinding.store.setText(model.getStoreName());
            // The store name is set, but its view is always hidden in the row.
            mBinding.store.setVisibility(View.GONE);

            mBinding.status.setText(model.getTaskStatusName());
            mBinding.no.setText(model.getNo());
        }
    }
}
