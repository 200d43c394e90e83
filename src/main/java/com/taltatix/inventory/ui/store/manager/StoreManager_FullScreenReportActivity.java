/*
 * Shows a store's difference report full screen: a summary panel of positive and negative totals
 * above a RecyclerView of per-product stock differences, with a sign action in the menu. The
 * caller passes the report and task through static fields set by newIntent. onCreate reads them
 * once, and onRetainCustomNonConfigurationInstance carries them across configuration changes. For
 * batch-number tasks, BatchNoDiffAdapter lets a tap open one product's batch rows inline under it.
 * Signing ends the activity with a result that the caller checks through willSign. Scrolling the
 * list hides or shows the summary panel and keeps each row's movable columns linked to the header
 * scroll.
 */
package com.taltatix.inventory.ui.store.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerFullScreenReportBinding;
import com.taltatix.inventory.databinding.StoreManagerDifferenceReportBinding;
import com.taltatix.inventory.model.ProductBatchNoStockCompositeDiff;
import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class StoreManager_FullScreenReportActivity extends AppCompatActivity {

    private static final String TAG = "StoreManager_FullScreenReportActivity";

    ActivityStoreManagerFullScreenReportBinding mBinding;

    /**
     * Shared by the summary panel, the adapter (through mDiffs) and the landscape screen; stays
     * null only when onCreate finishes early.
     */
    StoreDiffReportModel mReport;
    StoreInventoryTaskBasicModel mTask = null;

    List<ProductStockCompositeDiff> mDiffs;

    /**
     * Both flags come from the launching intent's extras and drive only the sign menu item.
     */
    boolean mSigned = false;
    boolean mAllSubmitted = false;


    /**
     * Null until onCreateOptionsMenu runs, so menu updates must check it first.
     */
    Menu mMenu = null;

    DiffAdapter mDiffAdapter;

    /**
     * Read lazily from the panel's measured height on scroll, and re-read while it is still zero
     * or less.
     */
    int mOutlinePanelHeight;
    /**
     * Hysteresis margin around the panel height, in the same units as the scroll offset and
     * measured height.
     */
    final int mOutlineScrollingThreshold = 12;

    /**
     * Hand-off slots filled by newIntent and cleared by onCreate once read, so a later launch
     * cannot pick up a previous report.
     */
    static StoreDiffReportModel mInputReport;
    static StoreInventoryTaskBasicModel mInputTask;

    /**
     * Must be called right before the returned intent is started, because the report and task
     * travel only through the static fields and only the two flags go into the extras.
     */
    static Intent newIntent(Context context,
                            StoreDiffReportModel report,
                            StoreInventoryTaskBasicModel task,
                            boolean allSubmitted,
                            boolean signed) {
        mInputReport = report;
        mInputTask = task;
        return new Intent(context, StoreManager_FullScreenReportActivity.class)
                .putExtra("AllSubmitted", allSubmitted)
                .putExtra("Signed", signed);
    }

    /**
     * Reads the result intent built by clickSign; returns false for a null intent or a missing
     * extra.
     */
    static boolean willSign(Intent intent) {
        return intent != null && intent.getBooleanExtra("WillSign", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The items list is replaced with an empty one when missing, and written back to the
        // report, so mDiffs and the report refer to the same list.
        if (mInputReport != null) {
            mReport = mInputReport;
            mDiffs = mReport.getItems();
            if (mDiffs == null) {
                mDiffs = new ArrayList<>();
                mReport.setItems(mDiffs);
            }
            mInputReport = null;
        }
        if (mInputTask != null) {
            mTask = mInputTask;
            mInputTask = null;
        }
        // After a configuration change the static fields are already cleared, so the pair stored
        // by onRetainCustomNonConfigurationInstance is used instead, in the order report then
        // task.
        if (mReport == null && getLastCustomNonConfigurationInstance() != null) {
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            mReport = (StoreDiffReportModel) retained[0];
            mTask = (StoreInventoryTaskBasicModel) retained[1];
            mDiffs = mReport.getItems();
        }
        // Without both a report and a task nothing can be shown, so the activity finishes before
        // any view is inflated.
        if (mReport == null || mTask == null) {
            finish();
            return;
        }

        mAllSubmitted = getIntent().getBooleanExtra("AllSubmitted", false);
        mSigned = getIntent().getBooleanExtra("Signed", false);

        // The binding must exist before initViews and initListView, which both read it.
        setContentView((mBinding = ActivityStoreManagerFullScreenReportBinding.inflate(getLayoutInflater())).getRoot());

        initViews();
        initListView();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Element order must match the casts in onCreate: report first, task second.
        return new Object[]{mReport, mTask};
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Usually returns early here because the menu is not created yet; onCreateOptionsMenu
        // repeats the call.
        updateSignatureAction();
        updateOutline();
    }

    void initListView() {
        // Links the background header scroll to the column header scroll; each row's columns are
        // linked to the same header in the adapter.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        // Batch-number tasks get the adapter whose rows can open inline batch rows; other tasks
        // get the plain one.
        mDiffAdapter = mTask.isBatchNo() ? new BatchNoDiffAdapter(this, mBinding.columnsScroll) : new DiffAdapter(this, mBinding.columnsScroll);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mDiffAdapter);
        mBinding.rcv.setOnScrollChangeListener((v, sx, sy, ox, oy) -> {
            // On every vertical scroll the header pushes its position to its followers, and the
            // summary panel is then hidden or shown.
            mBinding.columnsScroll.dispatchFollowers();
            Log.e(TAG, String.format(Locale.ROOT, "scroll(%d \t/ x=%d, y=%d \t/ ox=%d, oy=%d) height=%d",
                    mBinding.rcv.computeVerticalScrollOffset(),
                    sx, sy, ox, oy,
                    mOutlinePanelHeight));
            updateOutlineWhileScrolling();
        });
        // The adapter shares the same list object as the report rather than a copy.
        mDiffAdapter.mData = mDiffs;
        mDiffAdapter.notifyDataSetChanged();
    }

    void updateSignatureAction() {
        // When signed the item is hidden outright; otherwise it stays visible but is enabled only
        // under the condition below.
        Menu m = mMenu;
        if (m == null) return;
        MenuItem sign = m.findItem(R.id.signature);
        if (sign == null) return;
        if (mSigned) {
            sign.setVisible(false);
        } else {
            // Signing is only possible once the task reached status 4 and every part was submitted
            sign.setEnabled(mTask.getTaskStatus() == 4
                    && mAllSubmitted
                    && !mSigned);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_manager_report, menu);
        // Kept so showOutline and updateSignatureAction can change item visibility later.
        mMenu = menu;
        updateSignatureAction();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.signature) {
            clickSign();
        } else if (id == R.id.outline) {
            showOutline(true);
        } else if (id == R.id.landscape) {
            clickLandscape();
        }
        // Every item also goes to the superclass, and its return value is returned.
        return super.onOptionsItemSelected(item);
    }

    void clickLandscape() {
        // Hands the same report and task objects on to the landscape screen.
        startActivity(StoreManager_FullLandscapeReportActivity.newIntent(this, mReport, mTask));
    }

    void showOutline(boolean show) {
        // The outline menu item is the way to bring the panel back, so it is shown only while the
        // panel is hidden.
        if (mMenu != null) {
            mMenu.findItem(R.id.outline).setVisible(!show);
        }
        mBinding.outlineWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        // Asks the parent to lay out again so the list resizes into or out of the space the panel
        // takes.
        mBinding.outlineWrapper.getParent().requestLayout();
    }

    void updateOutline() {
        // Each sign has a count and two money sums, shown with two decimals in the device locale.
        mBinding.positiveItems.setText(String.format(Locale.getDefault(), "%d 项", mReport.getPositiveItemCount()));
        mBinding.positiveSaleSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getPositiveSaleSum()));
        mBinding.positiveCostSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getPositiveCostSum()));

        mBinding.negativeItems.setText(String.format(Locale.getDefault(), "%d 项", mReport.getNegativeItemCount()));
        mBinding.negativeSaleSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getNegativeSaleSum()));
        mBinding.negativeCostSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getNegativeCostSum()));
    }

    void updateOutlineWhileScrolling() {
        if (mOutlinePanelHeight <= 0) {
            mOutlinePanelHeight = mBinding.outlineWrapper.getMeasuredHeight();
        }
        // The gap between the two limits stops the panel from flickering: with a height of 200 and
        // threshold 12, it hides above an offset of 212 and shows again below 188, and between 188
        // and 212 nothing changes.
        boolean outlineShowing = mBinding.outlineWrapper.getVisibility() == View.VISIBLE;
        int scrollOffset = mBinding.rcv.computeVerticalScrollOffset();
        // Hide the outline once scrolled past it, show it again when scrolled back near the top
        if (outlineShowing && scrollOffset > mOutlinePanelHeight + mOutlineScrollingThreshold) {
            showOutline(false);
        } else if (!outlineShowing && scrollOffset < mOutlinePanelHeight - mOutlineScrollingThreshold) {
            showOutline(true);
        }
    }

    void clickSign() {
        // Returns RESULT_OK with the WillSign flag so the caller can start signing after this
        // screen closes.
        setResult(RESULT_OK, new Intent().putExtra("WillSign", true));
        finish();
    }

    /**
     * position records the adapter position at the last bind, so click handling can map a tapped
     * view back to a row.
     */
    static class DiffViewHolder extends RecyclerView.ViewHolder {

        StoreManagerDifferenceReportBinding mBinding;
        public int position = -1;

        public DiffViewHolder(@NonNull StoreManagerDifferenceReportBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Binds one ProductStockCompositeDiff per row from mData, which the activity assigns directly
     * before calling notifyDataSetChanged.
     */
    static class DiffAdapter extends RecyclerView.Adapter<DiffViewHolder> {

        List<ProductStockCompositeDiff> mData;
        LayoutInflater mInflater;
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        public DiffAdapter(Context context, ColumnsHorizontalScrollView headerColumns) {
            mColumnHeaderScroll = headerColumns;
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder holder = new DiffViewHolder(StoreManagerDifferenceReportBinding.inflate(mInflater, parent, false));
            // Every row's movable columns are linked to the shared header scroll at creation,
            // attach and bind, so rows stay aligned with the header.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull DiffViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            // mData is not null when this runs, since getItemCount returns 0 for a null list and
            // no rows are bound.
            bindViewHolder(holder, position, mData == null ? null : mData.get(position));
        }

        /**
         * Shows both counting rounds side by side: due quantity, dynamic sales, counted quantity
         * and difference for each, followed by sale and cost price with their difference sums.
         */
        public void bindViewHolder(@NonNull DiffViewHolder holder, int position, ProductStockCompositeDiff diff) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            holder.position = position;
            holder.mBinding.productNo.setText(diff.getProId());
            holder.mBinding.productName.setText(diff.getName());
            holder.mBinding.firstDueQuantity.setText(NumberUtil.trimZero(diff.getDueQty()));
            holder.mBinding.firstSalesQuantity.setText(NumberUtil.trimZero(diff.getFirstDynamicSales()));
            holder.mBinding.firstRunQuantity.setText(NumberUtil.trimZero(diff.getFirstQuantity()));
            holder.mBinding.firstDiff.setText(NumberUtil.trimZero(diff.getFirstDiff()));
            // Both rounds use the same due quantity, so the second column copies the first
            // column's formatted text.
            holder.mBinding.secondDueQuantity.setText(holder.mBinding.firstDueQuantity.getText());
            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));
            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));

            // Difference cells take their text color from Consts.diffColor of the same value.
            holder.mBinding.firstDiff.setTextColor(Consts.diffColor(diff.getFirstDiff()));
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

            holder.mBinding.salePrice.setText(String.format(Locale.getDefault(), "%.2f", diff.getSalePrice()));
            holder.mBinding.saleDiff.setText(String.format(Locale.getDefault(), "%.2f", diff.getSaleDiffSum()));
            holder.mBinding.saleDiff.setTextColor(Consts.diffColor(diff.getSaleDiffSum()));

            holder.mBinding.costPrice.setText(String.format(Locale.getDefault(), "%.2f", diff.getCostPrice()));
            holder.mBinding.costDiff.setText(String.format(Locale.getDefault(), "%.2f", diff.getCostDiffSum()));
            holder.mBinding.costDiff.setTextColor(Consts.diffColor(diff.getCostDiffSum()));

            holder.mBinding.executor.setText(diff.getR2Executor());
            holder.mBinding.spec.setText(diff.getSpec());
            holder.mBinding.unit.setText(diff.getUnit());
            holder.mBinding.productArea.setText(diff.getArea());
            holder.mBinding.factory.setText(diff.getFactory());
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Tracks one expanded product. mPosition is its adapter position, and its batch rows fill
     * adapter positions mPosition+1 through mPosition+mBatchesCount. When nothing is expanded,
     * mPosition is -1 and mBatchesCount is 0, so no position counts as a batch row.
     */
    private static class ExpandBatchNoContext {
        boolean mExpanded = false;
        String mProdId = null;
        int mPosition = -1;
        int mBatchesCount = 0;
        ProductStockCompositeDiff mDiff = null;

        ProductBatchNoStockCompositeDiff getDiff(int position) {
            // With mPosition 3 and two batches, position 4 maps to batch 0 and position 5 to batch
            // 1; positions outside that range give null.
            int batchIndex = position - (mPosition + 1);
            if (batchIndex < 0 || batchIndex >= mBatchesCount)
                return null;
            return mDiff.getBatches().get(batchIndex);
        }

        boolean isBatchNoPosition(int position) {
            return position > mPosition && position <= mPosition + mBatchesCount;
        }
    }

    /**
     * Shows every product as one row. Tapping a row inserts its batch rows right after it, which
     * shifts the adapter positions of all later products by the batch count.
     */
    static class BatchNoDiffAdapter extends DiffAdapter implements View.OnClickListener {

        private final ExpandBatchNoContext mExpand = new ExpandBatchNoContext();

        public BatchNoDiffAdapter(Context context, ColumnsHorizontalScrollView headerColumns) {
            super(context, headerColumns);
        }

        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder holder = new DiffViewHolder(StoreManagerDifferenceReportBinding.inflate(mInflater, parent, false));
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            // The holder is stored as the tag of both clickable views so onClick can read its last
            // bound position.
            holder.itemView.setOnClickListener(this);
            holder.mBinding.movableColumns.setOnClickListener(this);
            holder.itemView.setTag(holder);
            holder.mBinding.movableColumns.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            if (mData != null) {
                if (mExpand.isBatchNoPosition(position)) {
                    bindBatchNoViewHolder(holder, position, mExpand.getDiff(position));
                } else if (position <= mExpand.mPosition) {
                    bindViewHolder(holder, position, BatchNoStockExtension.sumUpIf(mData.get(position)));
                } else {
                    bindViewHolder(holder, position, BatchNoStockExtension.sumUpIf(mData.get(position - mExpand.mBatchesCount)));
                }
            }
        }

        /**
         * Batch rows reuse the product row layout: the batch number takes the name column and the
         * product-level text columns are blanked, so recycled views show no stale product text.
         */
        void bindBatchNoViewHolder(@NonNull DiffViewHolder holder, int position, ProductBatchNoStockCompositeDiff diff) {
            holder.position = position;
            holder.mBinding.productNo.setText("");
            holder.mBinding.productName.setText(diff.getBatchNo());
            holder.mBinding.firstDueQuantity.setText(NumberUtil.trimZero(diff.getDueQty()));
            holder.mBinding.firstSalesQuantity.setText(NumberUtil.trimZero(diff.getFirstDynamicSales()));
            holder.mBinding.firstRunQuantity.setText(NumberUtil.trimZero(diff.getFirstQuantity()));
            holder.mBinding.firstDiff.setText(NumberUtil.trimZero(diff.getFirstDiff()));
            holder.mBinding.secondDueQuantity.setText(holder.mBinding.firstDueQuantity.getText());
            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));
            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));

            holder.mBinding.firstDiff.setTextColor(Consts.diffColor(diff.getFirstDiff()));
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

            holder.mBinding.salePrice.setText(String.format(Locale.getDefault(), "%.2f", diff.getSalePrice()));
            holder.mBinding.saleDiff.setText(String.format(Locale.getDefault(), "%.2f", diff.getSaleDiffSum()));
            holder.mBinding.saleDiff.setTextColor(Consts.diffColor(diff.getSaleDiffSum()));

            holder.mBinding.costPrice.setText(String.format(Locale.getDefault(), "%.2f", diff.getCostPrice()));
            holder.mBinding.costDiff.setText(String.format(Locale.getDefault(), "%.2f", diff.getCostDiffSum()));
            holder.mBinding.costDiff.setTextColor(Consts.diffColor(diff.getCostDiffSum()));

            holder.mBinding.executor.setText("");
            holder.mBinding.spec.setText("");
            holder.mBinding.unit.setText("");
            holder.mBinding.productArea.setText("");
            holder.mBinding.factory.setText("");
        }

        @Override
        public int getItemCount() {
            int count = mData == null ? 0 : mData.size();
            // Batch rows are added to the count only while a product is expanded.
            return mExpand.mExpanded ? count + mExpand.mBatchesCount : count;
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() == null || !(v.getTag() instanceof DiffViewHolder)) {
                return;
            }
            // A position at or below the expanded row equals its data index, so it can index mData
            // directly.
            int clickPosition = ((DiffViewHolder) v.getTag()).position;
            if (!mExpand.mExpanded) {
                mExpand.mExpanded = true;
                mExpand.mPosition = clickPosition;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            } else if (mExpand.mPosition == clickPosition || mExpand.isBatchNoPosition(clickPosition)) {
                mExpand.mExpanded = false;
                mExpand.mPosition = -1;
                mExpand.mDiff = null;
                mExpand.mProdId = null;
                mExpand.mBatchesCount = 0;
            } else if (mExpand.mPosition > clickPosition) {
                mExpand.mExpanded = true;
                mExpand.mPosition = clickPosition;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            } else {
                // Clicked row lies below the expanded batches, so its data index is shifted by them
                mExpand.mExpanded = true;
                // With product 3 expanded and two batches, a tap at position 7 expands data item
                // 5.
                mExpand.mPosition = clickPosition - mExpand.mBatchesCount;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() == null ? 0 : mExpand.mDiff.getBatches().size();
            }
            // A full refresh is used because the row count and every later row's position change
            // together.
            notifyDataSetChanged();
        }
    }
}
