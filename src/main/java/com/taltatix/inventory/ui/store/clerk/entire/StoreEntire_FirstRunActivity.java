/*
 * Runs the first-run step of a store inventory child task: it shows the products still to be
 * counted and those already counted in two tabbed, paged lists, opens the scan and per-item
 * screens, and submits the child task. The task and child task are read from Global on create and
 * read again whenever a started screen returns. Each list keeps its own page index, page size and
 * total; the query methods normalise the index and call CentralService on an AsyncTask, and the
 * response handlers store the new total, rebind the adapter and retitle the tab. One progress
 * dialog field is shared by all queries and the submit, so overlapping requests show a single
 * dialog and the first response to arrive dismisses it. The submit button is enabled only when the
 * uncommitted total is zero.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreEntireFirstRunBinding;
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
import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class StoreEntire_FirstRunActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "StoreEntire_FirstRunActivity";

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on RunItem and
     * RunTail, and runItems uses RunItem for both the plain and batch-number scan screens.
     */
    private @interface RequestCode
    {
        int RunItem = 1;
        int RunTail = 2;

        int RunItem_BatchNo = 3;
        int RunTail_BatchNo = 4;
    }

    ActivityStoreEntireFirstRunBinding mBinding;


    /**
     * Both are replaced from Global in onActivityResult, because the started screens may have
     * changed the stored task state.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    ProductListAdapter mAdapter;
    ProductListAdapter mAdapter2;
    List<TaskProductInfo> mProducts;
    List<TaskProductInfo> mCommittedProducts;
    /**
     * Created on the main thread, so posted runnables run on the UI thread after the current
     * callback returns.
     */
    Handler mHandler = new Handler();

    /**
     * Non-null while a loading dialog is showing; showing code creates one only when this is null,
     * and dismissProgress resets it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Server-reported count of uncommitted products across all pages; 0 enables submit, and -1
     * marks a failed query so submit stays disabled.
     */
    int mUncommittedTotalList = 0;
    int mUncommittedPageSize = 10;
    /**
     * -1 means no page is loaded yet; queryUncommitted turns any negative index into page 0 with
     * the total reset.
     */
    int mUncommittedPageIndex = -1;

    int mCommittedTotalList = 0;
    int mCommittedPageSize = 10;
    int mCommittedPageIndex = -1;

    /**
     * Remembered by runTailItem so that a RESULT_OK from the tail screen can remove this row from
     * mProducts.
     */
    TaskProductInfo mRunTailData;
    int mRunTailPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreEntireFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();


        // The scan screen is launched by a posted runnable so onCreate finishes first; otherwise
        // the first uncommitted page is loaded straight away.
        if (isTaskFirstEntering()) {
            mHandler.postDelayed(this::autoRunItems, 10);
        } else {
            queryUncommitted();
        }
    }

    /**
     * Returns true when the child task has no executed time, or one starting with "0", and its
     * executing time is unparseable or falls in the last 30 seconds. Example: executing began 10 s
     * ago gives myms greater than nowms minus 30000, so true; 45 s ago gives false.
     */
    boolean isTaskFirstEntering() {

        boolean isFirstEntering;

        String ts = mChildTask.getExecutedTime();
        isFirstEntering = ts == null
                || mChildTask.getExecutedTime().startsWith("0");

        if (!isFirstEntering) return false;


        // A missing or unparseable executing time is treated as a fresh start.
        Date me = DateTimeUtil.sortableLocaleT(mChildTask.getExecutingTime());
        if (me == null) return true;

        long myms = me.getTime();
        long nowms = System.currentTimeMillis();

        isFirstEntering = myms > nowms - 30 * 1000;     // 30s as duration

        return isFirstEntering;
    }

    /**
     * Wires the action bar, header texts, buttons and both lists; the submit button starts from
     * the current mUncommittedTotalList.
     */
    void initViews() {
        Objects.requireNonNull(getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        updateSubmitAction();

        initListViews();

        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (StoreEntire_FirstRunActivity.this.isTodoTabSelected()) {
                    mBinding.tabs.getTabAt(0).setText("有库存未盘");
                    mBinding.tabTodo.setVisibility(View.VISIBLE);
                    mBinding.tabDone.setVisibility(View.INVISIBLE);

                    // Switching tabs always reloads from page 0; index 0 with total 0 also passes
                    // the reset branch in queryUncommitted, so page 0 is requested.
                    mUncommittedPageIndex = 0;
                    mUncommittedTotalList = 0;
                    queryUncommitted();
                }
                else {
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
                // Tapping the tab that is already selected pages forward through that list and
                // wraps back to the first page.
                if (StoreEntire_FirstRunActivity.this.isTodoTabSelected()) {
                    clickTabRefreshUncommittedList();
                }
                else {
                    clickTabRefreshCommittedList();
                }
            }
        });
    }

    /**
     * Guarded by null checks so a second call keeps the existing adapters and their data.
     */
    void initListViews() {

        if (mAdapter == null) {
            mAdapter = new ProductListAdapter(this, this::onUncommittedItemClick, mTask.isBlind(), mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter);

            // sync autoScroll

            mBinding.rcv.setOnScrollChangeListener((view, scrollX, scrollY, oldl, oldt) -> {
                // Scrolling the list vertically calls dispatchFollowers on the header scroll view
                // so rows newly laid out pick up its horizontal position.
                mBinding.columnsScroll.dispatchFollowers();
            });
        }

        if (mAdapter2 == null) {
            mAdapter2 = new ProductListAdapter2(this, this::onCommittedItemClick
                    , mTask.isBlind(),
                    mBinding.columnsScroll2);
            mBinding.rcv2.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv2.setAdapter(mAdapter2);

            // sync autoScroll
            mBinding.rcv2.setOnScrollChangeListener((view, scrollX, scrollY, oldl, oldt) -> {
                mBinding.columnsScroll2.dispatchFollowers();
            });
        }
    }


    boolean isTodoTabSelected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    void onUncommittedItemClick(ViewHolder holder) {
        runTailItem(holder.mData
                , holder.position
                , mUncommittedPageIndex
                , mUncommittedPageSize
                , mUncommittedTotalList);
    }

    void onCommittedItemClick(ViewHolder holder) {
    }

    /**
     * Holds one row's views together with the item and position last bound to it, which the click
     * listener hands back to the activity.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TaskProductInfo mData;
        /**
         * Stays -1 until onBindViewHolder sets it; runTailItem later uses it as an index into
         * mProducts.
         */
        public int position = -1;
        public OnItemClickListener mItemClickListener;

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

        public ViewHolder(@NonNull View itemView) {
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
            // Both the movable columns and the whole row forward to the same listener, so a tap on
            // either reports this holder.
            movable.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == itemView || v == movable) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    /**
     * Binds a page of TaskProductInfo to rows whose movable columns follow a shared header scroll
     * view; subclasses change only the row layout.
     */
    static class ProductListAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Shared placeholder bound when mData is null; it is created lazily on first use.
         */
        static TaskProductInfo _empty;
        static TaskProductInfo empty() {
            if (_empty == null) _empty = new TaskProductInfo();
            return _empty;
        }

        List<TaskProductInfo> mData;
        LayoutInflater mInflater;
        boolean mIsBlind;
        ColumnsHorizontalScrollView mColumnHeaderScroll;
        OnItemClickListener mItemClickListener;

        public ProductListAdapter(Context context, OnItemClickListener clickListener, boolean isBlind, ColumnsHorizontalScrollView columnHeaderScroll) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = clickListener;
            mIsBlind = isBlind;
            mColumnHeaderScroll = columnHeaderScroll;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(getItemLayoutId()
                    , parent, false);
            ViewHolder holder = new ViewHolder(itemView);
            // follows is called on create, on attach and on bind, since holders are recycled
            // between positions.
            holder.columnsScroll.follows(mColumnHeaderScroll);
            holder.mItemClickListener = mItemClickListener;
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.columnsScroll.follows(mColumnHeaderScroll);
            // Each bound row shows the item as returned by BatchNoStockExtension.sumUpStockIf, and
            // that same object is stored in holder.mData.
            TaskProductInfo item = mData == null ? empty() : BatchNoStockExtension.sumUpStockIf(mData.get(position));
            holder.position = position;

            holder.no.setText(item.getId());
            holder.name.setText(item.getName());

            // Blind tasks show "-" so the counter does not see the expected quantity.
            holder.dueQuantity.setText(mIsBlind ? "-" : NumberUtil.trimZero(item.getDueQty()));

            // findViewById returns null when the inflated row layout has no such view, so this
            // column is set only where it exists.
            if (holder.firstRunQuantity != null)
                holder.firstRunQuantity.setText(NumberUtil.trimZero(item.getQuantity()));

            holder.spec.setText(item.getSpec());
            holder.area.setText(item.getArea());
            holder.factory.setText(item.getFactory());
            holder.location.setText(item.getLocation());

            holder.mData = item;
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_todo;
        }
    }

    /**
     * Used for the committed tab; only the inflated row layout differs.
     */
    static class ProductListAdapter2 extends ProductListAdapter {
        public ProductListAdapter2(Context context, OnItemClickListener clickListener, boolean isBlind
                , ColumnsHorizontalScrollView columnHeaderScroll) {
            super(context, clickListener, isBlind, columnHeaderScroll);
        }

        @Override
        int getItemLayoutId() {
            return R.layout.store_inventory_first_run_done;
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * The action bar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.startFirstRun) {
            clickRun();
        }
        else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * Clears the field after dismissing so the next query or submit creates a fresh dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a still-open dialog from outliving the activity window.
        dismissProgress();
        super.onDestroy();
    }


    // region run
    void clickRun() {
        runItems();
    }
    void autoRunItems() { runItems(); }
    /**
     * Batch-number tasks use a separate scan screen; both return under RequestCode.RunItem.
     */
    void runItems() {
        Intent intent;

        if (!mTask.isBatchNo())
            intent = new Intent(this, StoreEntire_FirstScanActivity.class);
        else
            intent = new Intent(this, StoreEntire_FirstScanBatchNoActivity.class);

        startActivityForResult(intent, RequestCode.RunItem);
    }

    /**
     * Saves the row and position before launching so onRunTailOk can remove it; batch-number tasks
     * use the batch-number variant of the per-item screen.
     */
    void runTailItem(TaskProductInfo item
            , int position
            , final int pageIndex
            , final int pageSize
            , final int totalCount) {

        mRunTailData = item;
        mRunTailPosition = position;

        Intent intent;

        if (!mTask.isBatchNo())
            intent = StoreEntire_FirstTailActivity.newIntent(this, item, position, pageIndex, pageSize, totalCount);
        else
            intent = StoreEntire_FirstTailBatchNoActivity.newIntent(this, item, position, pageIndex, pageSize, totalCount);

        startActivityForResult(intent, RequestCode.RunTail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads the task state first, since the returning screen may have updated it in Global.
        mTask = Global.getStoreTask(this);

        mChildTask = Global.getStoreChildTask(this);

        switch (requestCode) {
            case RequestCode.RunItem:
                if (isTodoTabSelected()) {
                    // Any return from the scan screen, whatever its result code, reloads the
                    // visible list from page 0 after a short delay; the -1 index makes the query
                    // reset the total as well.
                    mUncommittedPageIndex = -1;

                    mHandler.postDelayed(this::queryUncommitted, 50);
                }
                else {      // selected committed tab
                    mCommittedPageIndex = -1;

                    mHandler.postDelayed(this::queryCommitted, 50);
                }
                break;
            case RequestCode.RunTail: {
                // Only a successful per-item run changes the lists; a cancelled one leaves them as
                // they are.
                if (resultCode != RESULT_OK) break;

                onRunTailOk(data);
                break;
            }
        }
    }

    void onRunTailOk(Intent data) {

        mProducts.remove(mRunTailPosition);
        if (isTodoTabSelected()) {
            mAdapter.notifyDataSetChanged();
        }
        else {
            // refresh-committed
            mCommittedTotalList = 0;
            mCommittedPageIndex = 0;
            queryCommitted();
        }
    }
    // endregion



    // region submit
    boolean canSubmit() {
        // Requires the server's uncommitted total to be exactly 0; both a positive count and the
        // -1 failure marker block submission.
        return mUncommittedTotalList == 0;
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    void clickSubmit() {
        submitFirstRun();
    }

    void submitFirstRun() { submitFirstRun(false); }
    /**
     * Shows the submitting dialog unless one is already up, then posts the submit on an AsyncTask;
     * the boolean argument is not read.
     */
    void submitFirstRun(boolean autoSubmit) {

        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);

        new SubmitAsyncTask().execute();
    }

    /**
     * Runs the network submit off the main thread and returns to the UI thread with the response.
     */
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            CentralService service = CentralService.getInstance();
            return service.submitChildTask(mTask.getNo(), mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Drops the result if the activity is closing, so no dialog is shown on a window that
            // is going away.
            if (StoreEntire_FirstRunActivity.this.isFinishing() || StoreEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            StoreEntire_FirstRunActivity.this.onRespSubmitFirstRun(resp);
        }
    }

    /**
     * Dismisses the dialog before branching, so it is gone on both success and failure.
     */
    void onRespSubmitFirstRun(ResponseEntity<String> resp) {

        dismissProgress();

        if (resp.isSuccess()) {
            onSubmitOk();
        }
        else {
            onSubmitFailed(resp);
        }
    }

    /**
     * Shows the server's error message and recomputes the submit button from the last uncommitted
     * total.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {

        new AlertDialog.Builder(this)
                .setTitle("提交初盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * On success, shows a long toast and closes this screen.
     */
    void onSubmitOk() {
        Toast.makeText(this, "已成功提交，请等待店长确认开始复盘。", Toast.LENGTH_LONG).show();

        finish();
    }
    // endregion



    // region queryChecked

    String makeUncommittedPositionIndication() {
        String p = "";
        // Shown only once a page is loaded and the list spans more than one page. Example: total
        // 25, size 10, index 1 gives (25 + 9) / 10 = 3, so "(2/3页)".
        if (mUncommittedPageIndex >= 0 && mUncommittedTotalList > mUncommittedPageSize) {
            p = String.format(Locale.getDefault()
                    , "(%d/%d页)"
                    , mUncommittedPageIndex + 1
                    , (mUncommittedTotalList + mUncommittedPageSize - 1) / mUncommittedPageSize);       // round up

        }
        return p;
    }
    /**
     * Tab 0 gets its base title plus the page indicator, which is empty for a single page.
     */
    void updateUncommittedPositionIndicator() {
        mBinding.tabs.getTabAt(0).setText("有库存未盘" + makeUncommittedPositionIndication());
    }

    String makeCommittedPositionIndication() {

        String p = "";
        if (mCommittedPageIndex >= 0 && mCommittedTotalList > mCommittedPageSize) {
            p = String.format(Locale.getDefault()
                    , "(%d/%d页)"
                    , mCommittedPageIndex + 1
                    , (mCommittedTotalList + mCommittedPageSize - 1) / mCommittedPageSize);       // round up
        }
        return p;
    }

    void updateCommittedPositionIndicator() {
        mBinding.tabs.getTabAt(1).setText("已盘" + makeCommittedPositionIndication());
    }


    /**
     * Moves to the next page, wrapping to 0. Example with size 10: total 25 gives 25 / 10 = 2, so
     * the index goes 0, 1, 2, then 0; total 20 lets the index reach 2, and queryUncommitted then
     * resets it because 2 * 10 >= 20.
     */
    void clickTabRefreshUncommittedList() {

        if (mUncommittedPageIndex < mUncommittedTotalList / mUncommittedPageSize)
            mUncommittedPageIndex ++;
        else
            mUncommittedPageIndex = 0;

        queryUncommitted();
    }

    /**
     * Normalises the page index, sends the task number with page index and size, and leaves the
     * result to QueryUncommittedAsyncTask.
     */
    void queryUncommitted() {
        
        // Reuses a dialog that is already showing, for example the one from a submit or another
        // query.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);


        QueryUncommittedParams params = new QueryUncommittedParams();


        // A negative index or one past the last page restarts at page 0 with the total cleared;
        // with total 0 any index falls into the second branch.
        if (mUncommittedPageIndex < 0) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        }
        else if (mUncommittedPageIndex * mUncommittedPageSize >= mUncommittedTotalList) {
            mUncommittedPageIndex = 0;
            mUncommittedTotalList = 0;
        }

        params.setTaskNo(mTask.getNo());
        params.setIndex(mUncommittedPageIndex);
        params.setSize(mUncommittedPageSize);


        new QueryUncommittedAsyncTask().execute(params);
    }

    /**
     * Fetches one page of uncommitted products plus their total on a background thread.
     */
    private class QueryUncommittedAsyncTask extends AsyncTask<QueryUncommittedParams, Void, ResponseEntity<TaskProductInfoPagedList>>{
        @Override
        protected ResponseEntity<TaskProductInfoPagedList> doInBackground(QueryUncommittedParams... params) {
            CentralService service = CentralService.getInstance();
            return service.queryUncommitted(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfoPagedList> response) {
            // Ignores responses that arrive after the activity started finishing.
            if (StoreEntire_FirstRunActivity.this.isFinishing() || StoreEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (response.isSuccess()) {
                onQueryUncommittedOk(response.getData());
            }
            else {
                onQueryUncommittedFailed(response);
            }
        }
    }

    /**
     * Sets the total to -1 so canSubmit stays false until a later query succeeds, then shows the
     * server error.
     */
    void onQueryUncommittedFailed(ResponseEntity<TaskProductInfoPagedList> response) {

        dismissProgress();
        mUncommittedTotalList = -1;

        new AlertDialog.Builder(this)
                .setTitle("查询未盘商品失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Stores the new total before retitling the tab, so the indicator uses the fresh page count.
     */
    void onQueryUncommittedOk(TaskProductInfoPagedList list) {
        dismissProgress();

        mUncommittedTotalList = list.getTotal();
        updateUncommittedPositionIndicator();

        mProducts = list.getItems();
        mAdapter.mData = mProducts;
        // Setting the adapter again makes the RecyclerView drop its current rows before the new
        // page is drawn.
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Returns the header columns to the start and calls dispatchFollowers so every visible row
        // matches it.
        mBinding.columnsScroll.scrollTo(0,0);   //reset scroll
        mBinding.columnsScroll.dispatchFollowers();


        // Runs last, after mUncommittedTotalList holds the server's value.
        updateSubmitAction();
    }

    void clickTabRefreshCommittedList() {
    
        if (mCommittedPageIndex < mCommittedTotalList / mCommittedPageSize)
            mCommittedPageIndex ++;
        else
            mCommittedPageIndex = 0;

        queryCommitted();
    }
    
    /**
     * Same normalisation as queryUncommitted; the request carries the child task id and
     * mChildTask.getTaskId() as the task number.
     */
    void queryCommitted() {

        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);


        QueryCommittedParams params = new QueryCommittedParams();

        if (mCommittedPageIndex < 0) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        }
        else if (mCommittedPageIndex * mCommittedPageSize >= mCommittedTotalList) {
            mCommittedPageIndex = 0;
            mCommittedTotalList = 0;
        }

        params.setChildTaskId(mChildTask.getId());
        params.setTaskNo(mChildTask.getTaskId());
        params.setIndex(mCommittedPageIndex);
        params.setSize(mCommittedPageSize);


        new QueryCommittedAsyncTask().execute(params);
    }

    /**
     * Fetches one page of committed products; here the total is read from the response entity, not
     * from a paged-list wrapper.
     */
    private class QueryCommittedAsyncTask extends AsyncTask<QueryCommittedParams, Void, ResponseEntity<List<TaskProductInfo>>>{
        @Override
        protected ResponseEntity<List<TaskProductInfo>> doInBackground(QueryCommittedParams... params) {
            CentralService service = CentralService.getInstance();
            return service.queryCommitted(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<TaskProductInfo>> response) {
            if (StoreEntire_FirstRunActivity.this.isFinishing() || StoreEntire_FirstRunActivity.this.isDestroyed()) {
                return;
            }
            if (response.isSuccess())
                onQueryCommittedOk(response);
            else
                onQueryCommittedFailed(response);
        }
    }

    /**
     * Leaves mCommittedTotalList unchanged and recomputes the submit button, which depends only on
     * the uncommitted total.
     */
    void onQueryCommittedFailed(ResponseEntity<List<TaskProductInfo>> response) {

        dismissProgress();

        new AlertDialog.Builder(this)
                .setTitle("查询已盘商品失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();

        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Updates the committed total and tab title, then shows the page and resets its header scroll;
     * the submit button is not recomputed here.
     */
    void onQueryCommittedOk(ResponseEntity<List<TaskProductInfo>> response) {
        dismissProgress();

        // The total of all committed products comes with the page.
        List<TaskProductInfo> list = response.getData();
        mCommittedTotalList = response.getTotal();
        updateCommittedPositionIndicator();

        mCommittedProducts = list;
        mAdapter2.mData = list;
        mBinding.rcv2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        mBinding.columnsScroll2.scrollTo(0,0);   //reset scroll
        mBinding.columnsScroll2.dispatchFollowers();
    }
    // endregion
}
