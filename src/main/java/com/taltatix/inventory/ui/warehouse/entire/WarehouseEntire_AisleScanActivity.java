/*
 * Lets the user scan or type an aisle number, fetches the aisle's location list for the parent
 * task in the background, and shows it in a two-column grid. The start button is enabled only
 * while an aisle and a non-empty location list are both held. Pressing start claims a child task
 * for that aisle. On success the Task and ChildTask are returned to the caller as JSON extras
 * under the same keys they arrived with. Both background tasks drop their results once the
 * activity is finishing or destroyed. A single progress dialog field is shared by both requests.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireAisleScanBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WarehouseEntire_AisleScanActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    public static final String TAG = "Warehouse_AisleScanActivity";

    ActivityWarehouseEntireAisleScanBinding mBinding;
    /**
     * Holds the single progress dialog. It is reset to null on dismissal so the next request
     * creates a new one.
     */
    @Nullable
    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    String mAisleNo;
    List<String> mLocations;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireAisleScanBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());

        // mTask must parse to a non-null object, because updateTitle and both requests read it.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        // initViews must run first: it assigns mItemClickListener, which initListView passes to
        // the adapter.
        initViews();
        initListView();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        updateTitle();

        mBinding.startButton.setOnClickListener(this);
        mBinding.clearText.setOnClickListener(this);

        // Taps on a location cell do nothing.
        mItemClickListener = locationViewHolder -> {
        };

        mBinding.aisleScanBox.setOnClickListener(view -> mBinding.aisleSearchEdit.requestFocus());

        mBinding.aisleSearchEdit.setOnEditorActionListener(this);
        mBinding.aisleSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                // Several characters inserted at once into an empty field come from the scanner
                if (count > 1 && start == 0 && before == 0) {
                    onScanBarcode(str.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.aisleSearchEdit.requestFocus();

        updateStartRunAction();
    }

    void initListView() {
        mLocationAdapter = new LocationListAdapter(this, mItemClickListener);

        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcv.setAdapter(mLocationAdapter);
    }

    void updateTitle() {
        String title;
        // The type maps to a base title, and unknown types give an empty base.
        switch (mTask.getType()) {
            case 1:
                title = "全盘";
                break;
            case 2:
                title = "部分盘";
                break;
            case 0:
                title = "财务抽盘";
                break;
            default:
                title = "";
                break;

        }

        // Method 2 adds a suffix. For example, type 1 with method 2 gives the base title followed
        // by the extra segment.
        if (mTask.getProcMethod() == 2) {
            title += "/交叉盘";
        }

        // The partial-selection suffix applies only to type 2, and unknown selection values add
        // nothing.
        if (mTask.getType() == 2) {
            switch (mTask.getPartialSelect()) {
                case 1:
                    title += "/按通道";
                    break;
                case 2:
                    title += "/按货位";
                    break;
                case 3:
                    title += "/按商品";
                    break;
                default:
                    // nothing
            }
        }

        setTitle(title);
    }

    void updateStartRunAction() {
        // This mirrors the guard in clickStartRun, so the button state and the click check agree.
        mBinding.startButton.setEnabled(!TextUtils.isEmpty(mAisleNo) && mLocations != null && !mLocations.isEmpty());
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared even when it was already null, so the next showProgress check creates a new
        // dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.aisleSearchEdit, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.startButton) {
            clickStartRun();
        } else if (view == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.aisleSearchEdit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickSearch();
        }
        // Returning false lets the default editor-action handling still run after the search.
        return false;
    }

    void clickSearch() {
        // Input of one character or none does not search and only keeps focus on the box.
        if (mBinding.aisleSearchEdit.length() >= 2) {
            searchAisle();
        } else {
            mBinding.aisleSearchEdit.requestFocus();
        }
    }

    /**
     * The barcode argument is unused. onTextChanged fires after insertion, so searchAisle reads
     * the scanned text from the box.
     */
    void onScanBarcode(String barcode) {
        searchAisle();
    }

    void searchAisle() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        KeyboardUtil.close(mBinding.aisleSearchEdit, this);

        // The trimmed aisle is kept before the query returns, because onQueryAisleOk reads it for
        // its message and clickStartRun sends it.
        mAisleNo = mBinding.aisleSearchEdit.getText().toString().trim();
        // The parameters are passed in order: aisle number, then task number, as param[0] and
        // param[1].
        new QueryAisleAsyncTask().execute(mAisleNo, mTask.getNo());
    }

    void onQueryAisle(ResponseEntity<List<String>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryAisleOk(resp.getData());
        } else {
            onQueryAisleFailed(resp);
        }
    }

    void onQueryAisleFailed(ResponseEntity<List<String>> resp) {
        // The server error text takes the place of the location count. The aisle and lists are
        // cleared so start stays disabled.
        mBinding.locationCount.setText(resp.getErrorMsg());
        mLocationAdapter.mData = mLocations = null;
        mLocationAdapter.notifyDataSetChanged();
        mAisleNo = null;
        updateStartRunAction();
    }

    void resetEdit() {
        // Clearing the text reports a change with count 0, so the scan heuristic does not fire a
        // search.
        mBinding.aisleSearchEdit.setText("");
        mBinding.aisleSearchEdit.requestFocus();
        mBinding.locationCount.setText("");
        mLocationAdapter.mData = mLocations = null;
        mLocationAdapter.notifyDataSetChanged();
        updateStartRunAction();
    }

    void onQueryAisleOk(@Nullable List<String> data) {
        // resetEdit must run first because it blanks the count label. The message is then written
        // over it, and the aisle is cleared only after the format has used it.
        if (data == null || data.isEmpty()) {
            resetEdit();
            mBinding.locationCount.setText(String.format("通道%s不在任务中", mAisleNo));
            mAisleNo = null;
        } else {
            mBinding.locationCount.setText(String.format(Locale.getDefault(), "盘点货位数：%d", data.size()));
            // The adapter and the activity share the same list instance.
            mLocationAdapter.mData = mLocations = data;
            mLocationAdapter.notifyDataSetChanged();

            updateStartRunAction();
        }
    }

    void clickStartRun() {
        // Guarded again because this can also be reached while the button state is stale.
        if (!TextUtils.isEmpty(mAisleNo) && mLocations != null && !mLocations.isEmpty()) {
            if (mProgressDialog == null) {
                mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_warehouse_task);
            }
            // The server receives user id, aisle and task number in that order.
            new TakeTaskAsyncClass().execute(Global.getUserId(this), mAisleNo, mTask.getNo());
        }
    }

    void onTakeTaskResp(ResponseEntity<WarehouseChildTask> resp) {
        dismissProgress();
        if (!resp.isSuccess()) {
            onTakeTaskFailed(resp);
        } else {
            // A success response without data is treated as a failure and shows its error message.
            if (resp.getData() == null) {
                onTakeTaskFailed(resp);
            } else {
                onTakeTaskOk(resp.getData());
            }
        }
    }

    void onTakeTaskFailed(ResponseEntity<WarehouseChildTask> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> {
                    dialog.dismiss();
                    // Confirming the error clears the input and list, so the user has to scan
                    // again.
                    resetEdit();
                })
                .create().show();
    }

    void onTakeTaskOk(WarehouseChildTask data) {
        mChildTask = data;
        // The returned extras reuse the input keys, and ChildTask now holds the newly claimed
        // task.
        setResult(RESULT_OK, mOutput
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask)));
        finish();
    }

    LocationListAdapter mLocationAdapter;
    OnItemClickListener mItemClickListener;

    interface OnItemClickListener {
        void onItemClick(LocationViewHolder holder);
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WarehouseAisleScanLocationListItemBinding mBinding;
        /**
         * Stays -1 until the holder is first bound.
         */
        public int position = -1;
        public String mData;
        public OnItemClickListener mItemClickListener;

        public LocationViewHolder(WarehouseAisleScanLocationListItemBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The only listener is attached to itemView. The check keeps other views from
            // triggering the callback.
            if (view == itemView) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(this);
                }
            }
        }
    }

    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;
        List<String> mData;

        public LocationListAdapter(Context context, OnItemClickListener listener) {
            mInflater = LayoutInflater.from(context);
            mItemClickListener = listener;
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(WarehouseAisleScanLocationListItemBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.position = position;
            // With no list the cell shows null text instead of throwing.
            holder.mData = mData == null ? null : mData.get(position);
            holder.mBinding.no.setText(holder.mData);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    private class QueryAisleAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {

        @Override
        protected ResponseEntity<List<String>> doInBackground(String... param) {
            return CentralService.getInstance().getWarehouseLocations(param[0], param[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> resp) {
            // Results that arrive after the activity starts closing are dropped, so no dialogs or
            // views are touched after teardown.
            if (WarehouseEntire_AisleScanActivity.this.isFinishing() || WarehouseEntire_AisleScanActivity.this.isDestroyed()) {
                return;
            }
            onQueryAisle(resp);
        }
    }

    private class TakeTaskAsyncClass extends AsyncTask<String, Void, ResponseEntity<WarehouseChildTask>> {

        @Override
        protected ResponseEntity<WarehouseChildTask> doInBackground(String... param) {
            return CentralService.getInstance().takeWarehouseTask(param[0], param[1], param[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<WarehouseChildTask> resp) {
            // The same teardown check applies here, so a late claim result neither shows a dialog
            // nor sets a result.
            if (WarehouseEntire_AisleScanActivity.this.isFinishing() || WarehouseEntire_AisleScanActivity.this.isDestroyed()) {
                return;
            }
            onTakeTaskResp(resp);
        }
    }
}
