/*
 * Shows a stock-count first-run screen with two tabs: uncommitted products paged 500 at a time and
 * committed products paged 10 at a time. Each list is fetched from CentralService on an AsyncTask,
 * whose onPostExecute fills the matching adapter, tab title and buttons. Tapping an uncommitted
 * row or the start button opens an item or batch-number activity. The loaded page goes over
 * through the static work set, and the paging numbers go as intent extras; on return the
 * uncommitted list is queried again. Submit is enabled only after a successful query reports zero
 * uncommitted products, and a successful submit closes the screen.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveFirstRunBinding;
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

public class StoreFinanceSelective_FirstRunActivity extends AppCompatActivity
        implements View.OnClickListener {

    private static final String TAG = "StoreFinanceSelective_FirstRunActivity";

    /**
     * Request codes given to startActivityForResult in runItems; onActivityResult reloads only for
     * these two values.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int RunItem_BatchNo = 2;
    }

    /**
     * mAdapter backs the uncommitted list (rcv) and mAdapter2 the committed list (rcv2); both are
     * created once in initListViews.
     */
    ActivityStoreFinanceSelectiveFirstRunBinding mBinding;
    ProductListAdapter mAdapter;
    ProductListAdapter mAdapter2;
    /**
     * mProducts holds the current uncommitted page and is the same list object handed to mWorkSet,
     * so the child activity sees exactly what is displayed.
     */
    List<TaskProductInfo> mProducts;
    List<TaskProductInfo> mCommittedProducts;

    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Used by onActivityResult to run list reloads 50 ms later instead of immediately.
     */
    Handler mHandler = new Handler();

    /**
     * Holds the one progress dialog shared by every request; it is null when none is showing, and
     * the show paths reuse an existing dialog so overlapping requests do not stack dialogs.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Uncommitted paging state: an index of -1 means no page loaded yet, and queryUncommitted
     * turns it into 0. mUncommittedTotalKnown is true only after a successful query and false
     * again after a failed one, which keeps submit disabled.
     */
    int mUncommittedTotalList = 0;
    int mUncommittedPageSize = 500;
    int mUncommittedPageIndex = -1;
    boolean mUncommittedTotalKnown = false;

    /**
     * The work set carries the current uncommitted page (mWorkingProducts). runItems publishes it
     * through the static setInput before starting a child activity, and onActivityResult clears it
     * again.
     */
    private StoreFinanceSelective_FirstRunWorkSet mWorkSet =
            new StoreFinanceSelective_FirstRunWorkSet();

    /**
     * Committed paging uses the same scheme as the uncommitted fields, with a page size of 10.
     */
    int mCommittedTotalList = 0;
    int mCommittedPageSize = 10;
    int mCommittedPageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // initViews and every query dereference mTask and mChildTask, so Global must hold both
        // before this screen opens.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // The index is still -1 here, so the first request always asks for page 0.
        queryUncommitted();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.startFirstRun.setOnClickListener(this);

        mBinding.submitButton.setOnClickListener(this);
        // Submit starts disabled because the uncommitted total is not yet known.
        updateSubmitAction();

        initListViews();

        // Selecting a tab resets that tab's index and total to 0 and queries it. With a total of
        // 0, the query's wrap check (0 * size >= 0) keeps the request on page 0.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTodoTabSelected()) {
                    mBinding.tabs.getTabAt(0).setText("未盘");
                    mBinding.tabTodo.setVisibility(View.VISIBLE);
                    mBinding.tabDone.setVisibility(View.INVISIBLE);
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

            // Reselecting the current tab steps its list to the next page, wrapping to the first.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isTodoTabSelected()) {
                    clickTabRefreshUncommittedList();
                } else {
                    clickTabRefreshCommittedList();
                }
            }
        });
    }

    void initListViews() {
        if (mAdapter == null) {
            mAdapter = new ProductListAdapter(this,
                    this::onUncommittedItemClick,
                    mTask.isBlind(),
                    mBinding.columnsScroll);

            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter);
            // Each list scroll calls dispatchFollowers on the header column scroll view that every
            // row registers with through follows in the adapter.
            mBinding.rcv.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
                mBinding.columnsScroll.dispatchFollowers();
            });
        }

        if (mAdapter2 == null) {
            // Declared as ProductListAdapter, but built as ProductListAdapter2, which differs only
            // in the row layout it inflates.
            mAdapter2 = new ProductListAdapter2(this,
                    this::onCommittedItemClick,
                    mTask.isBlind(),
                    mBinding.columnsScroll2);

            mBinding.rcv2.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv2.setAdapter(mAdapter2);
            mBinding.rcv2.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
                mBinding.columnsScroll2.dispatchFollowers();
            });
        }
    }

    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void onCommittedItemClick(ViewHolder holder) {
    }

    /**
     * holder.position is the row's index within the current page, set in onBindViewHolder, and
     * becomes the Paging_Position extra.
     */
    void onUncommittedItemClick(ViewHolder holder) {
        runItems(holder.position);
    }

    /*
     * When the home button in action bar is clicked, close this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View ctrl) {
        if (ctrl == mBinding.startFirstRun) {
            // The start button always opens the first row of the current page.
            runItems(0);
        } else if (ctrl == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * Can be called with no dialog showing; the field is always cleared, so the next request
     * creates a new dialog.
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

    /**
     * Nothing opens when no uncommitted products are known or the position is outside 0 to
     * total-1. The intent carries only paging numbers, so the product list itself travels through
     * the static work set set just before.
     */
    void runItems(int position) {
        if (mUncommittedTotalList == 0) return;
        if (position < 0 || position >= mUncommittedTotalList) return;

        StoreFinanceSelective_FirstRunWorkSet.setInput(mWorkSet);
        Intent intent;

        if (!mTask.isBatchNo()) {
            intent = new Intent(this, StoreFinanceSelective_FirstRunItemActivity.class);
        } else {
            intent = new Intent(this, StoreFinanceSelective_FirstRunBatchNoActivity.class);
        }

        intent.putExtra("Paging_Position", position)
                .putExtra("Paging_Index", mUncommittedPageIndex)
                .putExtra("Paging_Page_Size", mUncommittedPageSize)
                .putExtra("PagingTotal", mUncommittedTotalList);

        // The request code follows the same isBatchNo test that picked the target activity.
        int requestCode = !mTask.isBatchNo()
                ? RequestCode.RunItem
                : RequestCode.RunItem_BatchNo;
        startActivityForResult(intent, requestCode);
    }

    /**
     * Return from the first-run item or batch-number activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Task and child task are read again from Global so the screen uses whatever is stored
        // there after the child activity.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        // Clears the static work set that runItems published.
        StoreFinanceSelective_FirstRunWorkSet.setInput(null);

        if (requestCode == RequestCode.RunItem || requestCode == RequestCode.RunItem_BatchNo) {
            // On the uncommitted tab, an index of -1 makes queryUncommitted reload from page 0.
            // Otherwise the uncommitted page index is advanced and that list is queried.
            if (isTodoTabSelected()) {
                mUncommittedPageIndex = -1;
                mHandler.postDelayed(this::queryUncommitted, 50);
            } else {
                mHandler.postDelayed(this::clickTabRefreshUncommittedList, 50);
            }
        }
    }

    /**
     * Example: a successful query with total 0 gives true; after a failed query it gives false
     * whatever total is cached.
     */
    boolean canSubmit() {
        return mUncommittedTotalKnown && mUncommittedTotalList == 0;
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit() {
        submitFirstRun();
    }

    /**
     * 提交初盘数据
     */
    void submitFirstRun() {
        submitFirstRun(false);
    }

    /**
     * 提交初盘数据
     */
    void submitFirstRun(boolean isBadDialogIgnored) {
        // An already showing dialog is reused; onRespSubmitFirstRun dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }

        new SubmitAsyncTask().execute();
    }

    /**
     * Sends submitChildTask with the task number and child task id on a background thread; the
     * response is dropped if the activity is finishing or destroyed, and onDestroy dismisses the
     * dialog.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            ResponseEntity<String> entity = CentralService.getInstance()
                    .submitChildTask(
                            mTask.getNo(), mChildTask.getId()
                    );

            return entity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> entity) {
            if (StoreFinanceSelective_FirstRunActivity.this.isFinishing() || StoreFinanceSelective_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(entity);
        }
    }

    /**
     * The dialog is dismissed first. Success then shows a toast and closes the screen, while
     * failure shows the server's error message.
     */
    void onRespSubmitFirstRun(ResponseEntity<String> entity) {
        dismissProgress();
        if (entity.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(entity);
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        // Submit's enabled state is taken again from the uncommitted state, since a failed submit
        // changes nothing there.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onSubmitOk() {
        Toast.makeText(this, "已成功提交，请等待店长确认开始复盘。", Toast.LENGTH_LONG).show();

        finish();
    }

    /**
     * A page suffix appears only after a page is loaded and the total exceeds one page. Example:
     * total 1203, size 500, index 1 gives (1203+499)/500 = 3 pages, so "(2/3页)"; otherwise the
     * suffix is empty.
     */
    String makeUncommittedPositionIndication() {
        String txt = "";
        if (mUncommittedPageIndex >= 0 && mUncommittedTotalList > mUncommittedPageSize) {
            txt = String.format("(%d/%d页)", mUncommittedPageIndex
                    + 1, ((mUncommittedTotalList + mUncommittedPageSize - 1) / mUncommittedPageSize));
        }
        return txt;
    }

    void updateUncommittedPositionIndicator() {
        mBinding.tabs.getTabAt(0).setText("未盘" + makeUncommittedPositionIndication());
    }

    /**
     * Same rule for the committed list. Example: total 25, size 10, index 0 gives (25+9)/10 = 3,
     * so "(1/3页)".
     */
    String makeCommittedPositionIndication() {
        String txt = "";
        if (mCommittedPageIndex >= 0 && mCommittedTotalList > mCommittedPageSize) {
            txt = String.format("(%d/%d页)", mCommittedPageIndex + 1,
                    ((mCommittedTotalList + mCommittedPageSize - 1) / mCommittedPageSize));
        }
        return txt;
    }

    void updateCommittedPositionIndicator() {
        mBinding.tabs.getTabAt(1).setText("已盘" + makeCommittedPositionIndication());
    }

    /**
     * Moves to the next page while index < total/size, else back to 0. Example: total 1203 and
     * index 2 gives 2 < 2, false, so index 0. Total 1000 and index 1 steps to 2, and
     * queryUncommitted then wraps it, because 2*500 >= 1000.
     */
    void clickTabRefreshUncommittedList() {
        if (mUncommittedPageIndex < (mUncommittedTotalList / mUncommittedPageSize)) {
            ++mUncommittedPageIndex;
        } else {
            mUncommittedPageIndex = 0;
        }
        queryUncommitted();
    }

    /**
     * Normalizes the index before the request. A negative index, or one whose first row (index *
     * size) is at or past the known total, becomes 0 with the total cleared. Until the response
     * arrives, that cleared total makes runItems do nothing.
     */
    void queryUncommitted() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QueryUncommittedParams params = new QueryUncommittedParams();

        if (mUncommittedPageIndex < 0) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        } else if (mUncommittedPageIndex * mUncommittedPageSize >= mUncommittedTotalList) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        }

        // The uncommitted query is keyed by the parent task number, not the child task.
        params.setTaskNo(mTask.getNo());
        params.setIndex(mUncommittedPageIndex);
        params.setSize(mUncommittedPageSize);

        new QueryUncommittedAsyncTask().execute(params);
    }

    private class QueryUncommittedAsyncTask
            extends AsyncTask<QueryUncommittedParams, Void, ResponseEntity<TaskProductInfoPagedList>> {
        @Override
        protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryUncommittedParams... params) {
            ResponseEntity<TaskProductInfoPagedList> entity =
                    CentralService.getInstance()
                            .queryUncommitted(params[0]);

            return entity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> entity) {
            if (StoreFinanceSelective_FirstRunActivity.this.isFinishing() || StoreFinanceSelective_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            // A successful response passes only the paged list on; a failure passes the whole
            // entity so its error message can be shown.
            if (entity.isSuccess()) {
                onQueryUncommittedOk(entity.getData());
            } else {
                onQueryUncommittedFailed(entity);
            }
        }
    }

    /**
     * The cached total stays, but is marked unknown, so submit stays disabled. The start button
     * still follows the cached total.
     */
    void onQueryUncommittedFailed(ResponseEntity<TaskProductInfoPagedList> entity) {
        dismissProgress();
        mUncommittedTotalKnown = false;

        new AlertDialog.Builder(this)
                .setTitle("查询未盘商品失败")
                .setMessage(entity.getErrorMsg())
                .create().show();

        mBinding.startFirstRun.setEnabled(mUncommittedTotalList > 0);
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * The returned total drives the tab title, the start button and submit, and the returned items
     * become both the adapter data and the work set's list.
     */
    void onQueryUncommittedOk(TaskProductInfoPagedList list) {
        dismissProgress();

        mUncommittedTotalList = list.getTotal();
        mUncommittedTotalKnown = true;
        updateUncommittedPositionIndicator();

        mProducts = list.getItems();
        mWorkSet.mWorkingProducts = mProducts;

        mAdapter.mData = mProducts;
        // The adapter is set again before the refresh, and the column scroll is reset to its left
        // edge so new rows start at the first column.
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();

        mBinding.startFirstRun.setEnabled(mUncommittedTotalList > 0);
        updateSubmitAction();
    }

    /**
     * Same wrap-around paging as the uncommitted list, with pages of 10.
     */
    void clickTabRefreshCommittedList() {
        if (mCommittedPageIndex < (mCommittedTotalList / mCommittedPageSize)) {
            ++mCommittedPageIndex;
        } else {
            mCommittedPageIndex = 0;
        }
        queryCommitted();
    }

    /**
     * Same index normalization as queryUncommitted, against the committed total.
     */
    void queryCommitted() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QueryCommittedParams params = new QueryCommittedParams();

        if (mCommittedPageIndex < 0) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        } else if (mCommittedPageIndex * mCommittedPageSize >= mCommittedTotalList) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        }

        // Here the task number comes from the child task's getTaskId rather than from mTask.getNo,
        // as the uncommitted query uses.
        params.setChildTaskId(mChildTask.getId());
        params.setTaskNo(mChildTask.getTaskId());
        params.setIndex(mCommittedPageIndex);
        params.setSize(mCommittedPageSize);

        new QueryCommittedAsyncTask().execute(params);
    }

    private class QueryCommittedAsyncTask
            extends AsyncTask<QueryCommittedParams, Void, ResponseEntity<List<TaskProductInfo>>> {
        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QueryCommittedParams... params) {
            ResponseEntity<List<TaskProductInfo>> entity =
                    CentralService.getInstance()
                            .queryCommitted(params[0]);

            return entity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> entity) {
            if (StoreFinanceSelective_FirstRunActivity.this.isFinishing() || StoreFinanceSelective_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (entity.isSuccess()) {
                onQueryCommittedOk(entity);
            } else {
                onQueryCommittedFailed(entity);
            }
        }
    }

    /**
     * Only the committed list failed here, so submit is re-evaluated from the unchanged
     * uncommitted state.
     */
    void onQueryCommittedFailed(ResponseEntity<List<TaskProductInfo>> entity) {
        dismissProgress();

        new AlertDialog.Builder(this)
                .setTitle("查询已盘商品失败")
                .setMessage(entity.getErrorMsg())
                .create().show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Receives the whole entity rather than its data. The start and submit buttons are left as
     * they are, since they depend only on the uncommitted list.
     */
    void onQueryCommittedOk(ResponseEntity<List<TaskProductInfo>> entity) {
        dismissProgress();

        // The total of all committed products comes with the page.
        mCommittedTotalList = entity.getTotal();
        List<TaskProductInfo> list = entity.getData();
        updateCommittedPositionIndicator();

        mCommittedProducts = list;

        mAdapter2.mData = mCommittedProducts;
        mBinding.rcv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();

        mBinding.columnsScroll2.scrollTo(0, 0);
        mBinding.columnsScroll2.dispatchFollowers();
    }

    /**
     * Row holder shared by both lists. position stays -1 until bound. The row and its movable
     * columns view both register this holder, and a click on either is forwarded to
     * mItemClickListener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position = -1;

        public TaskProductInfo mData;
        public OnItemClickListener mItemClickListener;

        public TextView no;
        public TextView name;
        public TextView dueQuantity;
        public TextView spec;
        public TextView area;
        public TextView factory;
        public TextView location;
        public TextView firstRunQuantity;

        public ColumnsHorizontalScrollView columnsScroll;
        public View movable;

        public ViewHolder(View view) {
            super(view);

            no = view.findViewById(R.id.product_no);
            name = view.findViewById(R.id.product_name);
            dueQuantity = view.findViewById(R.id.due_quantity);
            // findViewById returns null when a layout lacks this id, so onBindViewHolder checks
            // firstRunQuantity for null.
            firstRunQuantity = view.findViewById(R.id.first_run_quantity);
            spec = view.findViewById(R.id.spec);
            area = view.findViewById(R.id.product_area);
            factory = view.findViewById(R.id.factory);
            location = view.findViewById(R.id.location);

            columnsScroll = view.findViewById(R.id.columns_scroll);
            movable = view.findViewById(R.id.movable_columns);
            movable.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView || view == movable) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder);
    }

    /**
     * Binds a page of TaskProductInfo rows. The row layout comes from getItemLayoutId, so a
     * subclass can swap it, and each row's column scroll follows the given header scroll.
     */
    static class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<TaskProductInfo> mData;
        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        boolean mIsBlind;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        public ProductListAdapter(Context context,
                                  OnItemClickListener itemClickListener,
                                  boolean isBlind,
                                  ColumnsHorizontalScrollView columnHeaderScroll) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
            mIsBlind = isBlind;
            mColumnHeaderScroll = columnHeaderScroll;
        }

        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_todo;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(getItemLayoutId(), parent, false);

            ViewHolder holder = new ViewHolder(view);
            // follows is called here, again on attach and on every bind.
            holder.columnsScroll.follows(mColumnHeaderScroll);
            holder.mItemClickListener = mItemClickListener;
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.columnsScroll.follows(mColumnHeaderScroll);
        }

        /**
         * Lazily created, shared placeholder that onBindViewHolder shows when mData is null.
         */
        static TaskProductInfo _empty;

        static TaskProductInfo empty() {
            if (_empty == null) {
                _empty = new TaskProductInfo();
            }
            return _empty;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.columnsScroll.follows(mColumnHeaderScroll);

            // The row displays, and holder.mData keeps, the object returned by
            // BatchNoStockExtension.sumUpStockIf for the item at this position.
            TaskProductInfo data = mData == null ? empty()
                    : BatchNoStockExtension.sumUpStockIf(mData.get(position));

            holder.position = position;
            holder.no.setText(data.getId());
            holder.name.setText(data.getName());

            // Blind tasks hide the due quantity and show "-" instead.
            holder.dueQuantity.setText(mIsBlind ? "-" : NumberUtil.trimZero(data.getDueQty()));
            if (holder.firstRunQuantity != null) {
                holder.firstRunQuantity.setText(NumberUtil.trimZero(data.getQuantity()));
            }

            holder.spec.setText(data.getSpec());
            holder.area.setText(data.getArea());
            holder.factory.setText(data.getFactory());
            holder.location.setText(data.getLocation());
            holder.mData = data;
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Used for the committed tab; it inflates the done row layout and otherwise behaves like
     * ProductListAdapter.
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
}
