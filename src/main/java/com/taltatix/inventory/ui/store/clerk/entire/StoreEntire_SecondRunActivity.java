/*
 * An Android screen for the second count of a store inventory task. It shows two tabs of
 * differences: the first-run list, loaded page by page, and the second-run list, loaded whole.
 * Both tabs share one RecyclerView, and the adapter is swapped whenever a list arrives. Network
 * calls run in AsyncTasks against CentralService and report back on the UI thread, all sharing one
 * progress dialog field. The task and child task are read from Global in onCreate and read again
 * after each launched screen returns. From here the user can open the counting, edit and search
 * screens, or submit the child task, which finishes the screen with RESULT_OK on success.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunBinding;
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
import java.util.Objects;

/**
 * Handles clicks on the run and submit buttons, and list scroll changes that keep the row columns
 * aligned with the column header.
 */
public class StoreEntire_SecondRunActivity extends AppCompatActivity implements
        View.OnClickListener,
        View.OnScrollChangeListener
{
    private static final String TAG = "StoreEntire_SecondRunActivity";

    /**
     * View binding set in onCreate; every view access goes through it, so no other method may run
     * before onCreate assigns it.
     */
    ActivityStoreEntireSecondRunBinding mBinding;
    /**
     * Null until onCreateOptionsMenu runs, which is why updateMenu checks it before use.
     */
    Menu mMenu;

    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult; each
     * value must stay distinct from the others.
     */
    protected @interface RequestCode
    {
        int RunItem = 1;
        int AddItem = 2;
        int Modify = 3;
        int SearchItem = 4;
    }

    /**
     * Parent task supplying store name, task number and the batch-number flag; refreshed from
     * Global whenever a launched screen returns.
     */
    protected StoreInventoryTaskBasicModel mTask = null;
    /**
     * Its id identifies the second run both for submitting and for the second-run difference
     * query.
     */
    StoreChildTask mChildTask = null;

    /**
     * Used to post delayed queries; onDestroy clears it so no posted query runs after the activity
     * is gone.
     */
    Handler mHandler = new Handler();
    /**
     * One dialog shared by submit and both queries: each request creates it only when null, so
     * overlapping requests share it and the first result to arrive dismisses it.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Latest handle of each request kind, kept so onDestroy can cancel it; each new request
     * overwrites the field.
     */
    AsyncTask<?, ?, ?> mSubmitTask = null;
    AsyncTask<?, ?, ?> mQuery1stTask = null;
    AsyncTask<?, ?, ?> mQuery2ndTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreEntireSecondRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Must run before initViews, which reads the store name and task number from mTask.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();

        // The first load is posted 100 ms later instead of being called directly; it loads the
        // first-run list and shows the diff column.
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);
    }

    @Override
    protected void onDestroy()
    {
        // A null token removes every pending callback and message, including any delayed
        // querySecondRunDiff.
        mHandler.removeCallbacksAndMessages(null);
        // A cancelled AsyncTask delivers onCancelled instead of onPostExecute, so no result
        // callback touches this destroyed activity.
        if (mSubmitTask != null) {
            mSubmitTask.cancel(true);
        }
        if (mQuery1stTask != null) {
            mQuery1stTask.cancel(true);
        }
        if (mQuery2ndTask != null) {
            mQuery2ndTask.cancel(true);
        }
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        dismissProgress();
        super.onDestroy();
    }

    void initViews()
    {
        // requireNonNull throws if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);

        initListViews();

        // Selecting a tab resets its page index to 0 before the refresh method recomputes it.
        // Reselecting skips the reset, so each reselect steps through pages: with total 25 and
        // size 10 the index goes 0→1→2→0.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override public void onTabSelected(@NonNull TabLayout.Tab tab)
            {
                updateMenu();
                if (isTab1Selected()) {
                    mPageIndex1st = 0;
                    clickTabRefreshRun1stList();
                } else {
                    mPageIndex2nd = 0;
                    clickTabRefreshRun2ndList();
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab)
            {
            }

            @Override public void onTabReselected(TabLayout.Tab tab)
            {
                updateMenu();
                if (isTab1Selected()) {
                    clickTabRefreshRun1stList();
                } else {
                    clickTabRefreshRun2ndList();
                }
            }
        });
    }

    void initListViews()
    {
        // The header background scroll follows the header scroll, so both move horizontally
        // together.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        // Null checks keep this idempotent. Only the first adapter is attached now; the second is
        // attached when second-run data arrive. Both share the header scroll view, and the last
        // argument sets isTab2, which hides the diff cell in rows.
        if (mAdapter1 == null) {
            mAdapter1 = new DiffListAdapter(this, this::onFirstRunItemClick,
                    mBinding.columnsScroll,
                    false
            );
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);
            // The listener sits on the RecyclerView itself, so it survives the adapter swaps done
            // when results arrive.
            mBinding.rcv.setOnScrollChangeListener(this);
        }
        if (mAdapter2 == null) {
            mAdapter2 = new DiffListAdapter(this, this::onSecondRunItemClick,
                    mBinding.columnsScroll,
                    true
            );
        }
    }

    /**
     * Search is enabled only on the second tab. Called both from the tab listener and after menu
     * creation, because either may happen first.
     */
    void updateMenu()
    {
        if (mMenu != null) {
            boolean enable = !isTab1Selected();
            mMenu.findItem(R.id.search_item).setEnabled(enable);
        }
    }

    /**
     * Returns the first fully visible adapter position, or RecyclerView.NO_POSITION (-1) when none
     * is. The cast relies on the LinearLayoutManager set in initListViews.
     */
    private int getScrollPosition()
    {
        LinearLayoutManager llm = (LinearLayoutManager) mBinding.rcv.getLayoutManager();
        //noinspection ConstantConditions
        return llm.findFirstCompletelyVisibleItemPosition();
    }

    void updateScrollPositionIndicator1st() { }

    @Override public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // Pushes the header's horizontal offset to the following row views, so rows scrolled into
        // view line up with the header.
        mBinding.columnsScroll.dispatchFollowers();

        if (isTab1Selected()) {
            updateScrollPositionIndicator1st();
        } else {
            updateScrollPositionIndicator2nd();
        }
    }

    void onFirstRunItemClick(ViewHolder holder)
    {
        if (holder != null) {
            TaskProductInfo lot = holder.mData;
        }
    }

    /**
     * Tapping a second-run row opens the edit screen for the product bound to that row.
     */
    void onSecondRunItemClick(ViewHolder holder)
    {
        if (holder != null) {
            TaskProductInfo product = holder.mData;
            if (product != null) {
                modifyItem(product);
            }
        }
    }

    /**
     * Chooses the plain or batch-number editor from the task flag. Its return is handled as
     * Modify, which reloads the second-run list if that tab is selected.
     */
    protected void modifyItem(@NonNull TaskProductInfo product)
    {
        Intent _intent;
        if (!mTask.isBatchNo()) {
            _intent = StoreEntire_SecondRunModifyActivity.newIntent(this, mTask, product);
        } else {
            _intent = StoreEntire_SecondRunModifyBatchNoActivity.newIntent(this, mTask, product);
        }
        startActivityForResult(_intent, RequestCode.Modify);
    }

    /**
     * Position 0 is the first-run tab; every other position is treated as the second-run tab.
     */
    boolean isTab1Selected()
    {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.store_entire_second_run, menu);
        // Kept so updateMenu can toggle the search item later.
        mMenu = menu;
        updateMenu();
        return true;
    }

    @Override public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow finishes without setting a result.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // Search is handled here but still falls through to super, whose return value is used.
        if (id == R.id.search_item) {
            clickSearchItem();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Submits in the background with the task number and child task id. onPostExecute runs on the
     * UI thread and hands the response to onRespSubmitSecondRun.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>>
    {
        @Override protected ResponseEntity<String> doInBackground(Void... args)
        {
            // mTask and mChildTask are read on the worker thread at run time, not captured when
            // the task is created.
            return CentralService.getInstance().submitChildTask(mTask.getNo(), mChildTask.getId());
        }

        @Override protected void onPostExecute(ResponseEntity<String> respSubmit)
        {
            onRespSubmitSecondRun(respSubmit);
        }
    }

    void clickSearchItem()
    {
        // mProducts holds whichever tab's list loaded most recently, so the search screen sees
        // that list.
        Intent intent = StoreInventory_SecondRunSearchItemActivity.newIntent(this, mProducts);
        // The chosen product comes back through the static getOutput, read in onActivityResult
        // under SearchItem.
        startActivityForResult(intent, RequestCode.SearchItem);
    }

    @Override public void onClick(View v)
    {
        if (v == mBinding.startSecondRun) {
            clickRun();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * Nulled after dismissal so the next request creates a fresh dialog; calling this twice is
     * harmless.
     */
    void dismissProgress()
    {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    void clickRun()
    {
        runItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Read again after every returned screen, whatever the result code, so values the other
        // screen stored in Global are picked up.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        switch (requestCode) {
        // Refreshes on any result code. The page index is reset, and the query is delayed 100 ms
        // and runs only when the second tab is showing.
        case RequestCode.RunItem:
            mPageIndex2nd = 0;
            if (!isTab1Selected()) {
                mHandler.postDelayed(this::querySecondRunDiff, 100);
            }
            break;
        // Refreshes only on RESULT_OK with non-null data; null data returns without refreshing.
        case RequestCode.AddItem: {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                mPageIndex2nd = 0;
                if (!isTab1Selected()) {
                    mHandler.postDelayed(this::querySecondRunDiff, 100);
                }
            }
            break;
        }
        // Refreshes on any result code but keeps the current page index.
        case RequestCode.Modify:
            if (!isTab1Selected()) {
                mHandler.postDelayed(this::querySecondRunDiff, 100);
            }
            break;
        case RequestCode.SearchItem:
            if (resultCode == RESULT_OK) {
                // modifyItem expects a non-null product, so this branch depends on getOutput
                // returning one when RESULT_OK is set.
                TaskProductInfo product = StoreInventory_SecondRunSearchItemActivity.getOutput();
                modifyItem(product);
            }
            break;
        }
    }

    /**
     * Chooses the plain or batch-number counting screen from the task flag; its return is handled
     * as RunItem.
     */
    protected void runItems()
    {
        Intent intent;
        if (!mTask.isBatchNo()) {
            intent = new Intent(this, StoreEntire_SecondRunItemActivity.class);
        } else {
            intent = new Intent(this, StoreEntire_SecondRunBatchNoActivity.class);
        }
        startActivityForResult(intent, RequestCode.RunItem);
    }

    void clickSubmit()
    {
        submitSecondRun();
    }

    /**
     * Shows a success toast, reports RESULT_OK to the caller and closes this screen.
     */
    void onSubmitOk()
    {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the server's error message and sets the submit button from canSubmit.
     */
    void onSubmitFailed(ResponseEntity<String> resp)
    {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onRespSubmitSecondRun(ResponseEntity<String> resp)
    {
        // Dismissed before branching, so both the success and failure paths leave no dialog
        // behind.
        dismissProgress();
        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    void submitSecondRun()
    {
        submitSecondRun(false);
    }

    void submitSecondRun(boolean retry)
    {
        // Reuses a dialog left open by a pending query instead of stacking a second one; each call
        // starts a new AsyncTask and overwrites mSubmitTask.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        mSubmitTask = new SubmitAsyncTask().execute();
    }

    /**
     * Paging state of the first-run list: page size 10, zero-based page index, and the total count
     * reported by the server.
     */
    DiffListAdapter mAdapter1;
    int mPageSize1st = 10;
    int mPageIndex1st = 0;
    int mTotalList1st = 0;

    /**
     * Example: total 25, size 10, index 1 gives pages (25+9)/10=3 and text "(2/3页)". Index 0 with
     * total 0 gives the empty placeholder; totals below one page give "".
     */
    String makePositionIndication1st()
    {
        if ((mPageIndex1st == 0 && mTotalList1st == 0)) {
            return "(无)";
        } else if (mPageIndex1st >= 0 && mTotalList1st >= mPageSize1st) {
            return String.format(Locale.getDefault(), "(%d/%d页)", (mPageIndex1st + 1), (mTotalList1st + mPageSize1st - 1) / mPageSize1st);
        }
        return "";
    }

    void updatePositionIndicator1st()
    {
        // Assumes tab 0 exists in the layout.
        mBinding.tabs.getTabAt(0).setText("初盘差异" + makePositionIndication1st());
    }

    String makeScrollPositionIndication1st(int position)
    {
        if ((mPageIndex1st == 0 && mTotalList1st == 0)) {
            return "(无)";
        } else if (mPageIndex1st < 0) {
            return "";
        } else {
            // Uses 1-based position and locale grouping, e.g. position 1233 of 5000 gives
            // "(1,234/5,000)".
            return String.format(Locale.getDefault(), "(%,d/%,d)", (position + 1), mTotalList1st);
        }
    }

    void clickTabRefreshRun1stList()
    {
        // Advances the page while index < total/size, otherwise wraps to 0; the diff column header
        // is shown on this tab.
        if (mPageIndex1st < mTotalList1st / mPageSize1st) {
            mPageIndex1st++;
        } else {
            mPageIndex1st = 0;
        }
        queryFirstRunDiff();

        mBinding.diffColumn.setVisibility(View.VISIBLE);
        mBinding.diffColumnBg.setVisibility(View.VISIBLE);
    }

    void queryFirstRunDiff()
    {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QueryFirstRunDiffParams params = new QueryFirstRunDiffParams();
        // Clamps the index: a negative index, or one past the data, resets both index and total to
        // 0. With total 25 and size 10, index 3 (30≥25) resets; index 2 (20<25) is kept. In the
        // initial state, with total 0, page 0 is queried.
        if (mPageIndex1st < 0) {
            mPageIndex1st = 0;
            mTotalList1st = 0;
        } else if (mPageIndex1st * mPageSize1st >= mTotalList1st){
            mPageIndex1st = 0;
            mTotalList1st = 0;
        }
        params.setTaskNo(mTask.getNo());
        params.setIndex(mPageIndex1st);
        params.setSize(mPageSize1st);
        // The handle is stored so onDestroy can cancel it.
        mQuery1stTask = new QueryFirstRunDiffAsyncTask().execute(params);
    }

    /**
     * On failure the dialog is dismissed, the error shown and the submit button set from
     * canSubmit.
     */
    void onQueryFirstRunDiffFailed(ResponseEntity<TaskProductInfoPagedList> resp)
    {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Shared by both tabs: the last successfully loaded list, later passed to the search screen.
     */
    List<TaskProductInfo> mProducts;

    void onQueryFirstRunDiffOk(TaskProductInfoPagedList pagedList)
    {
        dismissProgress();
        // The server total drives the page count and the clamping in queryFirstRunDiff.
        mTotalList1st = pagedList.getTotal();
        mProducts = pagedList.getItems();
        mAdapter1.mData = mProducts;
        // Re-setting the adapter switches the RecyclerView back to the first-run adapter, even if
        // the second-run adapter was showing.
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
        updateScrollPositionIndicator1st();

        // Header and rows are reset to the left edge together, so columns stay aligned after the
        // data change.
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Runs queryFirstRunDiff with the single params object in the background and routes the
     * response on the UI thread by isSuccess.
     */
    private class QueryFirstRunDiffAsyncTask extends AsyncTask<QueryFirstRunDiffParams, Void, ResponseEntity<TaskProductInfoPagedList>>
    {
        @Override protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryFirstRunDiffParams... args)
        {
            return CentralService.getInstance().queryFirstRunDiff(args[0]);
        }

        @Override protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> resp)
        {
            if (resp.isSuccess()) {
                onQueryFirstRunDiffOk(resp.getData());
            } else {
                onQueryFirstRunDiffFailed(resp);
            }
        }
    }

    /**
     * Paging state of the second-run list; its total is the size of the returned list.
     */
    DiffListAdapter mAdapter2;
    int mPageSize2nd= 10;
    int mPageIndex2nd = 0;
    int mTotalList2nd = 0;

    /**
     * Same page text as the first tab, but with no "(无)" case; totals below one page give "".
     */
    String makePositionIndication2nd()
    {
        if (mPageIndex2nd >= 0 && mTotalList2nd >= mPageSize2nd) {
            return String.format(Locale.getDefault(), "(%d/%d页)", (mPageIndex2nd + 1), (mTotalList2nd + mPageSize2nd - 1) / mPageSize2nd);
        }
        return "";
    }

    void updatePositionIndicator2nd()
    {
        // Assumes tab 1 exists in the layout.
        mBinding.tabs.getTabAt(1).setText("复盘差异" + makePositionIndication2nd());
    }

    String makeScrollPositionIndication2nd(int position)
    {
        // Gives the placeholder when the second-run index and total are both 0, and an empty
        // string for a negative index.
        if ((mPageIndex2nd == 0 && mTotalList2nd == 0)) {
            return "(无)";
        } else if (mPageIndex2nd < 0) {
            return "";
        } else {
            return String.format(Locale.getDefault(), "(%,d/%,d)", (position + 1), mTotalList1st);
        }
    }

    void updateScrollPositionIndicator2nd()
    {
    }

    void clickTabRefreshRun2ndList()
    {
        // Same wrap-around stepping as the first tab. The diff column header and its background
        // are hidden here, matching the second adapter hiding the diff cell in rows.
        if (mPageIndex2nd < mTotalList2nd / mPageSize2nd) {
            mPageIndex2nd++;
        } else {
            mPageIndex2nd = 0;
        }
        querySecondRunDiff();

        mBinding.diffColumn.setVisibility(View.GONE);
        mBinding.diffColumnBg.setVisibility(View.GONE);

    }

    void querySecondRunDiff()
    {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        QuerySecondRunDiffParams params = new QuerySecondRunDiffParams();
        // Same clamping as the first-run query. No index or size is set on these params, and the
        // response is a plain list.
        if (mPageIndex2nd < 0) {
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        } else if (mPageIndex2nd * mPageSize2nd >= mTotalList2nd){
            mPageIndex2nd = 0;
            mTotalList2nd = 0;
        }
        // The child task id and task number are the only query fields set.
        params.setChildTaskId(mChildTask.getId());
        params.setTaskNo(mTask.getNo());

        mQuery2ndTask = new QuerySecondRunDiffAsyncTask().execute(params);
    }

    void onQuerySecondRunDiffFailed(ResponseEntity<List<TaskProductInfo>> resp)
    {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void onQuerySecondRunDiffOk(List<TaskProductInfo> products)
    {
        dismissProgress();
        // The list size becomes the total used by the page text and the clamping above.
        mTotalList2nd = products.size();
        mProducts = products;
        mAdapter2.mData = products;
        // Swaps the RecyclerView to the second-run adapter; the header scroll is then reset as on
        // the first tab.
        mBinding.rcv.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        updateScrollPositionIndicator2nd();

        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    private class QuerySecondRunDiffAsyncTask extends AsyncTask<QuerySecondRunDiffParams, Void, ResponseEntity<List<TaskProductInfo>>>
    {
        @Override protected ResponseEntity<List<TaskProductInfo>> doInBackground(QuerySecondRunDiffParams... args)
        {
            return CentralService.getInstance().querySecondRunDiff(args[0]);
        }

        @Override protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> resp)
        {
            // A success with null data is routed to the failure handler, so onQuerySecondRunDiffOk
            // always gets a list.
            if (resp.isSuccess() && resp.getData() != null) {
                onQuerySecondRunDiffOk(resp.getData());
            } else {
                onQuerySecondRunDiffFailed(resp);
            }
        }
    }

    /**
     * Decides the submit button state after failures; it returns true, so every failure path
     * re-enables the button.
     */
    boolean canSubmit()
    {
        return true;
    }

    /**
     * Row tap callback; the adapter hands the same instance to every holder it creates.
     */
    interface OnItemClickListener
    {
        void onItemClick(@NonNull ViewHolder holder);
    }

    /**
     * Row holder; position and mData are set on bind, and mData is what the click handlers read.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public int position = -1;
        StoreInventorySecondRunDiffBinding mBinding;
        public OnItemClickListener mItemClickListener;
        public TaskProductInfo mData;

        public ViewHolder(@NonNull StoreInventorySecondRunDiffBinding itemBinding)
        {
            super(itemBinding.getRoot());
            mBinding = itemBinding;
            // Both the row root and the movable column group forward taps to the same listener.
            mBinding.getRoot().setOnClickListener(this);
            mBinding.movableColumns.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Accepts taps from the row root, the row's column scroll or the movable columns, and
            // ignores other views.
            if (v == itemView || v == mBinding.columnsScroll || v == mBinding.movableColumns) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    /**
     * Adapter used for both tabs. isTab2 hides the diff cell, and isBlind replaces the due
     * quantity with "-".
     */
    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder>
    {
        boolean isBlind = false;
        boolean isBatch = false;
        boolean isTab2 = false;
        LayoutInflater mInflater;
        List<TaskProductInfo> mData;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        /**
         * Lazily created placeholder returned by empty(); it is static, so every adapter shares
         * one instance.
         */
        static TaskProductInfo _empty;

        static TaskProductInfo empty()
        {
            if (_empty == null) {
                _empty = new TaskProductInfo();
            }
            return _empty;
        }

        OnItemClickListener mItemClickListener;

        public DiffListAdapter(
                @NonNull Context context, OnItemClickListener clickListener,
                @NonNull ColumnsHorizontalScrollView columnHeaderScroll,
                boolean isTab2
        )
        {
            this.mInflater = LayoutInflater.from(context);
            mColumnHeaderScroll = columnHeaderScroll;
            mItemClickListener = clickListener;
            this.isTab2 = isTab2;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            ViewHolder holder = new ViewHolder(StoreInventorySecondRunDiffBinding.inflate(mInflater, parent, false));
            holder.mItemClickListener = mItemClickListener;
            // The row's horizontal scroll follows the header. The call is repeated on attach and
            // on bind, so every attached or rebound holder is linked to the header again.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder)
        {
            super.onViewAttachedToWindow(holder);
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            // Each item passes through BatchNoStockExtension.sumUpIf before display. The result,
            // not the raw list element, is stored in holder.mData, so click handlers receive that
            // result.
            TaskProductInfo product = mData == null ? empty() : BatchNoStockExtension.sumUpIf(mData.get(position));
            holder.position = position;
            holder.mBinding.productNo.setText(product.getId());
            holder.mBinding.productName.setText(product.getName());
            // Quantities are formatted through NumberUtil.trimZero, and the diff text color comes
            // from Consts.diffColor applied to the same value.
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(product.getDueQty()));
            holder.mBinding.quantity.setText(NumberUtil.trimZero(product.getQuantity()));
            holder.mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
            holder.mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
            holder.mBinding.spec.setText(product.getSpec());
            holder.mBinding.unit.setText(product.getUnit());
            holder.mBinding.productArea.setText(product.getArea());
            holder.mBinding.factory.setText(product.getFactory());
            holder.mBinding.location.setText(product.getLocation());

            holder.mData = product;

            // Set on every bind, because recycled holders keep the visibility from their last
            // bind.
            holder.mBinding.diff.setVisibility(isTab2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount()
        {
            // A null list gives zero rows.
            return mData == null ? 0 : mData.size();
        }
    }
}
