/*
 * Shows, for one child task, the first-run difference list and a second-run work set in two tabs,
 * and lets the user run the second pass, edit counted rows and submit the result. onCreate reads
 * the task and child task from JSON intent extras and then loads the first tab. A successful
 * first-run query starts the second-run query while the work set is not ready. Once both lists are
 * loaded, the work set is initialized and its to-do and done lists fill the tabs. Child activities
 * get the shared work set through static fields, and their results refresh the lists and the
 * submit button.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondRunBinding;
import com.taltatix.inventory.databinding.WarehouseInventorySecondRunDiffBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements View.OnClickListener so that the start and submit buttons are both routed through
 * onClick, which compares the clicked view with each binding field.
 */
public class WarehouseEntire_SecondRunActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WarehouseEntire_SecondRunActivity";
    ActivityWarehouseEntireSecondRunBinding mBinding;
    /**
     * Created empty in onCreate and filled only by init in onQuerySecondRunDiffOk, after both
     * lists exist; isReady() decides whether the start button opens the item screen or loads data
     * again, and whether submit can be enabled.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = null;
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    /**
     * A null value means the first-run list has not been loaded yet; clickTabRefreshRun1stList and
     * onQuerySecondRunDiffOk both check for it before doing anything else.
     */
    List<WarehouseStockDiff> mFirstDiff;
    List<WarehouseStockDiff> mSecondDiff;
    /**
     * A Handler made with no looper argument is bound to the thread that creates the activity, so
     * posted work runs on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * One shared loading dialog: each query or submit shows a new one only when this is null, and
     * dismissProgress sets it back to null.
     */
    ProgressDialog mProgressDialog = null;
    int mTotalList1st = 0;
    /**
     * Holds the size of the raw second-run list until the work set is ready; after that,
     * updatePositionIndicator2nd replaces it with the size of the done list.
     */
    int mTotalList2nd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireSecondRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both extras are JSON strings parsed with fastjson; initViews and initListViews
        // dereference mChildTask and mTask, so both extras must be present.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"),WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"),WarehouseChildTask.class);
        mWorkSet = new WarehouseEntire_SecondRunWorkSet();

        initViews();

        // 刷新数据并显示本界面
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);
    }

    void initViews(){
        // requireNonNull throws if the activity's theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.aisleNo.setText(mChildTask.getAisleNo());
        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // Sets the submit button's enabled state from the work set before any data has been
        // loaded.
        updateSubmitAction();
        initListViews();
        // Selecting or reselecting a tab runs the same branch, so tapping the current tab loads or
        // redraws that tab's list again.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTab1Selected()){
                    clickTabRefreshRun1stList();
                }else {
                    clickTabRefreshRun2ndList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isTab1Selected()){
                    clickTabRefreshRun1stList();
                }else {
                    clickTabRefreshRun2ndList();
                }
            }
        });
    }

    DiffListAdapter mAdapter1;
    DiffListAdapter mAdapter2;
    void initListViews(){
        // The header's background scroller follows columnsScroll; each row's scroller is
        // registered as another follower in the adapter.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        // Both adapters are created only once and share the single RecyclerView;
        // refreshRecyclerView swaps which one is attached according to the selected tab.
        if (mAdapter1 == null) {
            mAdapter1 = new DiffListAdapter(this, this::onFirstRunItemClick, mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);
            // On every vertical scroll, columnsScroll dispatches its position to its followers, so
            // rows that scroll into view line up with the header.
            mBinding.rcv.setOnScrollChangeListener(((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll.dispatchFollowers();
            }));
        }
        if (mAdapter2 == null){
            mAdapter2 = new DiffListAdapter(this, this::onSecondRunItemClick, mBinding.columnsScroll);
        }
        // The task's blind flag goes to both adapters; in blind mode the book-stock column shows
        // "-" instead of a number.
        mAdapter1.isBlind = mAdapter2.isBlind = mTask.isBlind();
    }

    void onFirstRunItemClick(ViewHolder holder){
        if (holder != null && holder.mData != null){
        }
    }
    /**
     * Passes the clicked diff and the work set through static fields of
     * WarehouseEntire_SecondRunWorkSet, not through the intent. Both must be set before the modify
     * screen starts, and its result comes back with the Modify request code.
     */
    void onSecondRunItemClick(ViewHolder holder){
        if (holder != null && holder.mData != null){
            Intent intent = new Intent(this, WarehouseEntire_SecondModifyActivity.class)
                    .putExtra("Task", JSON.toJSONString(mTask))
                    .putExtra("ChildTask", JSON.toJSONString(mChildTask));
            WarehouseEntire_SecondRunWorkSet.setInputDiff(holder.mData);
            WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
            startActivityForResult(intent, RequestCode.Modify);
        }
    }

    boolean isTab1Selected(){
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow simply finishes this screen.
        if (item.getItemId() ==  android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.startSecondRun){
            clickRun();
        }else if (v == mBinding.submitButton){
            clickSubmit();
        }
    }

    void dismissProgress(){
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    /**
     * When the work set is not ready, the start button is disabled until the second-run query
     * ends; both its success and failure handlers enable the button again.
     */
    void clickRun(){
        if (mWorkSet.isReady()){
            runItems();
        }else {
            mBinding.startSecondRun.setEnabled(false);
            querySecondRunDiff();
        }
    }
    /**
     * An annotation type used only to hold the int request codes that onActivityResult switches
     * on.
     */
    private @interface RequestCode{
        int RunItem = 1;
        int RunItemFrom = 2;
        int Modify = 3;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateSubmitAction();
        switch (requestCode){
            case RequestCode.RunItem:
                refreshRecyclerView();
                break;
            case RequestCode.RunItemFrom:
                refreshRecyclerView();
                break;
            case RequestCode.Modify:
                refreshRecyclerView();
                break;
        }
    }

    /**
     * Tab 0 shows mWorkSet.mTodo here, not mFirstDiff, and tab 1 shows mWorkSet.mDone; the adapter
     * treats a null list as zero rows.
     */
    private void refreshRecyclerView() {
        updatePositionIndicator1st();
        updatePositionIndicator2nd();
        if (isTab1Selected()){
            mAdapter1.mData = mWorkSet.mTodo;
            mBinding.rcv.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        }else {
            mAdapter2.mData = mWorkSet.mDone;
            mBinding.rcv.setAdapter(mAdapter2);
            mAdapter2.notifyDataSetChanged();
        }
        // Resets the horizontal offset to zero and pushes it to every follower, so the header and
        // all rows start at the first column.
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Opens the item screen for the whole work set with the RunItem request code; the work set is
     * handed over through the static input field.
     */
    void runItems(){
        Intent intent = new Intent(this, WarehouseEntire_SecondItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask));
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(intent, RequestCode.RunItem);
    }
    /**
     * Works like runItems() but also passes the diff's location number as GoodsLocationNo and uses
     * the RunItemFrom request code.
     */
    void runItems(WarehouseStockDiff diff){
        Intent intent = new Intent(this, WarehouseEntire_SecondItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", diff.getLocNo());
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(intent, RequestCode.RunItemFrom);
    }

    void updateSubmitAction(){
        mBinding.submitButton.setEnabled(canSubmit());
    }
    /**
     * Submitting needs a loaded work set in which every item is done.
     */
    boolean canSubmit(){
        return mWorkSet.isReady() && mWorkSet.areAllDone();
    }
    void clickSubmit(){
        submitSecondRun();
    }
    void submitSecondRun(){
        submitSecondRun(false);
    }
    /**
     * Shows the submitting dialog if none is showing and starts SubmitAsyncTask;
     * onRespSubmitSecondRun dismisses the dialog.
     */
    void submitSecondRun(boolean verify){
        if (mProgressDialog == null){
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }
    /**
     * On success a toast is shown and the screen finishes; on failure the server's error message
     * appears in a dialog and the screen stays open.
     */
    void onRespSubmitSecondRun(ResponseEntity<String> resp){
        dismissProgress();
        if (resp.isSuccess()){
            onSubmitOk();
        }else {
            onSubmitFailed(resp);
        }
    }
    void onSubmitFailed(ResponseEntity<String> resp){
        new AlertDialog.Builder(this)
                .setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        updateSubmitAction();
    }
    void onSubmitOk(){
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * Formats the first-run count, for example 12 gives "(12)"; unlike the second-tab version, 0
     * gives "(0)".
     */
    String makePositionIndication1st(){
        return String.format(Locale.getDefault(), "(%d)", mTotalList1st);
    }
    void updatePositionIndicator1st(){
    }
    /**
     * Queries the server only while the first-run list is missing; after that it only redraws from
     * the work set.
     */
    void clickTabRefreshRun1stList(){
        if (mFirstDiff == null){
            queryFirstRunDiff();
        }else {
            refreshRecyclerView();
        }
    }
    /**
     * The child task id is passed to the background task as its only argument.
     */
    void queryFirstRunDiff(){
        if (mProgressDialog == null){
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QueryFirstRunDiffAsyncTask().execute(mChildTask.getId());
    }
    void onQueryFirstRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp){
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        updateSubmitAction();
    }
    /**
     * Stores the list and, while the work set is not ready, starts the second-run query, which
     * shows a fresh dialog because the old one was just dismissed. The raw first-run list is shown
     * in tab 0 at once and is later replaced by mTodo when the second query succeeds.
     */
    void onQueryFirstRunDiffOk(List<WarehouseStockDiff> data) {
        dismissProgress();
        mTotalList1st = data.size();
        mFirstDiff = data;
        updatePositionIndicator1st();

        if (!mWorkSet.isReady()){
            querySecondRunDiff();
        }
        mAdapter1.mData = mFirstDiff;
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Returns an empty string for zero, so the second tab reads "已盘" with no count; 5 gives
     * "已盘(5)".
     */
    String makePositionIndication2nd(){
        if (mTotalList2nd == 0) return "";
        return String.format(Locale.getDefault(), "(%d)", mTotalList2nd);
    }
    /**
     * Tab 1 must exist, because getTabAt(1) is used without a null check.
     */
    void updatePositionIndicator2nd(){
        if (mWorkSet.isReady()){
            mTotalList2nd = mWorkSet.mDone.size();
        }
        mBinding.tabs.getTabAt(1).setText("已盘" + makePositionIndication2nd());
    }
    /**
     * Queries again if the second-run list is missing or the work set is still not ready, for
     * example after an earlier failed query.
     */
    void clickTabRefreshRun2ndList(){
        if (mSecondDiff == null || !mWorkSet.isReady()){
            querySecondRunDiff();
        }else {
            refreshRecyclerView();
        }
    }
    void querySecondRunDiff(){
        if (mProgressDialog == null){
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QuerySecondRunDiffAsyncTask().execute(mChildTask.getId());
    }
    void onQuerySecondRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp){
        dismissProgress();
        mBinding.startSecondRun.setEnabled(true);
        new AlertDialog.Builder(this)
                .setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        updateSubmitAction();
    }
    void onQuerySecondRunDiffOk(List<WarehouseStockDiff> data) {
        dismissProgress();
        mBinding.startSecondRun.setEnabled(true);
        // The work set needs the first-run list. While it is missing, it is asked for again, and its
        // answer asks for this list once more.
        if (mFirstDiff == null) {
            queryFirstRunDiff();
            return;
        }
        // This raw count is temporary: refreshRecyclerView below calls updatePositionIndicator2nd,
        // which replaces it with the size of the done list once the work set is ready.
        mTotalList2nd = data.size();
        mSecondDiff = data;

        // The work set is built from both diff lists plus the task and child task; the adapters
        // then display its to-do and done lists.
        mWorkSet.init(mFirstDiff, mSecondDiff, mTask, mChildTask);

        mAdapter1.mData = mWorkSet.mTodo;
        mAdapter2.mData = mWorkSet.mDone;
        refreshRecyclerView();
        updateSubmitAction();
    }

    /**
     * The service call runs on a background thread in doInBackground; onPostExecute runs on the UI
     * thread and drops the result if the activity is finishing or destroyed, so no dialog is shown
     * on a closed screen.
     */
    private class QueryFirstRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {
        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... args) {
            return CentralService.getInstance().getWarehouseFirstRunDiff(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            if (WarehouseEntire_SecondRunActivity.this.isFinishing() || WarehouseEntire_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            // A successful response with null data is treated as a failure, so
            // onQueryFirstRunDiffOk always gets a list.
            if (resp.isSuccess() && resp.getData() != null) {
                onQueryFirstRunDiffOk(resp.getData());
            }else{
                onQueryFirstRunDiffFailed(resp);
            }
        }
    }

    /**
     * Same pattern as the first-run task, but calls the second-run endpoint; this task's success
     * handler is what fills the work set.
     */
    private class QuerySecondRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {
        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... args) {
            return CentralService.getInstance().getWarehouseSecondRunDiff(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            if (WarehouseEntire_SecondRunActivity.this.isFinishing() || WarehouseEntire_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess() && resp.getData() != null) {
                onQuerySecondRunDiffOk(resp.getData());
            }else{
                onQuerySecondRunDiffFailed(resp);
            }
        }
    }
    /**
     * Submits the child task by id; both success and failure go to onRespSubmitSecondRun, which
     * reads isSuccess on the response.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... arg) {
            return CentralService.getInstance().submitWarehouseR2ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (WarehouseEntire_SecondRunActivity.this.isFinishing() || WarehouseEntire_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitSecondRun(resp);
        }
    }




    /**
     * The root view and movableColumns both use this holder as their click listener, so a tap on
     * either reports the holder, with its bound diff, to the adapter's listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WarehouseInventorySecondRunDiffBinding mBinding;
        public WarehouseStockDiff mData;
        public OnItemClickListener mItemClickListener;
        /**
         * Stays -1 until onBindViewHolder first binds the holder.
         */
        public int position = -1;

        public ViewHolder(WarehouseInventorySecondRunDiffBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            binding.getRoot().setOnClickListener(this);
            mBinding.movableColumns.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView || v == mBinding.columnsScroll || v == mBinding.movableColumns){
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(ViewHolder.this);
                }
                return;
            }
        }
    }
    interface OnItemClickListener{
        void onItemClick(ViewHolder holder);
    }

    /**
     * Binds WarehouseStockDiff rows to the horizontally scrollable row layout; the same class
     * serves both tabs, each with its own list and click listener.
     */
    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder> {
        LayoutInflater mInflater;
        List<WarehouseStockDiff> mData;
        boolean isBlind = false;
        static WarehouseStockDiff _empty;
        /**
         * Lazily creates one shared blank WarehouseStockDiff that all adapters use when no list is
         * set.
         */
        static WarehouseStockDiff empty(){
            if (_empty == null){
                _empty = new WarehouseStockDiff();
            }
            return _empty;
        }
        OnItemClickListener mItemClickListener;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        public DiffListAdapter(Context context, OnItemClickListener clickListener, ColumnsHorizontalScrollView columnHeaderScroll) {
            this.mInflater = LayoutInflater.from(context);
            this.mColumnHeaderScroll = columnHeaderScroll;
            this.mItemClickListener = clickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(WarehouseInventorySecondRunDiffBinding.inflate(mInflater, parent, false));
            holder.mItemClickListener = mItemClickListener;
            // Linking happens again on attach and on bind, so a recycled or reattached row follows
            // the header scroller again.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return holder;
        }
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            WarehouseStockDiff data = mData == null ? empty() : mData.get(position);
            holder.position = position;
            // 库位
            holder.mBinding.locationNo.setText(data.getLocNo());
            // 账面
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(data.getStock()));
            // 实盘
            holder.mBinding.quantity.setText(NumberUtil.trimZero(data.getQuantity()));
            // 差异
            holder.mBinding.diff.setText(NumberUtil.trimZero(data.getDiff()));
            // The diff text color comes from Consts.diffColor, applied to the same value that is
            // displayed.
            holder.mBinding.diff.setTextColor(Consts.diffColor(data.getDiff()));
            // 批号效期
            holder.mBinding.batchNo.setText(data.getBatchNo());
            holder.mBinding.batchExpires.setText(data.getExpires());
            // 商品信息
            WarehouseProductInfo prod = data.getInfo();
            holder.mBinding.productNo.setText(prod.getId());
            holder.mBinding.productName.setText(prod.getName());
            holder.mBinding.spec.setText(prod.getSpec());
            holder.mBinding.unit.setText(prod.getUnit());
            holder.mBinding.productArea.setText(prod.getArea());
            holder.mBinding.factory.setText(prod.getFactory());

            // The data is stored last, so a click on this row gives the handler the diff that was
            // just bound.
            holder.mData = data;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView shows nothing until a list is
            // assigned.
            return mData == null ? 0 : mData.size();
        }
    }
}
