/*
 * Shows the second count (recount) of a partial warehouse inventory child task and lets the user
 * submit it. Task and child task arrive as JSON intent extras. Background tasks load the
 * first-count differences and then the second-count differences from CentralService, and both
 * lists seed the single work set. The first tab lists the work set's to-do entries and the second
 * its done entries, and each list is swapped into one RecyclerView. Child screens get the work set
 * through a static field, and returning from any of them redraws the lists. Submit is enabled only
 * once the work set is ready and all done, and one progress dialog field is shared by every
 * request.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.annotation.SuppressLint;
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
import com.taltatix.inventory.databinding.ActivityWarehousePartialSecondRunBinding;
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
 * Listens for clicks on the start-recount and submit buttons itself; row clicks go through the two
 * adapters' listeners instead.
 */
public class WarehousePartial_SecondRunActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WarehousePartial_SecondRunActivity";
    ActivityWarehousePartialSecondRunBinding mBinding;

    /**
     * Parsed from the "Task" extra; its blind flag sets how both adapters render book quantities.
     */
    WarehouseInventoryTaskBasicModel mTask;
    /**
     * Parsed from the "ChildTask" extra; its id is the key for every query and for the submit, and
     * initViews reads its aisle number at once.
     */
    WarehouseChildTask mChildTask;
    /**
     * Stays null until the first-count query succeeds; clickTabRefreshRun1stList and
     * onQuerySecondRunDiffOk use null as "not loaded yet".
     */
    List<WarehouseStockDiff> mFirstDiff;
    List<WarehouseStockDiff> mSecondDiff;

    /**
     * Created once in onCreate and never replaced, so every child screen works on the same
     * instance through the static input field.
     */
    WarehousePartial_SecondRunWorkSet mWorkSet = null;

    Handler mHandler = new Handler();
    /**
     * Shared by all requests: each request shows a dialog only while this is null, and
     * dismissProgress clears it so the next request can show its own.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Number of first-count differences from the last successful query.
     */
    int mTotalList1st = 0;
    /**
     * Done-entry count used in the second tab's label; it stays 0 until the work set is ready.
     */
    int mTotalList2nd = 0;

    /**
     * Adapter for the first tab and, after initListViews, the one attached first; mAdapter2 is
     * attached only when the second tab is drawn.
     */
    DiffListAdapter mAdapter1;
    DiffListAdapter mAdapter2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehousePartialSecondRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        // Must exist before initViews, because updateSubmitAction reads the work set through
        // canSubmit.
        mWorkSet = new WarehousePartial_SecondRunWorkSet();

        initViews();

        // 延迟一小会儿再刷新列表
        mHandler.postDelayed(this::clickTabRefreshRun1stList, 100);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.aisleNo.setText(mChildTask.getAisleNo());

        mBinding.startSecondRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // The work set is not ready yet, so this starts with submit disabled.
        updateSubmitAction();

        initListViews();
        // Selecting and reselecting a tab act alike, so tapping the current tab again reloads or
        // redraws its list.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isTab1Selected()) {
                    // 第1盘差异
                    clickTabRefreshRun1stList();
                } else {
                    // 第2盘差异
                    clickTabRefreshRun2ndList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (isTab1Selected()) {
                    // 第1盘差异
                    clickTabRefreshRun1stList();
                } else {
                    // 第2盘差异
                    clickTabRefreshRun2ndList();
                }
            }
        });
    }

    void initListViews() {
        // Keeps the header background's horizontal scroll in step with the column header scroll.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        if (mAdapter1 == null) {
            mAdapter1 = new DiffListAdapter(this, this::onFirstRunItemClick, mBinding.columnsScroll);
            mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.rcv.setAdapter(mAdapter1);
            // Vertical scrolling brings new rows into view; dispatching from the header pushes its
            // horizontal offset to them so columns stay aligned.
            mBinding.rcv.setOnScrollChangeListener((vv, scrollX, scrollY, oldScrollX, oldScrollY) -> mBinding.columnsScroll.dispatchFollowers());
        }

        if (mAdapter2 == null) {
            mAdapter2 = new DiffListAdapter(this, this::onSecondRunItemClick, mBinding.columnsScroll);
        }
        // Both adapters share the task's blind flag, which hides book quantities as "-".
        mAdapter1.isBlind = mAdapter2.isBlind = mTask.isBlind();
    }

    /**
     * First-count rows are read-only, so a click does nothing beyond the null check.
     */
    void onFirstRunItemClick(ViewHolder holder) {
        if (holder == null)
            return;

        WarehouseStockDiff diff = holder.mData;
        // 无操作，因为第1盘不可以修改
    }

    /**
     * Opens the modify screen for a done row. The chosen diff and the work set are handed over
     * through static fields, not intent extras, and the Modify result redraws the lists.
     */
    void onSecondRunItemClick(ViewHolder holder) {
        if (holder == null)
            return;

        WarehouseStockDiff diff = holder.mData;
        if (diff == null)
            return;

        Intent intent = new Intent(this, WarehousePartial_SecondModifyActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask));
        WarehousePartial_SecondRunWorkSet.setInputDiff(holder.mData);

        // 这个set是不想存到上面的res里传来传去
        // 永远只有一个mWorkSet， 只存一次就好了
        WarehousePartial_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(intent, RequestCode.Modify);
    }

    boolean isTab1Selected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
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

    @Override
    public void onClick(View v) {
        if (v == mBinding.startSecondRun) {
            clickRun();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * Can be called any number of times; clearing the field lets the next request create a fresh
     * dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Closes any open dialog before the activity goes, so it does not outlive its window.
        dismissProgress();
        super.onDestroy();
    }

    /**
     * While the work set is not ready, this only loads recount data and does not open the item
     * screen, so the user taps again afterwards. The button is enabled again in both second-query
     * callbacks.
     */
    void clickRun() {
        if (mWorkSet.isReady()) {
            runItems();
        } else {
            // 因为还没有第2盘数据，所以
            // 先禁止按钮，防止重复点击
            mBinding.startSecondRun.setEnabled(false);

            // 查询完第2盘数据后，就有可能已经复盘完了
            querySecondRunDiff();
        }
    }

    /**
     * All three request codes redraw the lists the same way, whatever the result code. Any other
     * code only re-evaluates submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 修改操作可能会导致允许提交
        updateSubmitAction();

        switch (requestCode) {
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
     * Draws from the work set: tab 1 binds the to-do list to mAdapter1 and tab 2 binds the done
     * list to mAdapter2. The chosen adapter is reattached, because the RecyclerView holds only
     * one.
     */
    private void refreshRecyclerView() {
        updatePositionIndicator1st();
        updatePositionIndicator2nd();
        if (isTab1Selected()) {
            // 第1盘差异
            mAdapter1.mData = mWorkSet.mTodo;
            mBinding.rcv.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        } else {
            // 第2盘差异
            mAdapter2.mData = mWorkSet.mDone;
            mBinding.rcv.setAdapter(mAdapter2);
            mAdapter2.notifyDataSetChanged();
        }

        // 横向滚动回到起点，并同步表头
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    /**
     * Opens the item screen with no starting location; its result comes back as RunItem.
     */
    void runItems() {
        Intent intent = new Intent(this, WarehousePartial_SecondItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask));

        // 这个set是不想存到上面的res里传来传去
        // 永远只有一个mWorkSet， 只存一次就好了
        WarehousePartial_SecondRunWorkSet.input = mWorkSet;

        startActivityForResult(intent, RequestCode.RunItem);
    }

    /**
     * Same as runItems() but passes the diff's location number as "GoodsLocationNo"; its result
     * comes back as RunItemFrom.
     */
    void runItems(WarehouseStockDiff diff) {
        Intent intent = new Intent(this, WarehousePartial_SecondItemActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", diff.getLocNo());

        // 这个set是不想存到上面的res里传来传去
        // 永远只有一个mWorkSet， 只存一次就好了
        WarehousePartial_SecondRunWorkSet.input = mWorkSet;

        startActivityForResult(intent, RequestCode.RunItemFrom);
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * Example: a ready work set with one entry still to do gives false, so the button stays
     * disabled.
     */
    boolean canSubmit() {
        // 已经可以复盘且全盘了
        return mWorkSet.isReady() && mWorkSet.areAllDone();
    }

    // 提交复盘数据
    void clickSubmit() {
        submitSecondRun();
    }

    void submitSecondRun() {
        submitSecondRun(false);
    }

    /**
     * A dialog left showing by another request is reused and not stacked.
     */
    void submitSecondRun(boolean forceSubmit) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new SubmitAsyncTask().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class SubmitAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            // Submits only by child task id; the recount entries themselves are not sent in this
            // call.
            return CentralService.getInstance().submitWarehouseR2ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (WarehousePartial_SecondRunActivity.this.isFinishing() || WarehousePartial_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            onRespSubmitSecondRun(resp);
        }
    }

    /**
     * Closes the progress dialog before branching, so it is gone for both the success toast and
     * the error dialog.
     */
    void onRespSubmitSecondRun(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(resp);
        }
    }

    /**
     * Shows the server's error text, then re-checks submit so the user can try again.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘数据失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        updateSubmitAction();
    }

    // 提交成功，关闭页面
    void onSubmitOk() {
        Toast.makeText(this, "已成功提交。", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Example: 12 differences give "(12)", with digits formatted for the default locale.
     */
    String makePositionIndication1st() {
        return String.format(Locale.getDefault(),"(%d)", mTotalList1st);
    }

    // 点击切换第1盘与第2盘
    void clickTabRefreshRun1stList() {
        if (mFirstDiff == null) {
            // 首次进入
            // 首次切换第1盘
            queryFirstRunDiff();
        } else {
            refreshRecyclerView();
        }
    }

    void queryFirstRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // The child task id is passed as the task's only parameter and read as params[0].
        new QueryFirstRunDiffAsyncTask().execute(mChildTask.getId());
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryFirstRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {
        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... params) {
            return CentralService.getInstance().getWarehouseFirstRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            if (WarehousePartial_SecondRunActivity.this.isFinishing() || WarehousePartial_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            // A success with null data counts as a failure, so onQueryFirstRunDiffOk never gets a
            // null list.
            if (resp.isSuccess() && resp.getData() != null) {
                onQueryFirstRunDiffOk(resp.getData());
            } else {
                onQueryFirstRunDiffFailed(resp);
            }
        }
    }

    void onQueryFirstRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询初盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        updateSubmitAction();
    }

    // 获取了同一个盘位的差异之后，就可以开启复盘了
    void onQueryFirstRunDiffOk(List<WarehouseStockDiff> diff) {
        dismissProgress();

        mTotalList1st = diff.size();
        mFirstDiff = diff;
        updatePositionIndicator1st();

        // 还没有第2盘数据时，接着查询第2盘差异
        if (!mWorkSet.isReady()) {
            // Only runs while the work set is not ready; once ready, a reloaded first list does
            // not rebuild it.
            querySecondRunDiff();
        }

        mAdapter1.mData = mFirstDiff;
        mBinding.rcv.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();

        // 横向滚动回到起点，并同步表头
        mBinding.columnsScroll.scrollTo(0, 0);
        mBinding.columnsScroll.dispatchFollowers();
    }

    void updatePositionIndicator1st() {
    }

    // 点击切换第1盘与第2盘
    void clickTabRefreshRun2ndList() {
        if (mSecondDiff == null || !mWorkSet.isReady()) {
            // 首次切换第2盘
            querySecondRunDiff();
        } else {
            refreshRecyclerView();
        }
    }

    /**
     * Example: 0 gives "", so the tab reads "已盘", and 3 gives "(3)", so it reads "已盘(3)".
     */
    String makePositionIndication2nd() {
        if (mTotalList2nd == 0)
            return "";

        return String.format(Locale.getDefault(),"(%d)", mTotalList2nd);
    }

    void updatePositionIndicator2nd() {
        if (mWorkSet.isReady()) {
            // Before the work set is ready the count keeps its last value, which starts at 0.
            mTotalList2nd = mWorkSet.mDone.size();
        }

        // Expects the layout to have at least two tabs; index 1 is the done tab.
        mBinding.tabs.getTabAt(1).setText("已盘" + makePositionIndication2nd());
    }

    void querySecondRunDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new QuerySecondRunDiffAsyncTask().execute(mChildTask.getId());
    }

    @SuppressLint("StaticFieldLeak")
    private class QuerySecondRunDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseStockDiff>>> {
        @Override
        protected ResponseEntity<List<WarehouseStockDiff>> doInBackground(String... params) {
            return CentralService.getInstance().getWarehouseSecondRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseStockDiff>> resp) {
            if (WarehousePartial_SecondRunActivity.this.isFinishing() || WarehousePartial_SecondRunActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess() && resp.getData() != null) {
                onQuerySecondRunDiffOk(resp.getData());
            } else {
                onQuerySecondRunDiffFailed(resp);
            }
        }
    }

    /**
     * Enables the start button again so the user can retry after a failed load.
     */
    void onQuerySecondRunDiffFailed(ResponseEntity<List<WarehouseStockDiff>> resp) {
        dismissProgress();
        mBinding.startSecondRun.setEnabled(true);
        new AlertDialog.Builder(this)
                .setTitle("查询复盘差异失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        updateSubmitAction();
    }

    // 获取同一个盘位的第2盘差异
    // 根据第1、2盘数据，初始化WorkSet，状态即可同步
    // 然后就可以开始第2盘了
    void onQuerySecondRunDiffOk(List<WarehouseStockDiff> diff) {
        dismissProgress();
        mBinding.startSecondRun.setEnabled(true);

        // The work set needs the first-count list. While it is missing, it is asked for again, and
        // its answer asks for this list once more.
        if (mFirstDiff == null) {
            queryFirstRunDiff();
            return;
        }
        // Example: a 4-entry second list sets the done-tab count source to 4 until
        // updatePositionIndicator2nd reads the work set's done size.
        mTotalList2nd = diff.size();
        mSecondDiff = diff;
        // Builds the to-do and done lists from both counts plus the task data; after this, isReady
        // lets clickRun open the item screen.
        mWorkSet.init(mFirstDiff, mSecondDiff, mTask, mChildTask);

        // Both adapters point at the work set's lists, so changes made by child screens show up
        // when the lists are redrawn.
        mAdapter1.mData = mWorkSet.mTodo;
        mAdapter2.mData = mWorkSet.mDone;

        refreshRecyclerView();

        // If the work set already counts every entry as done, submit becomes available without any
        // more counting.
        updateSubmitAction();
    }

    /**
     * Used only to group int request codes; distinct values let onActivityResult tell which child
     * screen returned.
     */
    private @interface RequestCode {
        int RunItem = 1;
        int RunItemFrom = 2;
        int Modify = 3;
    }

    interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * Holds one diff row: position and mData are set in onBindViewHolder, and position stays -1
     * until then.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WarehouseInventorySecondRunDiffBinding mBinding;

        public OnItemClickListener mItemClickListener;
        public int position = -1;
        public WarehouseStockDiff mData;

        public ViewHolder(WarehouseInventorySecondRunDiffBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Both the whole row and the movable-columns area forward clicks to onClick, so a tap
            // inside the scrolling columns still selects the row.
            binding.getRoot().setOnClickListener(this);
            mBinding.movableColumns.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 整行、横向滚动区和可移动列的点击都当作点击该行
            if (view == itemView || view == mBinding.columnsScroll || view == mBinding.movableColumns) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(this);
            }
        }
    }

    /**
     * Binds a list of stock differences into six fixed columns plus product details. A null list
     * shows no rows.
     */
    static class DiffListAdapter extends RecyclerView.Adapter<ViewHolder> {
        LayoutInflater mInflater;

        OnItemClickListener mItemClickListener;
        List<WarehouseStockDiff> mData;
        ColumnsHorizontalScrollView mColumnHeaderScroll;
        boolean isBlind = false;  //盲盘情况下不显示账面数量

        /**
         * Created lazily, one shared instance for every adapter; it is used as the row when mData
         * is null.
         */
        static WarehouseStockDiff _empty = null;

        static WarehouseStockDiff empty() {
            if (_empty == null)
                _empty = new WarehouseStockDiff();
            return _empty;
        }

        public DiffListAdapter(Context context, OnItemClickListener clickListener, ColumnsHorizontalScrollView columnHeaderScroll) {
            mInflater = LayoutInflater.from(context);
            mColumnHeaderScroll = columnHeaderScroll;
            mItemClickListener = clickListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToParent false, as RecyclerView requires; each holder gets the
            // adapter's row listener.
            ViewHolder holder = new ViewHolder(WarehouseInventorySecondRunDiffBinding.inflate(mInflater, parent, false));
            holder.mItemClickListener = mItemClickListener;
            // 行的横向滚动跟随表头
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            // A row is linked to the header scroll again whenever it is attached or bound, so
            // reused rows also follow the header's horizontal position.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

            // Index is within range because getItemCount reports the same list's size.
            WarehouseStockDiff m = mData == null ? empty() : mData.get(position);

            // 先保留好position
            holder.position = position;

            // 第1列库位号
            holder.mBinding.locationNo.setText(m.getLocNo());

            // 第2列是账面数量
            holder.mBinding.dueQuantity.setText(isBlind ? "-" : NumberUtil.trimZero(m.getStock()));

            // 第3列是实盘数量
            holder.mBinding.quantity.setText(NumberUtil.trimZero(m.getQuantity()));

            // 第4列是差异数量
            holder.mBinding.diff.setText(NumberUtil.trimZero(m.getDiff()));

            //差异数量变色
            holder.mBinding.diff.setTextColor(Consts.diffColor(m.getDiff()));

            // 第5列批次
            holder.mBinding.batchNo.setText(m.getBatchNo());

            // 第6列批次有效期
            holder.mBinding.batchExpires.setText(m.getExpires());

            // The product info is read with no null check, so every diff is expected to carry one.
            WarehouseProductInfo info = m.getInfo();

            holder.mBinding.productNo.setText(info.getId());
            holder.mBinding.productName.setText(info.getName());
            holder.mBinding.spec.setText(info.getSpec());
            holder.mBinding.unit.setText(info.getUnit());

            holder.mBinding.productArea.setText(info.getArea());
            holder.mBinding.factory.setText(info.getFactory());

            // Set after all fields are filled, so a click sees the diff currently shown in this
            // row.
            holder.mData = m;
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
