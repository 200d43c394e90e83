/*
 * Shows the difference report of one store inventory task as a horizontally scrolling table.
 * onCreate decodes the task from the Intent, fills the header and wires a RecyclerView to
 * DiffAdapter, then queryDiff shows a loading dialog and starts QueryDiffAsyncTask, which calls
 * CentralService off the main thread. The response returns on the main thread through
 * onQueryDiffResp, which closes the dialog and either hands the items to the adapter or shows an
 * error. Each row's column scroller is registered with the header's scroller through follows, and
 * the list's vertical scrolling calls dispatchFollowers on that header.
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
import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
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

public class StoreInventory_DiffReportActivity extends AppCompatActivity {
    private static final String TAG = "StoreInventory_DiffReportActivity";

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
        // back with the same key, so both sides must agree on it.
        return new Intent(context, StoreInventory_DiffReportActivity.class)
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned inside the setContentView argument, so mBinding is set before
        // initViews reads it.
        setContentView(
                (mBinding = ActivityStoreInventoryDiffReportBinding.inflate(getLayoutInflater()))
                        .getRoot());

        // initViews and queryDiff both read mTask, so the activity must be started with an Intent
        // carrying the "Task" extra as built by newIntent.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        initViews();

        queryDiff();
    }

    void initViews() {
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());

        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

        // The adapter gets the header scroller so that every row it creates can be registered to
        // follow it.
        mDiffAdapter = new DiffAdapter(this, mBinding.columnsScroll);

        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mDiffAdapter);
        // Every vertical scroll makes the header dispatch to its followers, which includes rows
        // that have just come on screen.
        mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                mBinding.columnsScroll.dispatchFollowers());
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow enabled in initViews arrives as android.R.id.home and closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Can be called more than once; clearing the field lets the next queryDiff create a fresh
     * dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, because a dialog still showing on
        // a destroyed activity leaks its window.
        dismissProgress();
        super.onDestroy();
    }


    void queryDiff() {
        // If a dialog is already showing it is reused rather than stacked.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // The request carries the logged-in user's id and the task number.
        StoreTaskBaseRequest request = new StoreTaskBaseRequest(Global.getUserId(this), mTask.getNo());

        new QueryDiffAsyncTask().execute(request);
    }

    DiffAdapter mDiffAdapter;

    /**
     * Runs on the main thread; the dialog is dismissed first so it closes on both success and
     * failure.
     */
    void onQueryDiffResp(ResponseEntity<StoreDiffReportModel> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            onQueryDiffOk(resp.getData());
        } else {
            onQueryDiffFailed(resp);
        }

    }

    void onQueryDiffFailed(ResponseEntity<StoreDiffReportModel> resp) {
        // The error dialog has no buttons and shows the server's error message; it is closed by
        // touching outside it or pressing Back.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.stat_notify_error)
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
    }

    void onQueryDiffOk(StoreDiffReportModel diff) {
        // A null list and an empty list both show the noDiff placeholder, and null is replaced
        // with an empty list so the adapter always receives a non-null list here.
        if (diff.getItems() == null || diff.getItems().isEmpty()) {
            mBinding.noDiff.setVisibility(View.VISIBLE);
            if (diff.getItems() == null) diff.setItems(new ArrayList<>());
        } else {
            mBinding.noDiff.setVisibility(View.GONE);
        }

        // The whole list is replaced and fully redrawn; no per-item change notifications are made.
        mDiffAdapter.mData = diff.getItems();
        mDiffAdapter.notifyDataSetChanged();
    }


    /**
     * The inner class keeps a reference to the activity, so onPostExecute checks whether the
     * activity is finishing before touching it.
     */
    @SuppressLint("StaticFieldLeak")
    private class QueryDiffAsyncTask extends AsyncTask<StoreTaskBaseRequest, Void, ResponseEntity<StoreDiffReportModel>> {
        @Override
        protected ResponseEntity<StoreDiffReportModel> doInBackground(StoreTaskBaseRequest... params) {
            // params[0] is the single request passed in by queryDiff.
            return CentralService.getInstance().managerCompositeRunDiff(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreDiffReportModel> resp) {
            // If the user has left while the request ran, the result is dropped so no dialog or
            // view is touched on a dead window.
            if (StoreInventory_DiffReportActivity.this.isFinishing() || StoreInventory_DiffReportActivity.this.isDestroyed()) {
                return;
            }
            onQueryDiffResp(resp);
        }
    }


    static
    class DiffViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the adapter position from the last bind; it stays -1 until the holder is first
         * bound.
         */
        public int position = -1;
        StoreInventoryDifferenceReportBinding mBinding;

        public DiffViewHolder(@NonNull StoreInventoryDifferenceReportBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    static
    class DiffAdapter extends RecyclerView.Adapter<DiffViewHolder> {
        List<ProductStockCompositeDiff> mData;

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
            return holder;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull DiffViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // follows is called at creation, on attach and on bind, so a recycled row is
            // registered with the header again each time it is shown.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(@NonNull DiffViewHolder holder, int position) {
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);

            // getItemCount returns 0 while mData is null, so bind is only reached with a list
            // present.
            ProductStockCompositeDiff diff = mData == null ? null : mData.get(position);

            holder.position = position;

            holder.mBinding.productNo.setText(diff.getProId());
            holder.mBinding.productName.setText(diff.getName());

            // Quantities are shown through NumberUtil.trimZero, and the difference column is
            // coloured by Consts.diffColor from the same value.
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

        @Override
        public int getItemCount() {
            // Zero rows until the first successful query sets mData.
            return mData == null ? 0 : mData.size();
        }
    }

}
