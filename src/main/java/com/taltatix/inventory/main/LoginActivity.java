/*
 * Signs a user in by name and password or by face, then stores the session before finishing. A
 * typed login passes the checks in onClickOk and goes to the server in LoginAsyncTask. On success,
 * signIn stores the token, user, name and store settings on the background thread. onLoginResp
 * then shows the error, opens the initial-password screen, or finishes with RESULT_OK. A face
 * login comes back through onActivityResult with the user as JSON and goes through SignInAsyncTask
 * into the same signIn and onLoginResp. mPassword and mProgressDialog are shared between the click
 * handlers and these results.
 */
package com.taltatix.inventory.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityMainLoginBinding;
import com.taltatix.inventory.main.login.ChangePasswordActivity;
import com.taltatix.inventory.main.login.ForgotPasswordActivity;
import com.taltatix.inventory.main.login.InitializePasswordActivity;
import com.taltatix.inventory.model.AppVersionResponse;
import com.taltatix.inventory.model.DeviceInfo;
import com.taltatix.inventory.model.StoreSettingsModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.LoginParams;
import com.taltatix.inventory.remote.central.model.LoginUserModel;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.setting.IconicChars;
import com.taltatix.inventory.setting.LoginNames;
import com.taltatix.inventory.setting.PasswordPolicy;
import com.taltatix.inventory.support.Support;
import com.taltatix.inventory.support.updater.UpdateChecker;
import com.taltatix.inventory.support.updater.Updater;
import com.taltatix.inventory.ui.RequestCodes;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.wise.attendance.LoginByFaceActivity;

import java.util.List;

