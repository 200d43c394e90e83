/*
 * Shows the signed-in user's warehouse inventory tasks for a date range and opens the screen that
 * continues a chosen task. Changing a date starts a QueryAsyncTask, whose result fills mTasks and
 * then the shared adapter list. The header columns re-sort that list in place. Tapping a row first
 * fetches the task's child task in the background, then getRequestCode and getActivity map the
 * task and child task to a screen started for result. The request code that launched a screen
 * decides in onActivityResult whether to open the next screen or reload the list.
 */
package com.taltatix.inventory.ui.warehouse;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseTaskListBinding;
import com.taltatix.inventory.databinding.WarehouseInventoryTaskListItemBinding;
import com.taltatix.inventory.model_extensions.WarehouseTaskSorters;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_AisleScanActivity;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_FirstCrossActivity;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_FirstRunActivity;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_SecondCrossActivity;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_SecondRunActivity;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.partial.WarehousePartial_AisleScanActivity;
import com.taltatix.inventory.ui.warehouse.partial.WarehousePartial_FirstCrossActivity;
import com.taltatix.inventory.ui.warehouse.partial.WarehousePartial_FirstRunActivity;
import com.taltatix.inventory.ui.warehouse.partial.WarehousePartial_SecondRunActivity;
import com.taltatix.inventory.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A single mProgressDialog is shared by the list query and the child-task query, so at most one
 * loading dialog is open at a time.
 */
