/*
 * Shows the same difference report as a table, but a tap on a product row opens that product's
 * batch rows directly under it. The activity flow is unchanged: decode the task, build the views,
 * query CentralService in an AsyncTask, then give the items to the adapter or show an error. The
 * adapter keeps one ExpandBatchNoContext, so at most one product is open at a time. getItemCount,
 * onBindViewHolder and onClick all use that context to convert adapter positions into mData
 * indices or batch indices. Every tap rewrites the context and redraws the whole list.
 */
package com.taltatix.inventory.ui.store.clerk;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreInventoryDiffReportBinding;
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

public class StoreInventory_DiffReportBatchNoActivity extends AppCompatActivity {
    private static final String TAG = "StoreInventory_DiffReportBatchNoActivity";

    ActivityStoreInventoryDiffReportBinding mBinding;

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;
    StoreInventoryTaskBasicModel mTask;

    /**
     * 启动当前窗口
     *
     * @param context 上下文
     * @param task    盘点任务
     * @return 可启动的当前窗口 Intent
     */
    public static Intent newIntent(Context context, StoreInventoryTaskBasicModel task) {
        // The task travels as a fastjson string under the "Task" extra, and onCreate parses it
        // back with the same key.
        return new Intent(context, StoreInventory_DiffReportBatchNoActivity.class)
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                (mBinding = ActivityStoreInventoryDiffReportBinding.inflate(getLayoutInflater()))
                        .getRoot());

        // initViews and queryDiff read mTask, so the Intent must carry the "Task" extra built by
        // newIntent.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        initViews();

