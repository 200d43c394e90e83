/*
 * Loads the child tasks of one store task on a background thread, lists only the stage-1 ones, and
 * enables the action-bar item once all of them are submitted. Confirming that item calls the
 * central service; on success the screen is marked committed, the item is hidden, RESULT_OK is
 * set, and the screen closes when the user acknowledges. The callbacks share mTask, the menu, the
 * two flags and one progress dialog. The menu may be created before or after the first query
 * returns, so both paths call updateCommitAction.
 */
package com.taltatix.inventory.ui.store.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreManagerFirstRunBinding;
import com.taltatix.inventory.model.StoreChildTaskProgress;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.common.TaskProperties;
import com.taltatix.inventory.ui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the stage-1 child tasks (executor and status) of one task. When the task is in its first
 * run (status 2) and every stage-1 child task is submitted, the manager confirms the first run
 * (pos/ManagerStartReplay) and the second run starts.
 */
public class StoreManager_FirstRunActivity extends AppCompatActivity {
    private static final String TAG = StoreManager_FirstRunActivity.class.getSimpleName();

    /**
     * The task travels as a JSON string under "Task", and onCreate parses it back with the same key.
     */
    public static Intent newIntent(final Context context,
                                   final StoreInventoryTaskBasicModel task) {
        return new Intent(context, StoreManager_FirstRunActivity.class)
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreManagerFirstRunBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // mTask must be set before initViews and query, since both read it.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);

        // initViews must run before query because the reply handler writes mAdapter.mData, so the
        // adapter has to exist first.
        initViews();
        query();
    }

    /**
     * Set once in onCreate; every request and the enable rule read it.
     */
    StoreInventoryTaskBasicModel mTask = null;
    ActivityStoreManagerFirstRunBinding mBinding;
    StoreManager_ChildTaskListAdapter mAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs, and updateCommitAction does nothing before then.
     */
    Menu mMenu = null;
    /**
     * Recomputed on each successful query. It is false until the first reply arrives, which keeps
     * the item disabled in the meantime.
     */
    boolean mAllSubmitted = false;
    /**
     * Becomes true only after a successful commit and is never reset, so the item stays hidden for
     * the rest of this screen's life.
     */
    boolean mCommitted = false;

    void initViews() {
        final ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws here if the theme provides no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        mBinding.store.setText(mTask.getStoreName());
        mBinding.taskNo.setText(mTask.getNo());
        mBinding.taskName.setText(mTask.getName());
        // The plan date is concatenated directly in front of the properties text, with nothing
        // added between them.
        mBinding.taskProperties.setText(mTask.getPlanDate() +
                TaskProperties.properties(mTask));

        mAdapter = new StoreManager_ChildTaskListAdapter(StoreManager_FirstRunActivity.this);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(StoreManager_FirstRunActivity.this));
        mBinding.rcv.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Reuses the single "commit" item; its title is set here to name this screen's action.
        inflater.inflate(R.menu.store_shift_commit, menu);
        final MenuItem commitAction = menu.findItem(R.id.commit);
        if (commitAction != null) {
            // Only the title changes. The id stays R.id.commit, which onOptionsItemSelected and
            // updateCommitAction look up.
            commitAction.setTitle("开始复盘");
        }
        mMenu = menu;
        // Applies any flags the query has already set, in case the reply arrived before the menu
        // was built.
        updateCommitAction();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow only closes the screen, so no result is set unless a commit succeeded
        // earlier.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        else if (id == R.id.commit) {
            clickCommit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Once committed, the item is hidden. Otherwise it is enabled only while the task is in its
     * first run (status 2) and every stage-1 child task has been submitted.
     */
    void updateCommitAction() {
        if (mMenu == null) {
            return;
        }

        final MenuItem commitAction = mMenu.findItem(R.id.commit);
        if (commitAction == null) {
            return;
        }
        if (mCommitted) {
            commitAction.setVisible(false);
        }
        else {
            // Example: status 2 with three stage-1 tasks all at status 3 enables the item; status
            // 2 with one task still at status 1 disables it, and so does any task status other
            // than 2.
            commitAction.setEnabled(mTask.getTaskStatus() == 2 && mAllSubmitted);
        }
    }

