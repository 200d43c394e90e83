/*
 * Shows the difference lists of a selective store inventory task in two tabs, and lets the user
 * run the second count and submit it. The first tab pages through first-run differences, fetched
 * by task number, page index and page size. The second tab loads the whole second-run difference
 * list for the current child task. Both lists share one RecyclerView, switched between two
 * DiffListAdapter instances, and one progress dialog: each request opens it only if none is open,
 * and each response dismisses it. Counting and modify screens are started for a result; server
 * calls run in AsyncTask background work, and their results come back to the UI thread through
 * onPostExecute.
 */
package com.taltatix.inventory.ui.store.finance.selective;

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

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveSecondRunBinding;
import com.taltatix.inventory.databinding.StoreInventorySecondRunDiffBinding;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.model.TaskProductInfoPagedList;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.QueryFirstRunDiffParams;
import com.taltatix.inventory.remote.pos.model.QuerySecondRunDiffParams;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as click listener for the two buttons and as scroll listener for the list; each list scroll
 * re-dispatches the column header's scroll to its followers.
 */
public class StoreFinanceSelective_SecondRunActivity extends AppCompatActivity implements View.OnClickListener, View.OnScrollChangeListener {
    private static final String TAG = "StoreFinanceSelective_SecondRunActivity";
    /**
     * Holds the request codes given to startActivityForResult and matched in onActivityResult;
     * annotation members are implicitly public static final, so they work as switch case labels.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int AddItem = 2;
        int Modify = 3;
    }
    ActivityStoreFinanceSelectiveSecondRunBinding mBinding;
    /**
     * Task and child task are read from Global in onCreate and again whenever a started screen
     * returns; requests use mTask's number and mChildTask's id.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    Handler mHandler = new Handler();
    /**
     * Shared by all requests: a request opens a dialog only when this is null, and dismissProgress
     * closes it and sets it back to null.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * First-run paging state: the index is zero-based, and the total is the server's count of all
     * first-run difference rows, not the size of the current page.
     */
    int mPageSize1st = 10;
    int mPageIndex1st = 0;
    int mTotalList1st = 0;
    List<TaskProductInfo> mProducts; // list of the current tab

    /**
     * Second-run paging state; the total is set from the size of the last returned list, because
     * that query sends no page fields.
     */
    int mPageSize2nd = 10;
    int mPageIndex2nd = 0;
    int mTotalList2nd = 0;

