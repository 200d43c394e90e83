/*
 * Shows the log files of one category per tab in a RecyclerView and opens a chosen file in
 * SupportLogViewerActivity. Tab selection calls loadTab, which fills ListAdapter with the LogFiles
 * list for that tab. A row click goes from ViewHolder through OnItemClickListener to openFile. The
 * options menu shows and toggles switches on the settings object shared with LogOptions, saves
 * each change through LogOptions.setSettings, and starts log cleanup.
 */
package com.taltatix.inventory.support.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivitySupportLogBinding;
import com.taltatix.inventory.databinding.ItemSupportLogFilesBinding;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SupportLogActivity extends AppCompatActivity
        implements View.OnClickListener {

    ActivitySupportLogBinding mBinding;

    /**
     * The same cached instance that LogOptions.getSettings returns, so toggling it here changes
     * the settings every other caller sees, even before they are saved.
     */
    private LogOptionsModel mSettings;

    File mLogFile;

    ListAdapter mAdapter;


    public SupportLogActivity() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivitySupportLogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mSettings = LogOptions.getSettings(this);

        initViews();
        // Runs after initViews so the adapter exists before any loadTab call; it then loads the
        // initially selected tab itself.
        initListView();
    }

    public void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A newly selected tab reloads its file list. Reselecting the current tab passes
                // reload false, which leaves the list unchanged.
                loadTab(true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                loadTab(false, true);
            }
        });
    }


    public void initListView() {
        mAdapter = new ListAdapter(getLayoutInflater(), this::onItemClick);
        mBinding.rcv.setAdapter(mAdapter);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        loadTab(true, true);
    }

    public void loadTab(boolean reload, boolean scroll) {
        if (reload) {
            @Nullable List<File> files = null;
            int pos = mBinding.tabs.getSelectedTabPosition();
            // Tab 0 lists "ac-" files, tab 1 "ace-" files and tab 2 "exception-" files. Any other
            // position leaves files null, which the adapter shows as an empty list.
            switch (pos) {
                case 0:
                    files = LogFiles.acJsonFiles(getApplicationContext());
                    break;
                case 1:
                    files = LogFiles.acExceptionFiles(getApplicationContext());
                    break;
                case 2:
                    files = LogFiles.exceptions(getApplicationContext());
                    break;
            }
            mAdapter.mData = files;
            // mSelected holds the name of mLogFile, or null when no file is set.
            mAdapter.mSelected = (mLogFile == null ? null : mLogFile.getName());
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View v) {

    }

    public void onItemClick(ViewHolder holder) {
        openFile(holder.mData, false);
    }

    public void openFile(final File file, boolean direct) {
        // Files under 50000 bytes open at once. A larger one asks first and shows its length with
        // grouping separators; confirming calls openFile again with direct true to skip the check.
        // The File goes to the viewer as a Serializable extra named "File", the key the viewer
        // reads.
        if (direct || file.length() < 50000) {
            Intent intent = new Intent(this, SupportLogViewerActivity.class)
                    .putExtra("File", file);
            startActivityForResult(intent, 1);
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(String.format("文件长 %,d 字节。确定打开吗？", file.length()))
                .setNegativeButton(R.string.cancel_button, null)
                .setPositiveButton(R.string.ok_button, (dialog, which) -> openFile(file, true)).create();
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.support_log, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        super.onMenuOpened(featureId, menu);
        MenuItem jsonLogToAC = menu.findItem(R.id.enable_json_central);
        if (jsonLogToAC != null)
            jsonLogToAC.setChecked(mSettings.isAcJsonEnabled());
        MenuItem jsonExceptionToAC = menu.findItem(R.id.enable_json_central_exception);
        if (jsonExceptionToAC != null)
            jsonExceptionToAC.setChecked(mSettings.isAcExceptionEnabled());
        MenuItem enableStartup = menu.findItem(R.id.enable_startup_log);
        if (enableStartup != null)
            enableStartup.setChecked(mSettings.isStartupLogEnabled());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.enable_json_central) {
            clickEnableJson();
        } else if (id == R.id.enable_json_central_exception) {
            clickEnableJsonException();
        } else if (id == R.id.enable_startup_log) {
            clickEnableStartupLog();
        } else if (id == R.id.clear_log_files) {
            clickClearLog(false);
        } else if (id == R.id.clear_all_log_files) {
            clickClearLog(true);
        } else if (id == R.id.share_log) {
            clickShare();
        }
        // After a toggle or a cleanup, the item still goes to the superclass handler, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the shared settings and passes them to CentralService.applyOptions; the save writes to
     * storage only while startup logging is on.
     */
    private void apply() {
        LogOptions.setSettings(this, mSettings);
    }

    /**
     * Each toggle flips one flag on the shared model and applies it at once. The change takes
     * effect in memory even when it is not written to storage.
     */
    private void clickEnableJson() {
        mSettings.setAcJsonEnabled(!mSettings.isAcJsonEnabled());
        apply();
    }

    public void clickEnableJsonException() {
        mSettings.setAcExceptionEnabled(!mSettings.isAcExceptionEnabled());
        apply();
    }


    public void clickEnableStartupLog() {
        mSettings.setStartupLogEnabled(!mSettings.isStartupLogEnabled());
        apply();
    }

    public void clickClearLog(boolean clearAll) {
        // Not silent, so a toast reports the cleanup. clearAll true deletes every log file; false
        // deletes only those older than the cleanup age.
        LogFiles.cleanup(this.getApplicationContext(), false, clearAll);
    }

    public void clickShare() {
        //TODO:分享日志文件;
    }

    public void clickShareThis() {
    }


    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    /**
     * Adapter over the current tab's file list. loadTab replaces mData and calls
     * notifyDataSetChanged, and a null list shows zero rows.
     */
    public class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<File> mData;

        LayoutInflater mInflater;

        String mSelected;

        OnItemClickListener mOnItemClickListener;

        public ListAdapter(LayoutInflater inflater, OnItemClickListener listener) {
            mInflater = inflater;
            mOnItemClickListener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(ItemSupportLogFilesBinding.inflate(mInflater, parent, false));
            // The listener is passed in after the holder is built, which works because the
            // holder's click handler reads the field at click time.
            holder.mOnItemClickListener = mOnItemClickListener;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            File file = mData == null ? null : mData.get(position);

            holder.mData = file;
            holder.mBinding.name.setText(file.getName());
            // Size in bytes with locale grouping; for example, 12345 shows as "12,345" in an
            // English locale.
            holder.mBinding.size.setText(String.format(Locale.getDefault(), "%,d", file.length()));
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Row view that keeps the bound File in mData, which the click listener passes on to openFile.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemSupportLogFilesBinding mBinding;

        OnItemClickListener mOnItemClickListener;

        File mData;

        public ViewHolder(ItemSupportLogFilesBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(ViewHolder.this);
            });
        }
    }
}