    void clickCommit() {
        // Only asks for confirmation: nothing is sent until the user picks yes, and no just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("确认初盘")
                .setMessage("初盘已全部提交，是否确认初盘并开始复盘？")
                .setPositiveButton(R.string.yes_button, (dialog, which) -> commitFirstRun())
                .setNegativeButton(R.string.no_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * One dialog is shared by query and commitFirstRun. Whichever response arrives first dismisses
     * it and clears the field.
     */
    ProgressDialog mProgressDialog = null;
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared even when it was already null, so the next request opens a fresh dialog.
        mProgressDialog = null;
    }

    // ------------------------------------------------------------------------------------- //
    void query() {
        // A dialog still open from the other request is reused rather than stacked.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // The order is task No, then group code, matching strings[0] and strings[1] in doInBackground.
        new QueryChildTask().execute(mTask.getNo(), mTask.getGroupCode());
    }

    void onQueryChildTasksResp(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
        // Dismissed before branching, so the spinner closes on both success and failure.
        dismissProgress();

        if (resp.isSuccess()) {
            onQueryChildTasksOk(resp.getData());
        }
        else {
            onQueryChildTasksFailed(resp);
        }
    }

    void onQueryChildTasksFailed(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
        // This dialog has no buttons, and the list and both flags keep their previous values.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.stat_notify_error)
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
    }

    void onQueryChildTasksOk(final List<StoreChildTaskProgress> progresses) {
        // A null list leaves the flags and the rows as they were, so the item keeps its current
        // state.
        if (progresses == null) {
            return;
        }

        // 只收集第一次盘点的子任务；至少有一个且全部已提交时才算全部提交
        final List<StoreChildTaskProgress> firstRunChildTasks = new ArrayList<>();
        boolean allFirstRunSubmitted = true;
        boolean someFirstRunSubmitted = false;
        for (StoreChildTaskProgress p : progresses) {
            // Child tasks of other stages are neither shown nor counted.
            if (p.getStage() != 1) {
                continue;
            }
            // Only status 3 counts as submitted; any other status blocks the commit.
            if (p.getStatus() != 3) {
                allFirstRunSubmitted = false;
            }
            else {
                someFirstRunSubmitted = true;
            }
            firstRunChildTasks.add(p);
        }
        // Requiring at least one submitted child keeps an empty stage-1 list from counting as
        // done. With zero stage-1 children, allFirstRunSubmitted stays true but
        // someFirstRunSubmitted stays false, so the result is false.
        mAllSubmitted = someFirstRunSubmitted && allFirstRunSubmitted;
        updateCommitAction();
        // The rows are replaced wholesale, so notifyDataSetChanged redraws every one of them.
        mAdapter.mData = firstRunChildTasks;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * onPostExecute runs on the main thread and calls straight back into this activity.
     */
    @SuppressLint("StaticFieldLeak")
    private class QueryChildTask extends AsyncTask<String, Void, ResponseEntity<List<StoreChildTaskProgress>>> {
        @Override
        protected ResponseEntity<List<StoreChildTaskProgress>> doInBackground(final String... strings) {
            // Blocks this worker thread until the central service answers; strings[0] is the task
            // number and strings[1] is the group code.
            return CentralService.getInstance().getChildTasks(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<List<StoreChildTaskProgress>> resp) {
            onQueryChildTasksResp(resp);
        }
    }

    // ------------------------------------------------------------------------------------- //
    void commitFirstRun() {
        if (mProgressDialog == null) {
            // Uses the submitting message, unless a refresh dialog is still open, in which case
            // that one is reused.
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_submitting);
        }
        // Only the task number is sent with the confirmation.
        new CommitFirstRunAsyncTask().execute(mTask.getNo());
    }

    void onCommitFirstRunResp(final ResponseEntity<String> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            onCommitFirstRunOk();
        }
        else {
            onCommitFirstRunFailed(resp);
        }
    }

    void onCommitFirstRunFailed(final ResponseEntity<String> resp) {
        // On failure mCommitted stays false, so the item stays enabled and the user can try again.
        new AlertDialog.Builder(this)
                .setTitle("确认初盘失败")
                .setIcon(android.R.drawable.stat_notify_error)
                .setMessage(resp.getErrorMsg())
                .setPositiveButton(R.string.ok_button, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * The task list refreshes on return, whatever the result code.
     */
    void onCommitFirstRunOk() {
        // Set before the dialog appears, so the item hides at once and cannot be tapped a second
        // time.
        mCommitted = true;
        updateCommitAction();
        // Set before the dialog, so the result is already in place when the OK button finishes the
        // screen.
        setResult(Activity.RESULT_OK);
        new AlertDialog.Builder(this)
                .setTitle("已确认初盘，复盘开始")
                .setPositiveButton(R.string.ok_button, (dialog, which) -> finish())
                .setCancelable(false)
                .create()
                .show();
    }

    @SuppressLint("StaticFieldLeak")
    private class CommitFirstRunAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(final String... strings) {
            // strings[0] is the task number that commitFirstRun passed to execute.
            return CentralService.getInstance().managerCommitFirstRun(strings[0]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<String> resp) {
            onCommitFirstRunResp(resp);
        }
    }
}
