/*
 * Lets a user pick an aisle of a warehouse stock-count task, either by typing it or by scanning a
 * barcode, and then claim that aisle for counting. The task and an optional child task come in as
 * JSON intent extras. On start the screen loads the task's aisle list into one grid. Each aisle
 * search asks the central service for that aisle's locations and shows them in a second grid. Once
 * a search has succeeded, the start button claims the aisle and returns both tasks as JSON. The
 * three background requests share one progress dialog field, and each result is dropped if the
 * activity is finishing or destroyed.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.annotation.SuppressLint;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehousePartialAisleScanBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanAisleListItemBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseTaskAisle;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WarehousePartial_AisleScanActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    public static final String TAG = "WarehousePartial_AisleScanActivity";
    /**
     * View binding for the whole screen; set in onCreate before any other method touches the
     * views.
     */
    ActivityWarehousePartialAisleScanBinding mBinding;
    /**
     * Shared by every request: callers only create a dialog when this is null, and dismissProgress
     * resets it to null so the next request can show a fresh one.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Reused result intent; onTakeTaskOk fills it with the same two keys that onCreate reads.
     */
    Intent mOutput = new Intent();
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    LocationListAdapter mLocationAdapter;
    AisleListAdapter mAisleAdapter;
    List<String> mLocations;
    List<WarehouseTaskAisle> mAisles;
    /**
     * Trimmed text of the last aisle search. It stays set after a successful query and is sent
     * with the claim request, so the claimed aisle is the searched one even if the field is edited
     * afterwards.
     */
    String mAisleNo;
    OnItemClickListener mItemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehousePartialAisleScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);
        initViews();
        initListView();
        initTabs();
        fetchParams();
    }

    void initTabs() {
        // Reselecting the current tab also calls switchTab, so the visible panel always matches
        // the selected tab.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switchTab();
            }
        });
        switchTab();
    }

    void switchTab() {
        // Only position 1 shows the second panel; position 0, or -1 when no tab is selected, shows
        // the first.
        boolean tab2 = mBinding.tabs.getSelectedTabPosition() == 1;
        mBinding.tab1.setVisibility(tab2 ? View.INVISIBLE : View.VISIBLE);
        mBinding.tab2.setVisibility(!tab2? View.INVISIBLE : View.VISIBLE);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        updateTitle();
        mBinding.startButton.setOnClickListener(this);
        mBinding.clearText.setOnClickListener(this);
        mItemClickListener = holder -> {

        };
        // Tapping anywhere on the scan box moves focus to the edit field, so a scanner's input
        // lands there.
        mBinding.aisleScanBox.setOnClickListener(v-> {
            mBinding.aisleSearchEdit.requestFocus();
        });
        mBinding.aisleSearchEdit.setOnEditorActionListener(this);
        mBinding.aisleSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // several characters inserted at once into an empty field: a scanned barcode
                if (start == 0 && before == 0 && count > 1) {
                    onScanBarcode(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focus starts in the search field so a scan can be taken straight away. The start button
        // begins disabled because no aisle has been searched yet.
        mBinding.aisleSearchEdit.requestFocus();
        updateStartRunAction();
    }

    void initListView() {
        mLocationAdapter = new LocationListAdapter(this, mItemClickListener);
        // Both grids use two columns. Their adapters receive new lists by direct assignment to
        // mData followed by notifyDataSetChanged.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcv.setAdapter(mLocationAdapter);
        mAisleAdapter = new AisleListAdapter(this, mItemClickListener);
        mBinding.rcvAisle.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rcvAisle.setAdapter(mAisleAdapter);
    }

    void updateTitle() {
        String s = "";
        // Builds the title from the task type (0, 1 or 2), adds a suffix when the processing
        // method is 2, and for type 2 adds one of three suffixes for partial selection 1 to 3. Any
        // other value adds nothing, so an unknown type gives an empty title.
        switch (mTask.getType()) {
            case 0:
                s = "财务抽盘";
                break;
            case 1:
                s = "全盘";
                break;
            case 2:
                s = "部分盘";
                break;

        }
        if (mTask.getProcMethod() == 2) {
            s += "/交叉盘";
        }
        if (mTask.getType() == 2) {
            switch (mTask.getPartialSelect()) {
                case 1:
                    s += "/按通道";
                    break;
                case 2:
                    s += "/按货位";
                    break;
                case 3:
                    s += "/按商品";
                    break;
            }
        }
        setTitle(s);
    }

    void updateStartRunAction() {
        // Enabled only when a non-blank aisle number and a non-empty location list are both
        // present; clickStartRun repeats the same check.
        mBinding.startButton.setEnabled(!(TextUtils.isEmpty(mAisleNo) || mLocations == null || mLocations.isEmpty()));
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // Closes the soft keyboard and any open dialog before the activity goes away. A request
        // that completes later skips its UI update because of the isDestroyed check.
        KeyboardUtil.close(mBinding.aisleSearchEdit, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow leaves with RESULT_CANCELED, so the caller gets no task data.
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                break;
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
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (textView == mBinding.aisleSearchEdit && i == EditorInfo.IME_ACTION_SEARCH) {
            clickSearch();
        }
        // Returning false lets the default editor-action handling run after the search.
        return false;
    }

    void clickSearch() {
        // Text shorter than two characters does not start a search: typing "A" and pressing search
        // only keeps focus in the field, while "A1" queries.
        if (mBinding.aisleSearchEdit.length() >= 2) {
            searchAisle();
        } else {
            mBinding.aisleSearchEdit.requestFocus();
        }
    }

    /**
     * The barcode argument is not used; searchAisle reads the field itself, which already holds
     * the scanned text.
     */
    void onScanBarcode(String barcode) {
        searchAisle();
    }

    void searchAisle() {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        KeyboardUtil.close(mBinding.aisleSearchEdit, this);
        // The text is trimmed and stored before the request is sent, so onQueryAisleOk can quote
        // it in its not-found message.
        mAisleNo = mBinding.aisleSearchEdit.getText().toString().trim();
        new QueryAisleAsyncTask().execute(mAisleNo, mTask.getNo());
    }

    void onQueryAisle(ResponseEntity<List<String>> resp) {
        dismissProgress();
        // On failure the server's error message replaces the location count, and the aisle and
        // locations are cleared so the start button turns off.
        if (resp.isSuccess()) {
            onQueryAisleOk(resp.getData());
        } else {
            onQueryAisleFailed(resp);
        }
    }

    void onQueryAisleFailed(ResponseEntity<List<String>> resp) {
        mBinding.locationCount.setText(resp.getErrorMsg());
        mLocations = null;
        mLocationAdapter.mData = null;
        mLocationAdapter.notifyDataSetChanged();
        mAisleNo = null;
        updateStartRunAction();
    }

    void resetEdit() {
        // Clearing the text reports a change with count 0, so the barcode check in onTextChanged
        // does not fire. mAisleNo is not cleared here; the button still turns off because
        // mLocations becomes null.
        mBinding.aisleSearchEdit.setText("");
        mBinding.aisleSearchEdit.requestFocus();
        mBinding.locationCount.setText("");
        mLocations = null;
        mLocationAdapter.mData = null;
        mLocationAdapter.notifyDataSetChanged();
        updateStartRunAction();
    }

    void onQueryAisleOk(List<String> locations) {
        // An empty or null list means the aisle is not in the task. resetEdit runs first because
        // it blanks the count label; the message is written after it and quotes mAisleNo before
        // that is cleared.
        if (locations == null || locations.isEmpty()) {
            resetEdit();
            mBinding.locationCount.setText(String.format("通道%s不在任务中", mAisleNo));
            mAisleNo = null;
            return;
        }
        KeyboardUtil.close(mBinding.aisleSearchEdit, this);
        mBinding.aisleSearchEdit.clearFocus();
        // Switches to the location panel (tab index 1) so the results are visible. The label shows
        // the count, for example 12 for a twelve-location aisle.
        mBinding.tabs.selectTab(mBinding.tabs.getTabAt(1));
        mBinding.locationCount.setText(String.format(Locale.getDefault(), "盘点货位数：%d", locations.size()));
        mLocationAdapter.mData = mLocations = locations;
        mLocationAdapter.notifyDataSetChanged();
        updateStartRunAction();
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryAisleAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseLocations(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> listResponseEntity) {
            if (WarehousePartial_AisleScanActivity.this.isFinishing() || WarehousePartial_AisleScanActivity.this.isDestroyed()) {
                return;
            }
            onQueryAisle(listResponseEntity);
        }
    }

    void clickStartRun() {
        if (!TextUtils.isEmpty(mAisleNo) && mLocations != null && !mLocations.isEmpty()) {
            if (mProgressDialog == null)
                mProgressDialog = LoadingDialog.showProgress(this, R.string.message_taking_warehouse_task);
            // The three strings are user id, aisle number and task number, matching strings[0..2]
            // in TakeTaskAsyncClass.
            new TakeTaskAsyncClass().execute(Global.getUserId(this), mAisleNo, mTask.getNo());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class TakeTaskAsyncClass extends AsyncTask<String, Void, ResponseEntity<WarehouseChildTask>> {
        @Override
        protected ResponseEntity<WarehouseChildTask> doInBackground(String... strings) {
            return CentralService.getInstance().takeWarehouseTask(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<WarehouseChildTask> warehouseChildTaskResponseEntity) {
            if (WarehousePartial_AisleScanActivity.this.isFinishing() || WarehousePartial_AisleScanActivity.this.isDestroyed()) {
                return;
            }
            onTakeTaskResp(warehouseChildTaskResponseEntity);
        }
    }

    void onTakeTaskResp(ResponseEntity<WarehouseChildTask> resp) {
        dismissProgress();
        // A success response with no child task is handled as a failure, so onTakeTaskOk always
        // gets a non-null task.
        if (resp.isSuccess()) {
            if (resp.getData() == null) {
                onTakeTaskFailed(resp);
            } else {
                onTakeTaskOk(resp.getData());
            }
        } else {
            onTakeTaskFailed(resp);
        }
    }

    void onTakeTaskFailed(ResponseEntity<WarehouseChildTask> resp) {
        // The error message comes from the response. Pressing OK also clears the search so the
        // user can scan another aisle.
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    resetEdit();
                })
                .create().show();
    }

    void onTakeTaskOk(WarehouseChildTask task) {
        mChildTask = task;
        // Returns the unchanged task together with the claimed child task as JSON, under the keys
        // that onCreate reads.
        setResult(RESULT_OK, mOutput.putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask)));
        finish();
    }
    void fetchParams() {
        // Runs from onCreate. A search started before this answers reuses the same dialog, and
        // whichever response arrives first closes it.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        new FetchParamsAsyncTask().execute(Global.getUserId(this), mTask.getNo());
    }

    @SuppressLint("StaticFieldLeak")
    private class FetchParamsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseTaskAisle>>> {
        @Override
        protected ResponseEntity<List<WarehouseTaskAisle>> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehousePartialTaskParams(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseTaskAisle>> listResponseEntity) {
            if (WarehousePartial_AisleScanActivity.this.isFinishing() || WarehousePartial_AisleScanActivity.this.isDestroyed()) {
                return;
            }
            onFetchParamsResp(listResponseEntity);
        }
    }

    void onFetchParamsResp(ResponseEntity<List<WarehouseTaskAisle>> resp) {
        dismissProgress();
        if (resp.isSuccess())
            onFetchParamsOk(resp.getData());
        else
            onFetchParamsFailed(resp);
    }

    void onFetchParamsFailed(ResponseEntity<List<WarehouseTaskAisle>> resp) {
        // A failed load leaves the aisle grid empty and shows no message.
        mAisles = null;
        mAisleAdapter.mData = null;
        mAisleAdapter.notifyDataSetChanged();
    }

    void onFetchParamsOk(List<WarehouseTaskAisle> list) {
        // A null or empty result becomes a new empty list, so after any successful load mAisles is
        // non-null.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
        }
        mAisleAdapter.mData = mAisles = list;
        mAisleAdapter.notifyDataSetChanged();
    }

    interface OnItemClickListener {
        void onItemClick(LocationViewHolder holder);
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        WarehouseAisleScanLocationListItemBinding mBinding;
        /**
         * Stays -1 until the holder is first bound; onBindViewHolder then overwrites it with the
         * adapter position.
         */
        public int position = -1;
        public String mData;
        public OnItemClickListener mItemClickListener;

        public LocationViewHolder(@NonNull WarehouseAisleScanLocationListItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The whole row is clickable; the click is forwarded to the listener with this holder,
            // whose position and mData identify the row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(this);
            }
        }
    }

    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder> {

        LayoutInflater mInflater;
        List<String> mData;
        OnItemClickListener mItemClickListener;

        public LocationListAdapter(android.content.Context context, OnItemClickListener itemClickListener) {
            mInflater = LayoutInflater.from(context);
            this.mItemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(WarehouseAisleScanLocationListItemBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.position = position;
            // Binding only happens for positions below getItemCount, which is 0 while mData is
            // null, so the null branch yields an empty label at most.
            holder.mData = mData == null ? null : mData.get(position);
            holder.mBinding.no.setText(holder.mData);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty; the activity sets mData to null to clear the grid.
            return mData == null ? 0 : mData.size();
        }
    }

    static class AisleViewHolder extends RecyclerView.ViewHolder {
        WarehouseAisleScanAisleListItemBinding mBinding;
        public int position = -1;
        public WarehouseTaskAisle mData;
        public OnItemClickListener mItemClickListener;

        public AisleViewHolder(@NonNull WarehouseAisleScanAisleListItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    static class AisleListAdapter extends RecyclerView.Adapter<AisleViewHolder> {

        LayoutInflater mInflater;
        List<WarehouseTaskAisle> mData;

        public AisleListAdapter(Context context, OnItemClickListener itemClickListener) {
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public AisleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AisleViewHolder(WarehouseAisleScanAisleListItemBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AisleViewHolder holder, int position) {
            holder.position = position;
            holder.mData = mData == null ? null : mData.get(position);
            // Safe from a null mData because getItemCount returns 0 for a null list, so no
            // position is ever bound.
            holder.mBinding.no.setText(holder.mData.getNo());
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

}
