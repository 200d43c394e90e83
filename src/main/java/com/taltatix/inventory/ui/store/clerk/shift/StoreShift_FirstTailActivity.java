/*
 * Lets a clerk enter one counted quantity for a product that has no batch numbers, and sends it to
 * the central service. onCreate decodes the product from the JSON "Product" extra, loads the
 * current task and child task from Global, fills the form and opens the keyboard on the quantity
 * field. The send key on that field runs clickSubmit. clickSubmit checks the text, may ask the
 * user to confirm an odd-looking value, then builds an InventoryExecutionItem and posts it through
 * an AsyncTask. On success the product, with its stock quantity set to the sent value, goes back
 * to the caller as JSON under "Product"; on failure an error dialog shows and input is enabled
 * again.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftFirstTailBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Objects;

public class StoreShift_FirstTailActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
  private static final String TAG = "StoreShift_FirstTailActivity";

  /**
   * Packs the product as a JSON string, plus paging values, into extras; getProcessedData reads
   * back only the "Product" part, which is the same key onSubmitOk writes into the result Intent.
   */
  static Intent newIntent(Context context, TaskProductInfo processedData, int position, int pageIndex, int pageSize,
      int total) {
    return new Intent(context, StoreShift_FirstTailActivity.class).putExtra("Product", JSON.toJSONString(processedData))
        .putExtra("position", position)
        .putExtra("pageIndex", pageIndex)
        .putExtra("pageSize", pageSize)
        .putExtra("total", total);
  }

  static TaskProductInfo getProcessedData(Intent intent) {
    return JSON.parseObject(intent.getStringExtra("Product"), TaskProductInfo.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mProduct = JSON.parseObject(getIntent().getStringExtra("Product"), TaskProductInfo.class);
    mBinding = ActivityStoreShiftFirstTailBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    // Task and child task must be loaded before initViews and updateForm, which read the task's
    // blind flag; the child task id is needed later when building the submission.
    mTask = Global.getStoreTask(this);
    mChildTask = Global.getStoreChildTask(this);
    initViews();
    updateForm(mProduct);
    KeyboardUtil.open(this, mBinding.quantity);
  }

  ActivityStoreShiftFirstTailBinding mBinding;
  StoreInventoryTaskBasicModel mTask = null;
  StoreChildTask mChildTask = null;
  ProgressDialog mProgressDialog = null;

  void initViews() {
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    resetGeneralStock();
    mBinding.quantity.setOnEditorActionListener(this);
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
    KeyboardUtil.close(mBinding.quantity, this);
    super.onDestroy();
  }

  TaskProductInfo mProduct;

  void updateForm(TaskProductInfo item) {
    if (item == null) {
      return;
    }
    if (TextUtils.isEmpty(item.getLocation())) {
      mBinding.location.setText("");
    } else {
      // A fixed symbol prefix is added only when a location exists; an empty or null location
      // clears the field.
      mBinding.location.setText("\uD83D\uDDC4" + item.getLocation());
    }
    mBinding.productNo.setText(item.getId());
    mBinding.productArea.setText(item.getArea());
    mBinding.vendorName.setText(item.getFactory());

    mBinding.productName.setText(item.getName()+"  "+item.getSpec());

    mBinding.productUnit.setText(item.getUnit());
    resetGeneralStock();
    // Replaces the stock text that resetGeneralStock just set: a blind task shows "-" so the
    // expected quantity stays hidden, otherwise the due quantity is shown after
    // NumberUtil.trimZero.
    mBinding.stock.setText(mTask.isBlind() ? "-" : NumberUtil.trimZero(item.getDueQty()));
    // The clear is wrapped in setLazy(true) and setLazy(false) so the view's lazy mode covers only
    // this programmatic reset.
    mBinding.quantity.setLazy(true);
    mBinding.quantity.setText("");
    mBinding.quantity.setLazy(false);
    mBinding.quantity.setEnabled(true);
    mBinding.quantity.readyForInput();
  }

  /**
   * Puts batch number, stock and quantity back to blank placeholders; it runs from initViews,
   * where mTask is checked for null, and again from updateForm.
   */
  void resetGeneralStock() {
    mBinding.batchNo.setText("-");
    if (mTask != null && mTask.isBlind()) {
      mBinding.stock.setText("-");
    }
    else {
      mBinding.stock.setText("");
    }
    mBinding.quantity.setText("");
    mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The keyboard is closed before finishing only when the quantity field holds focus.
    if (item.getItemId() == android.R.id.home) {
      if (mBinding.quantity.hasFocus()) {
        KeyboardUtil.close(mBinding.quantity, this);
      }
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  boolean canSubmit() {
    return canSubmit(mBinding.quantity.getText()
        .toString());
  }

  boolean canSubmit(String quantityText) {
    return Codes.isValidQuantity(quantityText);
  }

  /**
   * Text that Codes.isValidQuantity rejects is not submitted; the field is made ready for input
   * again and a click sound gives feedback.
   */
  void clickSubmit() {
    if (canSubmit()) {
      submit();
    }
    else {
      mBinding.quantity.readyForInput();
      mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
    }
  }

  void submit() {
    submit(false);
  }

  /**
   * acceptIncredible is false on the first attempt and true only when called from the confirmation
   * dialog, which skips the check so the same text goes straight to goSubmit.
   */
  void submit(boolean acceptIncredible) {
    InventoryExecutionItem executionItem = new InventoryExecutionItem();
    executionItem.setExecutorId(Global.getUserId(this));
    executionItem.setChildTaskId(mChildTask.getId());
    executionItem.setProdId(mBinding.productNo.getText()
        .toString());
    executionItem.setBatchStock(null);
    String qQty = mBinding.quantity.getText()
        .toString();
    // Empty text is sent as 0, while text such as "12.5" parses to 12.5.
    if (TextUtils.isEmpty(qQty)) {
      executionItem.setQuantity(0d);
    }
    else {
      executionItem.setQuantity(Double.parseDouble(qQty));
    }

    // A quantity that looks like a scanned barcode or product code needs confirmation first
    if (!acceptIncredible && Codes.incredibleQuantity(qQty)) {
      alertIncredibleQuantity(qQty);
      return;
    }
    goSubmit(executionItem);
  }

  void goSubmit(InventoryExecutionItem executionItem) {
    // The product's stock is created if absent and set to the sent quantity before the request, so
    // the copy returned in onSubmitOk carries the new value.
    if (mProduct.getStock() == null) mProduct.setStock(new ProductStock());
    mProduct.getStock()
        .setQuantity(executionItem.getQuantity());
    // Disabling the field stops further input while the request runs; onSubmitFailed enables it
    // again.
    mBinding.quantity.setEnabled(false);
    new SubmitStockAsyncTask().execute(executionItem);
  }

  void alertIncredibleQuantity(String quantity) {
    String prompt;
    // Only the prompt wording depends on the text: a "69" prefix with more than five characters,
    // or any text longer than eight characters, gets one message, and other text of up to eight
    // characters gets the other; for example "6901234" takes the first branch and "1234567" the
    // second.
    if (quantity.startsWith("69") && quantity.length() > 5) {
      prompt = quantity + " 看起来像是条码或编码";
    }
    else if (quantity.length() <= 8) {
      prompt = quantity + "看起来像编码";
    }
    else {
      prompt = quantity + " 看起来像是条码或编码";
    }
    new AlertDialog.Builder(this).setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
        .setMessage(prompt)
        .setNegativeButton("×错了重输",
            (dialog, which) -> {
              dialog.dismiss();
              mBinding.quantity.setText("");
            })
        .setPositiveButton("✔就是这个数", (dialog, which) -> {
          dialog.dismiss();
          submit(true);
        })
        .create()
        .show();
  }

  void onSubmitFailed(ResponseEntity<String> response) {
    new AlertDialog.Builder(this).setTitle("提交初盘商品库存失败").setMessage(response.getErrorMsg()).create().show();
    // Re-enabling lets the user correct and resend; mProduct keeps the quantity already set in
    // goSubmit, but it is only returned after a success.
    mBinding.quantity.setEnabled(true);
  }

  Intent mOutput = new Intent();

  void onSubmitOk() {
    // The updated product is serialized under the same "Product" key that getProcessedData reads.
    setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProduct)));
    mBinding.quantity.setEnabled(false);
    finish();
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
    if (view == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
      clickSubmit();
    }
    // Returning true consumes every editor action, not only the send action, so the input method
    // performs no default handling.
    return true;
  }

  /**
   * doInBackground runs the network call off the main thread, and onPostExecute runs on the main
   * thread, where the dialogs and view changes in the callbacks are allowed.
   */
  private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

    @Override
    protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
      return CentralService.getInstance()
          .putProductStock(items[0]);
    }

    @Override
    protected void onPostExecute(ResponseEntity<String> response) {
      if (response.isSuccess()) {
        onSubmitOk();
      }
      else {
        onSubmitFailed(response);
      }
    }
  }

}
