/*
 * Shows, for one child task of a warehouse count, the locations in its aisle that are still to be
 * counted and those already counted. It lets the user open the scanning screen and submits the
 * child task once none are left to count. The task and child task arrive as JSON strings in the
 * intent and are passed on the same way to the scan screen. Each server call runs in an AsyncTask
 * whose onPostExecute hands the response to a matching handler on the UI thread. Both tabs share
 * one adapter and one progress dialog field, and whichever query returns last fills the list.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireFirstCrossBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

import java.util.List;
import java.util.Objects;

public class WarehouseEntire_FirstCrossActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "WarehouseEntire_FirstCrossActivity";
    /**
     * Annotation type used only as a holder for request-code constants; RunItem is sent with
     * startActivityForResult and matched again in onActivityResult.
     */
    private @interface RequestCode {
        int RunItem = 1;
    }

    ActivityWarehouseEntireFirstCrossBinding mBinding;
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * Created during activity construction on the main thread, so the delayed refreshes posted
     * from onActivityResult run on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * A null value means no dialog is showing. The query and submit methods create a dialog only
     * when this is null, so overlapping requests share one dialog, and the first response to
     * arrive dismisses it.
     */
    ProgressDialog mProgressDialog = null;

    LocationListAdapter mLocationAdapter;
    OnItemClickListener mItemClickListener;

    List<String> mTodoLocations;
    /**
     * This is the only input to canSubmit. It starts at 0, and only a successful to-do query
     * changes it.
     */
    int mTodoCount = 0;

    List<String> mDoneLocations;
    /**
     * Used only for the second tab's label, so it never affects whether submission is allowed.
     */
    int mDoneCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireFirstCrossBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both extras are parsed before the init calls because initCross and initViews read
        // mChildTask straight away.
        String taskData = getIntent().getStringExtra("Task");
        mTask = JSON.parseObject(taskData, WarehouseInventoryTaskBasicModel.class);

        String childTaskData = getIntent().getStringExtra("ChildTask");
        mChildTask = JSON.parseObject(childTaskData, WarehouseChildTask.class);
        // initViews must run before initListView because the adapter takes mItemClickListener from
        // it. The list must exist before the first to-do query's response arrives, which fills it
        // for the default first tab.
        initCross();
        initViews();
        initListView();
        initTabs();
        queryTodoLocations();
    }

    void initCross(){
        // Type 1 and type 2 each pick a stage label; any other type leaves the label text from the
        // layout.
        switch (mChildTask.getType()) {
            case 1:
                mBinding.stage.setText("采样盘");
                break;
            case 2:
                mBinding.stage.setText("初盘");
                break;
        }
    }

    void initViews(){
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.aisleNo.setText(mChildTask.getAisleNo());
        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        updateSubmitAction();

        mItemClickListener = holder -> {
        };
    }

    void initListView(){
        mLocationAdapter = new LocationListAdapter(this, mItemClickListener);
        // Two columns, so location codes are shown in pairs per row.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcv.setAdapter(mLocationAdapter);
    }

    void initTabs(){
        // Selecting a tab and reselecting it both reload that tab's list from the server, so
        // tapping the current tab refreshes it.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(isTodoTabSelected()){
                    clickTabRefreshTodoList();
                } else {
                    clickTabRefreshDoneList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(isTodoTabSelected()){
                    clickTabRefreshTodoList();
                } else {
                    clickTabRefreshDoneList();
                }
            }
        });
    }

    boolean isTodoTabSelected(){
        // Position 0 is the to-do tab, and any other position is treated as the done tab.
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void dismissProgress(){
        if(null != mProgressDialog){
            mProgressDialog.dismiss();
        }
        // The field is cleared even when it was already null, so the next request always builds a
        // fresh dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away with the activity.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        if(menuItem.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the scan screen triggers a refresh after 50 ms of whichever tab is
        // selected. Only a to-do refresh updates mTodoCount, so returning while the done tab is
        // selected leaves the submit state as it was.
        switch (requestCode){
            case RequestCode.RunItem:
                if(isTodoTabSelected()){
                    mHandler.postDelayed(this::clickTabRefreshTodoList, 50);
                } else {
                    mHandler.postDelayed(this::clickTabRefreshDoneList, 50);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if(view == mBinding.startFirstRun){
            clickStartRun();
        } else if(view == mBinding.submitButton){
            clickSubmit();
        }
    }

    void clickStartRun(){
        // The same task and child task are serialized again so the scan screen receives them in
        // the form this screen was given.
        Intent toView = new Intent(this, WarehouseEntire_FirstScanActivity.class).putExtra("Task", JSON.toJSONString(mTask)).putExtra("ChildTask", JSON.toJSONString(mChildTask));
        startActivityForResult(toView, RequestCode.RunItem);
    }

    boolean canSubmit(){
        return mTodoCount == 0;
    }

    void updateSubmitAction(){
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit(){
        // When locations remain, the to-do list is queried again to get a current count; the
        // button state is set now and again once the response arrives.
        if(!canSubmit()){
            if(!isTodoTabSelected()){
                clickTabRefreshTodoList();
            }
            updateSubmitAction();
            return;
        }
        submitFirstRun();
    }

    void submitFirstRun(){
        // The dialog is shown only if no query dialog is already open; the submit response
        // dismisses it.
        if(null == mProgressDialog){
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }

    void onRespSubmitFirstRun(ResponseEntity<String> entity){
        dismissProgress();
        // A success result and a failure result each close the progress dialog first, so it never
        // outlives the request.
        if(entity.isSuccess()){
            onSubmitOk();
        } else {
            onSubmitFailed(entity);
        }
    }

    void onSubmitFailed(ResponseEntity<String> entity){
        // The server's error message is shown as given, and the screen stays open so the user can
        // try again.
        new AlertDialog.Builder(this).setTitle("提交初盘数据失败").setMessage(entity.getErrorMsg()).create().show();
        updateSubmitAction();
    }

    void onSubmitOk(){
        Toast.makeText(this, "已成功提交，请等待经理确认后，安排开始复盘。", Toast.LENGTH_LONG).show();
        // RESULT_OK is returned to the caller before finishing, so it can react to the child task
        // being submitted.
        setResult(Activity.RESULT_OK);
        finish();
    }

    void clickTabRefreshTodoList(){
        queryTodoLocations();
    }

    void queryTodoLocations(){
        if(null == mProgressDialog){
            // 未盘
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QueryTodoLocationsAsyncTask().execute(mChildTask.getId());
    }

    void onQueryTodoLocationsResp(ResponseEntity<List<String>> entity){
        // On failure the previous list and count are kept; only the error dialog and the button
        // state change.
        dismissProgress();
        if(entity.isSuccess()){
            onQueryTodoLocationsOk(entity.getData());
        } else {
            onQueryTodoLocationsFailed(entity);
        }
    }

    void onQueryTodoLocationsFailed(ResponseEntity<List<String>> entity){
        new AlertDialog.Builder(this).setTitle("查询未盘货位失败").setMessage(entity.getErrorMsg()).create().show();
        updateSubmitAction();
    }

    void onQueryTodoLocationsOk(List<String> data){
        dismissProgress();
        // A null list is counted as 0. For example, 3 locations give the label "未盘(3)" and disable
        // submit, while 0 locations remove the suffix and enable it.
        mTodoCount = data == null ? 0 : data.size();
        updateTodoIndicator();
        // The adapter holds the same list object as the field. Setting the adapter again makes the
        // RecyclerView discard its current item views before the change is announced.
        mLocationAdapter.mData = mTodoLocations = data;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateTodoIndicator(){
        // With a count of 0 the suffix is empty, so the tab shows only its base text.
        String suffix = mTodoCount > 0 ? String.format("(%d)", mTodoCount) : "";
        // Assumes the layout declares the tab at index 0; the done label uses index 1 in the same
        // way.
        mBinding.tabs.getTabAt(0).setText("未盘" + suffix);
    }

    void clickTabRefreshDoneList(){
        queryDoneLocations();
    }

    void queryDoneLocations(){
        if(null == mProgressDialog){
            // 已盘
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QueryDoneLocationsAsyncTask().execute(mChildTask.getId());
    }

    void onQueryDoneLocationsResp(ResponseEntity<List<String>> entity){
        dismissProgress();
        if(entity.isSuccess()){
            onQueryDoneLocationsOk(entity.getData());
        } else {
            onQueryDoneLocationsFailed(entity);
        }
    }

    void onQueryDoneLocationsFailed(ResponseEntity<List<String>> entity){
        new AlertDialog.Builder(this).setTitle("查询已盘货位失败").setMessage(entity.getErrorMsg()).create().show();
        updateSubmitAction();
    }

    void onQueryDoneLocationsOk(List<String> data){
        // This handler does not dismiss the dialog itself, because onQueryDoneLocationsResp has
        // already done so. mTodoCount is left unchanged, so the submit button keeps its current
        // state.
        mDoneCount = data == null ? 0 : data.size();
        updateDoneIndicator();
        mLocationAdapter.mData = mDoneLocations = data;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateDoneIndicator(){
        String suffix = mDoneCount > 0 ? String.format("(%d)", mDoneCount) : "";
        mBinding.tabs.getTabAt(1).setText("已盘" + suffix);
    }

    /**
     * The child task id is passed as the only varargs element and read back as strings[0] on the
     * worker thread.
     */
    private class QueryTodoLocationsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... strings) {
            return CentralService.getInstance().getTodoLocations(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> entity) {
            // The response is dropped once the activity is finishing or destroyed, so no dialog or
            // view update targets a window that is going away.
            if (WarehouseEntire_FirstCrossActivity.this.isFinishing() || WarehouseEntire_FirstCrossActivity.this.isDestroyed()) {
                return;
            }
            onQueryTodoLocationsResp(entity);
        }
    }

    private class QueryDoneLocationsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... strings) {
            return CentralService.getInstance().getDoneLocations(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> entity) {
            if (WarehouseEntire_FirstCrossActivity.this.isFinishing() || WarehouseEntire_FirstCrossActivity.this.isDestroyed()) {
                return;
            }
            onQueryDoneLocationsResp(entity);
        }
    }

    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            // The child task id is read from the activity at run time rather than passed in as a
            // parameter.
            return CentralService.getInstance().submitWarehouseR1ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> entity) {
            if (WarehouseEntire_FirstCrossActivity.this.isFinishing() || WarehouseEntire_FirstCrossActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(entity);
        }
    }

    interface OnItemClickListener {
        void onItemClick(LocationViewHolder holder);
    }

    /**
     * position and mData are overwritten on every bind, so a click reports the row's current
     * contents even after the view has been recycled.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position = -1;
        public String mData;
        public OnItemClickListener mItemClickListener;

        WarehouseAisleScanLocationListItemBinding mBinding;
        public LocationViewHolder(WarehouseAisleScanLocationListItemBinding binding){
            super(binding.getRoot());
            mBinding = binding;
            // The whole row is the click target, and onClick forwards only when the listener is
            // not null.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view == itemView){
                if(null != mItemClickListener) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder> {
        /**
         * The activity assigns this list directly. A null list means zero items, and no copy is
         * made, so later changes to the list show up on the next notify.
         */
        List<String> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        public LocationListAdapter(Context ctx, OnItemClickListener listener){
            mInflater = LayoutInflater.from(ctx);
            mItemClickListener = listener;
        }

        @Override
        public LocationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new LocationViewHolder(WarehouseAisleScanLocationListItemBinding.inflate(mInflater, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(LocationViewHolder locationViewHolder, int i) {
            locationViewHolder.position = i;
            // The null check matches getItemCount; with a null list this is never reached, because
            // the count is zero.
            locationViewHolder.mData = mData == null ? null : mData.get(i);
            locationViewHolder.mBinding.no.setText(locationViewHolder.mData);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
