/*
 * Sets a new password for the signed-in user without asking for the current one. Tapping OK
 * validates the new and confirmation fields, converts the new password and a fixed initial
 * password with PasswordPolicy.make, and submits both from a background AsyncTask. The result
 * returns on the main thread to onChangeResp, which either finishes with RESULT_OK or shows the
 * server's error dialog. This screen never creates a progress dialog.
 */
package com.taltatix.inventory.main.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityMainUserInitializePasswordBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.setting.PasswordPolicy;

import java.util.Objects;

public class InitializePasswordActivity extends AppCompatActivity
        implements View.OnClickListener {
    ActivityMainUserInitializePasswordBinding mBinding;
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainUserInitializePasswordBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {
        // Throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.okButton.setOnClickListener(this);
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Up navigation returns RESULT_CANCELED and finishes, then still defers to the superclass.
        if (id == android.R.id.home) {
            onCancel();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (R.id.ok_button == view.getId()) {
            onClickOk();
        }
    }

    void onClickOk() {
        String password = mBinding.password.getText().toString();
        String confirmPassword = mBinding.confirmPassword.getText().toString();

        // The raw new password must pass the policy before the confirmation is looked at; on
        // failure, focus returns to the password field with the policy message.
        if (!PasswordPolicy.satisfied(password)) {
            mBinding.password.requestFocus();
            mBinding.password.playSoundEffect(SoundEffectConstants.CLICK);
            Toast.makeText(InitializePasswordActivity.this, PasswordPolicy.message(),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // An empty confirmation only moves focus and plays a click; a mismatch also shows
        // password_not_confirm.
        if (TextUtils.isEmpty(confirmPassword)) {
            mBinding.confirmPassword.requestFocus();
            mBinding.confirmPassword.playSoundEffect(SoundEffectConstants.CLICK);
        } else if (!password.equals(confirmPassword)) {
            mBinding.confirmPassword.requestFocus();
            mBinding.confirmPassword.playSoundEffect(SoundEffectConstants.CLICK);
            Toast.makeText(InitializePasswordActivity.this, R.string.password_not_confirm,
                    Toast.LENGTH_LONG).show();
        } else {
            // The user is always taken from Global, with no intent extra, so this screen serves
            // only the signed-in user.
            String userName = Global.getUserName(this);
            password = PasswordPolicy.make(userName, password);

            // Both fields are cleared before the request, so after a failure the user has to type
            // them again.
            mBinding.password.setText("");
            mBinding.confirmPassword.setText("");

            // the account still has the initial default password
            String oldPassword = PasswordPolicy.make(userName, "123456");
            // The argument order (user, old, new) must match strings[0..2] in doInBackground.
            new ChangePasswordAsyncTask().execute(userName, oldPassword, password);
        }
    }

    void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Called on the main thread from onPostExecute and picks the success or failure path from
     * isSuccess.
     */
    void onChangeResp(@NonNull ResponseEntity<Boolean> responseEntity) {
        dismissProgress();

        if (responseEntity.isSuccess()) {
            onChangeOk();
        } else {
            onChangeFailed(responseEntity);
        }
    }

    /**
     * Shows the server's error text in a dialog and leaves the screen open for another try.
     */
    void onChangeFailed(@NonNull ResponseEntity<Boolean> responseEntity) {
        new AlertDialog.Builder(this)
                .setMessage(responseEntity.getErrorMsg())
                .setIcon(android.R.drawable.stat_notify_error)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    /**
     * Shows a fixed toast, then returns RESULT_OK to the caller and closes.
     */
    void onChangeOk() {
        Toast.makeText(this, "\u5bc6\u7801\u5df2\u6210\u529f\u4fee\u6539", Toast.LENGTH_LONG).show();

        setResult(Activity.RESULT_OK);

        finish();
    }

    private class ChangePasswordAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<Boolean>> {

        @Override
        protected ResponseEntity<Boolean> doInBackground(String... strings) {
            // The server call runs on a worker thread, and its response goes to onPostExecute on
            // the UI thread.
            return CentralService.getInstance().changePassword(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(@NonNull ResponseEntity<Boolean> responseEntity) {
            onChangeResp(responseEntity);
        }
    }
}
