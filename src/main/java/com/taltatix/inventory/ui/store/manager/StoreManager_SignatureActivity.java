/*
 * Lets the user draw a signature, encodes it as a Base64 PNG and submits it for the task passed in
 * as a JSON extra. onCreate parses the task, and initViews stamps today's date and wires the two
 * buttons. The OK button first checks that something was drawn. submit then writes the drawing to
 * a temp file, reads it back, encodes it and starts the upload in the background. On success
 * RESULT_OK is set, which the second-run screen reads to mark the task signed.
 */
package com.taltatix.inventory.ui.store.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerSignatureBinding;
import com.taltatix.inventory.model.SignatureModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class StoreManager_SignatureActivity extends AppCompatActivity  implements View.OnClickListener{
  private static final String TAG = StoreManager_SignatureActivity.class.getSimpleName();
  public static Intent newIntent(final Context context,
                                 final StoreInventoryTaskBasicModel task) {
    return new Intent(context, StoreManager_SignatureActivity.class)
      .putExtra("Task", JSON.toJSONString(task));
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    mBinding = ActivityStoreManagerSignatureBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());

    mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);

    initViews();
  }

  StoreInventoryTaskBasicModel mTask;
  ActivityStoreManagerSignatureBinding mBinding;
  void initViews() {
    final Calendar calendar = Calendar.getInstance(Locale.CHINA);
    final int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, hence the +1. The %d format adds no padding, so the fifth day
    // of the third month shows 3 and 5 as single digits.
    final int month = calendar.get(Calendar.MONTH) + 1;
    final int day = calendar.get(Calendar.DAY_OF_MONTH);
    final String todayForSignature = String.format(Locale.getDefault(), "%d.%d.%d", year, month, day);
    mBinding.signatureDate.setText(todayForSignature);

    mBinding.okButton.setOnClickListener(this);
    mBinding.resetButton.setOnClickListener(this);
  }

  ProgressDialog mProgressDialog = null;
  void dismissProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }

    mProgressDialog = null;
  }

  // ------------------------------------------------------------------------------------- //
  @Override
  public void onClick(final View view) {
    if (view == mBinding.okButton) {
      clickOk();
    }
    else if (view == mBinding.resetButton) {
      // Reset only clears the drawing; the date label and the button state stay as they are.
      mBinding.draw.clear();
    }
  }

  void clickOk() {
    // With nothing drawn, a toast tells the user how to sign and nothing is submitted.
    if (!mBinding.draw.getSigStatus()) {
      Toast.makeText(this, "请在屏幕上签名，并加注日期。完成点击左侧“✔”按钮提交。", Toast.LENGTH_LONG)
        .show();
      return;
    }

    submit();
    // Disabled to block a second upload while the request is in flight; a failed server response
    // turns it back on.
    mBinding.okButton.setEnabled(false);
  }

  /**
   * Any exception while saving, reading or encoding leaves signature null, which re-enables the OK
   * button instead of starting an upload.
   */
  void submit() {
    String signature = null;
    try {
      final File tempFile = File.createTempFile("QySignature", ".png");
      mBinding.draw.save(tempFile.getPath());

      final FileInputStream input = new FileInputStream(tempFile);
      // The buffer is sized from the file length, and only readCount bytes are encoded, so a short
      // read does not send trailing zero bytes.
      final byte[] buffer = new byte[(int) tempFile.length()];
      final int readCount = input.read(buffer);

      // Deletion has its own catch, so a failure here does not discard the bytes already read.
      try {
        tempFile.delete();
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      signature = Base64.encodeToString(buffer, 0, readCount, Base64.NO_WRAP);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    if (signature == null) {
      mBinding.okButton.setEnabled(true);
    }
    else {
      String taskNo = mTask.getNo();
      // A missing task number is replaced by a random placeholder, so the request still carries a
      // non-null value.
      if (taskNo == null) {
        taskNo = "no-task-" + UUID.randomUUID().toString();
      }

      // Argument order must match the indices documented on doInBackground: task number, user id,
      // group code, then signature.
      new SubmitSignatureAsyncTask().execute(
        taskNo,
        Global.getUserId(this),
        mTask.getGroupCode(),
        signature
      );
    }
  }

  void onSignatureResp(final ResponseEntity<SignatureModel> resp) {
    dismissProgress();

    if (resp.isSuccess()) {
      onSubmitSignatureOk();
    }
    else {
      onSubmitSignatureFailed(resp);
    }
  }

  void onSubmitSignatureFailed(final ResponseEntity<SignatureModel> resp) {
    // Re-enabled so the same drawing can be sent again, since the drawing is not cleared on
    // failure.
    mBinding.okButton.setEnabled(true);

    new AlertDialog.Builder(this)
      .setMessage(resp.getErrorMsg())
      .setIcon(android.R.drawable.stat_notify_error)
      .setPositiveButton(R.string.ok_button, (dialog, which) -> {
        dialog.dismiss();
      })
      .create()
      .show();
  }

  void onSubmitSignatureOk() {
    // The result is set before the dialog appears, so the caller gets RESULT_OK whenever this
    // screen closes after a successful upload, even if it closes some other way than the dialog's
    // button.
    setResult(Activity.RESULT_OK);
    new AlertDialog.Builder(this)
      .setTitle("盘点任务已完成")
      .setPositiveButton(R.string.ok_button, (dialog, which) -> finish())
      .create()
      .show();
  }

  /**
   * 提交签名：任务为初盘后提交时调用
   * {@link CentralService#managerSignatureCommitAfterFirstRun(String, String, String, String)}，
   * 否则调用 {@link CentralService#storeManagerSignature(String, String, String, String)}。
   */
  @SuppressLint("StaticFieldLeak")
  private class SubmitSignatureAsyncTask extends AsyncTask<String, Void, ResponseEntity<SignatureModel>> {
    /**
     * @param strings [0] 任务 No
     *                [1] UserId 用户标识
     *                [2] GroupCode 账套代码
     *                [3] Signature 签名图
     */
    @Override
    protected ResponseEntity<SignatureModel> doInBackground(final String... strings) {
      ResponseEntity<SignatureModel> result;
      if (mTask.isCommitAfterFirstRun()) {
        result = CentralService.getInstance().managerSignatureCommitAfterFirstRun(
          strings[0], strings[1], strings[2], strings[3]
        );
      }
      else {
        result = CentralService.getInstance().storeManagerSignature(
          strings[0], strings[1], strings[2], strings[3]
        );
      }

      return result;
    }

    @Override
    protected void onPostExecute(final ResponseEntity<SignatureModel> resp) {
      onSignatureResp(resp);
    }
  }

  @SuppressLint("StaticFieldLeak")
  private class SubmitAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
    @Override
    protected ResponseEntity<String> doInBackground(final String... strings) {
      return CentralService.getInstance().managerCommit(strings[0]);
    }

    @Override
    protected void onPostExecute(final ResponseEntity<String> resp) {
      onSubmitResp(resp);
    }
  }

  void onSubmitResp(final ResponseEntity<String> resp) {
    dismissProgress();

    if (resp.isSuccess()) {
      onSubmitOk();
    }
    else {
      onSubmitFailed(resp);
    }
  }

  void onSubmitFailed(final ResponseEntity<String> resp) {
    mBinding.okButton.setEnabled(true);

    new AlertDialog.Builder(this)
      .setMessage(resp.getErrorMsg())
      .setIcon(android.R.drawable.stat_notify_error)
      .setPositiveButton(R.string.ok_button, (dialog, which) -> {
        dialog.dismiss();
      })
      .create()
      .show();
  }

  void onSubmitOk() {
    setResult(Activity.RESULT_OK);
    new AlertDialog.Builder(this)
      .setTitle("盘点任务已完成")
      .setPositiveButton(R.string.ok_button, (dialog, which) -> finish())
      .create()
      .show();
  }
}
