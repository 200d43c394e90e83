/*
 * Shows one return-to-warehouse task from the launching Intent, with tabs that switch a single
 * RecyclerView between the goods still to pack and the containers already packed. Each refresh
 * shows a loading dialog and runs an AsyncTask against CentralService. Its onPostExecute handler
 * dismisses the dialog, stores the list in mTodoItems or mPackages, and notifies the shared
 * adapter, which takes its row count and view type from the currently selected tab. Starting
 * packaging fetches a box number and opens ReversePackagingActivity, and container rows open
 * content, append or print flows whose results trigger refreshes. Confirming delivery and
 * cancelling the task each post to the server and finish the activity once the success toast is
 * dismissed.
 */
package com.taltatix.inventory.ui.distribution.reverse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityDistributionReverseTaskBinding;
import com.taltatix.inventory.databinding.ItemDistributionReverseGoodsPackagesBinding;
import com.taltatix.inventory.databinding.ItemDistributionReverseGoodsTodoBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.distribution.model.ConfirmDeliveryFilter;
import com.taltatix.inventory.ui.distribution.model.GetPackBoxNOResponse;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.Form;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.view.ToastLike;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Objects;

public class ReverseTaskActivity extends AppCompatActivity {
    private static final String TAG = "ReverseTask";
    /**
     * Tracks at most one loading dialog, and null means none is tracked. clickStartPackaging and
     * doCancel create one only when this is null. refresh assigns a new one every time it runs.
     */
    ProgressDialog mProgressDialog = null;
    ActivityDistributionReverseTaskBinding mBinding;
    ReturnWarehouseModel mTask;
    /**
     * Null until the first to-do response arrives, then replaced by each response's data, failed
     * ones included. clickComplete treats null differently from an empty list.
     */
    List<ReturnWarehouseItemModel> mTodoItems;
    /**
     * Holds the containers of the packed tab, replaced by each boxes response's data whether or
     * not the call succeeded.
     */
    List<ReturnInputBoxModel> mPackages;
    GetPackBoxNOResponse mContainerInfo;
    ListAdapter mAdapter;
    /**
     * The print service chosen for this screen. clickPrint reads it from PrintServiceChoicesDialog
     * only while it is still null.
     */
    private String mPrintService;

