/*
 * Displays the storage locations of one child counting task in two tabs over one two-column grid:
 * those still to count and those already counted. The user can start the scan screen from here, or
 * submit the first run once nothing is left to count. Each list comes from a background AsyncTask
 * that calls CentralService with the child task id. The result returns on the UI thread, where it
 * dismisses the shared progress dialog, replaces the adapter's data and re-evaluates the submit
 * button. mChildTask must be parsed from the intent before any init or query method runs, because
 * they all read it.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehousePartialFirstCrossBinding;
import com.taltatix.inventory.databinding.WarehouseAisleScanLocationListItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

import java.util.List;
import java.util.Objects;

public class WarehousePartial_FirstCrossActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "WarehousePartial_FirstCrossActivity";

    ActivityWarehousePartialFirstCrossBinding mBinding;
    /**
     * Created during field initialisation on the main thread, so the refresh it posts after the
     * scan screen returns runs on the UI thread.
     */
    Handler                                   mHandler       = new Handler();
    /**
     * One dialog shared by submit and both list queries. Each starter reuses it if one is already
     * showing, and dismissProgress nulls it so the next request shows a fresh one.
     */
    ProgressDialog                            mProgressDialog=null;

    LocationListAdapter mLocationAdapter;
    OnItemClickListener mItemClickListener;

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask               mChildTask;

    /**
     * Set only by a successful to-do query, with a null list counted as 0. Because it starts at 0,
     * the updateSubmitAction call in initViews enables the submit button until the first to-do
     * response arrives.
     */
    int            mTodoCount     =0;
    /**
     * Holds the same list object that is handed to the adapter, not a copy.
     */
    List<String>   mTodoLocations;

    /**
     * Drives only the second tab's label; canSubmit never reads it.
     */
    int            mDoneCount =0;
    List<String>   mDoneLocations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWarehousePartialFirstCrossBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both extras are JSON strings. clickStartRun re-serialises the parsed objects under the
        // same keys for the scan activity.
        String str = getIntent().getStringExtra("Task");
        mTask = JSON.parseObject(str,WarehouseInventoryTaskBasicModel.class);

        str = getIntent().getStringExtra("ChildTask");
        mChildTask=JSON.parseObject(str,WarehouseChildTask.class);

        // Order matters. initCross and initViews read mChildTask, and initViews sets
        // mItemClickListener before initListView passes it to the adapter. The to-do query runs
        // last to fill the grid shown by the first tab.
        initCross();

        initViews();

        initListView();

        initTabs();

        queryTodoLocations();
    }

    void initCross(){
        // Only types 1 and 2 set a stage label; any other type leaves the layout's own text in
        // place.
        switch(mChildTask.getType()){
            case 1:
                mBinding.stage.setText("采样盘");
                break;
            case 2:
                mBinding.stage.setText("初盘");
                break;
        }
    }

    void initViews(){
        ActionBar bar = getSupportActionBar();
        Objects.requireNonNull(bar).setDisplayHomeAsUpEnabled(true);
        mBinding.aisleNo.setText(mChildTask.getAisleNo());
        mBinding.startFirstRun.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        updateSubmitAction();
        mItemClickListener=holder->{
        };
    }

    void initListView(){
        mLocationAdapter =new LocationListAdapter(this,mItemClickListener);
        // Two columns, so a list of 5 locations fills three rows, the last with one cell.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this,2));
        mBinding.rcv.setAdapter(mLocationAdapter);
    }

    void initTabs(){
        // Selecting and reselecting a tab both re-query the server for that tab, so tapping the
        // current tab acts as a refresh. Unselecting does nothing.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(isTodoTabSelected()){
                    clickTabRefreshTodoList();
                }
                else{
                    clickTabRefreshDoneList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(isTodoTabSelected()){
                    clickTabRefreshTodoList();
                }
                else{
                    clickTabRefreshDoneList();
                }
            }
        });
    }

    /**
     * Position 0 is the to-do tab and position 1 the done tab. The indicator methods use the same
     * indices in getTabAt.
     */
    boolean isTodoTabSelected(){
        return  mBinding.tabs.getSelectedTabPosition()==0;
    }

    /**
     * When no dialog is showing, this only leaves the field null. That is why onDestroy and every
     * response handler can call it unconditionally.
     */
    void dismissProgress(){
        if(null!=mProgressDialog){
            mProgressDialog.dismiss();
        }
        mProgressDialog=null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the window goes away, for example when a query
        // is in flight at exit.
        dismissProgress();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in initViews finishes the activity without setting a result.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan screen's request code is handled, and resultCode and data are ignored. The
        // visible tab is therefore re-queried however the scan screen ended, with the refresh
        // posted 50 ms later rather than run inline.
        switch(requestCode){
            case RequestCode.RunItem:
                if(isTodoTabSelected()){
                    mHandler.postDelayed(this::clickTabRefreshTodoList,50);
                }
                else{
                    mHandler.postDelayed(this::clickTabRefreshDoneList,50);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if(view==mBinding.startFirstRun){
            clickStartRun();
        }
        else if(view==mBinding.submitButton){
            clickSubmit();
        }
    }

    void clickStartRun(){
        startActivityForResult(new Intent(this, WarehousePartial_FirstScanActivity.class)
                .putExtra("Task",JSON.toJSONString(mTask))
                .putExtra("ChildTask",JSON.toJSONString(mChildTask)),RequestCode.RunItem);
    }

    /**
     * Submission depends solely on the last reported to-do count being zero.
     */
    boolean canSubmit(){
        return mTodoCount==0;
    }

    void updateSubmitAction(){
        mBinding.submitButton.setEnabled(canSubmit());
    }

    /**
     * When submission is blocked and the done tab is visible, the to-do list is re-queried. When
     * that response arrives, mTodoCount and the button state are recomputed.
     */
    void clickSubmit(){
        if(!canSubmit()){
            if(!isTodoTabSelected()){
                clickTabRefreshTodoList();
            }
            updateSubmitAction();
            return;
        }
        submitFirstRun();
    }

    /**
     * The network call runs off the UI thread. onPostExecute returns early if the activity is
     * finishing or destroyed, so no dialog is built on a window that is gone.
     */
    private class SubmitAsyncTask extends AsyncTask<Void,Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            return CentralService.getInstance().submitWarehouseR1ChildTask(mChildTask.getId());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> entity) {
            if(WarehousePartial_FirstCrossActivity.this.isFinishing() || WarehousePartial_FirstCrossActivity.this.isDestroyed()){
                return;
            }
            onRespSubmitFirstRun(entity);
        }
    }

    void submitFirstRun(){
        // If a list query still owns the dialog, the same spinner is reused for the submit.
        if(mProgressDialog==null){
            mProgressDialog= LoadingDialog.showProgress(this, R.string.message_submitting);
        }

        new SubmitAsyncTask().execute();
    }

    void onRespSubmitFirstRun(ResponseEntity<String> entity){
        // The spinner is dismissed before either outcome shows its own dialog or finishes the
        // activity.
        dismissProgress();
        if(entity.isSuccess()){
            onSubmitOk();
        }
        else{
            onSubmitFailed(entity);
        }
    }

    void onSubmitFailed(ResponseEntity<String> entity){
        AlertDialog dlg=(new AlertDialog.Builder(this)).setTitle("提交初盘数据失败").setMessage(entity.getErrorMsg()).create();
        dlg.show();
        updateSubmitAction();
    }

    /**
     * RESULT_OK tells the launching screen that the child task was submitted.
     */
    void onSubmitOk(){
        Toast.makeText(this,"已成功提交，请等待经理确认后，安排开始复盘。",Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        finish();
    }

    void clickTabRefreshTodoList(){
        queryTodoLocations();
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryTodoLocationsAsyncTask extends AsyncTask<String,Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... strings) {
            return CentralService.getInstance().getTodoLocations(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> entity) {
            if(WarehousePartial_FirstCrossActivity.this.isFinishing() || WarehousePartial_FirstCrossActivity.this.isDestroyed()){
                return;
            }
            onQueryTodoLocationsResp(entity);
        }
    }

    /**
     * Each call starts a new task. Overlapping queries all write to the same adapter, and
     * whichever response arrives last decides what the grid shows.
     */
    void queryTodoLocations(){
        if(mProgressDialog==null){
            mProgressDialog= LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        (new QueryTodoLocationsAsyncTask()).execute(mChildTask.getId());
    }

    void onQueryTodoLocationsResp(ResponseEntity<List<String>> entity){
        dismissProgress();
        if(entity.isSuccess()){
            onQueryTodoLocationsOk(entity.getData());
        }
        else{
            onQueryTodoLocationsFailed(entity);
        }
    }

    void onQueryTodoLocationsFailed(ResponseEntity<List<String>> entity){
        AlertDialog dlg=(new AlertDialog.Builder(this)).setTitle("查询未盘货位失败").setMessage(entity.getErrorMsg()).create();
        dlg.show();
        updateSubmitAction();
    }

    void onQueryTodoLocationsOk(List<String> dataSource){
        dismissProgress();
        // A null list counts as zero and so enables submit. For example, 3 locations gives the
        // label "未盘(3)" and a disabled button, while 0 gives "未盘" and an enabled button.
        mTodoCount = null==dataSource?0:dataSource.size();
        updateTodoIndicator();
        mTodoLocations=dataSource;
        // One adapter serves both tabs. Its data is swapped here and setAdapter is called again
        // before the full rebind.
        mLocationAdapter.mData=mTodoLocations;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateTodoIndicator(){
        String str="";
        // With a count of 0 the suffix stays empty; 12 becomes "(12)".
        if(mTodoCount>0){
            str = String.format("(%d)", mTodoCount);
        }
        // Assumes the layout defines at least one tab; getTabAt returns null otherwise.
        TabLayout.Tab tab = mBinding.tabs.getTabAt(0);
        tab.setText("未盘"+str);
    }

    void clickTabRefreshDoneList(){
        queryDoneLocations();
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryDoneLocationsAsyncTask extends AsyncTask<String,Void, ResponseEntity<List<String>>>{
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... strings) {
            return CentralService.getInstance().getDoneLocations(strings[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> entity) {
            if(WarehousePartial_FirstCrossActivity.this.isFinishing() || WarehousePartial_FirstCrossActivity.this.isDestroyed()){
                return;
            }
            onQueryDoneLocationsResp(entity);
        }
    }

    void queryDoneLocations(){
        if(mProgressDialog==null){
            mProgressDialog= LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        (new QueryDoneLocationsAsyncTask()).execute(mChildTask.getId());
    }

    void onQueryDoneLocationsResp(ResponseEntity<List<String>> entity){
        dismissProgress();
        if(entity.isSuccess()){
            onQueryDoneLocationsOk(entity.getData());
        }
        else{
            onQueryDoneLocationsFailed(entity);
        }
    }

    void onQueryDoneLocationsFailed(ResponseEntity<List<String>> entity){
        AlertDialog dlg=(new AlertDialog.Builder(this)).setTitle("查询已盘货位失败").setMessage(entity.getErrorMsg()).create();
        dlg.show();
        updateSubmitAction();
    }

    void onQueryDoneLocationsOk(List<String> dataSource){
        // Same null-as-empty rule as the to-do list, but the count only affects the second tab's
        // label.
        mDoneCount = null==dataSource?0:dataSource.size();
        updateDoneIndicator();
        mDoneLocations=dataSource;
        // This puts the done list into the same adapter, replacing whatever to-do list it held.
        mLocationAdapter.mData=mDoneLocations;
        mBinding.rcv.setAdapter(mLocationAdapter);
        mLocationAdapter.notifyDataSetChanged();
        updateSubmitAction();
    }

    void updateDoneIndicator(){
        String str="";
        if(mDoneCount >0){
            str = String.format("(%d)", mDoneCount);
        }
        // Assumes the layout defines a second tab at index 1.
        TabLayout.Tab tab = mBinding.tabs.getTabAt(1);
        tab.setText("已盘"+str);
    }

    /**
     * Keeps the bound location string and adapter position, so a click listener can identify the
     * row from the holder alone.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        WarehouseAisleScanLocationListItemBinding mBinding;

        public String mData;
        /**
         * Stays -1 until onBindViewHolder first binds the holder.
         */
        public int position=-1;

        public OnItemClickListener mItemClickListener;

        public LocationViewHolder(WarehouseAisleScanLocationListItemBinding binding){
            super(binding.getRoot());
            mBinding=binding;
            // The whole row view is the click target; onClick forwards only when the view is
            // itemView and a listener is set.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view==itemView){
                if(null!= mItemClickListener){
                    mItemClickListener.onItemClick(this);
                }
            }
       }
    }

    interface OnItemClickListener{
        void onItemClick(LocationViewHolder holder);
    }

    static class LocationListAdapter extends RecyclerView.Adapter<LocationViewHolder>{
        /**
         * Assigned directly by the activity. Whoever replaces it must call notifyDataSetChanged
         * for the grid to redraw.
         */
        List<String> mData;

        LayoutInflater mInflater;
        OnItemClickListener mItemClickListener;

        public LocationListAdapter(Context context,OnItemClickListener itemClickListener){
            mInflater=LayoutInflater.from(context);
            mItemClickListener=itemClickListener;
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            WarehouseAisleScanLocationListItemBinding binding = WarehouseAisleScanLocationListItemBinding.inflate(mInflater,parent,false);
            LocationViewHolder holder = new LocationViewHolder(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.position =position;
            // With a null list, getItemCount returns 0, so binding is not normally reached. The
            // guard keeps it from throwing if it is.
            holder.mData = mData==null?null:mData.get(position);
            holder.mBinding.no.setText(holder.mData);
        }

        @Override
        public int getItemCount() {
            return mData==null?0:mData.size();
        }
    }

    /**
     * Serves only as a holder for request-code constants. RunItem is both passed to
     * startActivityForResult and matched in onActivityResult.
     */
    private @interface RequestCode{
        int RunItem=1;
    }
}
