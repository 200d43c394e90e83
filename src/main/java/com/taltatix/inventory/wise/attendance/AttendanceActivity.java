/*
 * Runs the attendance screen: it shows the store and an address, gets the device location, and
 * sends the user to AttendanceByFaceActivity to clock in by face. refreshLocation fills mLocation
 * and attend reads it, so a first tap on attend without a location only retries locating. When the
 * face screen reports RESULT_OK, RemarkAsyncTask saves a non-empty remark in the background.
 * mProgressDialog is shown from the start of that save until onRemarkResp.
 */
package com.taltatix.inventory.wise.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWiseAttendanceBinding;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.Support;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.wise.attendance.model.AttendanceModel;
import com.taltatix.inventory.wise.attendance.model.AttendanceRecord;
import com.taltatix.inventory.wise.setting.DeviceLocation;

import java.util.List;
import java.util.Objects;

/**
 * 考勤：门店、定位地址和备注。打卡由 AttendanceByFaceActivity 刷脸完成，成功后备注记到这次考勤记录上。
 */
public class AttendanceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the face screen; results with any other code are ignored.
     */
    private static final int AttendanceByFace = 1;

    ActivityWiseAttendanceBinding mBinding;
    StoreSettingsModel.StoreLocation mLocation;
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWiseAttendanceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
        // The stored store address is shown first and is replaced by the device address when
        // locating succeeds. On failure the stored address stays.
        refreshLocation();
    }

    void initViews() {
        // requireNonNull throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        StoreSettingsModel settings = Global.getStoreSettings(this);
        if (settings != null && settings.getStoreModel() != null) {
            mBinding.storeName.setText(settings.getStoreModel().getName());
        }
        if (settings != null && settings.getLocation() != null) {
            mBinding.address.setText(settings.getLocation().getAddress());
        }
        mBinding.refreshLocation.setOnClickListener(this);
        mBinding.attend.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wise_attendance, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.attendance_history) {
            startActivity(new Intent(this, AttendanceHistoryActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.refreshLocation) {
            refreshLocation();
        } else if (view == mBinding.attend) {
            attend();
        }
    }

    void refreshLocation() {
        mLocation = DeviceLocation.get(this);
        if (mLocation == null) {
            // On failure mLocation becomes null again, so an earlier location is not reused,
            // though the address field keeps its last text.
            Toast.makeText(this, "无法定位，请打开定位后刷新", Toast.LENGTH_LONG).show();
        } else {
            mBinding.address.setText(mLocation.getAddress());
        }
    }

    void attend() {
        if (mLocation == null) {
            refreshLocation();
            return;
        }
        AttendanceModel attendance = new AttendanceModel();
        attendance.setAddress(mLocation.getAddress());
        attendance.setLongitude(mLocation.getLng());
        attendance.setLatitude(mLocation.getLat());
        attendance.setDev(Support.getDeviceInfo(this));
        // The remark is not part of this request; it is attached only after the face screen
        // succeeds.
        startActivityForResult(AttendanceByFaceActivity.newIntent(this, attendance), AttendanceByFace);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed face check leaves the remark in its field.
        if (requestCode != AttendanceByFace || resultCode != RESULT_OK) {
            return;
        }
        String remark = mBinding.remark.getText().toString().trim();
        // Without a remark there is nothing to save, so no request is made.
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "打卡成功", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog = LoadingDialog.showProgress(this, R.string.submitting);
        // Argument order matters: doInBackground reads the user name from params[0] and the remark
        // from params[1].
        new RemarkAsyncTask().execute(Global.getUserName(this), remark);
    }

    void onRemarkResp(ResponseEntity<String> resp) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
        if (resp.isSuccess()) {
            // The remark is cleared only when it was saved, so after a failure the text is still
            // there. The clock-in itself succeeded in both cases.
            mBinding.remark.setText("");
            Toast.makeText(this, "打卡成功，备注已保存", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "打卡成功，备注未保存：" + resp.getErrorMsg(), Toast.LENGTH_LONG).show();
        }
    }

    /** The remark goes to the newest record of the user, the one just clocked in. */
    private class RemarkAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            // Runs off the main thread. Only element 0 of the returned list gets the remark, so
            // the order of that list decides which record is changed.
            ResponseEntity<List<AttendanceRecord>> records = CentralService.getInstance().getAttendanceRecords(params[0]);
            if (!records.isSuccess() || records.getData() == null || records.getData().isEmpty()) {
                ResponseEntity<String> failed = new ResponseEntity<>();
                // A successful fetch with no records becomes error -1 with "没有考勤记录". A failed
                // fetch passes its own code and message on.
                failed.setError(records.isSuccess() ? -1 : records.getError());
                failed.setErrorMsg(records.isSuccess() ? "没有考勤记录" : records.getErrorMsg());
                return failed;
            }
            return CentralService.getInstance().putAttendanceRemark(records.getData().get(0).getSid(), params[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // onPostExecute runs on the main thread, so onRemarkResp may touch views.
            onRemarkResp(resp);
        }
    }
}