public class Warehouse_TaskListActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "Warehouse_TaskListActivity";
    ActivityWarehouseTaskListBinding mBinding;
    TaskListAdapter mAdapter;
    /**
     * Set only by QueryAsyncTask.onReceiveTasks, and never null after the first response;
     * updateTasks hands this same list object to the adapter, so sorting the adapter's list also
     * reorders this one.
     */
    List<WarehouseInventoryTaskBasicModel> mTasks;
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWarehouseTaskListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The views must be set up before query(), because query() reads the start and end dates
        // that setDefaultDateRange writes.
        initViews();
        initListView();

        query();
    }

    void initViews() {
        // requireNonNull throws at startup if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Passes -3 and 7 to DateTimeUtil.day for the start and end fields, and these fields are
        // the range sent to the server.
        setDefaultDateRange();

        // Shows the stored warehouse label first; onQueryOk fills it from the first task only
        // while this text is still empty.
        mBinding.warehouseNo.setText(Global.getWarehouseNoAndName(this));

        mBinding.start.setOnClickListener(this);
        mBinding.end.setOnClickListener(this);

        mBinding.planDateColumn.setOnClickListener(this);
        mBinding.nameColumn.setOnClickListener(this);
        mBinding.statusColumn.setOnClickListener(this);
        mBinding.typeColumn.setOnClickListener(this);

        Global.getWarehouseTask(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code here is the one that launched the returning screen. Only an aisle-scan
        // screen can chain into a follow-up screen; every other path reloads the list so that
        // changed statuses appear.
        switch (requestCode) {
            case RequestCode.WarehouseEntire_AisleScan:
            case RequestCode.WarehousePartial_AisleScan:
                // An aisle scan that returns RESULT_OK with data carries "Task" and "ChildTask"
                // JSON extras, and those open the next screen at once without reloading. A
                // cancelled scan or one without data reloads instead.
                if (resultCode == RESULT_OK && data != null) {
                    onTakenChildTask(data);
                } else {
                    query();
                }
                break;
            case RequestCode.WarehouseEntire_FirstRun:
            case RequestCode.WarehouseEntire_FirstCross:
            case RequestCode.WarehouseEntire_SecondRun:
            case RequestCode.WarehouseEntire_SecondCross:
                query();
                break;

            case RequestCode.WarehousePartial_FirstRun:
            case RequestCode.WarehousePartial_FirstCross:
            case RequestCode.WarehousePartial_SecondRun:
            case RequestCode.WarehousePartial_SecondCross:
                query();
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void initListView() {
        // The method reference routes every row tap through ViewHolder.onClick into
        // onTaskItemClick.
        mAdapter = new TaskListAdapter(this, this::onTaskItemClick);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.start) {
            clickStart();
        } else if (v == mBinding.end) {
            clickEnd();
        } else if (v == mBinding.planDateColumn) {
            // Each header passes its own comparator, and clickSort tracks which header was used
            // last to decide the direction.
            clickSort(v, WarehouseTaskSorters.byPlanDate);
        } else if (v == mBinding.nameColumn) {
            clickSort(v, WarehouseTaskSorters.byName);
        } else if (v == mBinding.typeColumn) {
            clickSort(v, WarehouseTaskSorters.byProperties);
        } else if (v == mBinding.statusColumn) {
            clickSort(v, WarehouseTaskSorters.byStatus);
        }
    }

    /**
     * Safe to call more than once; nulling the field lets the next query or queryChildTask create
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
        // Closes any open loading dialog before the window goes away, because a dialog still
        // attached to a destroyed activity leaks its window.
        dismissProgress();
        super.onDestroy();
    }


    void setDefaultDateRange() {
        mBinding.start.setText(DateTimeUtil.day(-3));
        mBinding.end.setText(DateTimeUtil.day(7));
    }


    void clickStart() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("开始日期");
        // month is zero-based from the picker, hence month + 1. If the new start is later than the
        // end, the end is moved up to match, so the range is never inverted. The check compares
        // the texts in string order, and it relies on the date format sorting the same way as the
        // dates.
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String start = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.start.setText(start);
            if (start.compareTo(mBinding.end.getText().toString()) > 0) {
                mBinding.end.setText(start);
            }

            query();
        });
        dialog.show();
    }


    void clickEnd() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("结束日期");
        // Mirror of clickStart: an end earlier than the start pulls the start back to it, then the
        // list is reloaded.
        dialog.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            String end = DateTimeUtil.fromYearMonthDay(year, month + 1, dayOfMonth);
            mBinding.end.setText(end);
            if (end.compareTo(mBinding.start.getText().toString()) < 0) {
                mBinding.start.setText(end);
            }
            query();
        });
        dialog.show();
    }

    void query() {
        // An open dialog is reused instead of stacking a second one, for example when a date is
        // changed again while a query is still running.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryAsyncTask task = new QueryAsyncTask();
        // The argument order (user id, start, end) must match strings[0..2] in
        // QueryAsyncTask.doInBackground.
        task.execute(Global.getUserId(this),
                mBinding.start.getText().toString(),
                mBinding.end.getText().toString());
    }


    void onQueryResp(ResponseEntity<List<WarehouseInventoryTaskBasicModel>> res) {
        dismissProgress();

        // By now onReceiveTasks has already replaced mTasks, with an empty list when the call
        // failed. On failure, updateTasks therefore clears the rows before the error dialog is
        // shown.
        if (res.isSuccess()) {
            onQueryOk(res.getData());
        } else {
            updateTasks();
            onQueryFailed(res);
        }
    }


    void onQueryOk(List<WarehouseInventoryTaskBasicModel> tasks) {
        // The label is filled only when it is empty and at least one task came back; the first
        // task's number and name are joined without a separator.
        if (tasks != null && !tasks.isEmpty() && mBinding.warehouseNo.length() == 0) {
            WarehouseInventoryTaskBasicModel task = tasks.get(0);
            mBinding.warehouseNo.setText(task.getWarehouseNo() + task.getWarehouseName());
        }

        // Resets the sort state as if the plan-date header had been picked last, without sorting
        // the list itself. The next plan-date click then toggles mSortFlip to true, and because
        // the plan-date direction is negated, the result is the plain comparator order.
        mSortHeader = mBinding.planDateColumn;
        mSortFlip = false;

        updateTasks();
    }


    void updateTasks() {
        // The adapter shares the activity's list object instead of copying it; a null list is
        // swapped for an empty one so that sorting and counting have a list to work on.
        mAdapter.mTasks = mTasks;

        if (mAdapter.mTasks == null) {
            mAdapter.mTasks = new ArrayList<>();
        }

        mAdapter.notifyDataSetChanged();
    }

    void onQueryFailed(ResponseEntity<List<WarehouseInventoryTaskBasicModel>> res) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(res.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        dialog.show();
    }

    View mSortHeader = null;
    boolean mSortFlip = false;

    /**
     * Clicking the same header again toggles mSortFlip, while switching headers keeps the current
     * flip. Example, right after a query: tap name gives flip = 1, ascending; tap name again gives
     * mSortFlip true and flip = -1, reversed; then tap status keeps mSortFlip true, so the status
     * order is also reversed.
     */
    void clickSort(View sortHeader, Comparator<WarehouseInventoryTaskBasicModel> comparator) {
        if (sortHeader == mSortHeader) {
            mSortFlip = !mSortFlip;
        }

        mSortHeader = sortHeader;

        int flip = mSortFlip ? -1 : 1;
        if (sortHeader == mBinding.planDateColumn) {
            flip = -flip; //对时间特别处理，排序方向取反
        }

        // Sorts the shared list in place, which also reorders the activity's mTasks, and then
        // redraws all rows.
        mAdapter.mTasks.sort(flip > 0 ? comparator : WarehouseTaskSorters.reverse(comparator));

        mAdapter.notifyDataSetChanged();
    }


    /**
     * holder.data is null when the row has not been bound yet, and the tap is then ignored.
     */
    void onTaskItemClick(ViewHolder holder) {
        WarehouseInventoryTaskBasicModel task = holder.data;
        if (task == null) {
            return;
        }

        int type = task.getType();
        // Only types 1 and 2 have screens in openNewTask and getRequestCode; any other type gets a
        // message and stops here.
        if (type != 1 && type != 2) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("暂不支持的任务类型")
                    .create();
            dialog.show();
            return;
        }

        // 状态 5、6 的任务不再打开
        int status = task.getTaskStatus();
        // Returns without any dialog, so a tap on such a row simply does nothing.
        if (status == 5 || status == 6) {
            return;
        }


        // Remembered here because the child-task response arrives later, without the task itself;
        // onQueryChildTask and openDoingTask read this field.
        mTakingTask = task;
        queryChildTask(task);
    }

    /**
     * The task whose child task is being fetched or whose screen was last opened. It is
     * overwritten on every accepted row tap.
     */
    WarehouseInventoryTaskBasicModel mTakingTask;

    void queryChildTask(WarehouseInventoryTaskBasicModel task) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryChildTaskAsyncTask childTask = new QueryChildTaskAsyncTask();

        // The task number is sent with the user id as strings[1]; the response is handled on the
        // main thread by onQueryChildTask.
        childTask.execute(Global.getUserId(this), task.getNo());

    }

    private class QueryChildTaskAsyncTask extends AsyncTask<String, Void, ResponseEntity<WarehouseChildTask>> {
        @Override
        protected ResponseEntity<WarehouseChildTask> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseChildTask(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<WarehouseChildTask> res) {
            // Skips the UI work when the response arrives after the user has left the screen, so
            // no dialogs are shown on a dying activity.
            if (Warehouse_TaskListActivity.this.isFinishing() || Warehouse_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onQueryChildTask(res);
        }
    }

    void onQueryChildTask(ResponseEntity<WarehouseChildTask> res) {
        // The loading dialog is closed before branching, so it is gone on both the error path and
        // the navigation path.
        dismissProgress();

        if (!res.isSuccess()) {
            // A failed lookup shows the server's error text and opens no screen; mTakingTask stays
            // set until the next tap.
            onQueryChildTaskFailed(res);
            return;
        }

        // 没有子任务或子任务状态为 3 时开始新任务
        if (res.getData() == null || res.getData().getState() == 3) {
            openNewTask(mTakingTask);
        } else {
            openDoingTask(mTakingTask, res.getData());
        }
    }


    void onQueryChildTaskFailed(ResponseEntity<WarehouseChildTask> res) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(res.getErrorMsg())
                .create();
        dialog.show();
    }


    /**
     * The values are used directly as startActivityForResult request codes and are read back in
     * onActivityResult. They must therefore stay distinct and non-negative, and Unsupported is
     * never launched because getActivity returns null for it.
     */
    @IntDef({
            RequestCode.Unsupported,
            RequestCode.WarehouseEntire_AisleScan,
            RequestCode.WarehouseEntire_FirstRun,
            RequestCode.WarehouseEntire_FirstCross,
            RequestCode.WarehouseEntire_SecondRun,
            RequestCode.WarehouseEntire_SecondCross,

            RequestCode.WarehousePartial_AisleScan,
            RequestCode.WarehousePartial_FirstRun,
            RequestCode.WarehousePartial_FirstCross,
            RequestCode.WarehousePartial_SecondRun,
            RequestCode.WarehousePartial_SecondCross,
    })
    private @interface RequestCode {
        int Unsupported = 0;

        int WarehouseEntire_AisleScan = 1;
        int WarehouseEntire_FirstRun = 2;
        int WarehouseEntire_FirstCross = 3;
        int WarehouseEntire_SecondRun = 4;
        int  WarehouseEntire_SecondCross = 5;

        int WarehousePartial_AisleScan = 11;
        int WarehousePartial_FirstRun = 12;
        int WarehousePartial_FirstCross = 13;
        int WarehousePartial_SecondRun = 14;
        int WarehousePartial_SecondCross = 15;
    }


    /**
     * The plan's processing method chooses between the run and cross screens, and the child task
     * type chooses the first or second pass. Example: method 2 with child type 1 or 2 gives
     * WarehouseEntire_FirstCross (3), method 1 with child type 3 gives WarehouseEntire_SecondRun
     * (4), and method 1 with child type 1 gives Unsupported.
     */
    private static @RequestCode int getRequestCode_Entire(WarehouseInventoryTaskBasicModel task, WarehouseChildTask childTask) {
        switch (task.getProcMethod()) {
            case 1:
                switch (childTask.getType()) {
                    case 2:
                        return RequestCode.WarehouseEntire_FirstRun;

                    case 3:
                        return RequestCode.WarehouseEntire_SecondRun;

                    case 1:
                    default:
                        return RequestCode.Unsupported;
                }

            case 2:
                switch (childTask.getType()) {
                    case 2:
                    case 1:
                        return RequestCode.WarehouseEntire_FirstCross;

                    case 3:
                        return RequestCode.WarehouseEntire_SecondCross;

                    default:
                        return RequestCode.Unsupported;
                }

            default:
                return RequestCode.Unsupported;
        }
    }


    /**
     * Same decision table as getRequestCode_Partial's entire counterpart, returning the 11–15
     * codes; for example, method 2 with child type 3 gives WarehousePartial_SecondCross (15).
     */
    private static @RequestCode int getRequestCode_Partial(WarehouseInventoryTaskBasicModel task, WarehouseChildTask childTask) {
        switch (task.getProcMethod()) {
            case 1:
                switch (childTask.getType()) {
                    case 2:
                        return RequestCode.WarehousePartial_FirstRun;

                    case 3:
                        return RequestCode.WarehousePartial_SecondRun;

                    case 1:
                    default:
                        return RequestCode.Unsupported;
                }

            case 2:
                switch (childTask.getType()) {
                    case 2:
                    case 1:
                        return RequestCode.WarehousePartial_FirstCross;

                    case 3:
                        return RequestCode.WarehousePartial_SecondCross;

                    default:
                        return RequestCode.Unsupported;
                }

            default:
                return RequestCode.Unsupported;
        }
    }

    /**
     * Task type 1 uses the entire table and type 2 the partial table, the same split that
     * openNewTask makes for the aisle-scan screens.
     */
    private static @RequestCode int getRequestCode(WarehouseInventoryTaskBasicModel task, WarehouseChildTask childTask) {
        switch (task.getType()) {
            case 1:
                return getRequestCode_Entire(task, childTask);

            case 2:
                return getRequestCode_Partial(task, childTask);

            default:
                return RequestCode.Unsupported;
        }
    }

    /**
     * Maps a request code to the screen class to start, and returns null for Unsupported or any
     * unknown value; openDoingTask treats null as "cannot open".
     */
    private static Class<?> getActivity(@RequestCode int requestCode) {
        switch (requestCode) {
            case RequestCode.WarehouseEntire_AisleScan:
                return WarehouseEntire_AisleScanActivity.class;

            case RequestCode.WarehouseEntire_FirstRun:
                return WarehouseEntire_FirstRunActivity.class;

            case RequestCode.WarehouseEntire_FirstCross:
                return WarehouseEntire_FirstCrossActivity.class;

            case RequestCode.WarehouseEntire_SecondRun:
                return WarehouseEntire_SecondRunActivity.class;

            case RequestCode.WarehouseEntire_SecondCross:
                return WarehouseEntire_SecondCrossActivity.class;


            case RequestCode.WarehousePartial_AisleScan:
                return WarehousePartial_AisleScanActivity.class;

            case RequestCode.WarehousePartial_FirstRun:
                return WarehousePartial_FirstRunActivity.class;

            case RequestCode.WarehousePartial_FirstCross:
                return WarehousePartial_FirstCrossActivity.class;

            case RequestCode.WarehousePartial_SecondRun:
                return WarehousePartial_SecondRunActivity.class;


            case RequestCode.WarehousePartial_SecondCross:
                return WarehouseEntire_SecondCrossActivity.class;

            case RequestCode.Unsupported:
            default:
                return null;
        }
    }


    void openDoingTask(WarehouseInventoryTaskBasicModel task, WarehouseChildTask childTask) {
        // For an unsupported combination, the error is only written to the log and no dialog is
        // shown, so a tap can appear to do nothing.
        @RequestCode int requestCode = getRequestCode(task, childTask);
        Class<?> cls = getActivity(requestCode);
        if (cls == null) {
            Log.e(TAG, String.format(Locale.getDefault(), "不支持的任务类型 %s/%s，子任务 %s/%s",
                    task.getNo(), task.getName(), childTask.getType(), childTask.getId()));
            return;
        }

        // The screen receives the task serialized from mTakingTask and the child task as JSON
        // strings under "Task" and "ChildTask"; its result returns to onActivityResult under the
        // same request code.
        startActivityForResult(new Intent(this, cls)
                .putExtra("Task", JSON.toJSONString(mTakingTask))
                .putExtra("ChildTask", JSON.toJSONString(childTask)), requestCode);
    }

    /**
     * Used when there is no child task in progress. The aisle-scan screen gets only the "Task"
     * extra, and if it succeeds it returns both extras, which onTakenChildTask turns into the next
     * screen.
     */
    void openNewTask(WarehouseInventoryTaskBasicModel task) {
        Class<?> cls;
        @RequestCode int requestCode;
        switch (task.getType()) {
            case 1:
                cls = WarehouseEntire_AisleScanActivity.class;
                requestCode = RequestCode.WarehouseEntire_AisleScan;
                break;
            case 2:
                cls = WarehousePartial_AisleScanActivity.class;
                requestCode = RequestCode.WarehousePartial_AisleScan;
                break;
            default:
                return;
        }

        startActivityForResult(new Intent(this, cls)
                .putExtra("Task", JSON.toJSONString(task)), requestCode);
    }


    void onTakenChildTask(Intent data) {
        // Both objects are rebuilt from the JSON strings that the aisle-scan screen put into its
        // result.
        WarehouseInventoryTaskBasicModel task = JSON.parseObject(data.getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        WarehouseChildTask childTask = JSON.parseObject(data.getStringExtra("ChildTask"), WarehouseChildTask.class);
        openDoingTask(task, childTask);
    }

    /**
     * Fetches the task list for the user and date range off the main thread. onPostExecute first
     * stores the list and then updates the UI, and that order lets onQueryResp read the new
     * mTasks.
     */
    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseInventoryTaskBasicModel>>> {
        @Override
        protected ResponseEntity<List<WarehouseInventoryTaskBasicModel>> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseTasks(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseInventoryTaskBasicModel>> res) {
            if (Warehouse_TaskListActivity.this.isFinishing() || Warehouse_TaskListActivity.this.isDestroyed()) {
                return;
            }
            onReceiveTasks(res);
            onQueryResp(res);
        }

        void onReceiveTasks(ResponseEntity<List<WarehouseInventoryTaskBasicModel>> res) {
            // Any failure or null body becomes an empty list, so mTasks is never null after a
            // response.
            List<WarehouseInventoryTaskBasicModel> tasks = null;
            if (res.isSuccess()) {
                tasks = res.getData();
            }

            if (tasks == null) {
                tasks = new ArrayList<>();
            }

            for (WarehouseInventoryTaskBasicModel task : tasks) {
                // Each plan date is rewritten in place through DateTimeUtil.dayFromCSharpDate
                // before it is stored, so the rows display the converted text.
                task.setPlanDate(DateTimeUtil.dayFromCSharpDate(task.getPlanDate()));
            }

            mTasks = tasks;
        }
    }


    interface OnItemClickListener {
        void onItemClick(ViewHolder vh);
    }


    /**
     * Draws the shared task list. Its mTasks is set by updateTasks, and row taps are passed to the
     * listener given to the constructor.
     */
    static class TaskListAdapter extends RecyclerView.Adapter<ViewHolder> {
        public boolean mShowDone = false;
        List<WarehouseInventoryTaskBasicModel> mTasks;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;

        public TaskListAdapter(Context context, OnItemClickListener itemClicklistener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClicklistener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(WarehouseInventoryTaskListItemBinding.inflate(mInflater, parent, false));
            holder.mItemClickListener = mItemClickListener;
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The rows shown come from mTasks, so getItemCount keeps every position within the
            // list.
            WarehouseInventoryTaskBasicModel task = mTasks == null ? null : mTasks.get(position);
            holder.position = position;
            holder.mBinding.planDate.setText(task.getPlanDate());

            holder.mBinding.name.setText(task.getNo() + "\r\n" + task.getName());
            holder.mBinding.type.setText(TaskProperties.warehouseType(task.getType()));

            // The child task's status text is preferred when it is non-empty, and the task's
            // mapped status is the fallback; setting mShowDone to true always shows the mapped
            // task status.
            if (mShowDone || TextUtils.isEmpty(task.getChildTaskStatus())) {
                holder.mBinding.status.setText(TaskProperties.status(task.getTaskStatus()));
            } else {
                holder.mBinding.status.setText(task.getChildTaskStatus());
            }

            // Stores the bound task so that a tap can hand it to onTaskItemClick without looking
            // up the position again.
            holder.data = task;
        }

        @Override
        public int getItemCount() {
            return mTasks == null ? 0 : mTasks.size();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position = -1;
        public WarehouseInventoryTaskBasicModel data;
        WarehouseInventoryTaskListItemBinding mBinding;
        public OnItemClickListener mItemClickListener;

        public ViewHolder(WarehouseInventoryTaskListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only clicks on the row's root view are forwarded, and only when a listener has been
            // attached in onCreateViewHolder.
            if (v == itemView && mItemClickListener != null) {
                mItemClickListener.onItemClick(this);
            }
        }
    }
}