        queryDiff();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        mDiffAdapter = new DiffAdapter(this, mBinding.columnsScroll);

        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mDiffAdapter);
        // Each vertical scroll makes the header scroller dispatch to its followers, the rows
        // registered in the adapter.
        mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                mBinding.columnsScroll.dispatchFollowers());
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


    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }


    /**
     * Reuses a loading dialog that is already showing, then runs the request for this user and
     * task in the background.
     */
    void queryDiff() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        StoreTaskBaseRequest request = new StoreTaskBaseRequest(Global.getUserId(this), mTask.getNo());

        new QueryDiffAsyncTask().execute(request);
    }

    DiffAdapter mDiffAdapter;

    void onQueryDiffResp(ResponseEntity<StoreDiffReportModel> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            onQueryDiffOk(resp.getData());
        } else {
            onQueryDiffFailed(resp);
        }
    }

    void onQueryDiffFailed(ResponseEntity<StoreDiffReportModel> resp) {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.stat_notify_error)
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
    }

    /**
     * Null and empty lists both show the noDiff placeholder, and null becomes an empty list before
     * the adapter receives it.
     */
    void onQueryDiffOk(StoreDiffReportModel diff) {
        if (diff.getItems() == null || diff.getItems().isEmpty()) {
            mBinding.noDiff.setVisibility(View.VISIBLE);
            if (diff.getItems() == null) diff.setItems(new ArrayList<>());
        } else {
            mBinding.noDiff.setVisibility(View.GONE);
        }

        mDiffAdapter.mData = diff.getItems();
        mDiffAdapter.notifyDataSetChanged();
    }


    /**
     * The inner task holds the activity, so onPostExecute skips handling when the activity is
     * finishing or destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    private class QueryDiffAsyncTask extends AsyncTask<StoreTaskBaseRequest, Void, ResponseEntity<StoreDiffReportModel>> {
        @Override
        protected ResponseEntity<StoreDiffReportModel> doInBackground(StoreTaskBaseRequest... params) {
            return CentralService.getInstance().managerCompositeRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreDiffReportModel> resp) {
            if(StoreInventory_DiffReportBatchNoActivity.this.isFinishing() || StoreInventory_DiffReportBatchNoActivity.this.isDestroyed()){
                return;
            }
            onQueryDiffResp(resp);
        }
    }


    static
    class DiffViewHolder extends RecyclerView.ViewHolder {
        /**
         * Adapter position from the last bind; onClick reads it through the view tag to learn
         * which row was tapped.
         */
        public int position = -1;
        StoreInventoryDifferenceReportBinding mBinding;

        public DiffViewHolder(@NonNull StoreInventoryDifferenceReportBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Describes the one open product: its data index and adapter row (mPosition, which are equal
     * because rows above it are never shifted), its diff and its batch count. When closed,
     * mPosition is -1 and mBatchesCount is 0, so no position counts as a batch row and no shift is
     * applied.
     */
    private static class ExpandBatchNoContext {
        boolean mExpanded = false;
        String mProdId = null;
        int mPosition = -1;
        int mBatchesCount = 0;
        ProductStockCompositeDiff mDiff = null;

        /**
         * Maps an adapter row to a batch: with mPosition 2 and 3 batches, rows 3 to 5 are batches
         * and row 4 gives batch index 4 - 3 = 1; any other row gives null.
         */
        ProductBatchNoStockCompositeDiff getDiff(int position) {
            int dataIndex = position - (mPosition + 1);
            if (dataIndex >= 0 && dataIndex < mBatchesCount) {
                return mDiff.getBatches().get(dataIndex);
            }

            return null;
        }

        /**
         * True only for the mBatchesCount rows right after the open product, for example rows 3, 4
         * and 5 when mPosition is 2 with 3 batches.
         */
        boolean isBatchNoPosition(int position) {
            return position > mPosition && position <= (mPosition + mBatchesCount);
        }
    }

    static
    class DiffAdapter extends RecyclerView.Adapter<DiffViewHolder>
            implements View.OnClickListener {
        List<ProductStockCompositeDiff> mData;
        private final ExpandBatchNoContext mExpand = new ExpandBatchNoContext();

        ColumnsHorizontalScrollView mColumnHeaderScroll;
        LayoutInflater mInflater;

        public DiffAdapter(Context context, ColumnsHorizontalScrollView columnHeaderScroll) {
            mColumnHeaderScroll = columnHeaderScroll;

            mInflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder holder = new DiffViewHolder(
                    StoreInventoryDifferenceReportBinding.inflate(mInflater, parent, false));
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            // Both the row root and its movable columns handle taps, and each is tagged with the
            // holder so onClick can read the row's position.
            holder.itemView.setOnClickListener(this);
            holder.mBinding.movableColumns.setOnClickListener(this);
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

            // With no data there is nothing to bind; getItemCount is also 0 in that case.
            if (mData == null) return;

            if (mExpand.isBatchNoPosition(position)) {
                bindBatchNoViewHolder(holder, position);
            } else {
                // Product rows after the open block are shifted by the batch count: with mPosition
                // 2 and 3 batches, row 7 shows mData index 4, while rows 0 to 2 map unchanged.
                ProductStockCompositeDiff diff = position > mExpand.mPosition ?
                        mData.get(position - mExpand.mBatchesCount) : mData.get(position);

                // sumUpIf runs on the product before its fields are read, so anything it sets on
                // diff appears in the row.
                BatchNoStockExtension.sumUpIf(diff);

                holder.position = position;

                holder.mBinding.productNo.setText(diff.getProId());
                holder.mBinding.productName.setText(diff.getName());

                holder.mBinding.dueQuantity.setText(NumberUtil.trimZero(diff.getDueQty()));
                holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
                holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));
                holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));
                holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

                holder.mBinding.spec.setText(diff.getSpec());
                holder.mBinding.unit.setText(diff.getUnit());
                holder.mBinding.productArea.setText(diff.getArea());
                holder.mBinding.factory.setText(diff.getFactory());
            }
        }

        /**
         * Batch rows show the batch number in the name column and leave the product number, spec,
         * unit, area and factory columns blank.
         */
        void bindBatchNoViewHolder(@NonNull DiffViewHolder holder, int position) {
            ProductBatchNoStockCompositeDiff diff = mExpand.getDiff(position);

            holder.position = position;

            holder.mBinding.productNo.setText("");
            holder.mBinding.productName.setText(diff.getBatchNo());

            holder.mBinding.dueQuantity.setText(NumberUtil.trimZero(diff.getDueQty()));
            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));
            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

            holder.mBinding.spec.setText("");
            holder.mBinding.unit.setText("");
            holder.mBinding.productArea.setText("");
            holder.mBinding.factory.setText("");
        }

        @Override
        public int getItemCount() {
            int count = mData == null ? 0 : mData.size();
            // While a product is open, its batch rows are added to the product count; with 10
            // products and 3 batches open there are 13 rows.
            return mExpand.mExpanded ? count + mExpand.mBatchesCount : count;
        }

        @Override
        public void onClick(View v) {
            // Only views tagged with a holder in onCreateViewHolder are handled.
            if (v.getTag() == null) return;
            if (!(v.getTag() instanceof DiffViewHolder)) return;

            int position = ((DiffViewHolder) v.getTag()).position;

            // Nothing open: the tapped row index equals its mData index, so that product opens. A
            // null batch list counts as 0 batches, which opens no extra rows.
            if (!mExpand.mExpanded) {
                mExpand.mExpanded = true;
                mExpand.mPosition = position;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            } else if (mExpand.mPosition == position || mExpand.isBatchNoPosition(position)) {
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
                mExpand.mPosition = position - mExpand.mBatchesCount;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            }

            // Inserted and removed rows change positions throughout the list, so the whole list is
            // redrawn.
            notifyDataSetChanged();
        }
    }
}
