/*
 * Shows the composite stock-difference report for one inventory task as a list in which a product
 * row can be tapped to show its batch rows just beneath it. onCreate parses the task from the
 * intent and decides whether a commit menu is offered. It then builds the list and starts a
 * background query to the central service. The result goes from QueryDiffAsyncTask through
 * onQueryDiffResp to either an error dialog or the adapter's data. The adapter maps each list
 * position to a product or a batch through one shared ExpandBatchNoContext, so only one product is
 * expanded at a time.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftDiffReportBinding;
import com.taltatix.inventory.databinding.StoreInventoryDifferenceReportBinding;
import com.taltatix.inventory.model.ProductBatchNoStockCompositeDiff;
import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.central.model.StoreTaskBaseRequest;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoreShift_DiffReportBatchNoActivity extends AppCompatActivity {
    private final static String TAG = "StoreShift_DiffReportBatchNoActivity";

    /**
     * The task is sent as fastjson text under the "Task" key, which onCreate parses back. The
     * IsToConfirm flag that onCreate reads is not put here, so a caller that wants the commit menu
     * must add it to the returned intent.
     */
    public static Intent newIntent(Context context, @NonNull StoreInventoryTaskBasicModel task) {
        return new Intent(context, StoreShift_DiffReportBatchNoActivity.class)
                .putExtra("Task", JSON.toJSONString(task));
    }

    ActivityStoreShiftDiffReportBinding mBinding;
    StoreInventoryTaskBasicModel mTask;
    Menu mMenu = null;
    /**
     * Set only when the task status is 3 or 4 and the caller asked for confirmation; it controls
     * both menu inflation and clickCommit.
     */
    boolean mToCommit = false;    // 是否要显示确认按钮
    Handler mHandler = new Handler();
    /**
     * Null means no loading dialog is showing; queryDiff creates one only in that case, and
     * dismissProgress resets it to null.
     */
    ProgressDialog mProgressDialog = null;

    DiffAdapter mDiffAdapter; // 盘点复合差异列表适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftDiffReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Parsing has to come before the status check below, which reads mTask.
        mTask = JSON.parseObject(
                getIntent().getStringExtra("Task"),
                StoreInventoryTaskBasicModel.class);

        // 任务状态为3或4时才可确认
        if (mTask.getTaskStatus() == 3
                || mTask.getTaskStatus() == 4
        ) {
            // Both conditions are needed: with any other status the extra is ignored and mToCommit
            // stays false.
            mToCommit = getIntent().getBooleanExtra("IsToConfirm", false);
        }

        // The adapter has to exist before queryDiff starts, because the query result is written
        // straight into mDiffAdapter.
        initViews();
        queryDiff();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The header background scrolls with the header scroller; every row is also made to follow
        // that scroller in the adapter.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        mDiffAdapter = new DiffAdapter(this, mBinding.columnsScroll);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mDiffAdapter);

        // On each vertical scroll the header pushes its horizontal offset to its followers again,
        // so rows that have just come into view line up with the columns.
        mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY1, oldScrollX, oldScrollY) -> {
            mBinding.columnsScroll.dispatchFollowers();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When confirmation is not allowed, no menu is inflated and mMenu stays null.
        if (mToCommit) {
            getMenuInflater().inflate(R.menu.store_shift_commit, menu);
            mMenu = menu;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        // After the commit is handled, control still falls through to the superclass handler.
        if (id == R.id.commit) {
            clickCommit();
        }
        return super.onOptionsItemSelected(item);
    }

    void clickCommit() {
        if (mToCommit) {
            // Returns IsConfirmed=true to the calling screen; nothing happens unless mToCommit is
            // set.
            setResult(RESULT_OK, (new Intent()).putExtra("IsConfirmed", true));
            finish();
        }
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the field lets the next queryDiff show a new dialog, and calling this again
        // does nothing.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a destroyed window.
        dismissProgress();
        super.onDestroy();
    }

    void queryDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // The request carries the current user id and the task number; the network call runs in
        // doInBackground, off the main thread.
        new QueryDiffAsyncTask().execute(new StoreTaskBaseRequest(Global.getUserId(this), mTask.getNo()));
    }

    private class QueryDiffAsyncTask extends AsyncTask<StoreTaskBaseRequest, Void, ResponseEntity<StoreDiffReportModel>> {
        @Override
        protected ResponseEntity<StoreDiffReportModel> doInBackground(StoreTaskBaseRequest... requests) {
            return CentralService.getInstance().managerCompositeRunDiff(requests[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreDiffReportModel> responseEntity) {
            // The response can arrive after the user has left the screen; in that case it is
            // dropped so no dialog or view of a dead activity is touched.
            if (StoreShift_DiffReportBatchNoActivity.this.isFinishing() || StoreShift_DiffReportBatchNoActivity.this.isDestroyed()) {
                return;
            }
            StoreShift_DiffReportBatchNoActivity.this.onQueryDiffResp(responseEntity);
        }
    }

    void onQueryDiffResp(ResponseEntity<StoreDiffReportModel> responseEntity) {
        // The dialog is dismissed before branching, so it closes on success and on failure alike.
        dismissProgress();
        if (responseEntity.isSuccess()) {
            onQueryDiffOk(responseEntity.getData());
        } else {
            onQueryDiffFailed(responseEntity);
        }
    }

    void onQueryDiffFailed(ResponseEntity<StoreDiffReportModel> responseEntity) {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.stat_notify_error)
                .setMessage(responseEntity.getErrorMsg())
                .create().show();
    }

    void onQueryDiffOk(StoreDiffReportModel model) {
        // A null or empty item list shows the no-difference view. A null list is replaced with an
        // empty one, so the adapter always receives a non-null list.
        if (model.getItems() == null || model.getItems().isEmpty()) {
            mBinding.noDiff.setVisibility(View.VISIBLE);
            if (model.getItems() == null){
                model.setItems(new ArrayList<>());
            }
        } else {
            mBinding.noDiff.setVisibility(View.GONE);
        }
        mDiffAdapter.mData = model.getItems();
        mDiffAdapter.notifyDataSetChanged();
    }

    static class DiffViewHolder extends RecyclerView.ViewHolder {
        StoreInventoryDifferenceReportBinding mBinding;

        public DiffViewHolder(StoreInventoryDifferenceReportBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        /**
         * The adapter position from the last bind, which onClick reads to tell which row was
         * tapped; it stays -1 until the holder is bound.
         */
        public int position = -1;
    }

    /***
     * 描述当前展开的批次号的详细信息
     */
    private static class ExpandBatchNoContext {
        /**
         * While collapsed, mPosition is -1 and mBatchesCount is 0, so no position counts as a
         * batch row.
         */
        boolean mExpanded = false;
        String mProdId = null;
        int mPosition = -1;     // 主商品的位置
        int mBatchesCount = 0;  // 批次数据的总数
        /**
         * The expanded product; the batch rows are read from its batch list by offset.
         */
        ProductStockCompositeDiff mDiff = null;

        /***
         * 根据DiffAdapter传过来的position获取其所属的展开批号数据项
         *
         * 参数 position 是在DiffAdapter中所处的position，必须 isBatchNoPosition(position)为true才有效。
         * 备注：这个position的范围是0到DiffAdapter.getItemCount()-1
         *
         * @param position DiffAdapter的位置
         * @return 对应批号数据明细项
         */
        ProductBatchNoStockCompositeDiff getDiff(int position) {
            // Example: with the product at 2 and 3 batches, positions 3, 4 and 5 give indexes 0, 1
            // and 2, while position 6 gives 3 and returns null.
            int index = position - (mPosition + 1);
            if (index < 0 || index >= mBatchesCount) {
                return null;
            }
            return mDiff.getBatches().get(index);
        }

        /***
         * 该item position 实际上显示的是批次号数据的明细
         */
        boolean isBatchNoPosition(int position) {
            // Batch rows fill the positions from mPosition+1 to mPosition+mBatchesCount inclusive.
            // When collapsed the range is empty, because no position is both greater than -1 and
            // at most -1.
            return position > mPosition && position <= mPosition + mBatchesCount;
        }
    }

    /**
     * Lays out the product list with the expanded product's batch rows placed right after it, and
     * acts as the click listener for every row.
     */
    static class DiffAdapter extends RecyclerView.Adapter<DiffViewHolder> implements View.OnClickListener {
        List<ProductStockCompositeDiff> mData;
        private final ExpandBatchNoContext mExpand = new ExpandBatchNoContext();
        LayoutInflater mInflater;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        public DiffAdapter(Context ctx, ColumnsHorizontalScrollView headerScroll) {
            mColumnHeaderScroll = headerScroll;
            mInflater = LayoutInflater.from(ctx);
        }

        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder holder = new DiffViewHolder(
                    StoreInventoryDifferenceReportBinding.inflate(
                            mInflater, parent, false));
            // Every row scrolls horizontally with the header. This is set again on attach and on
            // bind because holders are recycled.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            holder.itemView.setOnClickListener(this);
            holder.mBinding.movableColumns.setOnClickListener(this);
            // Both clickable views carry the holder as their tag, so onClick can read the row's
            // current position.
            holder.itemView.setTag(holder);
            holder.mBinding.movableColumns.setTag(holder);
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull DiffViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

            if (mData == null) {
                return;
            }

            // Batch rows are checked first, since they take positions that do not map to mData.
            if (mExpand.isBatchNoPosition(position)) {
                bindBatchNoViewHolder(holder, position);
                return;
            }

            ProductStockCompositeDiff diff;
            // Positions up to the expanded product map straight to mData; later positions skip the
            // batch rows. Example: with the product at 2 and 3 batches, position 6 reads mData[3].
            // When collapsed, mBatchesCount is 0, so every position maps directly.
            if (position <= mExpand.mPosition) {
                diff = mData.get(position);
            } else {
                diff = mData.get(position - mExpand.mBatchesCount);
            }

            // Runs on each product bind, before the quantities below are read.
            BatchNoStockExtension.sumUpIf(diff);

            // Recorded here so that a tap on this row expands or collapses the right entry.
            holder.position = position;

            holder.mBinding.productNo.setText(diff.getProId());
            holder.mBinding.productName.setText(diff.getName());
            holder.mBinding.dueQuantity.setText(NumberUtil.trimZero(diff.getDueQty()));
            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));

            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));
            // The text colour comes from Consts.diffColor applied to the sign and size of the
            // second difference.
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

            holder.mBinding.spec.setText(diff.getSpec());
            holder.mBinding.unit.setText(diff.getUnit());
            holder.mBinding.productArea.setText(diff.getArea());
            holder.mBinding.factory.setText(diff.getFactory());
        }

        void bindBatchNoViewHolder(@NonNull DiffViewHolder holder, int position) {
            ProductBatchNoStockCompositeDiff batchNoDiff = mExpand.getDiff(position);
            holder.position = position;

            // The product id and the descriptive columns are blanked so values from a recycled
            // product row do not remain. The batch number is shown in the name column.
            holder.mBinding.productNo.setText("");
            holder.mBinding.productName.setText(batchNoDiff.getBatchNo());
            holder.mBinding.dueQuantity.setText(NumberUtil.trimZero(batchNoDiff.getDueQty()));

            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(batchNoDiff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(batchNoDiff.getSecondQuantity()));
            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(batchNoDiff.getSecondDiff()));
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(batchNoDiff.getSecondDiff()));

            holder.mBinding.spec.setText("");
            holder.mBinding.unit.setText("");
            holder.mBinding.productArea.setText("");
            holder.mBinding.factory.setText("");
        }

        @Override
        public int getItemCount() {
            int size = mData == null ? 0 : mData.size();
            // While expanded, the row count is the number of products plus the batch rows of the
            // expanded one.
            return mExpand.mExpanded ? size + mExpand.mBatchesCount : size;
        }

        @Override
        public void onClick(View view) {
            if (view.getTag() == null || !(view.getTag() instanceof DiffViewHolder)) {
                return;
            }

            int position = ((DiffViewHolder) view.getTag()).position;

            // While collapsed, positions equal mData indexes, so the tapped position is used as
            // the product index directly.
            if (!mExpand.mExpanded) {
                mExpand.mExpanded = true;
                mExpand.mPosition = position;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                // A product with null batches still counts as expanded, but with zero batch rows.
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            } else {
                // 点击当前展开的批号数据明细项,或者点击当前展开商品可以收起
                if (mExpand.mPosition == position || mExpand.isBatchNoPosition(position)) {
                    mExpand.mExpanded = false;
                    mExpand.mPosition = -1;
                    mExpand.mDiff = null;
                    mExpand.mProdId = null;
                    mExpand.mBatchesCount = 0;
                } else if (mExpand.mPosition > position) {
                    mExpand.mExpanded = true;
                    mExpand.mPosition = position;
                    mExpand.mDiff = mData.get(mExpand.mPosition);
                    mExpand.mProdId = mExpand.mDiff.getProId();
                    mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
                } else {
                    mExpand.mExpanded = true;
                    // A product below the expanded block is shifted down by the old batch count.
                    // That count has to be subtracted before mBatchesCount is overwritten.
                    // Example: with 3 batches under position 2, a tap at 7 expands mData[4].
                    int adjusted = position - mExpand.mBatchesCount;
                    mExpand.mPosition = adjusted;
                    mExpand.mDiff = mData.get(mExpand.mPosition);
                    mExpand.mProdId = mExpand.mDiff.getProId();
                    mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
                }
            }

            // A full refresh is needed, because expanding or collapsing changes the row count and
            // the mapping of every row below.
            DiffAdapter.this.notifyDataSetChanged();
        }
    }
}