    /**
     * Both launchers are registered as field initializers, so registration happens during
     * construction; the Activity Result API requires registration before the activity is started.
     */
    ActivityResultLauncher<Intent> mPackageContentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPackageContentActivityResult);
    ActivityResultLauncher<Intent> mPackagingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPackagingActivityResult);

    /**
     * Stores the task under the "TASK" extra that onCreate reads back with getSerializableExtra,
     * so the key must stay the same in both places.
     */
    public static Intent newIntent(Context context, ReturnWarehouseModel returnNo) {
        Intent intent = new Intent(context, ReverseTaskActivity.class);
        intent.putExtra("TASK", returnNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDistributionReverseTaskBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // mTask must be set before initViews, which reads its return number, reason and warehouse
        // name straight away.
        mTask = (ReturnWarehouseModel) getIntent().getSerializableExtra("TASK");
        initViews();
        // initListView must run before refresh, because every response handler calls
        // mAdapter.notifyDataSetChanged.
        initListView();
        refresh();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Form.fill(mBinding.returnNo, mTask.getReturnNo(),
                mBinding.reason, mTask.getReturnReason(),
                mBinding.warehouse, mTask.getWarehouseName());
        mBinding.complete.setOnClickListener(v -> clickComplete());
        mBinding.start.setOnClickListener(v -> clickStartPackaging());
        // Position 0 is the to-do tab, and only that tab shows the column header, its background
        // and the vertical divider. Selecting or reselecting any tab reloads that tab's data.
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final boolean tab1Selected = isTab1Selected();
                mBinding.tableHeader.setVisibility(tab1Selected ? View.VISIBLE : View.GONE);
                mBinding.columnsBg.setVisibility(tab1Selected ? View.VISIBLE : View.GONE);
                mBinding.vertLine.setVisibility(tab1Selected ? View.VISIBLE : View.GONE);
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refresh();
            }
        });
    }

    /**
     * refresh, getItemCount and getItemViewType all call this, so they agree on which list is
     * shown at the moment of each call.
     */
    boolean isTab1Selected() {
        return mBinding.tabs.getSelectedTabPosition() == 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.distribution_reverse_task, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Up navigation just closes the screen. The cancel item only opens a confirmation dialog.
        // Both still fall through to super.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.cancel) {
            clickCancelReturn();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no dialog is tracked, and clears the reference so that the null checks in
     * clickStartPackaging and doCancel will show a fresh dialog next time.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * The tab is read when refresh is called, so a tab change that happens before the response
     * arrives does not change which request was sent.
     */
    void refresh() {
        mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        if (isTab1Selected()) {
            new GetTodoListAsyncTask().execute();
        } else {
            new GetBoxesAsyncTask().execute();
        }
    }

    class GetTodoListAsyncTask extends AsyncTask<Void, Void, ResponseEntity<List<ReturnWarehouseItemModel>>> {

        @Override
        protected ResponseEntity<List<ReturnWarehouseItemModel>> doInBackground(Void... voids) {
            return CentralService.getInstance().getReturnGoodsTodoList(mTask.getReturnNo());
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnWarehouseItemModel>> resp) {
            onGetTodoListResp(resp);
        }
    }

    /**
     * The data is stored even when the call fails, and the error is only shown as a toast. The
     * adapter is notified either way, so a null result shows zero rows.
     */
    void onGetTodoListResp(ResponseEntity<List<ReturnWarehouseItemModel>> resp) {
        dismissProgress();
        mTodoItems = resp.getData();
        if (!resp.isSuccess()) {
            ToastLike.failure(this, resp.getErrorMsg());
        }
        mAdapter.notifyDataSetChanged();
    }

    class GetBoxesAsyncTask extends AsyncTask<Void, Void, ResponseEntity<List<ReturnInputBoxModel>>> {

        @Override
        protected ResponseEntity<List<ReturnInputBoxModel>> doInBackground(Void... voids) {
            return CentralService.getInstance().getBoxByReturnNo(mTask.getReturnNo());
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnInputBoxModel>> resp) {
            onGetBoxesResp(resp);
        }
    }

    void onGetBoxesResp(ResponseEntity<List<ReturnInputBoxModel>> resp) {
        dismissProgress();
        // On success with at least one container, the print services listed on the first container
        // are registered for later use by clickPrint. An empty list registers nothing.
        mPackages = resp.getData();
        if (resp.isSuccess()) {
            if (mPackages != null && !mPackages.isEmpty())
                PrintServiceChoicesDialog.setPrintServiceList(this, mPackages.get(0).getPrintServiceList());
        } else {
            ToastLike.failure(this, resp.getErrorMsg());
        }
        mAdapter.notifyDataSetChanged();
    }

    void initListView() {
        // The header background scrolls horizontally with the header, and scrolling the list
        // vertically pushes the header position to its followers, so rows that come into view line
        // up with the columns.
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        mAdapter = new ListAdapter();
        mAdapter.mColumnHeaderScroll = mBinding.columnsScroll;
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
        mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                mBinding.columnsScroll.dispatchFollowers());
    }

    void clickContainer(ReturnInputBoxModel model) {
        mPackageContentLauncher.launch(ReversePackageContentActivity.newIntent(this, mTask, model.getContainerNo(), true));
    }

    void appendInBox(String containerNo) {
        // Appending to an existing container passes "1". A brand-new box from onGetContainerNoResp
        // passes "" instead.
        mPackagingLauncher.launch(
                ReversePackagingActivity.newIntent(this, mTask, containerNo, "1"));
    }

    void clickAppend(ReturnInputBoxModel model) {
        appendInBox(model.getContainerNo());
    }

    /**
     * There are three outcomes. RESULT_OK with a non-empty WillAppend extra goes straight to
     * packaging for that container and skips the refresh here; onPackagingActivityResult refreshes
     * when packaging returns. RESULT_OK with Changed true refreshes. RESULT_OK with neither does
     * nothing. Any other result, or no data, refreshes.
     */
    void onPackageContentActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            final String willAppend = result.getData().getStringExtra("WillAppend");
            if (!TextUtils.isEmpty(willAppend)) {
                dismissProgress();
                appendInBox(willAppend);
            } else {
                final boolean changed = result.getData().getBooleanExtra("Changed", false);
                if (changed)
                    refresh();
            }
        } else {
            refresh();
        }
    }

    /**
     * The container number is captured first so the chooser callback prints the right box. With no
     * service available, a notice is shown and nothing prints. With several services, the user
     * picks one, which becomes mPrintService for later prints.
     */
    void clickPrint(ReturnInputBoxModel model) {
        final String containerNo = model.getContainerNo();
        if (mPrintService == null)
            mPrintService = PrintServiceChoicesDialog.getPrintService();
        if (mPrintService == null) {
            PrintServiceChoicesDialog.noPrintService(this).create().show();
            return;
        }
        if (PrintServiceChoicesDialog.hasMore()) {
            PrintServiceChoicesDialog.builder(this, (dlg, which) -> {
                dlg.dismiss();
                mPrintService = PrintServiceChoicesDialog.select(ReverseTaskActivity.this, which);
                doPrint(containerNo);
            }).create().show();
        } else {
            doPrint(containerNo);
        }
    }

    private void doPrint(String containerNo) {
        ToastLike.tip(this, "正在打印，请稍候");
        // Prints asynchronously. Only failures come back, through onPrintError, as a blocking
        // message.
        PrintWebSocket.print(this, containerNo, mPrintService, null, this::onPrintError);
    }

    void onPrintError(String err) {
        ToastLike.failureBlock(this, "打印失败", err);
    }

    /**
     * Reuses a loading dialog that is already showing. The three arguments are the return number,
     * the user id and the user name, which doInBackground reads as params[0], params[1] and
     * params[2].
     */
    void clickStartPackaging() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new GetContainerNoAsyncTask().execute(mTask.getReturnNo(), Global.getUserId(this), Global.getUser(this).getName());
    }

    class GetContainerNoAsyncTask extends AsyncTask<String, Void, ResponseEntity<GetPackBoxNOResponse>> {

        @Override
        protected ResponseEntity<GetPackBoxNOResponse> doInBackground(String... params) {
            return CentralService.getInstance().getPackBoxNo(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<GetPackBoxNOResponse> result) {
            onGetContainerNoResp(result);
        }
    }

    /**
     * On success, any print services sent with the new box replace the registered list, and
     * packaging then opens for the returned box number. On failure the user stays here and sees a
     * blocking error.
     */
    void onGetContainerNoResp(ResponseEntity<GetPackBoxNOResponse> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            mContainerInfo = resp.getData();
            if (mContainerInfo.getPrintServiceList() != null && !mContainerInfo.getPrintServiceList().isEmpty()) {
                PrintServiceChoicesDialog.setPrintServiceList(this, mContainerInfo.getPrintServiceList());
            }
            mPackagingLauncher.launch(
                    ReversePackagingActivity.newIntent(this, mTask, mContainerInfo.getBoxNo(), ""));
        } else {
            ToastLike.failureBlock(this, "请求失败", resp.getErrorMsg());
        }
    }

    /**
     * Every packaging result reloads the current tab, cancelled ones included.
     */
    void onPackagingActivityResult(ActivityResult result) {
        refresh();
    }

    /**
     * Delivery is confirmed without asking only when the to-do list has loaded and is empty. If it
     * is null (never loaded, or the to-do tab was never opened) or still has items, a confirmation
     * dialog asks first. For example, three unpacked items bring up the dialog and zero go
     * straight through.
     */
    void clickComplete() {
        if (mTodoItems != null && mTodoItems.isEmpty()) {
            confirmDelivery();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("确认发货")
                    .setMessage("还有未装箱清单。确定要发货吗？")
                    .setNegativeButton(R.string.cancel_button, (dlg, which) -> dlg.dismiss())
                    .setPositiveButton(R.string.ok_button, (dlg, which) -> confirmDelivery())
                    .create().show();
        }
    }

    /**
     * The request carries only the return number. No loading dialog is shown here, but
     * onConfirmDelivery still clears any tracked one.
     */
    void confirmDelivery() {
        final ConfirmDeliveryFilter filter = new ConfirmDeliveryFilter();
        filter.setReturnNo(mTask.getReturnNo());
        new ConfirmDeliveryAsyncTask().execute(filter);
    }

    class ConfirmDeliveryAsyncTask extends AsyncTask<ConfirmDeliveryFilter, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(ConfirmDeliveryFilter... filters) {
            return CentralService.getInstance().confirmDelivery(filters[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            onConfirmDelivery(resp);
        }
    }

    /**
     * finish runs from the toast's dismiss listener, so the success message is seen before the
     * screen closes. On failure the screen stays open.
     */
    void onConfirmDelivery(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            ToastLike.success(this, mTask.getReturnNo() + "已确认发货✔").setOnDismissListener(dialog -> {
                finish();
            });
        } else {
            ToastLike.failureBlock(this, "❌ 确认发货失败", resp.getErrorMsg());
        }
    }

    /**
     * Only the positive button cancels the task; the negative button just closes the dialog.
     */
    void clickCancelReturn() {
        new AlertDialog.Builder(this)
                .setTitle("作废退库单")
                .setMessage("确定要作废吗？")
                .setNegativeButton(R.string.cancel_button, (dlg, which) -> dlg.dismiss())
                .setPositiveButton(R.string.ok_button, (dlg, which) -> doCancel())
                .create().show();
    }

    void doCancel() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        new CancelReturnAsyncTask().execute();
    }

    class CancelReturnAsyncTask extends AsyncTask<Void, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(Void... voids) {
            // Cancellation sends the return number, the current user's id and the task's store
            // number.
            return CentralService.getInstance().cancelReturn(mTask.getReturnNo(),
                    Global.getUserId(ReverseTaskActivity.this),
                    mTask.getStoreNo());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            onCancelReturn(resp);
        }
    }

    void onCancelReturn(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            ToastLike.success(this, mTask.getReturnNo() + "✔ 已成功作废").setOnDismissListener(dialog -> {
                finish();
            });
        } else {
            ToastLike.failureBlock(this, "作废请求失败", resp.getErrorMsg());
        }
    }

    /**
     * Fields of an annotation type are implicitly static final, so this works as a holder for the
     * two view-type constants that getItemViewType returns.
     */
    @interface ViewType {
        int ToDo = 0;
        int Packaged = 1;
    }

    /**
     * One adapter serves both tabs. It reads the tab on every count and type query and relies on
     * the response handlers to call notifyDataSetChanged after a reload.
     */
    class ListAdapter extends RecyclerView.Adapter<ViewHolder> {
        ColumnsHorizontalScrollView mColumnHeaderScroll;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ViewType.Packaged) {
                return new PackageViewHolder(
                        ItemDistributionReverseGoodsPackagesBinding.inflate(getLayoutInflater()));
            } else {
                return new TodoViewHolder(
                        ItemDistributionReverseGoodsTodoBinding.inflate(getLayoutInflater()));
            }
        }

        /**
         * Recycled to-do rows are linked to the header scroll again whenever they reattach, so
         * their columns stay aligned with the header.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            if (holder instanceof TodoViewHolder) {
                ((TodoViewHolder) holder).mBinding.columnsScroll.follows(mColumnHeaderScroll);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof TodoViewHolder) {
                TodoViewHolder viewHolder = (TodoViewHolder) holder;
                // The position indexes mTodoItems, the same list that getItemCount sized, while
                // the to-do tab stays selected.
                viewHolder.update(mTodoItems.get(position));
                // 设置跟随头列
                viewHolder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
            } else {
                ((PackageViewHolder) holder).update(mPackages.get(position));
            }
        }

        @Override
        public int getItemCount() {
            if (isTab1Selected()) {
                // A list that has not loaded yet, or came back null, gives zero rows instead of
                // throwing.
                return mTodoItems != null ? mTodoItems.size() : 0;
            } else {
                return mPackages != null ? mPackages.size() : 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isTab1Selected()) {
                return ViewType.ToDo;
            } else {
                return ViewType.Packaged;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class TodoViewHolder extends ViewHolder {
        ItemDistributionReverseGoodsTodoBinding mBinding;
        ReturnWarehouseItemModel mData;

        /**
         * Links the row's horizontal scroll to the header at creation. Binding and attaching link
         * it again for recycled rows.
         */
        public TodoViewHolder(ItemDistributionReverseGoodsTodoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.columnsScroll.follows(mAdapter.mColumnHeaderScroll);
        }

        void update(ReturnWarehouseItemModel model) {
            mData = model;
            Form.fill(mBinding.productNo, model.getGoodsCode(),
                    mBinding.productName, model.getPRO_NAME(),
                    mBinding.batchNo, model.getBatchNo(),
                    mBinding.batchExpires, model.getExpiryDate(),
                    mBinding.returnQuantity, NumberUtil.trimZero(model.getReturnQty()),
                    mBinding.packageQuantity, NumberUtil.trimZero(model.getContainerCount()),
                    mBinding.spec, model.getPRO_SPEC(),
                    mBinding.productArea, model.getPRO_ORIGIN(),
                    mBinding.factory, model.getPRO_FACTORY());
        }
    }

    class PackageViewHolder extends ViewHolder {
        ItemDistributionReverseGoodsPackagesBinding mBinding;
        ReturnInputBoxModel mData;

        /**
         * The listeners are set once and read mData when clicked, so they always act on the
         * container most recently bound by update.
         */
        public PackageViewHolder(ItemDistributionReverseGoodsPackagesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.getRoot().setOnClickListener(v -> clickContainer(mData));
            mBinding.print.setOnClickListener(v -> clickPrint(mData));
            mBinding.append.setOnClickListener(v -> clickAppend(mData));
        }

        void update(ReturnInputBoxModel model) {
            mData = model;
            Form.fill(mBinding.returnNo, model.getReturnNo(),
                    mBinding.containerNo, model.getContainerNo(),
                    mBinding.quantity, model.getTotalCount());
            // Button visibility depends on the task status
            switch (mTask.getStatus()) {
                // Statuses 0, 1 and 2 allow both appending and printing.
                case 0:
                case 1:
                case 2:
                    mBinding.append.setVisibility(View.VISIBLE);
                    mBinding.print.setVisibility(View.VISIBLE);
                    break;
                // Status 3 hides append but keeps print, so a container can be reprinted but not
                // added to.
                case 3:
                    mBinding.append.setVisibility(View.GONE);
                    mBinding.print.setVisibility(View.VISIBLE);
                    break;
                // Any other status hides both buttons, leaving only the row click that opens the
                // container's contents.
                default:
                    mBinding.append.setVisibility(View.GONE);
                    mBinding.print.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
