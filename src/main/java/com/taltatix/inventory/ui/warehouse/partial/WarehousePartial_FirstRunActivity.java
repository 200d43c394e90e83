/*
 * Shows one aisle's first-pass stock count as two tabbed lists of location codes, to-do and done,
 * both fetched from CentralService, and lets the user submit the pass once nothing is left to do.
 * Each request runs in an AsyncTask, and its onPostExecute sends the response back to a handler
 * method on the main thread. All three requests share one progress dialog. The to-do count from
 * the latest successful to-do query decides whether the submit button is enabled. A single adapter
 * is reused for both tabs, and only its list is swapped when a tab loads.
 */
package com.taltatix.inventory.ui.warehouse.partial;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehousePartialFirstRunBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

import java.util.List;
import java.util.Objects;

public class WarehousePartial_FirstRunActivity extends AppCompatActivity implements View.OnClickListener
{
    public final static String TAG = "WarehousePartial_FirstRunActivity";

    /**
     * Only serves as a holder for int request codes used with startActivityForResult; RunItem tags
     * the scan screen opened by clickStartRun.
     */
    private @interface RequestCode
    {
        int RunItem = 1;
    }

    ActivityWarehousePartialFirstRunBinding mBinding;

    /**
     * Created while the activity is built on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    Handler mHandler = new Handler();

    /**
     * Both models are parsed from JSON intent extras in onCreate; the child task's id is the key
     * sent with every server request.
     */
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    LocationListAdapter mLocationAdapter;
    OnItemClickListener mItemClickListener;

    /**
     * Shared by the submit and both list queries; non-null means a dialog is showing and a new
     * request reuses it instead of opening another.
     */
    ProgressDialog mProgressDialog = null;

    List<String> mTodoLocations;
    List<String> mDoneLocations;

    /**
     * Set only by a successful to-do query and read by canSubmit to decide whether submission is
     * allowed.
     */
    int mTodoCount = 0;
    int mDoneCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        mBinding = ActivityWarehousePartialFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask =
            JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask =
            JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        // initViews must run before initListView, because it creates mItemClickListener, which the
        // adapter constructor captures.
        initViews();
        initListView();
        initTabs();

