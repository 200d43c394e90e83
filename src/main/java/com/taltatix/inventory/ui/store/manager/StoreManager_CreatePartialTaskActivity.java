/*
 * Form for creating a partial stock-count task. initViews sets the plan date to today, routes
 * clicks and the name field's editor action to this class, and focuses the name field with the
 * keyboard open. clickSubmit runs from the button or the keyboard's send action. It checks the
 * name, fills CreatePartialTaskParams with store number, date, three switch flags as 1 or 0 and
 * the creator id, and asks for confirmation. submit then shows a loading dialog and runs
 * SubmitAsyncTask. onSubmitResp dismisses the dialog, then shows the error, or sets RESULT_OK and
 * finishes once the success dialog closes.
 */
package com.taltatix.inventory.ui.store.manager;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerCreatePartialTaskBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.CreatePartialTaskParams;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.DateTimeUtil;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.Objects;

public class StoreManager_CreatePartialTaskActivity extends AppCompatActivity
        implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = StoreManager_CreatePartialTaskActivity.class.getSimpleName();

    ActivityStoreManagerCreatePartialTaskBinding mBinding;

    /**
     * Holds the loading dialog while a request is running; null otherwise.
     */
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreManagerCreatePartialTaskBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.planDate.setText(DateTimeUtil.today());
        mBinding.planDate.setOnClickListener(this);

        mBinding.taskName.setOnEditorActionListener(this);
        mBinding.submitButton.setOnClickListener(this);

        mBinding.taskName.requestFocus();
        KeyboardUtil.open(this, mBinding.taskName);
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // Closes the keyboard that initViews opened on the name field.
        KeyboardUtil.close(mBinding.taskName, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both views and dispatches by comparing view identity.
        if (v == mBinding.planDate) {
            clickDate();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.taskName) {
            // Only the send action on the name field submits and consumes the event; anything else
            // returns false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
                return true;
            }
        }
        return false;
    }

    void clickDate() {
        // The picker opens on the current date, not on the date currently shown in the field.
        DatePickerDialog dd = new DatePickerDialog(this);
        dd.setTitle("计划盘点日期");
        dd.setOnDateSetListener((v, year, month, day) -> {
            // OnDateSetListener gives 0-based.
            String date = DateTimeUtil.fromYearMonthDay(year, month + 1, day);
            // For example, picking March arrives as month 2 and is formatted as month 3.
            mBinding.planDate.setText(date);
        });
        dd.show();
    }

    void clickSubmit() {
        CreatePartialTaskParams params = new CreatePartialTaskParams();

        // The name is trimmed, so a blank or whitespace-only name just moves focus back to the
        // field without a message.
        params.setName(mBinding.taskName.getText().toString().trim());
        if (TextUtils.isEmpty(params.getName())) {
            mBinding.taskName.requestFocus();
            return;
        }

        params.setStoreNo(Global.getStore(this).getNo());
        params.setPlanDate(mBinding.planDate.getText().toString());
        // Each switch maps to 1 when checked and 0 when unchecked.
        params.setIncludeChinese(mBinding.switchNoChineseMed.isChecked() ? 1 : 0);
        params.setBlind(mBinding.switchBlind.isChecked() ? 1 : 0);
        params.setBatchNo(mBinding.switchBatchNo.isChecked() ? 1 : 0);
        params.setCreatorId(Global.getIntUserId(this));

        // Nothing is sent until the user confirms; declining returns focus to the name field.
        new AlertDialog.Builder(this)
                .setMessage("是否发布任务？")
                .setNegativeButton(R.string.no_button, (v, i)->{
                    mBinding.taskName.requestFocus();
                })
                .setPositiveButton(R.string.yes_button, (v, i)->{
                    submit(params);
                })
                .create().show();
    }

    void submit(CreatePartialTaskParams params) {
        // Reuses an open loading dialog, so repeated submits do not stack dialogs.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在发布...");
        }
        new SubmitAsyncTask().execute(params);
    }

    private class SubmitAsyncTask extends AsyncTask<CreatePartialTaskParams, Void, ResponseEntity<Object>> {
        @Override
        protected ResponseEntity<Object> doInBackground(CreatePartialTaskParams... params) {
            return CentralService.getInstance().createPartialTask(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<Object> resp) {
            onSubmitResp(resp);
        }
    }

    void onSubmitResp(ResponseEntity<Object> input) {
        // The loading dialog is dismissed before either outcome, so it never covers the result
        // dialog.
        dismissProgress();

        if (input.isSuccess()) {
            onSubmitOk();
        } else {
            onSubmitFailed(input);
        }
    }

    void onSubmitFailed(ResponseEntity<Object> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (v, i)->{
                    v.dismiss();
                }).create().show();
    }

    void onSubmitOk() {
        // The result is set before the dialog so it is already in place when finish runs.
        setResult(RESULT_OK);
        new AlertDialog.Builder(this)
                .setTitle("✔部分盘任务创建成功")
                .setPositiveButton(R.string.ok_button, (v, i)->{})
                .setOnDismissListener((v)-> {
                    if (!isFinishing()) {
                        finish();
                    }
                })
                .create().show();
    }
}
