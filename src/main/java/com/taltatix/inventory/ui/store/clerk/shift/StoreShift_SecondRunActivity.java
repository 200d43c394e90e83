/*
 * Shows the discrepancy lists for a store shift's second count and lets the clerk start scanning,
 * correct items and submit the child task. Tab 0 pages through first-count differences from
 * CentralService, 10 per request. Tab 1 loads the whole second-count difference list. One
 * RecyclerView swaps between two DiffListAdapter instances depending on which list arrived last.
 * mProducts always holds that last list and feeds both the adapter and the search screen. The task
 * and child task are read from Global in onCreate and again after every child activity returns,
 * and every request uses the ones read most recently.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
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
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunBinding;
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
import com.taltatix.inventory.ui.store.clerk.common.StoreInventory_SecondRunSearchItemActivity;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Locale;

public class StoreShift_SecondRunActivity extends AppCompatActivity implements View.OnClickListener, View.OnScrollChangeListener {

    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell which child
     * screen returned.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int AddItem = 2;
        int Modify = 3;
        int SearchItem = 4;
    }

    private static final String TAG = StoreShift_SecondRunActivity.class.getSimpleName();
    ActivityStoreShiftSecondRunBinding mBinding;
    /**
     * Both are loaded from Global before initViews, which reads the store name and task number.
     * They are reloaded in onActivityResult.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * The list from the most recent successful query on either tab. It is shared by the visible
     * adapter and clickSearchItem, so search always covers whichever tab was loaded last.
     */
    List<TaskProductInfo> mProducts;
    Handler mHandler = new Handler();
    /**
     * A single loading dialog shared by queries and submit. A new one is only shown when none is
     * open, and the first callback to finish dismisses it.
     */
    ProgressDialog mProgressDialog = null;

    DiffListAdapter mAdapter1;
    /**
     * Paging state for tab 0: page size, zero-based page index and the total reported by the
     * server. They feed the page-advance and reset logic in clickTabRefreshRun1stList and
     * queryFirstRunDiff.
     */
    int mPageSize1st = 10;
    int mPageIndex1st = 0;
    int mTotalList1st = 0;

    DiffListAdapter mAdapter2;
    /**
     * Paging state for tab 1. The total is set from the size of the returned list, not from a
     * server count.
     */
    int mPageSize2nd = 10;
    int mPageIndex2nd = 0;
    int mTotalList2nd = 0;

    /**
     * Kept so updateMenu can toggle the search item when tabs change. It stays null until
     * onCreateOptionsMenu runs, and updateMenu checks for that.
     */
    Menu mMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreShiftSecondRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        // Adapters and listeners must exist before the delayed first-tab load posted next, because
        // its callback writes into mAdapter1.
        initViews();

        // 切换tab会自动刷新数据
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);
    }

    void initViews() {
        // The Up arrow arrives as android.R.id.home, which onOptionsItemSelected handles by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());
        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);

        initListViews();

        // Each tab change reloads the list for the newly selected tab and re-evaluates whether
        // search is enabled.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateMenu();

                if (isTab1Selected()) {
                    // The index is reset here, but clickTabRefreshRun1stList then advances it when
                    // the last known total allows. With a stored total of 25, the index becomes 1
                    // and the second page is requested.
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
                // Reselecting keeps the current index, so repeated taps on the same tab step
                // through pages and wrap back to the first.
                updateMenu();

                if (isTab1Selected()) {
                    clickTabRefreshRun1stList();
                } else {
                    clickTabRefreshRun2ndList();
                }
            }
        });
    }

    void initListViews() {

        // The background header scroll tracks the column header scroll, so both move together
        // horizontally.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        if (mAdapter1 == null) {
            // Adapter 1 is attached at start-up. Adapter 2 only replaces it on the RecyclerView
            // once a second-count query succeeds.
            mAdapter1 = new DiffListAdapter(this, this::onFirstRunItemClick, mBinding.columnsScroll, false);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);

            mBinding.rcv.setOnScrollChangeListener(this);
        }

        if (mAdapter2 == null) {
            // Adapter 2 hides the diff column in every row, matching the header column hidden when
            // tab 1 is refreshed.
            mAdapter2 = new DiffListAdapter(this, this::onSecondRunItemClick, mBinding.columnsScroll, true);
        }
    }

    void updateMenu() {
        if (mMenu != null) {
            // Search is only enabled on tab 1. It still searches mProducts, whichever list that
            // currently holds.
            mMenu.findItem(R.id.search_item).setEnabled(!isTab1Selected());
        }
    }

    private int getScrollPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) (mBinding.rcv.getLayoutManager());
        // LinearLayoutManager returns -1 (NO_POSITION) when no row is fully visible.
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 横向同步
        mBinding.columnsScroll.dispatchFollowers();

        // After the horizontal sync, the position indicator of the current tab is updated.
        if (isTab1Selected()) {
            updateScrollPositionIndicator1st();
        } else {
            updateScrollPositionIndicator2nd();
        }
    }

    void onFirstRunItemClick(ViewHolder vh) {
        if (vh == null) {
            return;
        }

        TaskProductInfo info = vh.mData;
    }

    void onSecondRunItemClick(ViewHolder vh) {
        // Rows bound with no data are ignored. Otherwise the row's bound product opens the modify
        // screen.
        if (vh == null || vh.mData == null) {
            return;
        }

        modifyItem(vh.mData);
    }

    void modifyItem(@NonNull TaskProductInfo product) {
        // Batch-number tasks use a separate modify screen. Both receive the current task and the
        // product.
        Intent it = !mTask.isBatchNo()
                ? StoreShift_SecondRunModifyActivity.newIntent(this,mTask, product)
                : StoreShift_SecondRunModifyBatchNoActivity.newIntent(this, mTask, product);
        startActivityForResult(it, RequestCode.Modify);
    }

    boolean isTab1Selected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;//first tab
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeping the menu reference lets updateMenu apply the current tab's search state right
        // away.
        getMenuInflater().inflate(R.menu.store_shift_second_run, menu);
        mMenu = menu;

        updateMenu();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search case breaks out and falls through to the superclass result. Home finishes the
        // activity and reports the event as handled.
        switch (item.getItemId()) {
            case R.id.search_item: {
                clickSearchItem();
            }
            break;

            case android.R.id.home: {
                finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void clickSearchItem() {
        // mProducts is passed as is and is null until a query has succeeded.
        Intent it = StoreInventory_SecondRunSearchItemActivity.newIntent(this, mProducts);
        startActivityForResult(it, RequestCode.SearchItem);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view identity, so only the two buttons registered in initViews
        // trigger actions.
        if (view == mBinding.startSecondRun) {
            clickRun();
        } else if (view == mBinding.submitButton) {
            clickSubmit();
        }
    }

    void dismissProgress() {
        // Clearing the field lets the next query or submit show a fresh dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = null;
    }

    void clickRun() {
        runItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Global is read again so that later queries and submits use the task state as it is
        // stored now.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        switch (requestCode) {

            case RequestCode.SearchItem: {
                if (resultCode == RESULT_OK) {
                    // The chosen product is read from a static output on the search activity, not
                    // from the result Intent.
                    TaskProductInfo info = StoreInventory_SecondRunSearchItemActivity.getOutput();
                    modifyItem(info);
                }
            } break;

            case RequestCode.Modify: {
                // The result code is not checked here. Any return from the modify screen reloads
                // tab 1 if it is showing, posted to the handler so it runs after this callback
                // returns.
                if (!isTab1Selected()) {
                    mHandler.postDelayed(this::querySecondRunDiff, 100);
                }
            } break;

            case RequestCode.RunItem: {
                // Returning from the scan screen always restarts tab-1 paging, whatever the result
                // code.
                mPageIndex2nd = 0;

                if (!isTab1Selected()) {
                    mHandler.postDelayed(this::querySecondRunDiff, 100);
                }
            } break;

            case RequestCode.AddItem: {
                // Adding an item only triggers a reload when it reports success and returns data.
                if (resultCode == RESULT_OK && data != null) {
                    mPageIndex2nd = 0;

                    if (!isTab1Selected()) {
                        mHandler.postDelayed(this::querySecondRunDiff, 100);
                    }
                }
            } break;
        }
    }

    // 启动第二次盘点扫描盘点
    void runItems() {
        // Batch-number tasks open a different scanning screen. Its return is handled under
        // RunItem.
        Intent intent = !mTask.isBatchNo()
                ? new Intent(this, StoreShift_SecondRunItemActivity.class)
                : new Intent(this, StoreShift_SecondRunBatchNoActivity.class);
        startActivityForResult(intent, RequestCode.RunItem);
    }

    void clickSubmit() {
        submitSecondRun();
    }

    void submitSecondRun() {
        {
            // The submitting dialog is only created if no other progress dialog is already open.
            if (mProgressDialog == null) {
                mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
            }

            SubmitAsyncTask task = new SubmitAsyncTask();
            task.execute();
        }
    }

    /**
     * Runs on the main thread from SubmitAsyncTask.onPostExecute. The dialog is dismissed before
     * either outcome is shown.
     */
    void onRespSubmitSecondRun(ResponseEntity<String> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dlg = builder.setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create();
        dlg.show();

        // canSubmit currently returns true, so the button is always left enabled after a failure.
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onSubmitOk() {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        // Success reports RESULT_OK to the caller and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    String makePositionIndication1st() {
        // Empty first page with no total shows "(无)". With total 25 and size 10, page count is
        // (25+9)/10 = 3, so index 0 gives "(1/3页)". A total below one page size gives an empty
        // string.
        if (mPageIndex1st == 0 && mTotalList1st == 0) {
            return "(无)";
        } else if (mPageIndex1st >= 0 && mTotalList1st >= mPageSize1st) {
            return String.format(Locale.getDefault(), "(%d/%d页)", mPageIndex1st + 1, (mTotalList1st + mPageSize1st - 1) / mPageSize1st);
        } else {
            return "";
        }
    }

    void updatePositionIndicator1st() {
        // Rewrites the first tab's title with the page text built above.
        TabLayout.Tab tab = mBinding.tabs.getTabAt(0);
        tab.setText("初盘差异" + makePositionIndication1st());
    }

    String makeScrollPositionIndication1st(int pos) {
        // Worked example: with pos 4 and total 1,200, this gives "(5/1,200)", because %,d adds
        // grouping separators for the default locale.
        if (mPageIndex1st == 0 && mTotalList1st == 0) {
            return "(无)";
        } else if (mPageIndex1st < 0) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%,d/%,d)", pos + 1, mTotalList1st);
        }
    }

    void updateScrollPositionIndicator1st() {
    }

    void clickTabRefreshRun1stList() {
        // Advances one page while the index is below total/pageSize, otherwise wraps to 0. With
        // total 25 and size 10, indexes go 0→1→2→0. With total 20, index 2 is reached here and
        // then reset by queryFirstRunDiff, because 2×10 is not below 20.
        if (mPageIndex1st < mTotalList1st / mPageSize1st) {
            mPageIndex1st += 1;
        } else {
            mPageIndex1st = 0;
        }

        queryFirstRunDiff();

        mBinding.diffColumn.setVisibility(View.VISIBLE);
        mBinding.diffColumnBg.setVisibility(View.VISIBLE);
    }

    void queryFirstRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QueryFirstRunDiffParams param = new QueryFirstRunDiffParams();
        // A negative index or one past the last page resets both index and total to 0. On first
        // load the total is 0, so 0×10 ≥ 0 and page 0 is requested.
        if (mPageIndex1st < 0) {
            mPageIndex1st = 0;
            mTotalList1st = 0;
        } else if (mPageIndex1st * mPageSize1st >= mTotalList1st) {
            mPageIndex1st = 0;
            mTotalList1st = 0;
        }
        param.setTaskNo(mTask.getNo());
        // The index is sent as a zero-based page number, alongside the fixed page size.
        param.setIndex(mPageIndex1st);
        param.setSize(mPageSize1st);

        QueryFirstRunDiffAsyncTask task = new QueryFirstRunDiffAsyncTask();
        task.execute(param);
    }

    void onQueryFirstRunDiffFailed(ResponseEntity<TaskProductInfoPagedList> resp) {
        dismissProgress();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dlg = builder.setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create();
        dlg.show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQueryFirstRunDiffOk(TaskProductInfoPagedList resp) {
        dismissProgress();

        // The server total drives the next page advance. Only the items of this page are kept.
        mTotalList1st = resp.getTotal();
        mProducts = resp.getItems();
        // The adapter's list is replaced and re-attached, because tab 1 may have swapped adapter 2
        // onto the RecyclerView.
        mAdapter1.mData = mProducts;
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();

        updateScrollPositionIndicator1st();

        // Columns are scrolled back to the left edge, and the rows are pushed to follow the
        // header.
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    boolean canSubmit() {
        // 可提交复盘结果
        return true;
    }

    String makePositionIndication2nd() {
        // Unlike tab 0, there is no "(无)" case. Fewer items than one page size, including none,
        // yields an empty string.
        if (mPageIndex2nd >= 0 && mTotalList2nd >= mPageSize2nd) {
            return String.format(Locale.getDefault(), "(%d/%d页)", mPageIndex2nd + 1, (mTotalList2nd + mPageSize2nd - 1) / mPageSize2nd);
        } else {
            return "";
        }
    }

    void updatePositionIndicator2nd() {

        TabLayout.Tab tab = mBinding.tabs.getTabAt(1);
        tab.setText("复盘差异" + makePositionIndication2nd());
    }

    void updateScrollPositionIndicator2nd() {
    }

    String makeScrollPositionIndication2nd(int pos) {
        if (mPageIndex2nd == 0 && mTotalList2nd == 0) {
            return "(无)";
        } else if (mPageIndex2nd < 0) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%,d/%,d)", pos + 1, mTotalList2nd);
        }
    }

    void clickTabRefreshRun2ndList() {
        // Uses the same wrap logic as tab 0, with the total taken from the last list's size.
        if (mPageIndex2nd < mTotalList2nd / mPageSize2nd) {
            mPageIndex2nd += 1;
        } else {
            mPageIndex2nd = 0;
        }

        querySecondRunDiff();

        // The diff header columns are hidden for tab 1, matching the rows adapter 2 renders
        // without a diff value.
        mBinding.diffColumn.setVisibility(View.GONE);
        mBinding.diffColumnBg.setVisibility(View.GONE);
    }

    void querySecondRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        QuerySecondRunDiffParams param = new QuerySecondRunDiffParams();
        // Index and total are normalised as for tab 0, but the request carries only the child task
        // id and task number. The whole list is fetched at once.
        if (mPageIndex2nd < 0) {
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        } else if (mPageIndex2nd * mPageSize2nd >= mTotalList2nd) {
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        }
        // Requires mChildTask to have been loaded from Global.
        param.setChildTaskId(mChildTask.getId());
        param.setTaskNo(mTask.getNo());

        QuerySecondRunDiffAsyncTask task = new QuerySecondRunDiffAsyncTask();
        task.execute(param);
    }

    void onQuerySecondRunDiffFailed(ResponseEntity<List<TaskProductInfo>> resp) {
        dismissProgress();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dlg = builder.setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create();
        dlg.show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQuerySecondRunDiffOk(List<TaskProductInfo> resp) {
        dismissProgress();

        // The total is the size of the returned list, which feeds tab 1's page arithmetic.
        mTotalList2nd = resp.size();
        mProducts = resp;
        mAdapter2.mData = mProducts;
        mBinding.rcv.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();

        updateScrollPositionIndicator2nd();

        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder vh);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TaskProductInfo mData;
        /**
         * Set to the adapter position on each bind. It starts at -1.
         */
        public int position = -1;
        public OnItemClickListener mItemClickListener;
        StoreInventorySecondRunDiffBinding mBinding;

        public ViewHolder(StoreInventorySecondRunDiffBinding view) {
            super(view.getRoot());

            mBinding = view;
            // Click listeners are registered on the row root and the movable columns area. All
            // clicks route through onClick to the adapter's listener.
            mBinding.getRoot().setOnClickListener(this);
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

    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder> {

        LayoutInflater mInflater;
        List<TaskProductInfo> mData;
        OnItemClickListener mItemClickListener;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        boolean isBlind = false;
        boolean isBatch = false;
        boolean isTab2 = false;

        /**
         * A lazily created placeholder shared by all adapters. It is bound when mData is null.
         */
        static TaskProductInfo _empty;

        static TaskProductInfo empty() {
            if (_empty == null) {
                _empty = new TaskProductInfo();
            }

            return _empty;
        }

        /**
         * isTab2 decides whether the diff column is shown. isBlind and isBatch keep their false
         * defaults here.
         */
        public DiffListAdapter(Context context, OnItemClickListener itemClickListener,
                               ColumnsHorizontalScrollView columnHeaderScroll,
                               boolean isTab2) {
            mInflater = LayoutInflater.from(context);
            mColumnHeaderScroll = columnHeaderScroll;
            mItemClickListener = itemClickListener;
            this.isTab2 = isTab2;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StoreInventorySecondRunDiffBinding view = StoreInventorySecondRunDiffBinding.inflate(mInflater, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.mItemClickListener = mItemClickListener;
            // Each new row's column scroll follows the shared header, so horizontal scrolling
            // stays aligned across rows.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            // The follow link is re-established on attach and again on bind, so recycled rows stay
            // linked to the header.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

            // The row shows, and keeps in holder.mData, the object returned by
            // BatchNoStockExtension.sumUpIf for this item. Click handlers therefore receive that
            // object.
            TaskProductInfo    one = mData == null ? empty() : BatchNoStockExtension.sumUpIf(mData.get(position));
            holder.position = position;
            holder.mBinding.productNo.setText(one.getId());
            holder.mBinding.productName.setText(one.getName());
            // When isBlind is set, the due quantity is masked as "-". The counted quantity is
            // still shown.
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(one.getDueQty()));
            holder.mBinding.quantity.setText(NumberUtil.trimZero(one.getQuantity()));
            holder.mBinding.diff.setText(NumberUtil.trimZero(one.getQuantityDiff()));
            // The diff text colour comes from Consts.diffColor based on the diff value.
            holder.mBinding.diff.setTextColor(Consts.diffColor(one.getQuantityDiff()));
            holder.mBinding.spec.setText(one.getSpec());
            holder.mBinding.unit.setText(one.getUnit());
            holder.mBinding.productArea.setText(one.getArea());
            holder.mBinding.factory.setText(one.getFactory());
            holder.mBinding.location.setText(one.getLocation());
            holder.mData = one;

            // Visibility is set on every bind because recycled rows keep their previous state.
            holder.mBinding.diff.setVisibility(isTab2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * A non-static inner task. It reads mTask and mChildTask at run time and calls back into the
     * activity on the main thread.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... params) {
            CentralService svc = CentralService.getInstance();
            // Submits the child task by task number and child id. The result goes to
            // onRespSubmitSecondRun.
            return svc.submitChildTask(mTask.getNo(), mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            onRespSubmitSecondRun(resp);
        }
    }

    private class QueryFirstRunDiffAsyncTask extends AsyncTask<QueryFirstRunDiffParams, Void, ResponseEntity<TaskProductInfoPagedList>> {
        @Override
        protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryFirstRunDiffParams... params) {
            CentralService svc = CentralService.getInstance();
            return svc.queryFirstRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> resp) {
            // On success, the paged payload goes to the Ok handler. Otherwise the error message is
            // shown.
            if (resp.isSuccess()) {
                onQueryFirstRunDiffOk(resp.getData());
            } else {
                onQueryFirstRunDiffFailed(resp);
            }
        }
    }


    private class QuerySecondRunDiffAsyncTask extends AsyncTask<QuerySecondRunDiffParams, Void, ResponseEntity<List<TaskProductInfo>>> {
        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QuerySecondRunDiffParams... params) {
            CentralService svc = CentralService.getInstance();
            return svc.querySecondRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> resp) {
            // A null list is treated as a failure, so the error dialog is shown instead of binding
            // nothing.
            if (resp.isSuccess() && resp.getData() != null) {
                onQuerySecondRunDiffOk(resp.getData());
            } else {
                onQuerySecondRunDiffFailed(resp);
            }
        }
    }
}