    DiffListAdapter mAdapter1; // 初盘
    DiffListAdapter mAdapter2; // 复盘

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveSecondRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();
        // Posted with a 100 ms delay so the first load starts after onCreate returns; with index
        // and total both 0, it requests page 0.
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // mTask must already be set by Global, since its store name and number are read straight
        // away.
        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());
        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);

        initListViews();

        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs starts again from the first page.
                if (isTab1Selected()) {
                    // The refresh then advances from 0: with 25 rows and size 10, 0 < 25/10, so
                    // the index becomes 1; it stays 0 only when the stored total is under one
                    // page.
                    mPageIndex1st = 0;
                    clickTabRefreshRun1stList();

                } else {
                    mPageIndex2nd = 0;
                    clickTabRefreshRun2ndList();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the open tab refreshes again, which moves to the next page and wraps
                // to the first after the last.
                if (isTab1Selected()) {
                    clickTabRefreshRun1stList();
                } else {
                    clickTabRefreshRun2ndList();
                }
            }
        });

    }

    void initListViews() {
        // columnsBgScroll is made to follow columnsScroll, the same header view that each row's
        // column scroll follows.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        if (mAdapter1 == null) {
            // Adapter 1 is attached at once, together with the scroll listener; adapter 2 is only
            // built here and is attached when its first query succeeds.
            mAdapter1 = new DiffListAdapter(this, this::onFirstRunItemClick, mBinding.columnsScroll, false);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);
            mBinding.rcv.setOnScrollChangeListener(this);
        }

        if (mAdapter2 == null) {
            mAdapter2 = new DiffListAdapter(this, this::onSecondRunItemClick, mBinding.columnsScroll, true);
        }
    }

    /**
     * Returns the first fully visible row, or RecyclerView.NO_POSITION (-1) when none is; the cast
     * relies on the LinearLayoutManager set in initListViews.
     */
    private int getScrollPosition() {
        return ((LinearLayoutManager) mBinding.rcv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        mBinding.columnsScroll.dispatchFollowers();

        if (isTab1Selected()) {
            updateScrollPositionIndicator1st();
        } else {
            updateScrollPositionIndicator2nd();
        }
    }

    void onFirstRunItemClick(ViewHolder viewHolder) {
        if (viewHolder == null) return;
        if (viewHolder.mData != null) {
        }
    }

    /**
     * Opens the modify screen for the tapped row, using the batch-number variant for batch tasks;
     * its result arrives under RequestCode.Modify.
     */
    void onSecondRunItemClick(ViewHolder viewHolder) {
        if (viewHolder == null)
            return;
        if (viewHolder.mData == null) return;
        Intent intent;


        if (mTask.isBatchNo()) {
            intent = StoreFinanceSelective_SecondRunModifyBatchNoActivity.newIntent(this, mTask, viewHolder.mData);
        } else {
            intent = StoreFinanceSelective_SecondRunModifyActivity.newIntent(this, mTask, viewHolder.mData);
        }

        startActivityForResult(intent, RequestCode.Modify);
    }

    /**
     * Position 0 is the first-run tab; every other position counts as the second-run tab.
     */
    boolean isTab1Selected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    /**
     * Row holder; position and mData are set in onBindViewHolder, and mData is what the click
     * handler passes on to the modify screen.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StoreInventorySecondRunDiffBinding mBinding;
        public int position = -1;
        public TaskProductInfo mData;
        public OnItemClickListener mItemClickListener;

        public ViewHolder(StoreInventorySecondRunDiffBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            // onClick forwards a click only when its source is the row root, its column scroll or
            // the movable columns, and only while a listener is set.
            binding.getRoot().setOnClickListener(this);
            mBinding.movableColumns.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView || v == mBinding.columnsScroll || v == mBinding.movableColumns) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    /**
     * Row tap callback; the activity gives onFirstRunItemClick or onSecondRunItemClick to an
     * adapter, which copies it into each holder.
     */
    interface OnItemClickListener {
        void onItemClick(ViewHolder v);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * One adapter class serves both tabs; isTab2 hides the difference column in each row.
     */
    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<TaskProductInfo> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        /**
         * When isBlind is true the due quantity shows as "-"; both flags start false.
         */
        boolean isBlind = false;
        boolean isBatch = false;
        boolean isTab2 = false;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        /**
         * Placeholder built lazily and shared by all adapters, used when mData is null;
         * getItemCount returns 0 in that case, so a list does not normally bind it.
         */
        static TaskProductInfo _empty;

        static TaskProductInfo empty() {
            if (_empty == null)  {
                _empty = new TaskProductInfo();
            }
            return _empty;
        }

        public DiffListAdapter(Context context, OnItemClickListener listener, ColumnsHorizontalScrollView scrollView, boolean isTab2) {
            mInflater = LayoutInflater.from(context);
            mColumnHeaderScroll = scrollView;
            mItemClickListener = listener;
            this.isTab2 = isTab2;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each new holder gets the adapter's click listener and is linked to the header
            // scroll.
            ViewHolder viewHolder = new ViewHolder(StoreInventorySecondRunDiffBinding.inflate(mInflater, parent, false));
            viewHolder.mItemClickListener = mItemClickListener;
            viewHolder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return viewHolder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // follows is called again on attach and on bind, so a recycled or re-attached row is
            // linked to the header whichever way it comes back.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

            // Only real list rows go through BatchNoStockExtension.sumUpIf; the item it returns is
            // what the row shows and what holder.mData keeps.
            TaskProductInfo item = (mData == null) ? empty() : mData.get(position);
            if (mData != null) {
                item = BatchNoStockExtension.sumUpIf(item);
            }

            holder.position = position;
            holder.mBinding.productNo.setText(item.getId());
            holder.mBinding.productName.setText(item.getName());
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(item.getDueQty()));
            holder.mBinding.quantity.setText(NumberUtil.trimZero(item.getQuantity()));

            holder.mBinding.diff.setText(NumberUtil.trimZero(item.getQuantityDiff()));
            // The colour comes from Consts.diffColor, applied to the same difference value that is
            // shown as text.
            holder.mBinding.diff.setTextColor(Consts.diffColor(item.getQuantityDiff()));

            holder.mBinding.spec.setText(item.getSpec());
            holder.mBinding.unit.setText(item.getUnit());
            holder.mBinding.productArea.setText(item.getArea());
            holder.mBinding.factory.setText(item.getFactory());
            holder.mBinding.location.setText(item.getLocation());

            holder.mData = item;

            // 复盘的时候，不显示差异。
            holder.mBinding.diff.setVisibility(isTab2 ? View.GONE : View.VISIBLE);

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mData == null ? 0 : mData.size();
        }
    }

    // Actions.
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Nulled even when it was already null, so the next request opens a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.startSecondRun) {
            clickRun();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    void clickRun() {
        runItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        switch (requestCode) {
            // Returning from the counting screen always resets the second-run page, whatever the
            // result code, and reloads only while the second tab is showing.
            case RequestCode.RunItem: {
                mPageIndex2nd = 0;
                if (!isTab1Selected())
                    mHandler.postDelayed(this::querySecondRunDiff, 100);
                break;
            }
            // Only RESULT_OK with non-null data resets the page and, on the second tab, reloads.
            case RequestCode.AddItem: {
                if (resultCode == RESULT_OK && data != null) {
                    mPageIndex2nd = 0;
                    if (!isTab1Selected())
                        mHandler.postDelayed(this::querySecondRunDiff, 100);
                }
            }
                break;
            // A modify result keeps the current page index; the reload is again limited to the
            // second tab.
            case RequestCode.Modify: {
                if (resultCode == RESULT_OK && data != null) {
                    if (!isTab1Selected())
                        mHandler.postDelayed(this::querySecondRunDiff, 100);
                }
            }
                break;
        }
    }

    /**
     * Picks the batch-number counting screen for batch tasks and the plain one otherwise; either
     * returns under RequestCode.RunItem.
     */
    void runItems() {
        Intent intent = null;
        if (mTask.isBatchNo()) {
            intent = new Intent(this, StoreFinanceSelective_SecondRunBatchNoActivity.class);
        } else {
            intent = new Intent(this, StoreFinanceSelective_SecondRunItemActivity.class);
        }

        startActivityForResult(intent, RequestCode.RunItem);
    }

    void clickSubmit() {
        submitSecondRun();
    }

    void submitSecondRun() {
        submitSecondRun(false);
    }

    /**
     * Shows the submitting dialog if none is open, then submits in the background; the response
     * reaches onRespSubmitSecondRun.
     */
    void submitSecondRun(boolean force) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }

    /**
     * On success the screen closes with RESULT_OK; on failure the error message is shown and the
     * screen stays open.
     */
    void onRespSubmitSecondRun(ResponseEntity<String> resp) {
        dismissProgress();
        if (!resp.isSuccess()) {
            onSubmitFailed(resp);
        } else {
            onSubmitOk();
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        // canSubmit returns true, so the submit button ends enabled after a failure.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onSubmitOk() {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            // Runs off the UI thread, reading mTask and mChildTask from the activity; the child
            // task is submitted by task number and child task id.
            return CentralService.getInstance().submitChildTask(mTask.getNo(), mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            onRespSubmitSecondRun(response);
        }
    }

    // 初盘差异
    String makePositionIndication1st() {
        // Empty state gives "(无)"; a negative index, or fewer rows than one page, gives an empty
        // string; otherwise it is the one-based page over the rounded-up page count, e.g. index 1
        // with 25 rows gives (2/3页).
        if (mPageIndex1st == 0 && mTotalList1st == 0) {
            return "(无)";
        } else if (mPageIndex1st < 0) {
            return "";
        } else if (mTotalList1st < mPageSize1st) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%d/%d页)",
                    mPageIndex1st + 1,
                    (mTotalList1st + mPageSize1st - 1) / mPageSize1st);
        }
    }

    void updatePositionIndicator1st() {
        // Tab 0's label is its fixed title followed by the page text.
        mBinding.tabs.getTabAt(0).setText("初盘差异" + this.makePositionIndication1st());
    }

    /**
     * Formats the one-based row over the total with grouping separators, e.g. p = 0 with 1234 rows
     * gives (1/1,234) in an English locale.
     */
    String makeScrollPositionIndication1st(int p) {
        if (mPageIndex1st == 0 && mTotalList1st == 0) {
            return "(无)";
        } else if (mPageIndex1st < 0) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%,d/%,d)", p + 1, mTotalList1st);
        }
    }
    void updateScrollPositionIndicator1st() {
    }

    void clickTabRefreshRun1stList() {
        // increase pageIndex.
        if (mPageIndex1st < mTotalList1st/mPageSize1st) {
            mPageIndex1st++;
        } else mPageIndex1st = 0;

        queryFirstRunDiff();

        // The first-run tab shows the difference column header and its background; the second-run
        // refresh hides both.
        mBinding.diffColumn.setVisibility(View.VISIBLE);
        mBinding.diffColumnBg.setVisibility(View.VISIBLE);
    }

    void queryFirstRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QueryFirstRunDiffParams param = new QueryFirstRunDiffParams();

        // A negative index, or one whose first row lies at or past the known total, restarts at
        // page 0 with the total cleared; on the first load both are 0, and 0 >= 0 takes this path.
        if (mPageIndex1st < 0) {
            mPageIndex1st = 0;
            mTotalList1st = 0;
        } else if (mPageIndex1st * mPageSize1st >= mTotalList1st ) {
            mPageIndex1st = 0;
            mTotalList1st = 0;
        }

        param.setTaskNo(mTask.getNo());
        param.setIndex(mPageIndex1st);
        param.setSize(mPageSize1st);

        // On the UI thread the task calls either onQueryFirstRunDiffOk or
        // onQueryFirstRunDiffFailed.
        new QueryFirstRunDiffAsyncTask().execute(param);
    }

    void onQueryFirstRunDiffFailed(ResponseEntity<TaskProductInfoPagedList> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        // The submit button is set from canSubmit after each failed query as well.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQueryFirstRunDiffOk(TaskProductInfoPagedList pagedList) {
        dismissProgress();

        // The total of the whole difference list comes with the page, and the paging and
        // indicator rules use that number.
        List<TaskProductInfo> products = pagedList.getItems();
        mTotalList1st = pagedList.getTotal();

        // mProducts points at whichever tab's list was loaded last.
        mProducts = products;
        mAdapter1.mData = products;
        // Both adapters share one RecyclerView, so setting the adapter here switches the list that
        // is shown.
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();


        updateScrollPositionIndicator1st();
        // The header goes back to its left edge and its followers are told, so rows start at the
        // first column.
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Same rules as the first-run text but with no "(无)" case: with no rows, 0 is below the page
     * size, so the result is empty.
     */
    String makePositionIndication2nd() {
        if (mPageIndex2nd < 0) {
            return "";
        } else if (mTotalList2nd < mPageSize2nd) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%d/%d页)",
                    mPageIndex2nd + 1,
                    (mTotalList2nd + mPageSize2nd - 1) / mPageSize2nd);
        }
    }

    void updatePositionIndicator2nd() {
        mBinding.tabs.getTabAt(1).setText("复盘差异" + this.makePositionIndication2nd());
    }

    String makeScrollPositionIndication2nd(int p) {
        // Same rules and format as the first-run scroll text, using the second-run counters.
        if (mPageIndex2nd == 0 && mTotalList2nd == 0) {
            return "(无)";
        } else if (mPageIndex2nd < 0) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%,d/%,d)", p + 1, mTotalList2nd);
        }
    }

    void updateScrollPositionIndicator2nd() {
    }

    void clickTabRefreshRun2ndList() {
        // increase pageIndex.
        if (mPageIndex2nd < mTotalList2nd/mPageSize2nd) {
            mPageIndex2nd++;
        } else mPageIndex2nd = 0;

        querySecondRunDiff();

        mBinding.diffColumn.setVisibility(View.GONE);
        mBinding.diffColumnBg.setVisibility(View.GONE);
    }

    void querySecondRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QuerySecondRunDiffParams param = new QuerySecondRunDiffParams();
        if (mPageIndex2nd < 0) {
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        } else if (mPageIndex2nd * mPageSize2nd >= mTotalList2nd ) {
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        }

        // The request carries only the child task id and the task number; the page index and size
        // adjusted above are not part of it.
        param.setChildTaskId(mChildTask.getId());
        param.setTaskNo(mTask.getNo());



        new QuerySecondRunDiffAsyncTask().execute(param);
    }

    void onQuerySecondRunDiffFailed(ResponseEntity<List<TaskProductInfo>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQuerySecondRunDiffOk(List<TaskProductInfo> products) {
        dismissProgress();

        // The total is the list's own size, because this response carries no separate total.
        mTotalList2nd = products.size();

        mProducts = products;
        mAdapter2.mData = products;
        mBinding.rcv.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();

        updateScrollPositionIndicator2nd();
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Decides the submit button's state after a failure; it returns true with no condition.
     */
    boolean canSubmit() {
        return true;
    }

    private class QueryFirstRunDiffAsyncTask extends AsyncTask<QueryFirstRunDiffParams, Void, ResponseEntity<TaskProductInfoPagedList>> {
        @Override
        protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryFirstRunDiffParams... queryFirstRunDiffParams) {
            return CentralService.getInstance().queryFirstRunDiff(queryFirstRunDiffParams[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> response) {
            if (response.isSuccess()) {
                // The first-run query returns a paged wrapper: its items are shown, its total pages.
                onQueryFirstRunDiffOk(response.getData());
            } else {
                // Any unsuccessful response opens the failure dialog with its error message.
                onQueryFirstRunDiffFailed(response);
            }
        }
    }

    private class QuerySecondRunDiffAsyncTask extends AsyncTask<QuerySecondRunDiffParams, Void, ResponseEntity<List<TaskProductInfo>>> {
        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QuerySecondRunDiffParams... querySecondRunDiffParams) {
            return CentralService.getInstance().querySecondRunDiff(querySecondRunDiffParams[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> response) {
            // A successful response with null data is handled as a failure and shows the error
            // dialog.
            if (response.isSuccess() && response.getData() != null) {
                onQuerySecondRunDiffOk(response.getData());
            } else {
                onQuerySecondRunDiffFailed(response);
            }
        }
    }

}
