/*
 * Shows a store inventory difference report as a landscape table: a summary panel of positive and
 * negative totals sits above a RecyclerView of per-product rows, and each row's horizontally
 * scrollable columns are registered with a header scroll view. Callers build the Intent with
 * newIntent(), which parks the report and task in static fields that onCreate() takes once. After
 * a configuration change the pair comes back from the retained non-configuration instance, and
 * without both the activity finishes. Every vertical scroll of the list calls dispatchFollowers()
 * on the header and may hide or show the summary panel. For batch-number tasks a subclassed
 * adapter lets a tap on a product row insert that product's batch rows directly below it, with at
 * most one product expanded at a time.
 */
package com.taltatix.inventory.ui.store.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.databinding.ActivityStoreManagerFullLandscapeReportBinding;
import com.taltatix.inventory.databinding.StoreManagerDifferenceLandscapeReportBinding;
import com.taltatix.inventory.model.ProductBatchNoStockCompositeDiff;
import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model_extensions.BatchNoStockExtension;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class StoreManager_FullLandscapeReportActivity extends AppCompatActivity {
    private static final String TAG = StoreManager_FullLandscapeReportActivity.class.getSimpleName();
    ActivityStoreManagerFullLandscapeReportBinding mBinding;

    StoreDiffReportModel mReport; // 可读可写的内容
    /**
     * Supplies isBatchNo(), which picks the adapter; onCreate() finishes the activity if this or
     * mReport is still null.
     */
    StoreInventoryTaskBasicModel mTask = null;

    /**
     * The same list object as the report's items, later handed to the adapter as its mData, so all
     * three see one list.
     */
    List<ProductStockCompositeDiff> mDiffs;

    DiffAdapter mDiffAdapter;

    /**
     * Cached measured height of the summary panel; 0 means it has not been read yet, so the first
     * scroll with a laid-out panel fills it in.
     */
    int mOutlinePanelHeight;
    /**
     * Half-width of the band around the panel height in which scrolling leaves the panel's
     * visibility unchanged.
     */
    final int mOutlineScrollingThreshold = 12;

    // Handed over from newIntent() and consumed once in onCreate()
    static StoreDiffReportModel mInputReport;
    static StoreInventoryTaskBasicModel mInputTask;

    /**
     * The returned Intent carries no extras; if this is called twice before the activity is
     * created, the second pair replaces the first.
     */
    static Intent newIntent(Context ctx, StoreDiffReportModel report, StoreInventoryTaskBasicModel task) {
        mInputReport = report;
        mInputTask = task;
        return new Intent(ctx, StoreManager_FullLandscapeReportActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The statics are consulted first, then the retained instance, and only a missing report
        // or task ends the activity before any view is inflated.
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        if (mInputReport != null) {
            mReport = mInputReport;

            mDiffs = mReport.getItems();
            // A report without items gets a fresh empty list, stored back into the report so
            // mDiffs and the report stay the same list.
            if (mDiffs == null) {
                ArrayList<ProductStockCompositeDiff> items = new ArrayList<>();
                mDiffs = items;
                mReport.setItems(items);
            }

            // Clearing the static hands the report over exactly once, so a later activity instance
            // does not reuse a stale report.
            mInputReport = null;
        }

        if (mInputTask != null) {
            mTask = mInputTask;
            mInputTask = null;
        }

        // Reached on recreation after a rotation, when the statics were already cleared; the array
        // layout must match onRetainCustomNonConfigurationInstance().
        if (mReport == null && getLastCustomNonConfigurationInstance() != null) {
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            mReport = (StoreDiffReportModel) retained[0];
            mTask = (StoreInventoryTaskBasicModel) retained[1];
            mDiffs = mReport.getItems();
        }
        // With neither source available, for example a fresh start that did not go through
        // newIntent(), there is nothing to show, so the activity closes.
        if (mReport == null || mTask == null) {
            finish();
            return;
        }

        mBinding = ActivityStoreManagerFullLandscapeReportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initViews();
        initListView();
    }

    /**
     * Keeps the report and task across configuration changes; index 0 is the report and index 1
     * the task, as read back in onCreate().
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{mReport, mTask};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar simply closes this screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void initViews() {
        // Throws if the theme provides no action bar, so this screen depends on one being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        updateOutline();
    }

    void initListView() {
        // Registers the background column scroll with the header scroll, the same way each row
        // registers in the adapter.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        // Batch-number tasks get the expandable adapter; all other tasks get the plain
        // one-row-per-product adapter.
        mDiffAdapter = mTask.isBatchNo() ? new BatchNoDiffAdapter(this, mBinding.columnsScroll) : new DiffAdapter(this, mBinding.columnsScroll);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mDiffAdapter);

        // On each vertical scroll the header is told to dispatch to its registered followers, and
        // the summary panel is re-evaluated.
        mBinding.rcv.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mBinding.columnsScroll.dispatchFollowers();
            updateOutlineWhileScrolling();
        });

        // The adapter shares mDiffs rather than a copy, so changes to the report's items appear
        // after another notify.
        mDiffAdapter.mData = mDiffs;
        mDiffAdapter.notifyDataSetChanged();
    }

    void showOutline(boolean show) {
        mBinding.outlineWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
        // The parent is asked to lay out again so the list takes over or gives back the space the
        // panel occupied.
        mBinding.outlineWrapper.getParent().requestLayout();
    }

    void updateOutline() {
        // Counts are shown with the 项 unit, while sale and cost sums get a yuan sign and two
        // decimals in the default locale.
        mBinding.positiveItems.setText(String.format(Locale.getDefault(), "%d 项", mReport.getPositiveItemCount()));
        mBinding.positiveSaleSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getPositiveSaleSum()));
        mBinding.positiveCostSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getPositiveCostSum()));

        mBinding.negativeItems.setText(String.format(Locale.getDefault(), "%d 项", mReport.getNegativeItemCount()));
        mBinding.negativeSaleSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getNegativeSaleSum()));
        mBinding.negativeCostSum.setText(String.format(Locale.getDefault(), "￥%.2f", mReport.getNegativeCostSum()));
    }

    void updateOutlineWhileScrolling() {
        // The height is read lazily, because it is still 0 until the panel has been measured.
        if (mOutlinePanelHeight <= 0)
            mOutlinePanelHeight = mBinding.outlineWrapper.getMeasuredHeight();
        boolean opened = mBinding.outlineWrapper.getVisibility() == View.VISIBLE;
        int verticalOffset = mBinding.rcv.computeVerticalScrollOffset();
        // Hysteresis: with a 200 px panel it hides once the offset passes 212 and shows again only
        // below 188, so small back-and-forth scrolls around 200 do not toggle it.
        if (opened && verticalOffset > mOutlinePanelHeight + mOutlineScrollingThreshold)
            showOutline(false);
        else if (!opened && verticalOffset < mOutlinePanelHeight - mOutlineScrollingThreshold)
            showOutline(true);
    }

    /**
     * Tracks the single expanded product: its product row sits at adapter position mPosition and
     * its batch rows fill positions mPosition+1 through mPosition+mBatchesCount; collapsed means
     * -1 and 0.
     */
    private static class ExpandBatchNoContext {
        boolean mExpanded = false;
        String mProdId = null;
        int mPosition = -1;
        int mBatchesCount = 0;
        ProductStockCompositeDiff mDiff = null;

        ProductBatchNoStockCompositeDiff getDiff(int position) {
            // Example: the product at position 3 with 2 batches; position 4 gives batch index 0
            // and position 5 gives index 1, while any other position returns null.
            int i = position - (mPosition + 1);
            if (i >= 0 && i < mBatchesCount) {
                return (ProductBatchNoStockCompositeDiff) mDiff.getBatches().get(i);
            } else {
                return null;
            }
        }

        boolean isBatchNoPosition(int position) {
            // When collapsed, with mPosition -1 and a count of 0, no position can satisfy both
            // bounds, so this is always false.
            return position > mPosition && position <= mPosition + mBatchesCount;
        }
    }

    static class DiffViewHolder extends RecyclerView.ViewHolder {
        /**
         * Adapter position from the last bind; onClick() reads it through the view tag to find
         * which row was tapped.
         */
        public int position = -1;
        StoreManagerDifferenceLandscapeReportBinding mBinding;

        public DiffViewHolder(StoreManagerDifferenceLandscapeReportBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Binds one row per product; the number of rows equals the size of mData, or 0 when mData is
     * null.
     */
    static class DiffAdapter extends RecyclerView.Adapter<DiffViewHolder> {
        LayoutInflater mInflater;
        ColumnsHorizontalScrollView mColumnHeaderScroll;
        List<ProductStockCompositeDiff> mData;

        public DiffAdapter(Context context, ColumnsHorizontalScrollView columnHeaderScroll) {
            mColumnHeaderScroll = columnHeaderScroll;
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder ret = new DiffViewHolder(StoreManagerDifferenceLandscapeReportBinding.inflate(mInflater, parent, false));
            // Registers the row's column scroll with the header scroll so it is included when
            // dispatchFollowers() runs.
            ret.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            return ret;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull DiffViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            // Registers again when a recycled row returns to the window, and bindViewHolder()
            // repeats it on every bind.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            bindViewHolder(holder, position, mData == null ? null : mData.get(position));
        }

        /**
         * Fills every column from one product diff; the expandable subclass also uses it for
         * product rows, after passing them through sumUpIf.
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

            // Both rounds show the same due quantity, so the second column copies the first
            // column's formatted text.
            holder.mBinding.secondDueQuantity.setText(holder.mBinding.firstDueQuantity.getText());
            holder.mBinding.secondSalesQuantity.setText(NumberUtil.trimZero(diff.getSecondDynamicSales()));
            holder.mBinding.secondRunQuantity.setText(NumberUtil.trimZero(diff.getSecondQuantity()));
            holder.mBinding.secondDiff.setText(NumberUtil.trimZero(diff.getSecondDiff()));

            // The difference cells are coloured by Consts.diffColor, which takes the numeric
            // difference.
            holder.mBinding.firstDiff.setTextColor(Consts.diffColor(diff.getFirstDiff()));
            holder.mBinding.secondDiff.setTextColor(Consts.diffColor(diff.getSecondDiff()));

            // Prices and difference sums use two decimals in the default locale, unlike the
            // quantities, which go through NumberUtil.trimZero.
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
     * Adds inline expansion: the adapter acts as the click listener of every row and maps adapter
     * positions to either product rows or batch rows through mExpand.
     */
    static class BatchNoDiffAdapter extends DiffAdapter implements View.OnClickListener {
        private final ExpandBatchNoContext mExpand = new ExpandBatchNoContext();

        public BatchNoDiffAdapter(Context context, ColumnsHorizontalScrollView columnHeaderScroll) {
            super(context, columnHeaderScroll);
        }

        @NonNull
        @Override
        public DiffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DiffViewHolder ret = new DiffViewHolder(StoreManagerDifferenceLandscapeReportBinding.inflate(mInflater, parent, false));
            ret.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            // Both the whole row and its movable column area respond to taps, so a tap lands
            // whichever part receives it.
            ret.itemView.setOnClickListener(this);
            ret.mBinding.movableColumns.setOnClickListener(this);
            // Each tag holds the ViewHolder, so onClick() can recover the holder's position from
            // the clicked view.
            ret.itemView.setTag(ret);
            ret.mBinding.movableColumns.setTag(ret);
            return ret;
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            if (mData != null) {
                // Positions inside the expanded block are batch rows; every other position maps
                // back to a product index.
                if (mExpand.isBatchNoPosition(position)) {
                    bindBatchNoViewHolder(holder, position, mExpand.getDiff(position));
                } else {
                    // Rows up to and including the expanded product keep their index; later rows
                    // are shifted by the batch count, for example position 6 maps to mData index 4
                    // when 2 batches follow position 3.
                    if (position <= mExpand.mPosition) {
                        bindViewHolder(holder, position, BatchNoStockExtension.sumUpIf(mData.get(position)));
                    } else {
                        bindViewHolder(holder, position, BatchNoStockExtension.sumUpIf(mData.get(position - mExpand.mBatchesCount)));
                    }
                }

            }
        }

        /**
         * Batch rows reuse the product layout: the batch number goes in the name column and the
         * product-level text columns are blanked.
         */
        void bindBatchNoViewHolder(@NonNull DiffViewHolder holder, int position, ProductBatchNoStockCompositeDiff diff) {
            holder.position = position;

            // Blanking is needed because recycled holders may still show a product's values from
            // an earlier bind.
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
            int size = (mData == null ? 0 : mData.size());
            // While expanded, the batch rows are counted in addition to the products.
            return mExpand.mExpanded ? size + mExpand.mBatchesCount : size;
        }

        @Override
        public void onClick(View v) {
            // Only views tagged with a DiffViewHolder, as set in onCreateViewHolder(), are
            // handled.
            if (v.getTag() == null || !(v.getTag() instanceof DiffViewHolder)) return;
            int pos = ((DiffViewHolder) (v.getTag())).position;
            // Nothing is expanded yet, so the adapter position equals the data index and the
            // tapped product expands.
            if (!mExpand.mExpanded) {
                mExpand.mExpanded = true;
                mExpand.mPosition = pos;
                mExpand.mDiff = mData.get(mExpand.mPosition);
                mExpand.mProdId = mExpand.mDiff.getProId();
                mExpand.mBatchesCount = mExpand.mDiff.getBatches() != null ? mExpand.mDiff.getBatches().size() : 0;
            } else if (mExpand.mPosition != pos && !mExpand.isBatchNoPosition(pos)) {
                // A row above the expanded block is not shifted, so its position is already its
                // data index.
                if (mExpand.mPosition > pos) {
                    mExpand.mExpanded = true;
                    mExpand.mPosition = pos;
                    mExpand.mDiff = mData.get(mExpand.mPosition);
                    mExpand.mProdId = mExpand.mDiff.getProId();
                    mExpand.mBatchesCount = mExpand.mDiff.getBatches() != null ? mExpand.mDiff.getBatches().size() : 0;
                } else {
                    mExpand.mExpanded = true;
                    // A row below the block is shifted by the old batch count: with 2 batches
                    // under position 3, a tap on position 7 opens mData index 5, and then the
                    // count is replaced with that product's.
                    mExpand.mPosition = pos - mExpand.mBatchesCount;
                    mExpand.mDiff = mData.get(mExpand.mPosition);
                    mExpand.mProdId = mExpand.mDiff.getProId();
                    mExpand.mBatchesCount = mExpand.mDiff.getBatches() != null ? mExpand.mDiff.getBatches().size() : 0;
                }
            } else {
                // A tap on the expanded product or on one of its batch rows collapses the block
                // and returns every field to the collapsed state.
                mExpand.mExpanded = false;
                mExpand.mPosition = -1;
                mExpand.mDiff = null;
                mExpand.mProdId = null;
                mExpand.mBatchesCount = 0;
            }

            // The row count and every position mapping may have changed, so all rows are rebound.
            notifyDataSetChanged();
        }
    }
}