        // Loads the to-do list first, which matches tab 0 being selected at start.
        queryTodoLocations();
    }

    void initViews()
    {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.aisleNo.setText(mChildTask.getAisleNo());
        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // mTodoCount is still 0 here, so canSubmit returns true and the button starts enabled
        // until the first to-do query answers.
        updateSubmitAction();
        mItemClickListener = new OnItemClickListener()
        {
            @Override
            public void onItemClick(LocationViewHolder holder)
            {

            }
        };
    }

    void initListView()
    {
        mLocationAdapter = new LocationListAdapter(this, mItemClickListener);
        // Lays location codes out in a two-column grid.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcv.setAdapter(mLocationAdapter);
    }

    void initTabs()
    {
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tab position 0 is the to-do list; any other position loads the done list.
                if (isTodoTabSelected())
                    clickTabRefreshTodoList();
                else
                    clickTabRefreshDoneList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            // Tapping the tab that is already selected reloads its list from the server.
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                if (isTodoTabSelected())
                    clickTabRefreshTodoList();
                else
                    clickTabRefreshDoneList();
            }
        });
    }

    boolean isTodoTabSelected()
    {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void dismissProgress()
    {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        // Clearing the field lets the next request open a fresh dialog after this one is
        // dismissed.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy()
    {
        // Closes a dialog still attached to this activity's window before the window goes away.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // resultCode is not checked, so the visible tab is reloaded even when the scan screen
            // was cancelled. The 50 ms post defers the reload to a later main-thread message.
            case RequestCode.RunItem:
                if (isTodoTabSelected())
                    mHandler.postDelayed(this::clickTabRefreshTodoList, 50);
                else
                    mHandler.postDelayed(this::clickTabRefreshDoneList, 50);
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBinding.startFirstRun)
        {
            clickStartRun();
        }
        else if (v == mBinding.submitButton)
        {
            clickSubmit();
        }
    }

    void clickStartRun()
    {
        // Sends the same task and child task on as JSON; the scan screen's return is handled in
        // onActivityResult under RunItem.
        startActivityForResult(new Intent(this, WarehousePartial_FirstScanActivity.class)
                                   .putExtra("Task", JSON.toJSONString(mTask))
                                   .putExtra("ChildTask", JSON.toJSONString(mChildTask)),
                               RequestCode.RunItem);
    }

    boolean canSubmit()
    {
        // For example, after a to-do query returns three codes, this is false until a later query
        // returns an empty or null list.
        return mTodoCount == 0;
    }

    void updateSubmitAction()
    {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit()
    {
        if (!canSubmit())
        {
            // When the button is tapped while not allowed, the to-do list is re-queried so the
            // count and button state can catch up. If the done tab is shown, the adapter will then
            // hold to-do data.
            if (!isTodoTabSelected())
                clickTabRefreshTodoList();
            updateSubmitAction();
            return;
        }
        submitFirstRun();
    }

    void submitFirstRun()
    {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        new SubmitAsyncTask().execute();
    }

    void onRespSubmitFirstRun(ResponseEntity<String> data)
    {
        // Dismissing before the branch closes the dialog on both success and failure.
        dismissProgress();
        if (data.isSuccess())
        {
            onSubmitOk();
        }
        else
        {
            onSubmitFailed(data);
        }
    }

    void onSubmitFailed(ResponseEntity<String> data)
    {
        AlertDialog dlg = new AlertDialog.Builder(this)
                              .setTitle("提交初盘数据失败")
                              .setMessage(data.getErrorMsg())
                              .create();
        dlg.show();
        updateSubmitAction();
    }

    void onSubmitOk()
    {
        Toast.makeText(this, "已成功提交，请等待经理确认后，安排开始复盘。", Toast.LENGTH_LONG).show();
        // Reports RESULT_OK to the screen that started this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    void clickTabRefreshTodoList()
    {
        queryTodoLocations();
    }
    void queryTodoLocations()
    {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        // The child task id becomes childTaskId[0] in the background task.
        new QueryTodoLocationsAsyncTask().execute(mChildTask.getId());
    }
    void onQueryTodoLocationsResp(ResponseEntity<List<String>> data)
    {
        dismissProgress();
        if (data.isSuccess())
        {
            onQueryTodoLocationsOk(data.getData());
        }
        else
        {
            onQueryTodoLocationsFailed(data);
        }
    }
    void onQueryTodoLocationsFailed(ResponseEntity<List<String>> data)
    {
        AlertDialog dlg = new AlertDialog.Builder(this)
                              .setTitle("查询未盘货位失败")
                              .setMessage(data.getErrorMsg())
                              .create();
        dlg.show();
        updateSubmitAction();
    }
    void onQueryTodoLocationsOk(List<String> data)
    {
        dismissProgress();
        // A null list counts as 0. For example, ["A1","A2"] gives mTodoCount 2 and a tab label
        // suffix of "(2)".
        mTodoCount = data == null ? 0 : data.size();
        updateTodoIndicator();
        // The adapter holds the same list object as mTodoLocations. A null list makes getItemCount
        // return 0.
        mTodoLocations = mLocationAdapter.mData = data;
        // Setting the adapter again on the shared RecyclerView replaces whatever the other tab was
        // showing.
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();

        updateSubmitAction();
    }

    void updateTodoIndicator()
    {
        String count = "";
        // A count of 0 leaves the label with no suffix; 5 gives "(5)".
        if (mTodoCount > 0)
            count = String.format("(%d)", mTodoCount);
        // Relies on the layout defining a tab at index 0.
        mBinding.tabs.getTabAt(0).setText("未盘" + count);
    }

    void clickTabRefreshDoneList()
    {
        queryDoneLocations();
    }
    void queryDoneLocations()
    {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        new QueryDoneLocationsAsyncTask().execute(mChildTask.getId());
    }
    void onQueryDoneLocationsResp(ResponseEntity<List<String>> data)
    {
        dismissProgress();
        if (data.isSuccess())
        {
            onQueryDoneLocationsOk(data.getData());
        }
        else
        {
            onQueryDoneLocationsFailed(data);
        }
    }
    void onQueryDoneLocationsFailed(ResponseEntity<List<String>> data)
    {
        AlertDialog dlg = new AlertDialog.Builder(this)
                              .setTitle("查询已盘货位失败")
                              .setMessage(data.getErrorMsg())
                              .create();
        dlg.show();
        updateSubmitAction();
    }
    /**
     * The progress dialog was already dismissed in onQueryDoneLocationsResp. This path leaves
     * mTodoCount unchanged, so the submit state only re-applies the last to-do result.
     */
    void onQueryDoneLocationsOk(List<String> data)
    {
        mDoneCount = data == null ? 0 : data.size();
        updateDoneIndicator();
        mDoneLocations = mLocationAdapter.mData = data;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();

        updateSubmitAction();
    }

    void updateDoneIndicator()
    {
        String count = "";
        if (mDoneCount > 0)
            count = String.format("(%d)", mDoneCount);
        // Same label logic as updateTodoIndicator, applied to tab index 1.
        mBinding.tabs.getTabAt(1).setText("已盘" + count);
    }

    interface OnItemClickListener
    {
        void onItemClick(LocationViewHolder holder);
    }

    /**
     * The whole row view is the click target. Clicks reach mItemClickListener only if a caller has
     * assigned it on the holder.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {
        public String mData;
        /**
         * Stays -1 until onBindViewHolder assigns the adapter position.
         */
        public int position = -1;

        WarehouseAisleScanLocationListItemBinding mBinding;
        public OnItemClickListener mItemClickListener;

        public LocationViewHolder(WarehouseAisleScanLocationListItemBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (v == itemView)
            {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(this);
            }
        }
    }
    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder>
    {
        OnItemClickListener mItemClickListener;
        /**
         * Replaced directly by the activity on each successful query, followed by
         * notifyDataSetChanged.
         */
        List<String> mData;
        LayoutInflater mInflater;
        public LocationListAdapter(Context context, OnItemClickListener itemClickListener)
        {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public WarehousePartial_FirstRunActivity.LocationViewHolder
        onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            WarehouseAisleScanLocationListItemBinding binding =
                WarehouseAisleScanLocationListItemBinding.inflate(mInflater, parent, false);
            return new LocationViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position)
        {
            holder.position = position;
            // Stores the code on the holder as well as showing it, so a click handler can read
            // which location was tapped.
            holder.mData = mData == null ? null : (mData.get(position));
            holder.mBinding.no.setText(holder.mData);
        }

        @Override
        public int getItemCount()
        {
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * The server call runs on a background thread in doInBackground; the response is handled on
     * the main thread in onPostExecute.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>>
    {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids)
        {
            return CentralService.getInstance()
                .submitWarehouseR1ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> data)
        {
            // Drops the response if the activity is closing, so no dialog or view update touches a
            // finishing or destroyed activity.
            if (WarehousePartial_FirstRunActivity.this.isFinishing() || WarehousePartial_FirstRunActivity.this.isDestroyed())
            {
                return;
            }
            onRespSubmitFirstRun(data);
        }
    }

    private class QueryTodoLocationsAsyncTask
        extends AsyncTask<String, Void, ResponseEntity<List<String>>>
    {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... childTaskId)
        {
            // Uses the single id passed to execute by queryTodoLocations.
            return CentralService.getInstance().getTodoLocations(childTaskId[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> data)
        {
            // Same guard as in the submit task: a closing activity ignores the response.
            if (WarehousePartial_FirstRunActivity.this.isFinishing() || WarehousePartial_FirstRunActivity.this.isDestroyed())
            {
                return;
            }
            onQueryTodoLocationsResp(data);
        }
    }


    private class QueryDoneLocationsAsyncTask
        extends AsyncTask<String, Void, ResponseEntity<List<String>>>
    {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... childTaskId)
        {
            // Uses the id passed by queryDoneLocations; the same finishing and destroyed guard
            // follows in onPostExecute.
            return CentralService.getInstance().getDoneLocations(childTaskId[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> data)
        {
            if (WarehousePartial_FirstRunActivity.this.isFinishing() || WarehousePartial_FirstRunActivity.this.isDestroyed())
            {
                return;
            }
            onQueryDoneLocationsResp(data);
        }
    }


}
