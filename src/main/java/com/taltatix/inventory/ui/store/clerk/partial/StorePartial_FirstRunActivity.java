/*
 * Runs the screen where a clerk performs and submits the initial count of one child task of a
 * partial store inventory. It reads the task and child task from Global, opens a scan activity at
 * once when the child task has only just started, and otherwise loads the already counted products
 * from CentralService. When a scan activity returns, the task state is reloaded and the counted
 * list is fetched again from its first page. Network calls run in AsyncTasks that report back to
 * the activity, which hides the shared progress dialog and either fills the RecyclerView or shows
 * an error dialog. Paging state lives in three int fields shared by the tab handlers and
 * queryCommitted.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStorePartialFirstRunBinding;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.QueryCommittedParams;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class StorePartial_FirstRunActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = StorePartial_FirstRunActivity.class.getSimpleName();

    ActivityStorePartialFirstRunBinding mBinding;
    StoreInventoryTaskBasicModel mTask = null; // global.currentStoreTask
    StoreChildTask mChildTask = null; // global.currentStoreChildTask
    /**
     * Not read or written in the shown code; the committed list is kept in mCommittedProducts and
     * the adapter instead.
     */
    List<TaskProductInfo> mProducts;
    List<TaskProductInfo> mCommittedProducts;

    /**
     * Created on the main thread during construction, so posted callbacks run on the UI looper
     * after the current call returns.
     */
    Handler mHandler = new Handler();

    ProductListAdapter mAdapter2;

    /**
     * Null whenever no dialog is showing; dismissProgress resets it so the next show creates a
     * fresh one, and callers check it to avoid stacking a second dialog.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Total row count reported by the server for the committed list, used to compute the page
     * count.
     */
    int mCommittedTotalList = 0;
    int mCommittedPageSize = 10;
    /**
     * A value of -1 tells queryCommitted to drop the known total and start again at page 0.
     */
    int mCommittedPageIndex = -1;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int RunItem_BatchNo = 3;
        int RunTail_BatchNo = 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStorePartialFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();

        // 初始进入时自动开始扫描，否则查询已盘列表。
        if (isTaskFirstEntering()) {
            // Launches the scan activity only after onCreate has returned, instead of from inside
            // it.
            mHandler.postDelayed(this::autoRunItems, 10);
        } else {
            queryCommitted();
        }
    }

    /**
     * Returns false if an executed time is recorded that does not start with "0". Otherwise it
     * returns true when the executing time is missing or unparsable, or when the child task
     * started less than 30 seconds ago. For example, a start 10 s ago gives true, while a start 45
     * s ago gives false.
     */
    boolean isTaskFirstEntering() {
        if (mChildTask.getExecutedTime() != null && !mChildTask.getExecutedTime().startsWith("0")) {
            return false;
        }

        Date execTime = DateTimeUtil.sortableLocaleT(mChildTask.getExecutingTime());
        if (execTime == null) {
            return true;
        }

        // 开始执行不超过30秒。
        Date max = new Date(System.currentTimeMillis() - 1000 * 30L);

        // Strictly later than the cutoff, so a start exactly 30 000 ms ago is no longer a first
        // entry.
        return execTime.getTime() > max.getTime();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());
        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        updateSubmitAction();

        initListViews();

        // On API 25 the alternate tab strip replaces the TabLayout, and tapping it re-queries
        // without resetting the page index.
        if (Build.VERSION.SDK_INT == 25) {
            // SDK 25 上改用兼容的标签栏。
            mBinding.tabsCompat25.setVisibility(View.VISIBLE);
            mBinding.tabs.setVisibility(View.GONE);
            mBinding.tab25.setOnClickListener(view -> {
                queryCommitted();
            });
        } else {
            // Starts on the counted tab and makes the first tab unclickable, so only the counted
            // list is reachable here.
            mBinding.tabs.selectTab(mBinding.tabs.getTabAt(1));
            disableTab(0);
            mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Choosing the tab always reloads from page 0. queryCommitted sees index 0
                    // with total 0 and keeps page 0.
                    mCommittedPageIndex = 0;
                    mCommittedTotalList = 0;
                    queryCommitted();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Tapping the already selected tab steps to the next page.
                    clickTabRefreshCommittedList();
                }
            });
        }
    }

    void disableTab(int tabIndex) {
        // Reaches into the TabLayout's internal view hierarchy and assumes its first child is a
        // LinearLayout holding the tab views.
        LinearLayout vg = (LinearLayout) mBinding.tabs.getChildAt(tabIndex);
        vg.getChildAt(tabIndex).setClickable(false);
    }


    void initListViews() {
        // Created only once, so calling this again keeps the adapter and its listeners.
        if (mAdapter2 == null) {
            mAdapter2 = new ProductListAdapter2(this, this::onCommittedItemClick, mTask.isBlind(), mBinding.columnsScroll2);
            mBinding.rcv2.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv2.setAdapter(mAdapter2);
            // Each vertical scroll re-syncs the visible rows' column scroll with the header
            // scroll.
            mBinding.rcv2.setOnScrollChangeListener((view, i, i1, i2, i3) -> {
                mBinding.columnsScroll2.dispatchFollowers();
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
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

    void runItems() {
        // Batch-number tasks scan in their own activity. Both launches use the RunItem code so
        // onActivityResult treats them the same way.
        Intent intent = mTask.isBatchNo() ? new Intent(this, StorePartial_FirstScanBatchNoActivity.class) : new Intent(this, StorePartial_FirstScanActivity.class);
        startActivityForResult(intent, RequestCode.RunItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The task and child task are re-read from Global for any result, so the fields match what
        // Global holds after the child activity.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        if (requestCode == RequestCode.RunItem) {
            // Resetting to -1 makes the next query restart at page 0 with the total cleared, since
            // the scan may have changed the count.
            mCommittedPageIndex = -1;
            // The query is posted rather than called directly, so it runs after onActivityResult
            // returns.
            mHandler.postDelayed(this::queryCommitted, 50);
        }
    }

    // 现状都可以提交。
    boolean canSubmit() {
        return true;
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }


    void clickSubmit() {
        submitFirstRun();
    }

    // 初盘：发布初盘结果。

    void submitFirstRun() {
        // Reuses a dialog that is already showing, but still starts a new submit task on every
        // call.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }

    // 初盘提交的响应：

    void onRespSubmitFirstRun(ResponseEntity<String> resp) {
        dismissProgress();

        // On success the screen closes, and on failure it stays open with an error dialog.
        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    void onSubmitFailed(ResponseEntity<String> error) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(error.getErrorMsg())
                .create().show();
        // Re-enables submit so the user can retry. canSubmit currently always allows it.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onSubmitOk() {
        Toast.makeText(this, "已成功提交，请等待店长确认开始复盘。", Toast.LENGTH_LONG).show();
        finish();
    }

    // 查询 已盘tab。

    String makeCommittedPositionIndication() {
        // Returns no suffix before the first query or when everything fits on one page. Otherwise
        // the page count is rounded up: index 0 with total 25 and size 10 gives "(1/3页)".
        if (mCommittedPageIndex < 0 || mCommittedTotalList <= mCommittedPageSize) {
            return "";
        }
        return String.format("(%d/%d页)", mCommittedPageIndex + 1, (mCommittedTotalList + mCommittedPageSize - 1) / mCommittedPageSize);
    }

    void updateCommittedPositionIndicator() {
        TabLayout.Tab committedTab = mBinding.tabs.getTabAt(1);
        // Always targets the TabLayout's second tab, including on API 25 where that layout is
        // hidden.
        committedTab.setText("已盘" + makeCommittedPositionIndication());
    }

    void clickTabRefreshCommittedList() {
        // Advances while the index is below total/size and wraps to 0 otherwise. With total 25,
        // pages go 0→1→2→0. With total 20, index 1 goes to 2, and queryCommitted then sees 2*10 >=
        // 20 and resets to page 0.
        if (mCommittedPageIndex < mCommittedTotalList / mCommittedPageSize) {
            mCommittedPageIndex++;
        } else {
            mCommittedPageIndex = 0;
        }
        queryCommitted();
    }

    void queryCommitted() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryCommittedParams params = new QueryCommittedParams();

        if (mCommittedPageIndex < 0) {
            mCommittedTotalList = 0;
            mCommittedPageIndex = 0;
        } else {
            // Any index past the last known row falls back to page 0 and clears the total, which
            // also covers the wrap described above.
            if (mCommittedPageIndex * mCommittedPageSize >= mCommittedTotalList) {
                mCommittedTotalList = 0;
                mCommittedPageIndex = 0;
            }
        }

        params.setChildTaskId(mChildTask.getId());
        // The task number sent is the child task's parent task id, not mTask.getNo().
        params.setTaskNo(mChildTask.getTaskId());
        params.setIndex(mCommittedPageIndex);
        params.setSize(mCommittedPageSize);
        new QueryCommittedAsyncTask().execute(params);
    }

    /**
     * Hides the progress dialog and shows the server error, but leaves the current list contents
     * as they are.
     */
    void onQueryCommittedFailed(ResponseEntity<List<TaskProductInfo>> error) {
        dismissProgress();

        new AlertDialog.Builder(this)
                .setTitle("查询已盘商品失败")
                .setMessage(error.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQueryCommittedOk(ResponseEntity<List<TaskProductInfo>> entity) {
        dismissProgress();

        List<TaskProductInfo> committedList = entity.getData();
        // The total comes from the response, not from the list size, because the list holds a
        // single page.
        mCommittedTotalList = entity.getTotal();
        updateCommittedPositionIndicator();

        mCommittedProducts = committedList;
        mAdapter2.mData = committedList;
        // Setting the same adapter again makes the RecyclerView drop and rebind its existing rows
        // rather than reuse them as they are.
        mBinding.rcv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        // 列头滚回起点，并同步各行。
        mBinding.columnsScroll2.scrollTo(0, 0);
        mBinding.columnsScroll2.dispatchFollowers();
    }

    void onCommittedItemClick(StorePartial_FirstRunActivity.ViewHolder viewHolder) {
    }

    boolean isTodoTabSelected() {
        return false;
    }

    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            return CentralService.getInstance().submitChildTask(mTask.getNo(), mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> result) {
            // Results that arrive after the activity is finishing or destroyed are dropped, so no
            // dialog or view of a dead activity is touched.
            if (StorePartial_FirstRunActivity.this.isFinishing() || StorePartial_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitFirstRun(result);
        }
    }

    private class QueryCommittedAsyncTask extends AsyncTask<QueryCommittedParams, Void, ResponseEntity<List<TaskProductInfo>>> {

        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QueryCommittedParams... queryCommittedParams) {
            // Runs on a worker thread. Only the first parameter is used.
            return CentralService.getInstance().queryCommitted(queryCommittedParams[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> countAsOne) {
            // Results are dropped here for the same reason as in the submit task, before the
            // success check.
            if (StorePartial_FirstRunActivity.this.isFinishing() || StorePartial_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (countAsOne.isSuccess()) {
                onQueryCommittedOk(countAsOne);
            } else {
                onQueryCommittedFailed(countAsOne);
            }
        }
    }


    /**
     * Differs from the base adapter only in the row layout it inflates.
     */
    static class ProductListAdapter2 extends ProductListAdapter {
        public ProductListAdapter2(Context context, OnItemClickListener itemClickListener, boolean isBlind, ColumnsHorizontalScrollView refScroll) {
            super(context, itemClickListener, isBlind, refScroll);
        }

        @Override
        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_done;
        }
    }

    static class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * A single placeholder product, created lazily and shared by every adapter instance.
         */
        static TaskProductInfo _empty;

        static TaskProductInfo empty() {
            if (_empty == null) {
                _empty = new TaskProductInfo();
            }
            return _empty;
        }

        LayoutInflater mInflater;
        List<TaskProductInfo> mData;
        OnItemClickListener mItemClickListener;
        boolean mIsBlind;
        /**
         * The header scroll that each row's column scroll is linked to through follows.
         */
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        public ProductListAdapter(Context context, OnItemClickListener itemClickListener, boolean isBlind, ColumnsHorizontalScrollView refScroll) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = itemClickListener;
            mIsBlind = isBlind;
            mColumnHeaderScroll = refScroll;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemLayoutId is a hook, so subclasses choose the row layout while sharing the
            // binding code.
            View view = mInflater.inflate(getItemLayoutId(), parent, false);
            ViewHolder viewHodler = new ViewHolder(view);
            viewHodler.columnsScroll.follows(mColumnHeaderScroll);
            viewHodler.mItemClickListener = mItemClickListener;
            return viewHodler;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Re-links a recycled or reattached row to the header scroll, because the row may have
            // been detached since it was created.
            holder.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // 每次绑定都重新跟随列头滚动。
            holder.columnsScroll.follows(mColumnHeaderScroll);

            TaskProductInfo product;
            if (mData == null) {
                product = empty();
            } else {
                // 按批次汇总库存：
                product = BatchNoStockExtension.sumUpStockIf(mData.get(position));
            }

            // Stored so click handlers can tell which adapter row the holder shows.
            holder.position = position;
            holder.no.setText(product.getId());
            holder.name.setText(product.getName());
            // Blind tasks hide the expected quantity behind "-".
            holder.dueQuantity.setText(mIsBlind ? "-" : NumberUtil.trimZero(product.getDueQty()));
            // findViewById yields null when a row layout lacks this view, so the count column is
            // optional per layout.
            if (holder.firstRunQuantity != null) {
                holder.firstRunQuantity.setText(NumberUtil.trimZero(product.getQuantity()));
            }
            holder.spec.setText(product.getSpec());
            holder.area.setText(product.getArea());
            holder.factory.setText(product.getFactory());
            holder.location.setText(product.getLocation());
            holder.mData = product;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows, so the placeholder branch in onBindViewHolder is reached
            // only if the count is changed.
            return mData == null ? 0 : mData.size();
        }

        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_todo;
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder viewHolder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Stays -1 until the holder is first bound.
         */
        public int position = -1;

        public TextView no;
        public TextView name;
        public TextView dueQuantity;
        public TextView firstRunQuantity;
        public TextView spec;
        public TextView area;
        public TextView factory;
        public TextView location;
        public ColumnsHorizontalScrollView columnsScroll;
        public View movable;

        public OnItemClickListener mItemClickListener;

        public TaskProductInfo mData;

        public ViewHolder(View itemView) {
            super(itemView);

            no = itemView.findViewById(R.id.product_no);
            name = itemView.findViewById(R.id.product_name);
            dueQuantity = itemView.findViewById(R.id.due_quantity);
            firstRunQuantity = itemView.findViewById(R.id.first_run_quantity);
            spec = itemView.findViewById(R.id.spec);
            area = itemView.findViewById(R.id.product_area);
            factory = itemView.findViewById(R.id.factory);
            location = itemView.findViewById(R.id.location);
            columnsScroll = itemView.findViewById(R.id.columns_scroll);
            movable = itemView.findViewById(R.id.movable_columns);
            // The movable column area gets its own listener, and it routes to the same onClick as
            // a tap on the whole row.
            movable.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView || v == movable) {
                // Holders created without a listener ignore taps.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }
}
