/*
 * Runs the second count of a warehouse child task. It loads the first-run and second-run
 * difference lists from CentralService in background tasks and combines them in a
 * WarehouseEntire_SecondCrossWorkSet. Tab 0 shows the work set's to-do rows and tab 1 its done
 * rows. onCreate reads the Task and ChildTask JSON extras and schedules the first-run load; that
 * answer starts the second-run load, and the second-run answer initializes the work set and
 * redraws. The item and modify screens receive the work set through static fields, and submitting
 * is enabled only when the work set is ready and all its rows are done.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondCrossBinding;
import com.taltatix.inventory.databinding.WarehouseInventorySecondRunDiffBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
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

public class WarehouseEntire_SecondCrossActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WarehouseEntire_SecondCrossActivity";

    // Request codes for the activities started from this screen
    private @interface RequestCode {
        int RunItem = 1;
        int RunItemFrom = 2;
        int Modify = 3;
    }

    ActivityWarehouseEntireSecondCrossBinding mBinding;
    WarehouseChildTask mChildTask;
    WarehouseEntire_SecondCrossWorkSet
            mWorkSet = null;
    /**
     * A null mFirstDiff means the first-run list has not loaded yet; clickTabRefreshRun1stList and
     * onQuerySecondRunDiffOk test it as a loaded flag.
     */
    List<WarehouseStockDiff> mFirstDiff, mSecondDiff;
    WarehouseInventoryTaskBasicModel mTask;

    Handler mHandler = new Handler();
    /**
     * One dialog is shared by every request. Each request creates it only when it is null, and
     * dismissProgress clears it, so overlapping requests share a single dialog instead of stacking
     * them.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * mTotalList1st holds the size of the first-run list, and mTotalList2nd the count shown in the
     * second tab's label.
     */
    int mTotalList1st = 0;
    int mTotalList2nd = 0;

    /**
     * mAdapter1 backs tab 0 and mAdapter2 backs tab 1; both feed the same RecyclerView, which
     * refreshRecyclerView swaps between them.
     */
    DiffListAdapter
            mAdapter1, mAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWarehouseEntireSecondCrossBinding
                .inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both extras are JSON strings. The same objects are serialized again for every activity
        // started from here.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        mWorkSet = new WarehouseEntire_SecondCrossWorkSet();

        initViews();

        // Posting the first load lets onCreate return before the request starts; it runs on the
        // main thread after about 100 ms.
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);

    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.aisleNo.setText(mChildTask.getAisleNo());

        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);

        updateSubmitAction();

        initListViews();

        // Selecting and reselecting a tab do the same thing, so tapping the current tab reloads or
        // redraws its list.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTab1Selected()) {
                    clickTabRefreshRun1stList();
                } else {
                    clickTabRefreshRun2ndList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isTab1Selected()) {
                    clickTabRefreshRun1stList();
                } else {
                    clickTabRefreshRun2ndList();
                }
            }
        });
    }

    void initListViews() {

        // The header background scrolls with the column header; each row's scroller is also made
        // to follow the header in the adapter.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        if (null == mAdapter1) {
            mAdapter1 = new DiffListAdapter(this,
                    this::onFirstRunItemClick,
                    mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);
            // Vertical scrolling brings new rows into view, so the header pushes its horizontal
            // offset to its followers again to keep those rows aligned.
            mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                mBinding.columnsScroll.dispatchFollowers();
            });

        }

        // mAdapter2 is only created here; it is attached to the RecyclerView when tab 1 is shown.
        if (null == mAdapter2) {
            mAdapter2 = new DiffListAdapter(this,
                    this::onSecondRunItemClick,
                    mBinding.columnsScroll);
        }
        // In blind mode both adapters show "-" instead of the expected stock.
        mAdapter1.isBlind = mAdapter2.isBlind = mTask.isBlind();
    }

    void onFirstRunItemClick(ViewHolder holder) {
        if (null == holder)
            return;
        WarehouseStockDiff _data = holder.mData;
    }

    /**
     * holder.mData is whatever the last bind stored for this row. The diff and the work set go to
     * the modify screen through static fields set just before the start, not through the intent.
     */
    void onSecondRunItemClick(ViewHolder holder) {
        if (null == holder || null == holder.mData)
            return;
        Intent _intent = new Intent(this, WarehouseEntire_SecondCrossModifyActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                ;
        // The diff must be stored before the activity starts, because the intent carries only Task
        // and ChildTask.
        WarehouseEntire_SecondCrossWorkSet.setInputDiff(holder.mData);
        WarehouseEntire_SecondCrossWorkSet.input = mWorkSet;
        startActivityForResult(_intent, RequestCode.Modify);
    }

    boolean isTab1Selected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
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
    public void onClick(View v) {
        if (v == mBinding.startSecondRun) {
            clickRun();
        } else if (v == mBinding.submitButton) {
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

    /**
     * If the work set is not ready yet, this loads the second-run list instead of opening the item
     * screen. The button stays disabled until that request succeeds or fails; both handlers enable
     * it again.
     */
    void clickRun() {
        if (mWorkSet.isReady()) {
            runItems();
        } else {
            mBinding.startSecondRun.setEnabled(false);
            querySecondRunDiff();
        }
    }

    /**
     * The result code and data are ignored. Each request code only re-checks the submit button and
     * redraws from the shared work set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateSubmitAction();
        switch (requestCode) {
            case RequestCode.Modify:
                refreshRecyclerView();
                break;
            case RequestCode.RunItem:
                refreshRecyclerView();
                break;
            case RequestCode.RunItemFrom:
                refreshRecyclerView();
                break;
        }
    }

    /**
     * The column header text and the adapter change with the tab. Tab 0 shows mWorkSet.mTodo and
     * tab 1 shows mWorkSet.mDone. Horizontal scroll resets to the left edge, and dispatchFollowers
     * aligns the rows with it.
     */
    private void refreshRecyclerView() {
        updatePositionIndicator1st();
        updatePositionIndicator2nd();
        if (isTab1Selected()) {
            mBinding.diffColumn.setText("差异数量");
            mAdapter1.mData = mWorkSet.mTodo;
            mBinding.rcv.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        } else {
            mBinding.diffColumn.setText("复盘数量");
            mAdapter2.mData = mWorkSet.mDone;
            mBinding.rcv.setAdapter(mAdapter2);
            mAdapter2.notifyDataSetChanged();
        }
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    void runItems() {
        Intent _intent = new Intent(this, WarehouseEntire_SecondCrossItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                ;
        // The work set is passed as the same object reference, not serialized, so onActivityResult
        // can redraw from it directly.
        WarehouseEntire_SecondCrossWorkSet.input = mWorkSet;
        startActivityForResult(_intent, RequestCode.RunItem);
    }

    /**
     * Like runItems(), but it also passes the diff's location number, and its result arrives under
     * RunItemFrom.
     */
    void runItems(WarehouseStockDiff diff) {
        Intent _intent = new Intent(this, WarehouseEntire_SecondCrossItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", diff.getLocNo());
        WarehouseEntire_SecondCrossWorkSet.input = mWorkSet;
        startActivityForResult(_intent, RequestCode.RunItemFrom);
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Both checks are needed: before init the work set holds no rows, so areAllDone alone cannot
     * permit a submit.
     */
    boolean canSubmit() {
        return mWorkSet.isReady() && mWorkSet.areAllDone();
    }

    void clickSubmit() {
        submitSecondRun();
    }

    void submitSecondRun() {
        submitSecondRun(false);
    }

    /**
     * Only the progress dialog and the background task depend on this call; the silent argument
     * changes neither.
     */
    void submitSecondRun(boolean silent) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }

    /**
     * SubmitAsyncTask judges the response only by isSuccess; unlike the queries, it does not check
     * data.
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
        new AlertDialog.Builder(this)
                .setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        // The submit button is re-evaluated after a failure, so the user can retry when the work
        // set still allows it.
        updateSubmitAction();
    }

    void onSubmitOk() {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Unlike the second tab's label, a zero count still prints, as "(0)".
     */
    String makePositionIndication1st() {
        return String.format(Locale.getDefault(),
                "(%d)", mTotalList1st);
    }

    void updatePositionIndicator1st() {
    }

    void clickTabRefreshRun1stList() {
        if (null == mFirstDiff) {
            queryFirstRunDiff();
        } else {
            refreshRecyclerView();
        }
    }

    void queryFirstRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QueryFirstRunDiffAsyncTask().execute(mChildTask.getId());
    }

    void onQueryFirstRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        updateSubmitAction();
    }

    /**
     * The dialog is dismissed before the second-run query starts, so that query opens a fresh
     * dialog instead of reusing one that is about to close.
     */
    void onQueryFirstRunDiffOk(List<WarehouseStockDiff> data) {
        dismissProgress();

        mTotalList1st = data.size();
        mFirstDiff = data;
        updatePositionIndicator1st();

        if (!mWorkSet.isReady()) {
            querySecondRunDiff();
        }

        // Until the second-run answer arrives, tab 0 shows the raw first-run list;
        // onQuerySecondRunDiffOk then replaces it with the work set's to-do list.
        mAdapter1.mData = mFirstDiff;
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * An empty string is returned for zero, so the tab shows its bare title.
     */
    String makePositionIndication2nd() {
        if (mTotalList2nd == 0)
            return "";
        return String.format(Locale.getDefault(),
                "(%d)", mTotalList2nd);
    }

    /**
     * Once the work set is ready, the done-list size overrides the count taken from the second-run
     * response. For example, with 5 rows in mDone, tab 1 reads "已盘(5)".
     */
    void updatePositionIndicator2nd() {
        if (mWorkSet.isReady()) {
            mTotalList2nd = mWorkSet.mDone.size();
        }
        mBinding.tabs.getTabAt(1).setText("已盘" + makePositionIndication2nd());
    }

    /**
     * Both the list and the work set must exist to redraw locally; otherwise the second-run list
     * is fetched again.
     */
    void clickTabRefreshRun2ndList() {
        if (mSecondDiff != null && mWorkSet.isReady()) {
            refreshRecyclerView();
            return;
        }
        querySecondRunDiff();
    }

    void querySecondRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QuerySecondRunDiffAsyncTask().execute(mChildTask.getId());
    }

    void onQuerySecondRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp) {
        dismissProgress();
        mBinding.startSecondRun.setEnabled(true);
        new AlertDialog.Builder(this)
                .setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        updateSubmitAction();
    }

    void onQuerySecondRunDiffOk(List<WarehouseStockDiff> data) {
        dismissProgress();
        // The button is enabled again before the first-run check, so it is usable even when this
        // answer only starts another first-run query.
        mBinding.startSecondRun.setEnabled(true);

        // The work set needs the first-run list. While it is missing, it is asked for again, and its
        // answer asks for this list once more.
        if (mFirstDiff == null) {
            queryFirstRunDiff();
            return;
        }
        mTotalList2nd = data.size();
        mSecondDiff = data;
        // init gets both lists and both task models. The adapters are then pointed at its to-do
        // and done lists, the lists the tabs show from now on.
        mWorkSet.init(mFirstDiff, mSecondDiff, mTask, mChildTask);

        mAdapter1.mData = mWorkSet.mTodo;
        mAdapter2.mData = mWorkSet.mDone;

        refreshRecyclerView();
        updateSubmitAction();
    }

    private class QueryFirstRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {

        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... strings) {
            return CentralService.getInstance()
                    .getWarehouseFirstRunDiff(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            // An answer that arrives after the screen closes is dropped, so no dialog or view
            // update reaches a finishing or destroyed activity.
            if (WarehouseEntire_SecondCrossActivity.this.isFinishing() || WarehouseEntire_SecondCrossActivity.this.isDestroyed()) {
                return;
            }
            // A success carrying null data is treated as a failure, so onQueryFirstRunDiffOk never
            // stores a null list and mFirstDiff stays null until valid data arrives.
            if (resp.isSuccess() && resp.getData() != null) {
                onQueryFirstRunDiffOk(resp.getData());
            } else {
                onQueryFirstRunDiffFailed(resp);
            }
        }
    }

    private class QuerySecondRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {

        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... strings) {
            return CentralService.getInstance()
                    .getWarehouseSecondRunDiff(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            if (WarehouseEntire_SecondCrossActivity.this.isFinishing() || WarehouseEntire_SecondCrossActivity.this.isDestroyed()) {
                return;
            }
            // As with the first-run query, a success with null data takes the failure path, so
            // mWorkSet.init never receives a null second-run list.
            if (resp.isSuccess() && resp.getData() != null) {
                onQuerySecondRunDiffOk(resp.getData());
            } else {
                onQuerySecondRunDiffFailed(resp);
            }
        }
    }

    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            return CentralService.getInstance()
                    .submitWarehouseR2ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // The submit result is dropped too if the screen is already closing, so neither a
            // toast nor a second finish runs.
            if (WarehouseEntire_SecondCrossActivity.this.isFinishing() || WarehouseEntire_SecondCrossActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitSecondRun(resp);
        }
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder> {

        LayoutInflater mInflater;
        ColumnsHorizontalScrollView mColumnHeaderScroll;
        List<WarehouseStockDiff> mData;
        boolean isBlind = false;
        OnItemClickListener mItemClickListener;

        /**
         * One shared placeholder, created on first use, stands in when mData is null.
         */
        static WarehouseStockDiff _empty = null;

        static WarehouseStockDiff empty() {
            if (null == _empty)
                _empty = new WarehouseStockDiff();
            return _empty;
        }

        public DiffListAdapter(Context context, OnItemClickListener l,
                ColumnsHorizontalScrollView header) {
            mInflater = LayoutInflater.from(context);
            mColumnHeaderScroll = header;
            this.mItemClickListener = l;
        }

        /**
         * Each new row gets the adapter's click listener, so tab 0 and tab 1 rows react
         * differently.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder _holder = new ViewHolder(
                    WarehouseInventorySecondRunDiffBinding.inflate(mInflater, parent, false)
            );
            _holder.mItemClickListener = mItemClickListener;
            _holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return _holder;
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The follow link is renewed at attach and at bind as well as at creation, so a
            // recycled row is relinked whenever it is shown again.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            WarehouseStockDiff _data = (null == mData) ? empty() : mData.get(position);
            // The holder records its position and data so a click handler can read the row without
            // asking the adapter.
            holder.position = position;
            holder.mBinding.locationNo.setText(_data.getLocNo());
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(_data.getStock()));
            holder.mBinding.quantity.setText(NumberUtil.trimZero(_data.getQuantity()));
            holder.mBinding.diff.setText(NumberUtil.trimZero(_data.getDiff()));
            holder.mBinding.batchNo.setText(_data.getBatchNo());
            holder.mBinding.batchExpires.setText(_data.getExpires());
            WarehouseProductInfo _info = _data.getInfo();
            holder.mBinding.productNo.setText(_info.getId());
            holder.mBinding.productName.setText(_info.getName());
            holder.mBinding.spec.setText(_info.getSpec());
            holder.mBinding.unit.setText(_info.getUnit());
            holder.mBinding.productArea.setText(_info.getArea());
            holder.mBinding.factory.setText(_info.getFactory());
            holder.mData = _data;
        }

        @Override
        public int getItemCount() {
            return (null == mData) ? 0 : mData.size();
        }
    }

    /**
     * A click on the row root or on its movable columns is forwarded, with this holder, to the
     * listener the adapter installed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        WarehouseInventorySecondRunDiffBinding mBinding;
        public WarehouseStockDiff mData;
        public int position = -1;

        public OnItemClickListener mItemClickListener;

        public ViewHolder(WarehouseInventorySecondRunDiffBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The movable columns get their own listener, so taps inside the horizontally
            // scrolling area also open the row.
            binding.getRoot().setOnClickListener(this);
            mBinding.movableColumns.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == this.itemView
                    || v == mBinding.columnsScroll
                    || v == mBinding.movableColumns) {
                // A null listener turns clicks into no-ops.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

}
