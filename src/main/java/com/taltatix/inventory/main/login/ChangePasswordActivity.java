/*
 * Validates the current, new and confirmation passwords when OK is tapped, then submits the change
 * from a background AsyncTask. Before sending, both passwords pass through PasswordPolicy.make
 * with the user name. The result comes back on the main thread to onChangeResp, which closes the
 * progress dialog and either finishes the screen or shows the server's error. The progress dialog
 * field is shared: onClickOk creates it and dismissProgress closes and clears it.
 */
package com.taltatix.inventory.main.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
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
import com.taltatix.inventory.databinding.ActivityMainUserChangePasswordBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.setting.PasswordPolicy;
import com.taltatix.inventory.ui.view.LoadingDialog;

import java.util.Objects;

/**
 * Changes the password of the user named in the intent, else of the signed-in user. It finishes
 * with RESULT_OK on success and RESULT_CANCELED on up navigation.
 */
public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ChangePasswordActivity";

    ActivityMainUserChangePasswordBinding mBinding;
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainUserChangePasswordBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        initViews();
    }

    void initViews() {
        // Throws NullPointerException if the theme provides no action bar, rather than failing
        // silently later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.okButton.setOnClickListener(this);
    }

    /**
     * Nulling the field lets the next submit create a fresh dialog. It can be called when no
     * dialog is showing.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Up navigation cancels and finishes the screen, and the item is still handed to the
        // superclass for its default result.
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
        // The login screen names the user in its intent; from the main menu it is the signed-in one.
        String userName = getIntent().hasExtra("UserName") ? getIntent().getStringExtra("UserName") : Global.getUserName(this);
        Editable editable;

        editable = mBinding.oldPassword.getText();
        @NonNull String oldPassword = editable.toString();
        // An empty current password only moves focus and plays a click; no message is shown.
        if (TextUtils.isEmpty(oldPassword)) {
            mBinding.oldPassword.requestFocus();
            mBinding.oldPassword.playSoundEffect(SoundEffectConstants.CLICK);
            return;
        }
        // The current password is converted before the new one is checked, so only the converted
        // form is ever sent.
        oldPassword = PasswordPolicy.make(userName, oldPassword);

        editable = mBinding.password.getText();
        @NonNull String password = editable.toString();
        editable = mBinding.confirmPassword.getText();
        @NonNull String confirmPassword = editable.toString();

        // The policy is checked on the raw new password, before it is converted with the user
        // name.
        if (!PasswordPolicy.satisfied(password)) {
            Toast.makeText(ChangePasswordActivity.this, PasswordPolicy.message(),
                    Toast.LENGTH_LONG).show();

            mBinding.password.requestFocus();
            mBinding.password.playSoundEffect(SoundEffectConstants.CLICK);

            mBinding.password.requestFocus();
            mBinding.password.playSoundEffect(SoundEffectConstants.CLICK);
            return;
        }

        // Example: new "abc12345" with an empty confirmation only focuses the confirm field; with
        // the confirmation "abc1234" it also shows password_not_confirm.
        if (TextUtils.isEmpty(confirmPassword)) {
            mBinding.confirmPassword.requestFocus();
            mBinding.confirmPassword.playSoundEffect(SoundEffectConstants.CLICK);
        } else if (!password.equals(confirmPassword)) {
            mBinding.confirmPassword.requestFocus();
            mBinding.confirmPassword.playSoundEffect(SoundEffectConstants.CLICK);
            Toast.makeText(ChangePasswordActivity.this, R.string.password_not_confirm,
                    Toast.LENGTH_LONG).show();
        } else {
            // The new password uses the same user-name-based conversion as the old one, so both
            // reach the server in the same form.
            password = PasswordPolicy.make(userName, password);

            // All three fields are cleared before the request. After a failure the user retypes
            // everything, and a second tap during the request stops at the empty current-password
            // check.
            mBinding.oldPassword.setText("");
            mBinding.password.setText("");
            mBinding.confirmPassword.setText("");

            // A dialog is created only if none is open, so repeated submits do not stack dialogs.
            if (null == mProgressDialog) {
                mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
            }

            // The argument order (user, old, new) must match strings[0..2] in doInBackground.
            new ChangePasswordAsyncTask().execute(userName, oldPassword, password);
        }
    }

    void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Runs on the main thread through onPostExecute, so the dialog is always closed before either
     * outcome is shown.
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
     * Shows the server's error text in a dialog and keeps the screen open for another try.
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

    /**
     * As an inner class it holds this activity, so its result can call back into onChangeResp.
     */
    private class ChangePasswordAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<Boolean>> {

        @Override
        protected ResponseEntity<Boolean> doInBackground(String... strings) {
            // This network call runs on a worker thread, which keeps the blocking request off the
            // UI thread.
            return CentralService.getInstance().changePassword(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(@NonNull ResponseEntity<Boolean> responseEntity) {
            onChangeResp(responseEntity);
        }
    }
}
