/*
 * Lists the signed-in user's attendance records and lets the user edit a remark on each one, then
 * send it to the central service. onCreate sets up the list and starts a background query keyed by
 * the user name. The response either fills the adapter or shows an error dialog. Each row's view
 * holder watches its remark editor for focus and text changes, keeps unsaved text in a map keyed
 * by record sid, and shows or hides the save menu item. Saving sends the pending remark for the
 * last focused record; on success the text is copied into that record and the list is redrawn.
 */
package com.taltatix.inventory.wise.attendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseAttendanceHistoryBinding;
import com.taltatix.inventory.databinding.WiseAttendanceRecordBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AttendanceHistoryActivity extends AppCompatActivity {

    public static final String TAG = "AttendanceHistoryActivity";

    ActivityWiseAttendanceHistoryBinding mBinding;
    ListAdapter mAdapter;
    ProgressDialog mProgressDialog = null;
    Menu mMenu;
    /**
     * Pending remark edits keyed by record sid. The text watcher keeps an entry only while the
     * trimmed text differs from the record's stored remark, and the map is cleared whenever a
     * non-empty list arrives.
     */
    Map<String, String> mRemarks = new ArrayMap<>();
    AttendanceRecord mEditing;
    /**
     * Sid of the record the save action applies to. It is set when a row's editor gains focus and
     * again in saveRemark.
     */
    String mSidEditing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWiseAttendanceHistoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
        initListViews();
        query();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    void initListViews() {
        mAdapter = new ListAdapter(this);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    /**
     * Resets to null so the next query or save shows a new dialog instead of reusing a dismissed
     * one.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Row listeners read this field to find the save item and toggle its visibility.
        mMenu = menu;
        menuInflater.inflate(R.menu.wise_attendance_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.attendance_history_save) {
            clickSaveRemark();
        }
        return super.onOptionsItemSelected(item);
    }

    void query() {
        // An already showing dialog is reused, so a second dialog is not stacked on top of it.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // The user name is the only parameter; doInBackground reads it as name[0].
        new QueryAsyncTask().execute(Global.getUserName(this));
    }

    void onQueryResp(ResponseEntity<List<AttendanceRecord>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onQueryOk(resp.getData());
        } else {
            onQueryFailed(resp);
        }
    }

    void onQueryOk(List<AttendanceRecord> records) {
        // On a null or empty result only the empty view is shown, and the adapter keeps its
        // previous rows and pending remarks.
        if (records == null || records.isEmpty()) {
            mBinding.empty.setVisibility(View.VISIBLE);
            return;
        }
        // Pending edits belong to the old records, so they are dropped before the new list is
        // installed.
        mRemarks.clear();
        mAdapter.mData = records;
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.empty.setVisibility(View.GONE);
    }

    void onQueryFailed(ResponseEntity<List<AttendanceRecord>> resp) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dlg, which) -> {
                    dlg.dismiss();
                })
                .create();
        dialog.show();
    }

    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<AttendanceRecord>>> {

        @Override
        protected ResponseEntity<List<AttendanceRecord>> doInBackground(String... name) {
            // Runs on a worker thread; the result is handed to onPostExecute on the main thread.
            return CentralService.getInstance().getAttendanceRecords(name[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<AttendanceRecord>> resp) {
            onQueryResp(resp);
        }
    }

    class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        LayoutInflater mInflater;
        List<AttendanceRecord> mData;

        public ListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(WiseAttendanceRecordBinding.inflate(mInflater, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // getItemCount returns 0 while mData is null, so binding only happens once data is
            // set.
            AttendanceRecord record = mData == null ? null : mData.get(position);
            holder.mBinding.time.setText(record.getTime());
            holder.mBinding.name.setText(String.format("%s %s", record.getUserName(), record.getRealName()));
            holder.mBinding.address.setText(record.getAddress());
            holder.mData = record;
            // Holders are recycled, so each bind redraws the remark state from this record and any
            // pending edit in mRemarks.
            holder.updateRemark();
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(WiseAttendanceRecordBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.remarkRow.setOnClickListener(view -> clickRemark());
            // Gaining focus loads the right text into the editor and marks this record as the one
            // being edited. Losing focus either keeps the edit as pending or discards it.
            mBinding.remarkEdit.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus)  {
                    onRemarkGotFocus();
                } else {
                    onRemarkLostFocus();
                }
            });
            mBinding.getRoot().setOnClickListener(view -> clickThis());
            mBinding.clearText.setOnClickListener(view -> clickClear());
            mBinding.remarkEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips changes made by code, so that only typing updates mRemarks.
                    if (mSettingRemarkText) {
                        return;
                    }
                    mBinding.clearText.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    String text = s.toString().trim();
                    // Examples: stored "late" and typed "late " trims to "late" and is equal, so
                    // the entry is removed. Stored null and typed "" are both empty, so it is
                    // removed. Stored null and typed "ok" is stored as pending.
                    if (!TextUtils.equals(text, mData.getRemark()) && (!TextUtils.isEmpty(mData.getRemark()) || !TextUtils.isEmpty(text))) {
                        mRemarks.put(mData.getSid(), text);
                    } else {
                        mRemarks.remove(mData.getSid());
                    }
                    MenuItem item = mMenu.findItem(R.id.attendance_history_save);
                    item.setVisible(isRemarkChanged());
                }
            });
        }

        WiseAttendanceRecordBinding mBinding;
        public AttendanceRecord mData;
        // Set while the text is changed from code, so the watcher ignores it
        boolean mSettingRemarkText = false;

        /**
         * Because the flag is set, clearing here leaves mRemarks and the save item unchanged.
         */
        void clickClear() {
            mSettingRemarkText = true;
            mBinding.remarkEdit.setText("");
            mSettingRemarkText = false;
        }

        void onRemarkGotFocus() {
            mSettingRemarkText = true;
            // The editor shows the pending text if there is one, otherwise the stored remark,
            // otherwise nothing.
            if (isRemarkChanged()) {
                mBinding.remarkEdit.setText(mRemarks.getOrDefault(mData.getSid(), ""));
            } else if (hasRemark()) {
                mBinding.remarkEdit.setText(mData.getRemark());
            } else {
                mBinding.remarkEdit.setText("");
            }
            mSettingRemarkText = false;
            // Later calls to clickSaveRemark send the pending text for this record's sid.
            mEditing = mData;
            mSidEditing = mData.getSid();
            MenuItem item = mMenu.findItem(R.id.attendance_history_save);
            item.setVisible(isRemarkChanged());
        }

        void onRemarkLostFocus() {
            String oldRemark = mData.getRemark();
            String remarkEdit = mBinding.remarkEdit.getText().toString().trim();
            // noChange treats null and "" as equal. An unchanged or empty editor is therefore
            // cleared, hidden and dropped from the pending map.
            if (noChange(oldRemark, remarkEdit)) {
                clickClear();
                mBinding.remarkEditRow.setVisibility(View.GONE);
                mRemarks.remove(mData.getSid());
            } else {
                mRemarks.put(mData.getSid(), remarkEdit);
                // The pending edit is kept but the save item is hidden. Typing in a row or
                // focusing its editor shows the item again.
                mMenu.findItem(R.id.attendance_history_save).setVisible(false);
            }
        }

        void clickThis() {
            // Tapping the row opens the editor only when it is hidden and the record has no stored
            // remark. Records that already have a remark open it through the remark row instead.
            if (mBinding.remarkEditRow.getVisibility() == View.GONE &&
                    TextUtils.isEmpty(mData.getRemark())) {
                mBinding.remarkEditRow.setVisibility(View.VISIBLE);
                clickClear();
                if (isRemarkChanged()) {
                    // clickClear above emptied the editor, so a pending edit is put back.
                    mBinding.remarkEdit.setText(mRemarks.get(mData.getSid()));
                }
            }
        }

        void clickRemark() {
            mBinding.remarkEditRow.setVisibility(View.VISIBLE);
            mBinding.remarkEdit.requestFocus();
            // Opens the soft keyboard for the editor that just received focus.
            KeyboardUtil.open(getBaseContext(), mBinding.remarkEdit);
        }

        boolean hasRemark() {
            return mData != null && !TextUtils.isEmpty(mData.getRemark());
        }

        boolean isRemarkChanged() {
            // True only when the map has an entry for this sid whose text differs from the stored
            // remark. TextUtils.equals counts null and "" as different here.
            return mRemarks != null && mRemarks.containsKey(mData.getSid()) &&
                    !TextUtils.equals(mData.getRemark(), mRemarks.get(mData.getSid()));
        }

        void updateRemark() {
            // Three display states: a pending edit shows both the stored remark and the editor; a
            // stored remark alone shows only the read-only row; with neither, both rows are
            // hidden.
            mSettingRemarkText = true;
            if (isRemarkChanged()) {
                mBinding.remark.setText(mData.getRemark() != null ? mData.getRemark(): "");
                mBinding.remarkEdit.setText(mRemarks.get(mData.getSid()));
                mBinding.remarkRow.setVisibility(View.VISIBLE);
                mBinding.remarkEditRow.setVisibility(View.VISIBLE);
            } else if(hasRemark()) {
                mBinding.remark.setText(mData.getRemark());
                mBinding.remarkEdit.setText("");
                mBinding.remarkRow.setVisibility(View.VISIBLE);
                mBinding.remarkEditRow.setVisibility(View.GONE);
            } else {
                mBinding.remark.setText("");
                mBinding.remarkEdit.setText("");
                mBinding.remarkRow.setVisibility(View.GONE);
                mBinding.remarkEditRow.setVisibility(View.GONE);
            }
            mSettingRemarkText = false;
        }
    }

    /**
     * Examples: noChange(null, "") is true, noChange("a", "a") is true, and noChange("a", "") is
     * false.
     */
    boolean noChange(String text1, String text2) {
        return TextUtils.equals(text1, text2) || TextUtils.isEmpty(text1) && TextUtils.isEmpty(text2);
    }

    void clickSaveRemark() {
        // Does nothing if no row has taken focus yet or no edit is pending for that record.
        if (!TextUtils.isEmpty(mSidEditing) && mRemarks.containsKey(mSidEditing)) {
            String remark = mRemarks.get(mSidEditing);
            saveRemark(mSidEditing, remark);
        }
    }

    void saveRemark(String sid, String remark) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.submitting);
        }
        // Both values are recorded again so that onAddRemarkOk can find the sid and text once the
        // response arrives.
        mSidEditing = sid;
        mRemarks.put(sid, remark);
        new UpdateRemarkAsyncTask().execute(sid, remark);
    }

    void onAddRemarkResp(ResponseEntity<String> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            onAddRemarkOk();
        } else {
            onAddRemarkFailed(resp);
        }
    }

    void onAddRemarkOk() {
        // Scans for the first record with the edited sid and copies the pending text into it.
        // After that, isRemarkChanged is false for that record even though the map entry remains.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            AttendanceRecord record = mAdapter.mData.get(i);
            if (TextUtils.equals(mSidEditing, record.getSid())) {
                record.setRemark(mRemarks.get(mSidEditing));
                break;
            }
        }
        // A full redraw lets updateRemark switch the saved row to its stored-remark display.
        mAdapter.notifyDataSetChanged();
    }

    void onAddRemarkFailed(ResponseEntity<String> resp) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dlg, which) -> {
                    dlg.dismiss();
                })
                .create();
        dialog.show();
    }

    private class UpdateRemarkAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(String... name) {
            // name[0] is the record sid and name[1] is the remark text, in the order saveRemark
            // passes them.
            return CentralService.getInstance().putAttendanceRemark(name[0], name[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            onAddRemarkResp(resp);
        }
    }
}
