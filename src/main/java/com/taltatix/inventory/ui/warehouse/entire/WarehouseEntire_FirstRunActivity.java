/*
 * Shows one aisle's first counting pass as two tabs of location codes, pending and done, fetched
 * from the central service, and lets the user start scanning or submit the pass. onCreate parses
 * the task and child-task JSON extras, builds the views and loads the pending list. Each query and
 * the submit run in an AsyncTask whose onPostExecute returns to the activity only while it is
 * neither finishing nor destroyed. The response handlers share one progress dialog and one list
 * adapter, and either fill the adapter or show an alert. The submit button is enabled while the
 * pending count is zero, and returning from the scan screen refreshes whichever tab is selected.
 */
package com.taltatix.inventory.ui.warehouse.entire;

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
import com.taltatix.inventory.databinding.ActivityWarehouseEntireFirstRunBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

import java.util.List;
import java.util.Objects;

public class WarehouseEntire_FirstRunActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "WarehouseEntire_FirstRunActivity";
    /**
     * Built with the no-argument constructor, so it is bound to the thread that creates the
     * activity, which is the main thread; used to delay list refreshes after the scan screen
     * returns.
     */
    Handler mHandler = new Handler();
    ActivityWarehouseEntireFirstRunBinding mBinding;
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * One dialog is shared by the queries and the submit: each shows a dialog only when this is
     * null, so overlapping requests reuse it and the first response to arrive dismisses it.
     */
    ProgressDialog mProgressDialog = null;

    OnItemClickListener mItemClickListener;
    LocationListAdapter mLocationAdapter;

    List<String> mTodoLocations;
    List<String> mDoneLocations;
    /**
     * mTodoCount alone decides canSubmit; it stays 0 until a pending query succeeds, so the button
     * starts enabled.
     */
    int mTodoCount = 0;
    int mDoneCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // mChildTask is dereferenced right away in initViews and in every query, so the caller
        // must supply the ChildTask extra.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"),
                WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"),
                WarehouseChildTask.class);
        // initViews must run before initListView because it creates mItemClickListener, which the
        // adapter constructor takes; the first query comes last because its response writes into
        // the adapter.
        initViews();
        initListView();
        initTabs();
        queryTodoLocations();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.aisleNo.setText(mChildTask.getAisleNo());
        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        updateSubmitAction();

        mItemClickListener =
                (holder) -> {
                };
    }

    void initListView() {
        mLocationAdapter = new LocationListAdapter(this, mItemClickListener);
        mBinding.rcv.setLayoutManager(
                new GridLayoutManager(this, 2));
        mBinding.rcv.setAdapter(mLocationAdapter);
    }

    void initTabs() {
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 is the pending list and position 1 the done list, matching the
                // tabs relabelled by updateTodoIndicator and updateDoneIndicator.
                if (isTodoTabSelected()) {
                    clickTabRefreshTodoList();
                }
                else {
                    clickTabRefreshDoneList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab already selected re-fetches its list from the server.
                if (isTodoTabSelected()) {
                    clickTabRefreshTodoList();
                }
                else {
                    clickTabRefreshDoneList();
                }
            }
        });
    }

    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the field lets the next query or submit show a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity goes away; onPostExecute skips
        // its handlers on a destroyed activity, so they cannot do it.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RunItem is the only request code this activity uses; the refresh happens whatever
        // resultCode came back and is posted 50 ms later on the main thread instead of running
        // inline.
        if (requestCode == RequestCode.RunItem) {
            if (isTodoTabSelected()) {
                mHandler.postDelayed(this::clickTabRefreshTodoList, 50);
            }
            else {
                mHandler.postDelayed(this::clickTabRefreshDoneList, 50);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.startFirstRun) {
            clickStartRun();
        }
        else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    void clickStartRun() {
        // Passes the same Task and ChildTask JSON on to the scan screen; when it closes,
        // onActivityResult refreshes the selected tab.
        startActivityForResult(new Intent(this, WarehouseEntire_FirstScanActivity.class)
                        .putExtra("Task", JSON.toJSONString(mTask))
                        .putExtra("ChildTask", JSON.toJSONString(mChildTask)),
                RequestCode.RunItem);
    }

    boolean canSubmit() {
        // True whenever the last known pending count is zero, which includes before the first
        // response and after a response with null data.
        return mTodoCount == 0;
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit() {
        if (!canSubmit()) {
            // When submit is not allowed, re-fetches the pending list from the server, even when
            // the done tab is selected; the pending locations then replace the done list in the
            // shared adapter while the done tab stays selected.
            if (!isTodoTabSelected()) {
                clickTabRefreshTodoList();
            }
            // Applies the current count at once; the pending-query response calls
            // updateSubmitAction again with the fresh count.
            updateSubmitAction();
            return;
        }

        submitFirstRun();
    }

    void submitFirstRun() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(
                    this, R.string.message_submitting);
        }
        // The task sends only the child task id; its result comes back through
        // onRespSubmitFirstRun.
        new SubmitAsyncTask().execute();
    }

    void onRespSubmitFirstRun(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onSubmitOk();
        }
        else {
            onSubmitFailed(resp);
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog
                .Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        // After a failed submit the button state is recomputed from the pending count, which the
        // failure does not change.
        updateSubmitAction();
    }

    void onSubmitOk() {
        // The toast reads roughly "Submitted successfully, please wait for the manager to confirm
        // before the recount is arranged"; the caller then receives RESULT_OK.
        Toast.makeText(this, "已成功提交，请等待经理确认后，安排开始复盘。", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    void clickTabRefreshTodoList() {
        queryTodoLocations();
    }

    void queryTodoLocations() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(
                    this, R.string.message_refreshing);
        }
        // The id is the AsyncTask's single argument and is read back as childTaskId[0].
        new QueryTodoLocationsAsyncTask().execute(mChildTask.getId());
    }

    void onQueryTodoLocationsResp(ResponseEntity<List<String>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryTodoLocationsOk(resp.getData());
        }
        else {
            onQueryTodoLocationsFailed(resp);
        }
    }

    void onQueryTodoLocationsFailed(ResponseEntity<List<String>> resp) {
        new AlertDialog
                .Builder(this)
                .setTitle("查询未盘货位失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        updateSubmitAction();
    }

    void onQueryTodoLocationsOk(List<String> todoLocations) {
        // Already dismissed by onQueryTodoLocationsResp; this second call finds the field null and
        // only sets it to null again.
        dismissProgress();
        // Null data counts as empty. For example, 3 locations give a count of 3, the tab reads
        // "未盘(3)" and submit becomes disabled.
        mTodoCount = todoLocations == null ? 0 : todoLocations.size();
        updateTodoIndicator();
        // The adapter's list is replaced directly, so notifyDataSetChanged below is needed for the
        // grid to redraw; the same adapter also shows the done list, so this overwrites whatever
        // it held.
        mLocationAdapter.mData = mTodoLocations = todoLocations;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateTodoIndicator() {
        // A count of 5 yields "(5)" and the label "未盘(5)"; a count of 0 leaves only "未盘".
        String count = mTodoCount > 0 ? String.format("(%d)", mTodoCount) : "";
        mBinding.tabs.getTabAt(0).setText("未盘" + count);
    }

    void clickTabRefreshDoneList() {
        queryDoneLocations();
    }

    void queryDoneLocations() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(
                    this, R.string.message_refreshing);
        }
        new QueryDoneLocationsAsyncTask().execute(mChildTask.getId());
    }

    void onQueryDoneLocationsResp(ResponseEntity<List<String>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryDoneLocationsOk(resp.getData());
        }
        else {
            onQueryDoneLocationsFailed(resp);
        }
    }

    void onQueryDoneLocationsFailed(ResponseEntity<List<String>> resp) {
        new AlertDialog
                .Builder(this)
                .setTitle("查询已盘货位失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        updateSubmitAction();
    }

    /**
     * Unlike the pending path this does not dismiss the dialog itself, since
     * onQueryDoneLocationsResp already has; the done count has no effect on canSubmit.
     */
    void onQueryDoneLocationsOk(List<String> doneLocations) {
        mDoneCount = doneLocations == null ? 0 : doneLocations.size();
        updateDoneIndicator();
        mLocationAdapter.mData = mDoneLocations = doneLocations;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateDoneIndicator() {
        // Same format as the pending label, applied to the tab at position 1.
        String count = mDoneCount > 0 ? String.format("(%d)", mDoneCount) : "";
        mBinding.tabs.getTabAt(1).setText("已盘" + count);
    }

    /**
     * Holds only the request-code constant; RunItem is 1.
     */
    private @interface RequestCode {
        int RunItem = 1;
    }

    /**
     * doInBackground makes the network call off the main thread and onPostExecute runs on the main
     * thread. If the activity is finishing or destroyed, the response is dropped; onDestroy will
     * already have dismissed the dialog.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            return CentralService.getInstance()
                    .submitWarehouseR1ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (WarehouseEntire_FirstRunActivity.this.isFinishing() || WarehouseEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(resp);
        }
    }

    /**
     * Takes the child task id as its only argument and hands the pending-location response to
     * onQueryTodoLocationsResp.
     */
    private class QueryTodoLocationsAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<String>>> {

        @Override
        protected ResponseEntity<List<String>> doInBackground(String... childTaskId) {
            return CentralService.getInstance().getTodoLocations(childTaskId[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> resp) {
            if (WarehouseEntire_FirstRunActivity.this.isFinishing() || WarehouseEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onQueryTodoLocationsResp(resp);
        }
    }

    /**
     * Mirrors the pending query but calls getDoneLocations and hands the result to
     * onQueryDoneLocationsResp.
     */
    private class QueryDoneLocationsAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<String>>> {

        @Override
        protected ResponseEntity<List<String>> doInBackground(String... childTaskId) {
            return CentralService.getInstance().getDoneLocations(childTaskId[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> resp) {
            if (WarehouseEntire_FirstRunActivity.this.isFinishing() || WarehouseEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onQueryDoneLocationsResp(resp);
        }
    }

    interface OnItemClickListener {
        void onItemClick(LocationViewHolder holder);
    }

    /**
     * Keeps the bound position and location code so a click listener can read them from the holder
     * itself.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public int position = -1;
        public String mData;
        WarehouseAisleScanLocationListItemBinding mBinding;
        public OnItemClickListener mItemClickListener;

        public LocationViewHolder(WarehouseAisleScanLocationListItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The whole cell is the click target. onClick forwards only when the holder's
            // mItemClickListener is non-null; the adapter keeps its own listener field and never
            // assigns this one.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }

    }

    /**
     * mData is written by the activity after each query, and the activity calls
     * notifyDataSetChanged afterwards; a null list shows zero cells.
     */
    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        List<String> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;

        public LocationListAdapter(Context context, OnItemClickListener itemClickListener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(
                    WarehouseAisleScanLocationListItemBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.position = position;
            // Stores the code on the holder before display, so a click listener reads the value
            // shown in that cell.
            holder.mData = mData == null ? null : mData.get(position);

            holder.mBinding.no.setText(holder.mData);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

}
