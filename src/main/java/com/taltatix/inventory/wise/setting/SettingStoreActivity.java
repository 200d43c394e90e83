/*
 * Store settings screen. On creation it queries the central service in the background for the
 * signed-in user's store settings. The refresh button replaces their location with the device's
 * current fix, and submit sends the settings and then registers this device for the store.
 * mSettings is the shared state: onQueryResp fills it, refreshLocation changes its location,
 * SubmitAsyncTask reads it off the main thread, and onSubmitResp hands it to Global only after
 * both requests succeed. A progress dialog covers each request, and dismissProgress closes it when
 * the reply arrives.
 */
package com.taltatix.inventory.wise.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseSettingStoreBinding;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.Support;
import com.taltatix.inventory.ui.view.LoadingDialog;

import java.util.Objects;

/**
 * 门店设置（店长）：读取本店设置，刷新定位，连同本设备提交。提交成功后 Global 保存这份设置。
 */
public class SettingStoreActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityWiseSettingStoreBinding mBinding;
    /**
     * Null until a successful query reply arrives. Both buttons check it, so a tap before then
     * changes nothing or asks for a location.
     */
    StoreSettingsModel mSettings;
    /**
     * The dialog of the request under way, or null. Only one is tracked, so a new request
     * overwrites the reference.
     */
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWiseSettingStoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.refreshLocation.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        // The dialog is shown before the query starts, so onQueryResp always finds one to dismiss.
        mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        new QueryAsyncTask().execute(Global.getUserId(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Finishing on the up arrow leaves the result unset, so the caller receives
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.refreshLocation) {
            refreshLocation();
        } else if (view == mBinding.submitButton) {
            submit();
        }
    }

    void dismissProgress() {
        // Nulling the field makes a second call do nothing.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    void showError(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /** A store without settings yet starts from the signed-in user's store. */
    void onQueryResp(ResponseEntity<StoreSettingsModel> resp) {
        // The dialog is dismissed before the success check, so an error reply does not leave it
        // showing. After an error, mSettings stays null and submit keeps refusing.
        dismissProgress();
        if (!resp.isSuccess()) {
            showError(resp.getErrorMsg());
            return;
        }
        mSettings = resp.getData();
        // A successful reply with no data means the store has no settings yet. A new model takes
        // the store from Global and has no location, so submit asks for a refresh first.
        if (mSettings == null) {
            mSettings = new StoreSettingsModel();
            mSettings.setStoreModel(Global.getStore(this));
        }
        if (mSettings.getStoreModel() != null) mBinding.storeName.setText(mSettings.getStoreModel().getName());
        if (mSettings.getLocation() != null) mBinding.address.setText(mSettings.getLocation().getAddress());
    }

    void refreshLocation() {
        StoreSettingsModel.StoreLocation location = DeviceLocation.get(this);
        // No fix or no permission gives only a toast. A fix taken before the query reply is
        // dropped, because there are no settings yet to hold it.
        if (location == null) {
            Toast.makeText(this, "无法定位，请打开定位后刷新", Toast.LENGTH_LONG).show();
        } else if (mSettings != null) {
            mSettings.setLocation(location);
            mBinding.address.setText(location.getAddress());
        }
    }

    void submit() {
        // A location is required, so settings loaded without one, or new ones, can be submitted
        // only after a refresh.
        if (mSettings == null || mSettings.getLocation() == null) {
            Toast.makeText(this, "请先刷新定位", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        // The user id and this device's Support.sn() value become params[0] and params[1] of
        // SubmitAsyncTask.
        new SubmitAsyncTask().execute(Global.getUserId(this), Support.sn());
    }

    void onSubmitResp(ResponseEntity<?> resp) {
        dismissProgress();
        if (!resp.isSuccess()) {
            showError(resp.getErrorMsg());
            return;
        }
        // Global keeps the settings only once the server has accepted both the settings and the
        // device. RESULT_OK then tells the caller they changed.
        Global.setStoreSettings(this, mSettings);
        Toast.makeText(this, "门店设置已保存", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    private class QueryAsyncTask extends AsyncTask<String, Void, ResponseEntity<StoreSettingsModel>> {
        @Override
        protected ResponseEntity<StoreSettingsModel> doInBackground(String... userId) {
            // Runs on a background thread. onPostExecute hands the reply back on the main thread,
            // where the views may be touched.
            return CentralService.getInstance().getStoreSettings(userId[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<StoreSettingsModel> resp) {
            onQueryResp(resp);
        }
    }

    /** The settings with this device's SN, then this device as the store's device. */
    private class SubmitAsyncTask extends AsyncTask<String, Void, ResponseEntity<?>> {
        @Override
        protected ResponseEntity<?> doInBackground(String... params) {
            ResponseEntity<String> resp = CentralService.getInstance().putStoreSettings(params[0], params[1], mSettings);
            // The device request is sent only after the settings were accepted. Otherwise the
            // failed settings reply is returned, so onSubmitResp sees whichever request failed
            // first.
            return resp.isSuccess() ? CentralService.getInstance().PutStoreDevice(params[0], params[1]) : resp;
        }

        @Override
        protected void onPostExecute(ResponseEntity<?> resp) {
            onSubmitResp(resp);
        }
    }
}
