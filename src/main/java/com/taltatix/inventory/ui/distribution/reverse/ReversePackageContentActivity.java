/*
 * Shows the goods packed in one container of a return task and, when the screen is opened as
 * changeable, lets the user change a line's quantity or delete it, print the container label, or
 * ask the caller to append to the container. onCreate reads the task, the container number and the
 * changeable flag from the intent. Every server call runs in an AsyncTask and hands its response
 * to an on…Resp method on the main thread. Those methods share mContainerNo, mBoxes, mGoods and
 * mProgressDialog. A successful edit or delete reloads the goods and records a Changed result for
 * the caller.
 */
package com.taltatix.inventory.ui.distribution.reverse;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityDistributionReversePackageContentBinding;
import com.taltatix.inventory.databinding.ItemDistributionReverseGoodsDoneBinding;
import com.taltatix.inventory.model_extensions.DtoHelper;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.distribution.model.PackGoodsReqFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnInputBoxModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.Form;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.view.ToastLike;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ReversePackageContentActivity extends AppCompatActivity {
    private static final String TAG = "PackageContent";
    /**
     * Delays the quantity save after the keyboard's send action by 50 ms.
     */
    Handler mHandler = new Handler();
    /**
     * One dialog shared by all requests: goods loads, deletes and modifies open one only when this
     * is null, and dismissProgress always resets it to null.
     */
    ProgressDialog mProgressDialog = null;
    ActivityDistributionReversePackageContentBinding mBinding;
    ReturnWarehouseModel mTask;
    /**
     * Container whose goods are listed. It is null or empty when the caller gave none, and it is
     * replaced on each spinner selection. Goods loading, delete, modify, print and append all read
     * it at the moment they run.
     */
    String mContainerNo;
    /**
     * When false, ViewHolder registers no click, long-click or editor listeners, so the rows are
     * read-only.
     */
    boolean mChangeable;
    List<ReturnInputBoxModel> mBoxes;
    ReturnInputBoxModel mBox;
    List<ReturnInputBoxItemModel> mGoods;
    List<ReturnWarehouseItemModel> mDoneItems;
    /**
     * Single result intent, so Changed and WillAppend can both reach the caller.
     */
    Intent mResult;
    ArrayAdapter<String> mBoxSpinnerAdapter;
    ListAdapter mAdapter;
    /**
     * Print service found by the first print; later prints reuse it.
     */
    private String mPrintService;

    /**
     * The extra keys must match those read in onCreate; the task is read back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context,
                                   ReturnWarehouseModel task,
                                   String containerNo,
                                   boolean changeable) {
        return new Intent(context, ReversePackageContentActivity.class)
                .putExtra("TASK", task)
                .putExtra("ContainerNo", containerNo)
                .putExtra("Changeable", changeable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDistributionReversePackageContentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = (ReturnWarehouseModel) getIntent().getSerializableExtra("TASK");
        mContainerNo = getIntent().getStringExtra("ContainerNo");
        mChangeable = getIntent().getBooleanExtra("Changeable", false);
        initViews();
        initListView();
        // With a known container the goods load first, and onGetBoxGoodsListResp then fetches the
        // boxes so that onGetBoxesResp can select that container in the spinner. Without one, the
        // boxes load first and the spinner selection loads the goods.
        if (!TextUtils.isEmpty(mContainerNo)) {
            getBoxGoodsList();
        } else {
            getBoxes();
        }
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Form.rowsAsLabelFor(mBinding.containerNoSpinner);
        // Form.fill takes view/value pairs; these header fields come only from the task.
        Form.fill(mBinding.returnNo, mTask.getReturnNo(),
                mBinding.reason, mTask.getReturnReason(),
                mBinding.warehouse, mTask.getWarehouseName());
        initBoxSpinner();
    }

    /**
     * The adapter starts empty. Its entries are added in mBoxes order, so a spinner position is
     * also an index into mBoxes.
     */
    void initBoxSpinner() {
        mBoxSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        mBoxSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.containerNoSpinner.setAdapter(mBoxSpinnerAdapter);
        mBinding.containerNoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections that arrive before the boxes have loaded, or when there are none, are
                // ignored.
                if (mBoxes == null || mBoxes.isEmpty()) {
                    return;
                }
                mBox = mBoxes.get(position);
                mContainerNo = mBox.getContainerNo();
                getBoxGoodsList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the status is 9 no menu is inflated, so print and append are not offered; home
        // still works through the action bar.
        if (mTask.getStatus() != 9) {
            getMenuInflater().inflate(R.menu.distribution_reverse_package_content, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Finishing keeps any result already set by setResultChanged or setResultAppend.
            finish();
        } else if (id == R.id.print) {
            clickPrint();
        } else if (id == R.id.append) {
            clickAppend();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clearing the field lets the next request open a fresh dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Opens a new dialog without checking. When reached from onGetBoxGoodsListResp, the earlier
     * dialog has already been dismissed and cleared.
     */
    void getBoxes() {
        mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        new GetBoxesAsyncTask().execute();
    }

    class GetBoxesAsyncTask extends AsyncTask<Void, Void, ResponseEntity<List<ReturnInputBoxModel>>> {
        @Override
        protected ResponseEntity<List<ReturnInputBoxModel>> doInBackground(Void... voids) {
            return CentralService.getInstance().getBoxByReturnNo(mTask.getReturnNo());
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnInputBoxModel>> response) {
            onGetBoxesResp(response);
        }
    }

    /**
     * The data is stored even when the response fails, and the spinner is rebuilt from it. The
     * selected index is the last box whose number equals mContainerNo, or 0 if none does. Example:
     * boxes A, B, C with mContainerNo "B" select index 1; with a null mContainerNo nothing
     * matches, so index 0 is used.
     */
    void onGetBoxesResp(ResponseEntity<List<ReturnInputBoxModel>> response) {
        dismissProgress();
        mBoxes = response.getData();
        if (!response.isSuccess()) {
            ToastLike.failure(this, response.getErrorMsg());
        }
        mBoxSpinnerAdapter.clear();
        int index = 0;
        if (mBoxes != null) {
            for (int i = 0; i < mBoxes.size(); i++) {
                ReturnInputBoxModel box = mBoxes.get(i);
                mBoxSpinnerAdapter.add(box.getContainerNo());
                if (box.getContainerNo().equals(mContainerNo)) {
                    index = i;
                }
            }
        }
        mBoxSpinnerAdapter.notifyDataSetChanged();
        mBinding.containerNoSpinner.setSelection(index);
        if (mContainerNo == null) {
            if (mBoxes != null && !mBoxes.isEmpty()) {
                mBinding.containerNoSpinner.setSelection(0);
            }
        }
    }

    /**
     * Opens a dialog only when none is showing, so a request already in flight keeps its dialog,
     * and the first response to arrive dismisses it.
     */
    void getBoxGoodsList() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        new GetBoxGoodsListAsyncTask().execute();
    }

    class GetBoxGoodsListAsyncTask extends AsyncTask<Void, Void, ResponseEntity<List<ReturnInputBoxItemModel>>> {
        @Override
        protected ResponseEntity<List<ReturnInputBoxItemModel>> doInBackground(Void... voids) {
            // mContainerNo is read on the background thread, so the container that loads is
            // whichever one is set when this runs.
            return CentralService.getInstance().getReturnBoxGoodsList(mContainerNo);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnInputBoxItemModel>> response) {
            onGetBoxGoodsListResp(response);
        }
    }

    /**
     * On failure mGoods still takes the response data; if that data is null, getItemCount returns
     * 0 and the list empties. The boxes are fetched here only once: when goods arrived and no box
     * list exists yet.
     */
    void onGetBoxGoodsListResp(ResponseEntity<List<ReturnInputBoxItemModel>> response) {
        dismissProgress();
        mGoods = response.getData();
        if (!response.isSuccess()) {
            ToastLike.failure(this, response.getErrorMsg());
        }
        mAdapter.notifyDataSetChanged();
        if (mGoods != null && mBoxes == null) {
            getBoxes();
        }
    }

    /**
     * Same pattern for the done list: the data is stored even on failure, then the rows are
     * rebound.
     */
    void onGetDoneListResp(ResponseEntity<List<ReturnWarehouseItemModel>> response) {
        dismissProgress();
        mDoneItems = response.getData();
        if (!response.isSuccess()) {
            ToastLike.failure(this, response.getErrorMsg());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The header row's horizontal scroll drives the background strip and each row's column scroll
     * through follows. Any vertical scroll calls dispatchFollowers so that newly shown rows match
     * the header's offset.
     */
    void initListView() {
        mBinding.columnsBgScroll.follows(mBinding.columnsScroll);
        mAdapter = new ListAdapter();
        mAdapter.mColumnHeaderScroll = mBinding.columnsScroll;
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
        mBinding.rcv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mBinding.columnsScroll.dispatchFollowers();
        });
    }

    /**
     * The message lists the goods code, name, spec, batch, expiry and the quantity without
     * trailing zeros. Cancel rebinds every row, and because binding calls update, the row leaves
     * operations mode.
     */
    void confirmDelete(ReturnInputBoxItemModel model) {
        String goods = String.format(Locale.getDefault(),
                "确定要删除【商品：%s\r\n%s %s\r\n批号：%s\n效期：%s 数量：%s】吗？请先取出商品，再按确定。",
                model.getGoodsCode(),
                model.getPRO_NAME(), model.getPRO_SPEC(),
                model.getBatchNo(), model.getExpiryDate(),
                NumberUtil.trimZero(model.getContainerCount())
        );
        new AlertDialog.Builder(this)
                .setMessage(goods)
                .setNegativeButton(R.string.cancel_button, (dialog, which) -> {
                    mAdapter.notifyDataSetChanged();
                })
                .setPositiveButton(R.string.ok_button, (dialog, which) -> {
                    deleteItem(model);
                })
                .create().show();
    }

    /**
     * The server identifies the line by return number, packer, container, goods code, batch,
     * expiry and the current count. This path is reached from the confirmation dialog, and from
     * saveQuantity without confirmation when the new quantity is zero or less.
     */
    void deleteItem(ReturnInputBoxItemModel model) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        final PackGoodsReqFilter filter = new PackGoodsReqFilter();
        filter.setReturnNo(model.getReturnNo());
        filter.setPackUserId(Global.getIntUserId(this));
        filter.setPackUserName(Global.getUserName(this));
        filter.setContainerNo(mContainerNo);
        filter.setGoodsCode(model.getGoodsCode());
        filter.setBatchNo(model.getBatchNo());
        filter.setExpiryDate(model.getExpiryDate());
        filter.setContainerCount(model.getContainerCount());
        new DeleteAsyncTask().execute(filter);
    }

    class DeleteAsyncTask extends AsyncTask<PackGoodsReqFilter, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(PackGoodsReqFilter... filters) {
            // filters[0] is the single filter passed to execute in deleteItem.
            return CentralService.getInstance().deletePackGoods(filters[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            onDeleteGoodsResp(response);
        }
    }

    /**
     * On success the list is rebound at once, which closes operations mode, and then reloaded from
     * the server. On failure the rows keep their state and the error stays on screen.
     */
    void onDeleteGoodsResp(ResponseEntity<String> response) {
        dismissProgress();
        if (response.isSuccess()) {
            setResultChanged();
            getBoxGoodsList();
            ToastLike.success(this, "✔ 已成功删除");
            mAdapter.notifyDataSetChanged();
        } else {
            ToastLike.failureBlock(this, "❌ 删除失败", response.getErrorMsg());
        }
    }

    /**
     * An empty or unparsable entry cancels the edit: showOperationsOn(null) rebinds the open row,
     * which takes it out of operations mode. Otherwise "3.5" becomes modify(…, 3.5), while "0" or
     * "-2" deletes the line with no dialog.
     */
    void saveQuantity(ReturnInputBoxItemModel model, String newQuantity) {
        if (TextUtils.isEmpty(newQuantity)) {
            mAdapter.showOperationsOn(null);
            return;
        }
        double quantity;
        try {
            quantity = Double.parseDouble(newQuantity);
        } catch (NumberFormatException e) {
            mAdapter.showOperationsOn(null);
            return;
        }
        if (quantity > 0) {
            modify(model, quantity);
        } else {
            deleteItem(model);
        }
    }

    /**
     * Builds the same key as deleteItem, but sends the entered quantity instead of the current
     * count.
     */
    void modify(ReturnInputBoxItemModel model, double quantity) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        final PackGoodsReqFilter filter = new PackGoodsReqFilter();
        filter.setReturnNo(model.getReturnNo());
        filter.setPackUserId(Global.getIntUserId(this));
        filter.setPackUserName(Global.getUserName(this));
        filter.setContainerNo(mContainerNo);
        filter.setGoodsCode(model.getGoodsCode());
        filter.setBatchNo(model.getBatchNo());
        filter.setExpiryDate(model.getExpiryDate());
        filter.setContainerCount(quantity);
        new ModifyAsyncTask().execute(filter);
    }

    class ModifyAsyncTask extends AsyncTask<PackGoodsReqFilter, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(PackGoodsReqFilter... filters) {
            return CentralService.getInstance().modifyPackGoods(filters[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            onModifyGoodsResp(response);
        }
    }

    /**
     * Mirrors onDeleteGoodsResp: on success it sets the Changed result, reloads the goods and
     * rebinds the rows; on failure it shows the server error.
     */
    void onModifyGoodsResp(ResponseEntity<String> response) {
        dismissProgress();
        if (response.isSuccess()) {
            setResultChanged();
            getBoxGoodsList();
            ToastLike.success(this, "✔ 已保存修改的数量");
            mAdapter.notifyDataSetChanged();
        } else {
            ToastLike.failureBlock(this, "❌ 保存修改的数量失败", response.getErrorMsg());
        }
    }

    class GetDoneListAsyncTask extends AsyncTask<Void, Void, ResponseEntity<List<ReturnWarehouseItemModel>>> {
        @Override
        protected ResponseEntity<List<ReturnWarehouseItemModel>> doInBackground(Void... voids) {
            // Loads the done items by the task's return number rather than by container.
            return CentralService.getInstance().getReturnGoodsDoneList(mTask.getReturnNo());
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnWarehouseItemModel>> response) {
            onGetDoneListResp(response);
        }
    }

    /**
     * Rows are bound from mGoods. mOperationsOnItem tracks the item whose row is in operations
     * mode, so opening a second row closes the first.
     */
    class ListAdapter extends RecyclerView.Adapter<ViewHolder> {
        ColumnsHorizontalScrollView mColumnHeaderScroll;
        ReturnInputBoxItemModel mOperationsOnItem;

        /**
         * When a different item was open, notifyItemChanged rebinds it, and update clears its
         * operations mode. The lookup uses mGoods.indexOf, so it finds that item's current
         * position.
         */
        void showOperationsOn(ReturnInputBoxItemModel model) {
            if (model != mOperationsOnItem && mOperationsOnItem != null) {
                notifyItemChanged(mGoods.indexOf(mOperationsOnItem));
            }
            mOperationsOnItem = model;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent; the row is measured by the RecyclerView's
            // LinearLayoutManager.
            return new ViewHolder(ItemDistributionReverseGoodsDoneBinding.inflate(getLayoutInflater()));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Recycled holders are linked to the header scroll again each time they are attached.
            holder.mBinding.columnsScroll.follows(mColumnHeaderScroll);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.update(mGoods.get(position));
        }

        @Override
        public int getItemCount() {
            return mGoods == null ? 0 : mGoods.size();
        }
    }

    /**
     * mShowOperations records whether this row shows the delete marker and the quantity editor
     * instead of the plain quantity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemDistributionReverseGoodsDoneBinding mBinding;
        ReturnInputBoxItemModel mData;
        boolean mShowOperations;

        public ViewHolder(ItemDistributionReverseGoodsDoneBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.columnsScroll.follows(mAdapter.mColumnHeaderScroll);
            if (mChangeable) {
                mBinding.productNo.setOnLongClickListener(view -> longClickRow());
                mBinding.productName.setOnLongClickListener(view -> longClickRow());
                mBinding.movableColumns.setOnLongClickListener(view -> longClickRow());
                mBinding.packageQuantity.setOnLongClickListener(view -> longClickQuantity());
                mBinding.productNo.setOnClickListener(view -> clickDelete());
                // On send, the save is posted 50 ms later and the keyboard closes at once. mData
                // and the trimmed text are read only when the posted task runs.
                mBinding.editQuantity.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        mHandler.postDelayed(() -> {
                            saveQuantity(mData, v.getText().toString().trim());
                        }, 50);
                        KeyboardUtil.close(mBinding.editQuantity);
                        return true;
                    }
                    return false;
                });
            }
        }

        /**
         * A long press toggles operations mode. It prepares the quantity editor but leaves the
         * keyboard closed.
         */
        boolean longClickRow() {
            if (mShowOperations) {
                update(mData);
            } else {
                showOperations();
                mBinding.editQuantity.readyForInput();
            }
            return true;
        }

        /**
         * Same toggle as longClickRow, but it also opens the keyboard on the quantity editor.
         */
        boolean longClickQuantity() {
            if (mShowOperations) {
                update(mData);
            } else {
                showOperations();
                mBinding.editQuantity.readyForInput();
                KeyboardUtil.open(mBinding.editQuantity);
            }
            return true;
        }

        /**
         * Tapping the product code deletes only in operations mode, when the cell shows the delete
         * marker added by showOperations.
         */
        void clickDelete() {
            if (mShowOperations) {
                confirmDelete(mData);
            }
        }

        /**
         * Registers this row with the adapter, which closes any other open row. It then hides the
         * quantity label, shows the editor, and requests a new layout because the column widths
         * change. It scrolls to the editor's right edge and then its left edge, so the editor ends
         * up at the left edge of the view.
         */
        void showOperations() {
            mAdapter.showOperationsOn(mData);
            mShowOperations = true;
            Form.fill(mBinding.productNo, mData.getGoodsCode() + "\r\n❌删除");
            mBinding.packageQuantity.setVisibility(View.GONE);
            mBinding.editQuantity.setVisibility(View.VISIBLE);
            mBinding.movableColumns.requestLayout();
            mBinding.columnsScroll.scrollTo(mBinding.editQuantity.getRight(), 0);
            mBinding.columnsScroll.scrollTo(mBinding.editQuantity.getLeft(), 0);
        }

        /**
         * Resets the row to display mode and scroll offset 0, then fills every column. The editor
         * is prefilled with the current count, so an edit starts from the stored quantity.
         */
        void update(ReturnInputBoxItemModel data) {
            mData = data;
            mShowOperations = false;
            mBinding.packageQuantity.setVisibility(View.VISIBLE);
            mBinding.editQuantity.setVisibility(View.GONE);
            mBinding.columnsScroll.scrollTo(0, 0);
            Form.fill(mBinding.productNo, data.getGoodsCode(),
                    mBinding.productName, data.getPRO_NAME(),
                    mBinding.batchNo, data.getBatchNo(),
                    mBinding.batchExpires, DtoHelper.date(data.getExpiryDate()),
                    mBinding.packageQuantity, NumberUtil.trimZero(data.getContainerCount()),
                    mBinding.editQuantity, NumberUtil.trimZero(data.getContainerCount()),
                    mBinding.spec, data.getPRO_SPEC(),
                    mBinding.productArea, data.getPRO_ORIGIN(),
                    mBinding.factory, data.getPRO_FACTORY()
            );
            // Linked to the header again because scrollTo(0, 0) above moved this row away from the
            // header's offset.
            mBinding.columnsScroll.follows(mAdapter.mColumnHeaderScroll);
        }
    }

    /**
     * The cached service only saves the lookup. Whenever hasMore is true the chooser is shown
     * again, and the choice replaces the cached service before printing.
     */
    void clickPrint() {
        if (mPrintService == null) {
            mPrintService = PrintServiceChoicesDialog.getPrintService();
        }
        if (mPrintService == null) {
            PrintServiceChoicesDialog.noPrintService(this).create().show();
        } else if (PrintServiceChoicesDialog.hasMore()) {
            PrintServiceChoicesDialog.builder(this, (d, which) -> {
                d.dismiss();
                mPrintService = PrintServiceChoicesDialog.select(ReversePackageContentActivity.this, which);
                doPrint();
            }).create().show();
        } else {
            doPrint();
        }
    }

    /**
     * Prints by container number. No success callback is passed; failures go to onPrintError.
     */
    private void doPrint() {
        ToastLike.tip(this, "正在打印，请稍候");
        PrintWebSocket.print(this, mContainerNo, mPrintService, null, this::onPrintError);
    }

    void onPrintError(String message) {
        ToastLike.failureBlock(this, "打印失败", message);
    }

    /**
     * Sets a result that asks the caller to append to this container, then closes.
     */
    void clickAppend() {
        setResultAppend();
        finish();
    }

    /**
     * The intent is created once and reused, so a later setResultAppend keeps the Changed flag.
     */
    void setResultChanged() {
        if (mResult == null) {
            mResult = new Intent().putExtra("Changed", true);
        }
        setResult(RESULT_OK, mResult);
    }

    /**
     * Only the first of setResultChanged and setResultAppend creates mResult. The append request
     * is put on it even when an earlier change created it.
     */
    void setResultAppend() {
        if (mResult == null) {
            mResult = new Intent();
        }
        mResult.putExtra("WillAppend", mContainerNo);
        setResult(RESULT_OK, mResult);
    }
}
