/*
 * Drives the first count pass of a store shift inventory task: it shows the task's not-yet-counted
 * products and already-counted products in two tabbed, paged lists, launches scan and
 * single-product screens, and submits the child task once nothing is left uncounted. Each tab
 * keeps its own page index, page size and server total, and the query methods clamp these before
 * sending a request. Network calls run in AsyncTasks whose results come back to the main thread.
 * After a launched screen returns, the task and child task are reloaded from Global and the
 * affected list is queried again. One shared progress dialog covers every request.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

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
import com.taltatix.inventory.databinding.ActivityStoreShiftFirstRunBinding;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.model.TaskProductInfoPagedList;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.QueryCommittedParams;
import com.taltatix.inventory.remote.pos.model.QueryUncommittedParams;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Objects;

public class StoreShift_FirstRunActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StoreShift_FirstRunActivity";

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on RunItem and
     * RunTail.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int RunTail = 2;
        int RunItem_BatchNo = 3;
        int RunTail_BatchNo = 4;
    }

    ActivityStoreShiftFirstRunBinding mBinding;
    /**
     * Task and child task are read from Global in onCreate and read again after every returned
     * activity result, so later requests use whatever Global holds at that point.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    Handler mHandler = new Handler();
    /**
     * One loading dialog at a time: a query or submit creates it only when it is null, and
     * dismissProgress clears the reference so the next request can create a new one.
     */
    ProgressDialog mProgressDialog = null;

    List<TaskProductInfo> mProducts;
    ProductListAdapter mAdapter;

    /**
     * Row handed to the single-product screen and its adapter position, kept so onRunTailOk knows
     * which entry of mProducts to remove.
     */
    TaskProductInfo mRunTailData;
    int mRunTailPosition;

    /**
     * Paging state for the uncommitted tab. An index of -1 makes queryUncommitted start again at
     * page 0 with the total cleared. The total is the server count of uncommitted products, set to
     * -1 after a failed query, and it controls whether submit is enabled.
     */
    int mUncommittedTotalList = 0;
    int mUncommittedPageSize = 10;
    int mUncommittedPageIndex = -1;

    ProductListAdapter mAdapter2;
    List<TaskProductInfo> mCommittedProducts;

    /**
     * Paging state for the committed tab, following the same rules as the uncommitted fields.
     */
    int mCommittedTotalList = 0;
    int mCommittedPageSize = 10;
    int mCommittedPageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        // Views and adapters must exist before the first query, because the query callback writes
        // into mAdapter and the tab header.
        initViews();

        queryUncommitted();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // The submit button follows canSubmit from this point on, and each uncommitted query
        // result updates it again.
        updateSubmitAction();

        initListViews();

        // if the current selected tab is clicked, "TabReselected" is called.
        // if tab is clicked but not the current selected, "TabSelected" is called.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTodoTabSelected()) {
                    mBinding.tabs.getTabAt(0).setText("未盘");
                    mBinding.tabTodo.setVisibility(View.VISIBLE);
                    mBinding.tabDone.setVisibility(View.INVISIBLE);

                    // goto first page
                    mUncommittedPageIndex = 0;
                    mUncommittedTotalList = 0;
                    queryUncommitted();
                } else {
                    mBinding.tabTodo.setVisibility(View.INVISIBLE);
                    mBinding.tabDone.setVisibility(View.VISIBLE);

                    // goto first page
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
                // Tapping the tab that is already selected moves that list to its next page and
                // wraps back to the first.
                if (isTodoTabSelected()) {
                    clickTabRefreshUncommittedList();
                } else {
                    clickTabRefreshCommittedList();
                }
            }
        });
    }

    /**
     * Each list gets its adapter only once. Scrolling the RecyclerView calls dispatchFollowers on
     * its column header scroll view so the rows can line up with the header.
     */
    void initListViews() {
        if (mAdapter == null) {
            // Only uncommitted rows open the single-product screen; committed rows are wired to
            // onCommittedItemClick.
            mAdapter = new ProductListAdapter(this, this::onUncommittedItemClick,
                    mTask.isBlind(), mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter);
            mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll.dispatchFollowers();
            });
        }
        if (mAdapter2 == null) {
            mAdapter2 = new ProductListAdapter2(this, this::onCommittedItemClick,
                    mTask.isBlind(), mBinding.columnsScroll2);
            mBinding.rcv2.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv2.setAdapter(mAdapter2);
            mBinding.rcv2.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll2.dispatchFollowers();
            });
        }
    }

    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void onUncommittedItemClick(ViewHolder holder) {
        // Passes the row together with the current uncommitted paging state to the single-product
        // screen.
        runTailItem(holder.mData, holder.position, mUncommittedPageIndex, mUncommittedPageSize, mUncommittedTotalList);
    }

    void onCommittedItemClick(ViewHolder holder) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.startFirstRun) {
            clickRun();
        } else if (view == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * Safe to call when no dialog is showing; onDestroy calls it so a dialog is not left open on a
     * finished activity.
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

    void clickRun() {
        runItems();
    }

    void autoRunItems() {
        runItems();
    }

    /**
     * Batch-number tasks use the batch-number scan screen. Both screens are started with RunItem,
     * so their results are handled the same way.
     */
    void runItems() {
        Intent intent;
        if (!mTask.isBatchNo()) {
            intent = new Intent(this, StoreShift_FirstScanActivity.class);
            startActivityForResult(intent, RequestCode.RunItem);
        } else {
            intent = new Intent(this, StoreShift_FirstScanBatchNoActivity.class);
            startActivityForResult(intent, RequestCode.RunItem);
        }
    }

    /**
     * Remembers the row before launching, because onRunTailOk needs the position after the screen
     * returns. Batch-number tasks get the batch-number variant, and both variants use the RunTail
     * code.
     */
    void runTailItem(TaskProductInfo data, int position, int pageIndex, int pageSize, int totalList) {
        mRunTailData = data;
        mRunTailPosition = position;
        Intent intent;

        if (!mTask.isBatchNo()) {
            intent = StoreShift_FirstTailActivity.newIntent(this, data, position, pageIndex, pageSize, totalList);
            startActivityForResult(intent, RequestCode.RunTail);
        } else {
            intent = StoreShift_FirstTailBatchNoActivity.newIntent(this, data, position, pageIndex, pageSize, totalList);
            startActivityForResult(intent, RequestCode.RunTail);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // reload task and child task
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        switch (requestCode) {
            case RequestCode.RunItem:
                // A RunItem return refreshes only the tab on screen, whatever the result code. An
                // index of -1 forces page 0, and the query is posted with a 50 ms delay instead of
                // running inside the result callback.
                if (isTodoTabSelected()) {
                    mUncommittedPageIndex = -1;
                    mHandler.postDelayed(this::queryUncommitted, 50);
                } else {
                    mCommittedPageIndex = -1;
                    mHandler.postDelayed(this::queryCommitted, 50);
                }
                break;

            case RequestCode.RunTail:
                // RunTail changes the lists only when the screen reports RESULT_OK.
                if (RESULT_OK == resultCode) {
                    onRunTailOk(data);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Removes the remembered row from mProducts. On the uncommitted tab the adapter, which holds
     * the same list, is simply redrawn with no new query. On the other tab the committed list is
     * queried again from page 0.
     */
    void onRunTailOk(Intent data) {
        mProducts.remove(mRunTailPosition);
        if (isTodoTabSelected()) {
            mAdapter.notifyDataSetChanged();
        } else {
            // reset paging to the first page and query again.
            mCommittedTotalList = 0;
            mCommittedPageIndex = 0;
            queryCommitted();
        }
    }

    /**
     * True only when the last stored uncommitted total is exactly zero; the -1 set by a failed
     * query keeps submit disabled.
     */
    boolean canSubmit() {
        return mUncommittedTotalList == 0;
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit() {
        submitFirstRun();
    }

    /**
     * Shows the submitting dialog and calls the central service off the main thread. The
     * submission uses the task number and the child task id.
     */
    void submitFirstRun() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }

        new SubmitAsyncTask().execute();
    }

    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            ResponseEntity<String> r = CentralService.getInstance().submitChildTask(mTask.getNo(), mChildTask.getId());
            return r;
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Skips the result if the activity is going away, so no dialog is shown on a closing
            // window; onDestroy has already dismissed the progress dialog.
            if (StoreShift_FirstRunActivity.this.isFinishing() || StoreShift_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(resp);
        }
    }

    void onRespSubmitFirstRun(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        // Re-checks canSubmit after the error so the button reflects the current uncommitted
        // total.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onSubmitOk() {
        // On success the screen closes; the toast tells the clerk to wait for the store manager to
        // confirm before the second count starts.
        Toast.makeText(this, "已成功提交，请等待店长确认开始复盘。", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Builds a page suffix only when the list spans more than one page. The page count is rounded
     * up: total 25, size 10 gives (25 + 9) / 10 = 3, so page index 1 shows "(2/3页)". With total 10
     * or less, or an index below zero, the suffix is empty.
     */
    String makeUncommittedPositionIndication() {
        String s = "";
        if (mUncommittedPageIndex >= 0 && mUncommittedTotalList > mUncommittedPageSize) {
            s = String.format("(%d/%d页)", mUncommittedPageIndex + 1,
                    (mUncommittedTotalList + mUncommittedPageSize - 1) / mUncommittedPageSize);
        }
        return s;
    }

    void updateUncommittedPositionIndicator() {
        mBinding.tabs.getTabAt(0).setText("未盘" + makeUncommittedPositionIndication());
    }

    /**
     * Same page suffix as the uncommitted tab, built from the committed paging fields.
     */
    String makeCommittedPositionIndication() {
        String s = "";
        if (mCommittedPageIndex >= 0 && mCommittedTotalList > mCommittedPageSize) {
            s = String.format("(%d/%d页)", mCommittedPageIndex + 1,
                    (mCommittedTotalList + mCommittedPageSize - 1) / mCommittedPageSize);
        }
        return s;
    }

    void updateCommittedPositionIndicator() {
        mBinding.tabs.getTabAt(1).setText("已盘" + makeCommittedPositionIndication());
    }

    /**
     * Steps forward one page while the index is below total / size, then wraps to 0. With total 25
     * and size 10 the index goes 0, 1, 2 and then back to 0. With total 20 it reaches 2, and
     * queryUncommitted's range check turns that into page 0 again.
     */
    void clickTabRefreshUncommittedList() {
        if (mUncommittedPageIndex < (mUncommittedTotalList / mUncommittedPageSize)) {
            mUncommittedPageIndex += 1;
        } else {
            mUncommittedPageIndex = 0;
        }
        queryUncommitted();
    }

    /**
     * Clamps the page before the request. An index of -1 means start over. An index whose first
     * row (index * size) is at or past the known total is reset to page 0 with the total cleared.
     * For example, index 3 with size 10 and total 25 gives 30 >= 25, so page 0 is requested.
     */
    void queryUncommitted() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryUncommittedParams params = new QueryUncommittedParams();
        if (mUncommittedPageIndex < 0) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        } else {
            if ((mUncommittedPageIndex * mUncommittedPageSize) >= mUncommittedTotalList) {
                // out of data range, reset to first page
                mUncommittedPageIndex = 0;
                mUncommittedTotalList = 0;
            }
        }
        params.setTaskNo(mTask.getNo());
        params.setIndex(mUncommittedPageIndex);
        params.setSize(mUncommittedPageSize);

        // The request carries the task number, the zero-based page index and the page size.
        new QueryUncommittedAsyncTask().execute(params);
    }

    private class QueryUncommittedAsyncTask extends AsyncTask<QueryUncommittedParams, Void, ResponseEntity<TaskProductInfoPagedList>> {
        @Override
        protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryUncommittedParams... params) {
            ResponseEntity<TaskProductInfoPagedList> r = CentralService.getInstance().queryUncommitted(params[0]);
            return r;
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> resp) {
            // Results that arrive after the activity starts finishing are dropped.
            if (StoreShift_FirstRunActivity.this.isFinishing() || StoreShift_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onQueryUncommittedOk(resp.getData());
            } else {
                onQueryUncommittedFailed(resp);
            }
        }
    }

    void onQueryUncommittedFailed(ResponseEntity<TaskProductInfoPagedList> resp) {
        dismissProgress();
        // A total of -1 keeps canSubmit false until a later query succeeds.
        mUncommittedTotalList = -1;
        new AlertDialog.Builder(this)
                .setTitle("查询未盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        updateSubmitAction();
    }

    /**
     * Stores the server total before updating the tab suffix and the submit button, because both
     * read it.
     */
    void onQueryUncommittedOk(TaskProductInfoPagedList data) {
        dismissProgress();
        mUncommittedTotalList = data.getTotal();
        updateUncommittedPositionIndicator();
        // The adapter shares this list object, so onRunTailOk's removal from mProducts is what the
        // adapter shows. Setting the adapter again and scrolling the header to x = 0 presents the
        // new page from its first column.
        mProducts = data.getItems();
        mAdapter.mData = mProducts;
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
        updateSubmitAction();
    }

    /**
     * Committed-tab version of the wrap-around paging, using the committed fields.
     */
    void clickTabRefreshCommittedList() {
        if (mCommittedPageIndex < (mCommittedTotalList / mCommittedPageSize)) {
            mCommittedPageIndex += 1;
        } else {
            mCommittedPageIndex = 0;
        }
        queryCommitted();
    }

    /**
     * Same clamping as queryUncommitted. The request identifies the child task by its id and
     * passes the child task's task id as the task number.
     */
    void queryCommitted() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryCommittedParams params = new QueryCommittedParams();

        if (mCommittedPageIndex < 0) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        } else {
            if ((mCommittedPageIndex * mCommittedPageSize) >= mCommittedTotalList) {
                // out of data range, reset to first page
                mCommittedPageIndex = 0;
                mCommittedTotalList = 0;
            }
        }

        // The child task from Global must be present here, because both request parameters come
        // from it.
        params.setChildTaskId(mChildTask.getId());
        params.setTaskNo(mChildTask.getTaskId());
        params.setIndex(mCommittedPageIndex);
        params.setSize(mCommittedPageSize);

        new QueryCommittedAsyncTask().execute(params);
    }

    private class QueryCommittedAsyncTask extends AsyncTask<QueryCommittedParams, Void, ResponseEntity<List<TaskProductInfo>>> {
        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QueryCommittedParams... params) {
            ResponseEntity<List<TaskProductInfo>> r = CentralService.getInstance().queryCommitted(params[0]);
            return r;
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> resp) {
            if (StoreShift_FirstRunActivity.this.isFinishing() || StoreShift_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onQueryCommittedOk(resp);
            } else {
                onQueryCommittedFailed(resp);
            }
        }
    }

    /**
     * Unlike the uncommitted failure path, this leaves the committed paging fields unchanged and
     * only refreshes the submit button.
     */
    void onQueryCommittedFailed(ResponseEntity<List<TaskProductInfo>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询已盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        updateSubmitAction();
    }

    void onQueryCommittedOk(ResponseEntity<List<TaskProductInfo>> resp) {
        dismissProgress();
        // The total of all committed products comes with the page.
        List<TaskProductInfo> data = resp.getData();
        // The total here comes from the response wrapper, while the uncommitted query reads it
        // from the paged list object.
        mCommittedTotalList = resp.getTotal();
        updateCommittedPositionIndicator();
        mCommittedProducts = data;
        mAdapter2.mData = mCommittedProducts;
        mBinding.rcv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        mBinding.columnsScroll2.scrollTo(0, 0);
        mBinding.columnsScroll2.dispatchFollowers();
    }

    /**
     * Differs from ProductListAdapter only in the row layout it inflates; binding, clicks and
     * column scrolling are inherited.
     */
    static class ProductListAdapter2 extends ProductListAdapter {
        public ProductListAdapter2(Context context,
                                   OnItemClickListener itemClickListener,
                                   boolean isBlind,
                                   ColumnsHorizontalScrollView columnHeaderScroll) {
            super(context, itemClickListener, isBlind, columnHeaderScroll);
        }

        @Override
        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_done;
        }
    }

    static class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Placeholder product created once on first use and shared by every adapter, bound when
         * the adapter has no list.
         */
        static TaskProductInfo _empty = null;

        static TaskProductInfo empty() {
            if (_empty == null) {
                _empty = new TaskProductInfo();
            }
            return _empty;
        }

        List<TaskProductInfo> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        boolean mIsBlind;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        /**
         * isBlind hides the due quantity in every row, and columnHeaderScroll is the header view
         * that each row's column scroll view follows.
         */
        public ProductListAdapter(Context context,
                                  OnItemClickListener itemClickListener,
                                  boolean isBlind,
                                  ColumnsHorizontalScrollView columnHeaderScroll) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
            mIsBlind = isBlind;
            mColumnHeaderScroll = columnHeaderScroll;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(getItemLayoutId(), parent, false);
            ViewHolder vh = new ViewHolder(v);
            // The follow link is made at creation, again on attach and again on every bind, so
            // recycled rows stay tied to the current header.
            vh.columnsScroll.follows(mColumnHeaderScroll);
            vh.mItemClickListener = mItemClickListener;
            return vh;
        }

        /**
         * Subclasses override this to swap the row layout without changing binding.
         */
        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_todo;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            // scroll columns scroll view as same as column header scroll view.
            holder.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // scroll columns scroll view as same as column header scroll view.
            holder.columnsScroll.follows(mColumnHeaderScroll);

            TaskProductInfo item = null;
            if (mData == null) {
                item = empty();
            } else {
                // Position indexes straight into mData, which must not shrink between getItemCount
                // and binding without a notify call.
                item = mData.get(position);

                // calculate sum up stocks if current product is batch no product.
                item = BatchNoStockExtension.sumUpStockIf(item);
            }

            // Position and item are stored on the holder so a click can report which row and
            // product were tapped.
            holder.position = position;
            holder.no.setText(item.getId());
            holder.name.setText(item.getName());
            // In blind mode the due quantity shows "-"; otherwise NumberUtil.trimZero formats it.
            holder.dueQuantity.setText(mIsBlind ? "-" : NumberUtil.trimZero(item.getDueQty()));
            // Binding skips this field when the inflated layout has no first_run_quantity view,
            // since findViewById then returns null.
            if (holder.firstRunQuantity != null) {
                holder.firstRunQuantity.setText(NumberUtil.trimZero(item.getQuantity()));
            }
            holder.spec.setText(item.getSpec());
            holder.area.setText(item.getArea());
            holder.factory.setText(item.getFactory());
            holder.location.setText(item.getLocation());

            holder.mData = item;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so nothing is bound before the first query result
            // arrives.
            return mData == null ? 0 : mData.size();
        }

    }

    /**
     * Caches the row's views and forwards taps on the row or on its movable column area to the
     * adapter's listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ColumnsHorizontalScrollView columnsScroll;
        public View movable;

        public TextView no, name, dueQuantity;
        public TextView firstRunQuantity;
        public TextView spec, area, factory, location;

        public TaskProductInfo mData;
        /**
         * Stays -1 until the holder is first bound.
         */
        public int position = -1;
        public OnItemClickListener mItemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            no = (TextView) itemView.findViewById(R.id.product_no);
            name = (TextView) itemView.findViewById(R.id.product_name);
            dueQuantity = (TextView) itemView.findViewById(R.id.due_quantity);
            firstRunQuantity = (TextView) itemView.findViewById(R.id.first_run_quantity);
            spec = (TextView) itemView.findViewById(R.id.spec);
            area = (TextView) itemView.findViewById(R.id.product_area);
            factory = (TextView) itemView.findViewById(R.id.factory);
            location = (TextView) itemView.findViewById(R.id.location);
            columnsScroll = (ColumnsHorizontalScrollView) itemView.findViewById(R.id.columns_scroll);
            movable = itemView.findViewById(R.id.movable_columns);

            // Both the whole row and the movable columns take clicks, so a tap inside the
            // scrolling column area still selects the row.
            movable.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView || view == movable) {
                // A holder without a listener ignores taps.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    /**
     * Callback that receives the tapped holder, from which the activity reads its bound product
     * and position.
     */
    interface OnItemClickListener {
        void onItemClick(ViewHolder vh);
    }

}