/**
 * Signs a user in. It finishes with RESULT_OK once the user, the access token and the store
 * settings are kept in Global; back gives RESULT_CANCELED.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";

    /**
     * Request code of the face login screen. onActivityResult tells its result apart by this
     * value, so it must differ from RequestCodes.InitializePassword, which the same method checks.
     */
    private static final int LoginByFace = 6;

    ActivityMainLoginBinding mBinding;
    ProgressDialog mProgressDialog = null;
    /** The password typed for the login under way, to tell the initial password. */
    String mPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMainLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();

        // The update check is started once per creation. onFoundUpdate is its callback and shows
        // the banner that initViews hides.
        UpdateChecker.start(this::onFoundUpdate, getPackageName());
    }

    void initViews() {
        // Fills the name field with the last saved name, which signIn saves through LoginNames on
        // every successful login.
        mBinding.login.setText(LoginNames.getLast(this));
        mBinding.dropdownArrow.setText(IconicChars.DropdownArrow);
        // Shown version text. It must match the verName and verCode sent in onClickOk.
        mBinding.version.setText("2.4.269");
        mBinding.updatesAvailable.setVisibility(View.GONE);

        mBinding.dropdownArrow.setOnClickListener(this);
        mBinding.okButton.setOnClickListener(this);
        mBinding.changePasswordButton.setOnClickListener(this);
        mBinding.forgotPasswordButton.setOnClickListener(this);
        mBinding.loginByFace.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.ok_button) {
            onClickOk();
        } else if (id == R.id.dropdown_arrow) {
            showLoginNames();
        } else if (id == R.id.change_password_button) {
            onClickChangePassword();
        } else if (id == R.id.forgot_password_button) {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        } else if (id == R.id.login_by_face) {
            startActivityForResult(new Intent(this, LoginByFaceActivity.class), LoginByFace);
        }
    }

    /** Changes the password of the name in the login field; an empty name is refused as at login. */
    void onClickChangePassword() {
        final String userName = mBinding.login.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            mBinding.login.requestFocus();
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
            return;
        }
        // The trimmed name goes to the change-password screen as the "UserName" extra. Its result
        // is not acted on here, since onActivityResult only handles the initial-password and
        // face-login codes.
        startActivityForResult(new Intent(this, ChangePasswordActivity.class).putExtra("UserName", userName),
                RequestCodes.ChangePassword);
    }

    /** The earlier login names, newest first; the chosen one goes into the name field. */
    void showLoginNames() {
        final List<String> names = LoginNames.getAll(this);
        // With no saved names the arrow does nothing rather than show an empty list.
        if (names.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // which is the tapped row's index into the same list that built the items, so
                    // the two stay in step.
                    mBinding.login.setText(names.get(which));
                    mBinding.password.requestFocus();
                })
                .create().show();
    }

    void onFoundUpdate(AppVersionResponse version) {
        mBinding.updatesAvailable.setVisibility(View.VISIBLE);
        mBinding.latestVersion.setText(version.getVersion());
        // A newer version alone only shows the banner; a required one is handed to Updater as a
        // mandatory update.
        if (version.isRequired()) {
            Updater.onFoundMandatoryUpdate(this, version);
        }
    }

    /** An empty name or password is refused before any request. */
    void onClickOk() {
        final String userName = mBinding.login.getText().toString().trim();
        // Only the name is trimmed. The password is taken as typed, so spaces in it count.
        final String password = mBinding.password.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            mBinding.login.requestFocus();
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mBinding.password.requestFocus();
            Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }
        // Kept for onLoginResp, which checks it against the initial password once the server has
        // accepted the login.
        mPassword = password;

        DeviceInfo deviceInfo = Support.getDeviceInfo(this);
        LoginParams params = new LoginParams();
        params.setUsername(userName);
        // The server receives the value PasswordPolicy.make builds from both the name and the
        // password, not the typed text itself.
        params.setPassword(PasswordPolicy.make(userName, password));
        params.setSn(Support.sn());
        params.setDeviceInfo(deviceInfo);
        // Version sent with the login, kept equal to the text shown in initViews.
        params.setVerCode(269);
        params.setVerName("2.4.269");

        // showProgress reuses a dialog that is already open, so a second start does not stack
        // another. onLoginResp closes it when the task ends.
        showProgress();
        // The application context is handed to the task, so signIn writes to Global through it
        // rather than through this activity.
        new LoginAsyncTask(getApplicationContext()).execute(params);
    }

    void showProgress() {
        if (null == mProgressDialog) {
            mProgressDialog = LoadingDialog.showProgress(this, "正在登录，请稍候……");
        }
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared even when already null, so the next showProgress always builds a fresh dialog.
        mProgressDialog = null;
    }

    void onLoginResp(@NonNull ResponseEntity<LoginUserModel> responseEntity) {
        dismissProgress();
        // A failed typed login only shows the server's message; nothing was stored, since
        // LoginAsyncTask calls signIn only on success.
        if (!responseEntity.isSuccess()) {
            new AlertDialog.Builder(this)
                    .setMessage(responseEntity.getErrorMsg())
                    .setIcon(android.R.drawable.stat_notify_error)
                    .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                    .create().show();
        } else if (PasswordPolicy.isInitialPassword(mPassword)) {
            // The user is already stored by signIn at this point. If the initial-password screen
            // does not end with RESULT_OK, onActivityResult clears it again.
            startActivityForResult(new Intent(this, InitializePasswordActivity.class), RequestCodes.InitializePassword);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.InitializePassword && resultCode != Activity.RESULT_OK) {
            // No new password: the sign-in that the initial-password screen needed is undone.
            Global.clear(this);
        }
        // Any other screen that ends without RESULT_OK leaves things as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCodes.InitializePassword) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == LoginByFace && data != null) {
            // The face screen returns the signed-in user as the "User" JSON extra, parsed into the
            // same model a password login gets.
            LoginUserModel user = JSON.parseObject(data.getStringExtra("User"), LoginUserModel.class);
            // Cleared so that a password typed before switching to face login is not the one
            // onLoginResp checks.
            mPassword = null;
            showProgress();
            new SignInAsyncTask(getApplicationContext()).execute(user);
        }
    }

    /**
     * Keeps the signed-in user: the token, the user, the name for the next login, and the store
     * settings, which are fetched again at every login.
     */
    static void signIn(Context context, LoginUserModel user) {
        Global.setAccessToken(context, user.getAccessToken());
        Global.setUser(context, user);
        LoginNames.save(context, user.getUserName());
        // The settings request returns its response directly, which is why signIn is only called
        // from the tasks' doInBackground. If it fails, the store settings in Global are left as
        // they were and the login still goes on.
        ResponseEntity<StoreSettingsModel> settings = CentralService.getInstance().getStoreSettings(user.getUserId());
        if (settings.isSuccess()) {
            Global.setStoreSettings(context, settings.getData());
        }
    }

    private class LoginAsyncTask extends AsyncTask<LoginParams, Void, ResponseEntity<LoginUserModel>> {
        final Context mContext;

        LoginAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected ResponseEntity<LoginUserModel> doInBackground(LoginParams... params) {
            // Runs off the main thread. The user is stored here before onPostExecute, so Global is
            // already set when onLoginResp runs.
            ResponseEntity<LoginUserModel> response = CentralService.getInstance().login(params[0]);
            if (response.isSuccess()) {
                signIn(mContext, response.getData());
            }
            return response;
        }

        @Override
        protected void onPostExecute(ResponseEntity<LoginUserModel> response) {
            // Back on the main thread, where the dialog and views may be touched.
            onLoginResp(response);
        }
    }

    /** The face login's user is signed in like a password login. */
    private class SignInAsyncTask extends AsyncTask<LoginUserModel, Void, ResponseEntity<LoginUserModel>> {
        final Context mContext;

        SignInAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected ResponseEntity<LoginUserModel> doInBackground(LoginUserModel... users) {
            signIn(mContext, users[0]);
            // A response is built around the face login's user so it can pass through onLoginResp
            // like a server reply.
            ResponseEntity<LoginUserModel> response = new ResponseEntity<>();
            response.setData(users[0]);
            return response;
        }

        @Override
        protected void onPostExecute(ResponseEntity<LoginUserModel> response) {
            onLoginResp(response);
        }
    }
}
