/*
 * Shows one store task's second-run child-task progress on the first tab. On the second tab it
 * fetches a difference report and opens it full screen, while gating a signature menu action. The
 * task arrives as a JSON extra, is parsed in onCreate, and drives both background queries; the two
 * queries share one progress dialog field and report back on the main thread. Three flags feed
 * updateSignatureAction: mAllSubmitted from the child-task list, mDiffViewed from a successful
 * diff fetch and mSigned from the signature screen's result. Results from the report and signature
 * screens either start signing or return to the first tab, which re-runs the child-task query.
 */
package com.taltatix.inventory.ui.store.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerSecondRunBinding;
import com.taltatix.inventory.model.StoreChildTaskProgress;
import com.taltatix.inventory.model.StoreDiffReportModel;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.central.model.StoreTaskBaseRequest;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StoreManager_SecondRunActivity extends AppCompatActivity {
  private static final String TAG = StoreManager_SecondRunActivity.class.getSimpleName();
  /**
   * Request codes passed to startActivityForResult, so onActivityResult can tell a returning
   * signature screen from a returning report screen.
   */
  @IntDef ({RequestCode.Signature, RequestCode.Report})
  @interface RequestCode {
    int Signature = 1;
    int Report = 2;
  }

  /**
   * Serializes the task to JSON under the "Task" key; onCreate parses that key back into a new
   * object, so this screen works on its own parsed task.
   */
  public static Intent newIntent(final Context context,
                                 final StoreInventoryTaskBasicModel task) {
    return new Intent(context, StoreManager_SecondRunActivity.class)
      .putExtra("Task", JSON.toJSONString(task));
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = ActivityStoreManagerSecondRunBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    // Must run before initViews and query, which both read mTask fields directly.
    mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);

    initViews();
    query();
  }

  StoreInventoryTaskBasicModel mTask = null;
  ActivityStoreManagerSecondRunBinding mBinding;
  StoreManager_ChildTaskListAdapter mAdapter;
  Menu mMenu = null;
  boolean mSigned = false;
  boolean mAllSubmitted = false;
  boolean mDiffViewed = false;
  Handler mHandler = new Handler();

  void initViews() {
    final ActionBar actionBar = getSupportActionBar();
    Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    mBinding.store.setText(mTask.getStoreName());
    mBinding.taskNo.setText(mTask.getNo());
    mBinding.taskName.setText(mTask.getName());
    mBinding.taskProperties.setText(mTask.getPlanDate() +
      TaskProperties.properties(mTask));

    // When the options menu has not been created yet, mMenu is null and this call has no effect.
    updateSignatureAction();

    mAdapter = new StoreManager_ChildTaskListAdapter(StoreManager_SecondRunActivity.this);
    mBinding.rcv.setLayoutManager(new LinearLayoutManager(StoreManager_SecondRunActivity.this));
    mBinding.rcv.setAdapter(mAdapter);

    mBinding.columnsBgScroll.follows(mBinding.columnsScroll);

    // Position 1 is the diff tab. Selecting it hides the task name and properties rows and fetches
    // the report; any other tab restores those rows and reloads the child tasks.
    mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(final TabLayout.Tab tab) {
        if (isDiffTab()) {
          switchTabs(true);
          updateSignatureAction();
          queryDiff();

          mBinding.taskPropertiesRow.setVisibility(View.GONE);
          mBinding.taskNameRow.setVisibility(View.GONE);
        }
        else {
          switchTabs(false);
          query();

          mBinding.taskPropertiesRow.setVisibility(View.VISIBLE);
          mBinding.taskNameRow.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabUnselected(final TabLayout.Tab tab) {

      }

      // Tapping the already selected tab refreshes the same data, so the report can be fetched and
      // opened again.
      @Override
      public void onTabReselected(final TabLayout.Tab tab) {
        if (isDiffTab()) {
          queryDiff();
        }
        else {
          query();
        }
      }
    });
  }

  /**
   * INVISIBLE keeps both header views' space in the layout, so the swap does not shift the
   * columns. Each switch also rebinds the rows and scrolls the columns back to the left edge.
   */
  void switchTabs(final boolean showDiff) {
    mBinding.tab1.setVisibility(showDiff ? View.INVISIBLE : View.VISIBLE);
    mBinding.tab2.setVisibility(showDiff ? View.VISIBLE : View.INVISIBLE);

    mAdapter.notifyDataSetChanged();
    mBinding.columnsScroll.scrollTo(0, 0);
  }

  boolean isDiffTab() {
    return mBinding.tabs.getSelectedTabPosition() == 1;
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.store_manager_second_run, menu);
    // Kept so updateSignatureAction can find the signature item later.
    mMenu = menu;
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    else if (id == R.id.signature) {
      clickSign();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  void clickSign() {
    startActivityForResult(
      StoreManager_SignatureActivity.newIntent(this, mTask),
      RequestCode.Signature
    );
  }

  void openDiffReport(final StoreDiffReportModel model) {
    startActivityForResult(
      StoreManager_FullScreenReportActivity.newIntent(this, model, mTask, mAllSubmitted, mSigned),
      RequestCode.Report
    );
  }

  /**
   * The item is hidden once signed. Otherwise it is enabled only when the task status is 4, the
   * second-run child tasks are all submitted and the diff report has been fetched. For example,
   * with everything submitted but the diff tab never opened, mDiffViewed is false and the item
   * stays disabled.
   */
  void updateSignatureAction() {
    if (mMenu == null) {
      return;
    }

    final MenuItem signatureAction = mMenu.findItem(R.id.signature);
    if (signatureAction == null) {
      return;
    }
    if (mSigned) {
      signatureAction.setVisible(false);
    }
    else {
      signatureAction.setEnabled(
        mTask.getTaskStatus() == 4 &&
          mAllSubmitted &&
          !mSigned &&
          mDiffViewed
      );
    }
  }

  /**
   * A signature result marks the task signed only on RESULT_OK, and in every case goes back to the
   * first tab. A report result starts signing only on RESULT_OK when the report asked to sign;
   * otherwise the first tab is selected, and the tab listener reloads the child tasks.
   */
  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == RequestCode.Signature) {
      if (resultCode == Activity.RESULT_OK) {
        mSigned = true;
        updateSignatureAction();
      }
      mBinding.tabs.selectTab(mBinding.tabs.getTabAt(0));
    }
    else if (requestCode == RequestCode.Report) {
      if (resultCode == Activity.RESULT_OK &&
        StoreManager_FullScreenReportActivity.willSign(data)) {
        clickSign();
      }
      else {
        mBinding.tabs.selectTab(mBinding.tabs.getTabAt(0));
      }
    }
  }

  /**
   * Shared by both queries: a call creates a dialog only if none is held, and the first response
   * to arrive dismisses and clears it.
   */
  ProgressDialog mProgressDialog = null;
  void dismissProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    mProgressDialog = null;
  }

  // ------------------------------------------------------------------------------------- //
  void query() {
    if (mProgressDialog == null) {
      mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
    }
    new QueryChildTask().execute(mTask.getNo(), mTask.getGroupCode());
  }

  void onQueryChildTasksResp(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
    // Dismissed first, so the dialog closes on both success and failure.
    dismissProgress();

    if (resp.isSuccess()) {
      final List<StoreChildTaskProgress> data = resp.getData();
      onQueryChildTasksOk(data);
    }
    else {
      onQueryChildTasksFailed(resp);
    }
  }

  void onQueryChildTasksFailed(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
    new AlertDialog.Builder(this)
      .setIcon(android.R.drawable.stat_notify_error)
      .setMessage(resp.getErrorMsg())
      .create()
      .show();
  }

  /**
   * A null list returns early and leaves the previous rows and mAllSubmitted unchanged.
   */
  void onQueryChildTasksOk(final List<StoreChildTaskProgress> progresses) {
    if (progresses == null) {
      return;
    }

    // 只收集第二次盘点的批次；至少有一个且全部已提交时才算全部提交
    final List<StoreChildTaskProgress> secondRunChildTasks = new ArrayList<>();
    boolean allSecondRunSubmitted = true;
    boolean someSecondRunSubmitted = false;
    for (StoreChildTaskProgress p : progresses) {
      if (p.getStage() != 2) {
        continue;
      }
      if (p.getStatus() != 3) {
        allSecondRunSubmitted = false;
      }
      else {
        someSecondRunSubmitted = true;
      }
      secondRunChildTasks.add(p);
    }
    // Take stages 1, 2, 2 with statuses 3, 3, 1: only the two stage-2 entries are kept, and one of
    // them has a status other than 3, so the result is false. With no stage-2 entries
    // someSecondRunSubmitted stays false, so that case is false too.
    mAllSubmitted = someSecondRunSubmitted && allSecondRunSubmitted;
    updateSignatureAction();
    // The adapter's list is replaced directly before the notify, so the rows show only stage-2
    // child tasks.
    mAdapter.mData = secondRunChildTasks;
    mAdapter.notifyDataSetChanged();
  }

  @SuppressLint("StaticFieldLeak")
  private class QueryChildTask extends AsyncTask<String, Void, ResponseEntity<List<StoreChildTaskProgress>>> {
    @Override
    protected ResponseEntity<List<StoreChildTaskProgress>> doInBackground(final String... strings) {
      return CentralService.getInstance().getChildTasks(strings[0], strings[1]);
    }

    @Override
    protected void onPostExecute(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
      onQueryChildTasksResp(resp);
    }
  }

  // ------------------------------------------------------------------------------------- //
  void queryDiff() {
    if (mProgressDialog == null) {
      mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
    }

    new QueryDiffAsyncTask().execute(new StoreTaskBaseRequest(
      Global.getUserId(this), mTask.getNo()));
  }

  void onQueryDiffResp(final ResponseEntity<StoreDiffReportModel> resp) {
    dismissProgress();

    if (resp.isSuccess()) {
      onQueryDiffOk(resp.getData());
    }
    else {
      onQueryDiffFailed(resp);
    }
  }

  void onQueryDiffFailed(final ResponseEntity<StoreDiffReportModel> resp) {
    new AlertDialog.Builder(this)
      .setIcon(android.R.drawable.stat_notify_error)
      .setMessage(resp.getErrorMsg())
      .create()
      .show();

    // 失败时，总是显示第一个 Tab
    mBinding.tabs.selectTab(mBinding.tabs.getTabAt(0));
  }

  /**
   * The flag is set before the report opens, so the signature item can be enabled even if the user
   * backs out of the report. The report also receives the current mAllSubmitted and mSigned
   * values.
   */
  void onQueryDiffOk(final StoreDiffReportModel resp) {
    mDiffViewed = true;
    updateSignatureAction();

    openDiffReport(resp);
  }

  @SuppressLint("StaticFieldLeak")
  private class QueryDiffAsyncTask extends AsyncTask<StoreTaskBaseRequest, Void, ResponseEntity<StoreDiffReportModel>> {
    @Override
    protected ResponseEntity<StoreDiffReportModel> doInBackground(final StoreTaskBaseRequest... params) {
      return CentralService.getInstance().managerCompositeRunDiff(params[0]);
    }

    @Override
    protected void onPostExecute(final ResponseEntity<StoreDiffReportModel> result) {
      onQueryDiffResp(result);
    }
  }


}
