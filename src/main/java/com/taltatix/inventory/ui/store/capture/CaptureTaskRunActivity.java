/*
 * Shows one capture task as two paged product lists in tabs: items not yet captured and items
 * already captured. Each page comes from CentralService through an AsyncTask whose onPostExecute
 * passes the result to an Ok or Failed handler on the main thread. Both handlers dismiss the
 * shared progress dialog, and the Ok handler rebinds the tab's adapter. The store task and its
 * child task are read from Global on create and read again after every return from
 * CaptureTaskScanActivity, which then requeries the visible tab. Reselecting a tab steps to its
 * next page and wraps to the first. Submitting sends the child task ids and closes the screen on
 * success.
 */
package com.taltatix.inventory.ui.store.capture;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityCaptureTaskRunBinding;
import com.taltatix.inventory.model.CaptureProductInfo;
import com.taltatix.inventory.model.CaptureSubmitParam;
import com.taltatix.inventory.model.StoreCaptureSubTaskModel;
import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.QueryCommittedParams;
import com.taltatix.inventory.remote.pos.model.QueryUncommittedParams;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CaptureTaskRunActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the request codes for the two scan launches as implicitly static int constants;
     * onActivityResult does not inspect requestCode or resultCode.
     */
    private @interface RequestCode {
        /**
         * 扫描新增商品
         */
        int RunItem = 1;
        /**
         * 扫描未盘
         */
        int RunTail = 2;
    }

    /**
     * Supplies the store name, the task number and the task number used by the uncommitted query;
     * it must be non-null by initViews.
     */
    StoreCaptureTaskBasicModel mTask = null;
    /**
     * Supplies the ids used by the committed query and by submit.
     */
    StoreCaptureSubTaskModel mChildTask = null;

    ActivityCaptureTaskRunBinding mBinding;
    /**
     * Runs the delayed requery posted by onActivityResult.
     */
    Handler mHandler = new Handler();
    /**
     * One dialog shared by all queries and submit: each request creates it only if none is
     * showing, so overlapping requests share it and the first response dismisses it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Row count reported by the server for the uncommitted list; it sets the page count, the
     * indicator and the wrap-around.
     */
    int mUncommittedTotalList = 0;
    /**
     * Ten rows per request; the committed list uses the same size.
     */
    int mUncommittedPageSize = 10;
    /**
     * 未盘商品从0开始
     */
    int mUncommittedPageIndex = -1;
    int mCommittedTotalList = 0;
    int mCommittedPageSize = 10;
    /**
     * 已盘列表从0开始
     */
    int mCommittedPageIndex = -1;
    /**
     * Adapter of the uncommitted list; mAdapter2 holds a ProductListAdapter2 for the committed
     * list.
     */
    ProductListAdapter mAdapter;
    ProductListAdapter mAdapter2;
    /**
     * Last page received for each list; it is the same list object that the matching adapter
     * displays.
     */
    List<CaptureProductInfo> mProducts;
    List<CaptureProductInfo> mCommittedProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCaptureTaskRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // With the page index also at -1, the first queryUncommitted takes its reset branch and
        // requests page 0.
        mUncommittedTotalList = -1;
        mTask = Global.getCaptureTask(this);
        mChildTask = Global.getCaptureChildTask(this);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    void initViews() {
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.startRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // canSubmit returns true, so this always enables the submit button.
        updateSubmitAction();
        initListViews();

        // Selecting a tab swaps the visible container and restarts that list at page 0.
        // Reselecting the current tab moves that list one page forward.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTodoTabSelected()) {
                    mBinding.tabTodo.setVisibility(View.VISIBLE);
                    mBinding.tabDone.setVisibility(View.INVISIBLE);
                    // Index 0 with total 0 makes 0*10 >= 0 true in queryUncommitted, so page 0 is
                    // requested.
                    mUncommittedPageIndex = 0;
                    mUncommittedTotalList = 0;
                    queryUncommitted();
                } else {
                    mBinding.tabTodo.setVisibility(View.INVISIBLE);
                    mBinding.tabDone.setVisibility(View.VISIBLE);
                    mCommittedPageIndex = 0;
                    mCommittedTotalList = 0;
                    queryCommitted();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isTodoTabSelected()) {
                    clickTabRefreshUncommittedList();
                } else {
                    clickTabRefreshCommittedList();
                }
            }
        });

        // First load of the uncommitted list; mUncommittedPageIndex still holds -1, so page 0 is
        // requested.
        queryUncommitted();
    }

    /**
     * 初始化2个list
     */
    void initListViews() {
        // The null checks let initListViews run more than once without making new adapters.
        if (mAdapter == null) {
            // Each row's column scroll view is made to follow the header scroll view passed here.
            mAdapter = new ProductListAdapter(this, this::onUncommittedItemClick, mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter);

            // Every vertical scroll of the list calls dispatchFollowers on the header scroll view
            // that the rows follow.
            mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll.dispatchFollowers();
            });
        }
        if (mAdapter2 == null) {
            // This instance binds the done layout and fills the quantity, batch, expiry and
            // production-date columns as well.
            mAdapter2 = new ProductListAdapter2(this, this::onCommittedItemClick, mBinding.columnsScroll2);

            mBinding.rcv2.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv2.setAdapter(mAdapter2);

            mBinding.rcv2.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll2.dispatchFollowers();
            });
        }

    }

    @Override
    public void onClick(View v) {
        // Chooses the action by comparing the clicked view with the bound buttons by reference.
        if (v == mBinding.startRun) {
            clickRun();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * 隐藏加载进度条
     */
    void dismissProgress() {
        // The field is cleared so the next request shows a fresh dialog; onDestroy calls this so
        // no dialog stays on a destroyed activity.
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

    boolean isTodoTabSelected() { // 未盘
        // Position 0 is the uncommitted tab and 1 the committed tab; the indicator updates use the
        // same indices.
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    /**
     * 尾盘: 在未盘tab时点击
     *
     * @param holder
     */
    void onUncommittedItemClick(ViewHolder holder) {
        // Passes the row together with the current page index, size and total, so the scan screen
        // receives where the row sits in the list.
        runTailItem(holder.mData, holder.position, mUncommittedPageIndex, mUncommittedPageSize, mUncommittedTotalList);
    }

    /**
     * 已盘: 在已盘tab时点击
     *
     * @param holder
     */
    void onCommittedItemClick(ViewHolder holder) {

    }

    /**
     * Opens the scan screen with no preset row; its return is handled in onActivityResult.
     */
    void clickRun() {
        Intent intent = new Intent(this, CaptureTaskScanActivity.class);
        startActivityForResult(intent, RequestCode.RunItem);
    }

    /**
     * Row and list position most recently sent to the scan screen by runTailItem.
     */
    CaptureProductInfo mRunTailData;
    int mRunTailPosition;

    void runTailItem(CaptureProductInfo rowData, int position, int pageIndex, int pageSize, int totalList) {
        mRunTailData = rowData;
        mRunTailPosition = position;
        Intent intent = CaptureTaskScanActivity.newIntent(this, rowData, position, pageIndex, pageSize, totalList);
        startActivityForResult(intent, RequestCode.RunTail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After any return the task and child task are read again from Global. The visible tab's
        // index is set to -1, so the query's reset branch reloads page 0 after a 50 ms delay on
        // the handler.
        mTask = Global.getCaptureTask(this);
        mChildTask = Global.getCaptureChildTask(this);
        if (isTodoTabSelected()) {
            mUncommittedPageIndex = -1;
            mHandler.postDelayed(this::queryUncommitted, 50);
        } else {
            mCommittedPageIndex = -1;
            mHandler.postDelayed(this::queryCommitted, 50);
        }
    }

    /**
     * 启用是否可按钮操作
     */
    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * 点击提交按钮
     */
    void clickSubmit() {
        submitFirstRun();
    }


    // region 提交第一轮
    /**
     * 提交第1轮数据
     */
    void submitFirstRun() {
        submitFirstRun(false);
    }

    /**
     * 提交第1轮数据
     *
     * @param forceResubmit 未使用
     */
    void submitFirstRun(final boolean forceResubmit) {
        // Reuses a dialog that is already showing instead of stacking a second one.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        CaptureSubmitParam param = new CaptureSubmitParam();
        // The sub-task number is the child task's id and the task number is its parent task id.
        param.setSubTaskNo(mChildTask.getId());
        param.setTaskNo(mChildTask.getTaskId());
        // AsyncTask.execute runs tasks one at a time on the shared serial executor, so this waits
        // behind any query still running.
        new CaptureTaskRunActivity.SubmitAsyncTask().execute(param);
    }

    private class SubmitAsyncTask extends AsyncTask<CaptureSubmitParam, Void, ResponseEntity> {
        @Override
        protected ResponseEntity doInBackground(CaptureSubmitParam... param) {
            return CentralService.getInstance().SubmitCaptureSubTask(param[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity result) {
            // Drops the result once the activity is finishing or destroyed, so no dialog is shown
            // on a dead window.
            if (CaptureTaskRunActivity.this.isFinishing() || CaptureTaskRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(result);
        }
    }

    /**
     * The progress dialog is dismissed before branching, so it closes whether the submit succeeded
     * or failed.
     */
    void onRespSubmitFirstRun(ResponseEntity resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    void onSubmitFailed(ResponseEntity resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        // The button state is set again from canSubmit after a failure.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Success shows a toast and closes the screen.
     */
    void onSubmitOk() {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        finish();
    }
    // endregion

    // region 未盘商品列表
    /**
     * 更新未盘数据的当前页的显示
     */
    void updateUncommittedPositionIndicator() {
        mBinding.tabs.getTabAt(0).setText("未采集" + makeUncommittedPositionIndication());
    }

    /**
     * 生成未盘的定位指示文字 eg: "(1/10页)"
     *
     * @return
     */
    String makeUncommittedPositionIndication() {
        // The indicator appears only when the list spans more than one page. With total 23, size
        // 10 and index 1, the page count is (23+9)/10 = 3 and the text is "(2/3页)".
        if (mUncommittedPageIndex >= 0 && mUncommittedTotalList > mUncommittedPageSize) {
            return String.format(Locale.getDefault(), "(%d/%d页)", mUncommittedPageIndex + 1, (mUncommittedTotalList + mUncommittedPageSize - 1) / mUncommittedPageSize);
        } else {
            return "";
        }
    }

    /**
     * 更新已盘数据的当前页的显示
     */
    void updateCommittedPositionIndicator() {
        mBinding.tabs.getTabAt(1).setText("已采集" + makeCommittedPositionIndication());
    }

    /**
     * 生成已盘的定位指示文字 eg: "(1/10页)"
     *
     * @return
     */
    String makeCommittedPositionIndication() {
        if (mCommittedPageIndex >= 0 && mCommittedTotalList > mCommittedPageSize) {
            return String.format(Locale.getDefault(), "(%d/%d页)", mCommittedPageIndex + 1, (mCommittedTotalList + mCommittedPageSize - 1) / mCommittedPageSize);
        } else {
            return "";
        }
    }

    /**
     * 未盘列表中点击"刷新"后，修改预查询的分页索引
     */
    void clickTabRefreshUncommittedList() {
        // The index is advanced while it is below total/size and otherwise wraps to 0. With total
        // 23: 0→1→2→0. With total 20, index 1 becomes 2, then queryUncommitted finds 2*10 >= 20
        // and resets to page 0.
        if (mUncommittedPageIndex < mUncommittedTotalList / mUncommittedPageSize) {
            mUncommittedPageIndex += 1;
        } else {
            mUncommittedPageIndex = 0;
        }
        queryUncommitted();
    }

    /**
     * 查询未复盘的商品
     */
    void queryUncommitted() {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        QueryUncommittedParams param = new QueryUncommittedParams();
        // A negative index, or one whose first row lies past the known total, resets the list to
        // page 0; the total is then replaced by the response.
        if (mUncommittedPageIndex < 0) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        } else if (mUncommittedPageIndex * mUncommittedPageSize >= mUncommittedTotalList) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        }
        // This list is keyed by the parent task number, while the committed list is keyed by the
        // child task ids.
        param.setTaskNo(mTask.getNo());
        param.setIndex(mUncommittedPageIndex);
        param.setSize(mUncommittedPageSize);
        new CaptureTaskRunActivity.QueryUncommittedAsyncTask().execute(param);
    }

    private class QueryUncommittedAsyncTask extends AsyncTask<QueryUncommittedParams, Void, ResponseEntity<List<CaptureProductInfo>>> {
        @Override
        protected ResponseEntity<List<CaptureProductInfo>> doInBackground(QueryUncommittedParams... param) {
            return CentralService.getInstance().GetUnSubmitList(param[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<CaptureProductInfo>> result) {
            if (CaptureTaskRunActivity.this.isFinishing() || CaptureTaskRunActivity.this.isDestroyed()) {
                return;
            }
            // A successful response goes to the Ok handler and any other response to the Failed
            // handler.
            if (result.isSuccess())
                onQueryUncommittedOk(result);
            else onQueryUncommittedFailed(result);
        }
    }

    void onQueryUncommittedFailed(ResponseEntity<List<CaptureProductInfo>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询未盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQueryUncommittedOk(ResponseEntity<List<CaptureProductInfo>> resp) {
        dismissProgress();

        // The new total limits the next page step and is used by the indicator drawn on the next
        // line.
        mUncommittedTotalList = resp.getTotal();
        updateUncommittedPositionIndicator();

        List<CaptureProductInfo> rowsData = resp.getData();
        mProducts = rowsData;
        mAdapter.mData = rowsData;
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();       // 要手工重设其他的位置，各入口默认不滚动到原来的位置. notifyDataSetChanged 也可能不滚动到原来的位置
        mBinding.columnsScroll.scrollTo(0, 0);    // ？不设，表头和 内容列表可能不同步
        mBinding.columnsScroll.dispatchFollowers();

        // The submit button is refreshed only after the page is shown.
        updateSubmitAction();
    }
    // endregion

    // region 已盘商品列表
    /**
     * 在已盘列表中，点击"刷新"后，修改预查询的分页索引
     */
    void clickTabRefreshCommittedList() {
        // Uses the same stepping and wrap-around as the uncommitted list, applied to the committed
        // counters.
        if (mCommittedPageIndex < mCommittedTotalList / mCommittedPageSize) {
            mCommittedPageIndex += 1;
        } else {
            mCommittedPageIndex = 0;
        }
        queryCommitted();
    }

    /**
     * 查询已复盘的商品
     */
    void queryCommitted() {
        // Shares the single progress dialog with the other requests.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);

        QueryCommittedParams param = new QueryCommittedParams();
        // Same reset rule as the uncommitted query: a negative index, or one past the known total,
        // goes back to page 0.
        if (mCommittedPageIndex < 0) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        } else if (mCommittedPageIndex * mCommittedPageSize >= mCommittedTotalList) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        }
        // Both ids come from the child task, unlike the uncommitted query.
        param.setChildTaskId(mChildTask.getId());
        param.setTaskNo(mChildTask.getTaskId());
        param.setIndex(mCommittedPageIndex);
        param.setSize(mCommittedPageSize);
        new CaptureTaskRunActivity.QueryCommittedAsyncTask().execute(param);
    }

    private class QueryCommittedAsyncTask extends AsyncTask<QueryCommittedParams, Void, ResponseEntity<List<CaptureProductInfo>>> {
        @Override
        protected ResponseEntity<List<CaptureProductInfo>> doInBackground(QueryCommittedParams... param) {
            return CentralService.getInstance().GetSubmitList(param[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<CaptureProductInfo>> result) {
            // Ignores results that arrive after the activity is finishing or destroyed.
            if (CaptureTaskRunActivity.this.isFinishing() || CaptureTaskRunActivity.this.isDestroyed()) {
                return;
            }
            if (result.isSuccess())
                onQueryCommittedOk(result);
            else onQueryCommittedFailed(result);
        }
    }

    /**
     * Reports the server's error message in a dialog after closing the progress dialog.
     */
    void onQueryCommittedFailed(ResponseEntity<List<CaptureProductInfo>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询已盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQueryCommittedOk(ResponseEntity<List<CaptureProductInfo>> resp) {
        dismissProgress();

        // The total comes from the server response, as for the uncommitted list.
        mCommittedTotalList = resp.getTotal();
        List<CaptureProductInfo> rowsData = resp.getData();
        // Runs after the total is stored, so the tab title uses the new page count.
        updateCommittedPositionIndicator();
        mCommittedProducts = rowsData;
        mAdapter2.mData = rowsData;

        mBinding.rcv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();    // 要手工重设其他的位置，各入口默认不滚动到原来的位置. notifyDataSetChanged 也可能不滚动到原来的位置
        mBinding.columnsScroll2.scrollTo(0, 0);    // ？不设，表头和 内容列表可能不同步
        mBinding.columnsScroll2.dispatchFollowers();
    }
    // endregion


    boolean canSubmit() {
        // Returns true for every state, so submit is never disabled.
        return true;
    }

    /**
     * Passed from the activity through the adapter to each ViewHolder, which reports clicks on its
     * row.
     */
    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * Both adapters use this holder; the constructor looks up every column, including the ones
     * that only ProductListAdapter2 fills.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View movable; // 可平移区域
        public TextView name;
        public TextView batchno;
        public TextView expiry;
        public TextView productDate;
        public TextView no;
        public TextView area;
        public TextView barcode;
        public TextView barcode2;
        public TextView qty;
        public TextView spec;
        public TextView location;
        public TextView factory;
        public ColumnsHorizontalScrollView columnsScroll;

        /**
         * Row data bound in onBindViewHolder and handed to the scan screen when an uncommitted row
         * is clicked.
         */
        public CaptureProductInfo mData;       // 每个项绑定的业务数据
        /**
         * Stays at -1 until the holder is first bound.
         */
        public int position = -1;
        public OnItemClickListener mItemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            no = itemView.findViewById(R.id.product_no);
            name = itemView.findViewById(R.id.product_name);
            barcode = itemView.findViewById(R.id.barcode);
            barcode2 = itemView.findViewById(R.id.barcode2);
            spec = itemView.findViewById(R.id.spec);
            area = itemView.findViewById(R.id.product_area);
            factory = itemView.findViewById(R.id.factory);
            location = itemView.findViewById(R.id.location);
            batchno = itemView.findViewById(R.id.batch);
            productDate = itemView.findViewById(R.id.product_date);
            expiry = itemView.findViewById(R.id.expiry);
            qty = itemView.findViewById(R.id.qty);
            columnsScroll = itemView.findViewById(R.id.columns_scroll);

            movable = itemView.findViewById(R.id.movable_columns);
            // Clicks on the horizontally movable column area and on the whole row both reach the
            // same listener.
            movable.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the two registered views trigger the callback, and only when a listener was
            // set.
            if (v == itemView || v == movable) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    static class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<CaptureProductInfo> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        /**
         * A blank item created on first use and shared by all instances; onBindViewHolder uses it
         * when mData is null.
         */
        static CaptureProductInfo _empty;

        static CaptureProductInfo empty() {
            if (_empty == null) {
                _empty = new CaptureProductInfo();
            }
            return _empty;
        }

        public ProductListAdapter(Context context, OnItemClickListener itemClickListener, ColumnsHorizontalScrollView columnHeaderScroll) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
            mColumnHeaderScroll = columnHeaderScroll;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(getItemLayoutId(), parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            // follows is called on create, on attach and on bind, so a recycled row is linked to
            // the header scroll view again whenever it appears.
            viewHolder.columnsScroll.follows(mColumnHeaderScroll);
            viewHolder.mItemClickListener = mItemClickListener;
            return viewHolder;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.columnsScroll.follows(mColumnHeaderScroll);
            // When mData is null, getItemCount returns 0, so this fallback is reached only if a
            // bind happens anyway.
            CaptureProductInfo info = mData == null ? empty() : mData.get(position);
            holder.position = position;
            holder.no.setText(info.getProdId());
            holder.name.setText(info.getName());
            holder.barcode.setText(info.getBarcode());
            holder.barcode2.setText(info.getBarcode2());
            holder.spec.setText(info.getSpec());
            holder.area.setText(info.getArea());
            holder.factory.setText(info.getFactory());
            // Stored last so the click callback and ProductListAdapter2 read the item just bound.
            holder.mData = info;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mData == null ? 0 : mData.size();
        }

        /**
         * Subclasses override this to inflate a different row layout while keeping the same
         * holder.
         */
        int getItemLayoutId() {
            return R.layout.store_capture_run_todo;
        }
    }

    // 另外显示数量、批号、有效期、生产日期
    static class ProductListAdapter2 extends ProductListAdapter {

        public ProductListAdapter2(Context context, OnItemClickListener itemClickListener, ColumnsHorizontalScrollView columnHeaderScroll) {
            super(context, itemClickListener, columnHeaderScroll);
        }

        /**
         * Calls the base bind first, which sets holder.mData, and then fills the extra columns
         * from it.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            holder.columnsScroll.follows(mColumnHeaderScroll);
            // NumberUtil.trimZero formats the quantity before display.
            holder.qty.setText(NumberUtil.trimZero(holder.mData.getQty()));
            holder.batchno.setText(holder.mData.getBatch());
            holder.expiry.setText(holder.mData.getExpiryDate());
            holder.productDate.setText(holder.mData.getProductDate());
        }

        @Override
        int getItemLayoutId() {
            // Inflates the done layout, which has the extra columns.
            return R.layout.store_capture_run_done;
        }

    }
}
