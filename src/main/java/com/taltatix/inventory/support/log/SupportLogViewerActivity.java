/*
 * Shows one log file's full text in a scrollable view and shares that text through the system
 * chooser. onCreate reads the File that SupportLogActivity passes under the "File" extra and shows
 * it with LogFiles.load. The share button sends the displayed text as plain text.
 */
package com.taltatix.inventory.support.log;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivitySupportLogViewerBinding;
import com.taltatix.inventory.util.ActivityUtil;

import java.io.File;
import java.util.Objects;

public class SupportLogViewerActivity extends AppCompatActivity
    implements View.OnClickListener {

    ActivitySupportLogViewerBinding mBinding;

    File mLogFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivitySupportLogViewerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        mLogFile = (File) this.getIntent().getSerializableExtra("File");
        initViews();
        showFile(mLogFile);
    }

    public void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.shareThisLog.setOnClickListener(this);
    }


    public void showFile(File file) {
        mBinding.fileName.setText(file.getName());
        // LogFiles.load returns an error message instead of throwing, so a file that cannot be
        // read shows that message.
        mBinding.logViewer.setText(LogFiles.load(file));
        // Lets the TextView scroll its own content.
        mBinding.logViewer.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void onClick(View v) {
        if (v == mBinding.shareThisLog) {
            clickShareThis();
        }
    }

    public void clickShareThis() {
        // An empty view shows a toast and sends nothing. A load error message is not empty, so it
        // can still be shared.
        if (mBinding.logViewer.length() == 0) {
            Toast.makeText(this, "日志文件空白", Toast.LENGTH_LONG).show();
            return;
        }
        // Sends the text as shown on screen, and the chooser title includes the file name.
        Intent sendIntent = new Intent()
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, mBinding.logViewer.getText());

        this.startActivity(Intent.createChooser(sendIntent, "上传日志" + mLogFile.getName()));
    }
}
