/*
 * Wraps each subclass page in a shared frame layout and listens for in-app broadcasts while the
 * activity is alive. A subclass passes its layout to setContentView(int), which nests that page
 * inside the frame's container, installs the frame and then runs the findView and initView hooks.
 * After that, setTitle and setRightBtn can reach the frame's title bar. The same call registers a
 * LocalReceiver for RECE_DATA_ACTION, and onDestroy unregisters it.
 */
package com.taltatix.inventory.main.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltatix.inventory.R;

public abstract class BaseSecondActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "YbxUtils";
    private String RECE_DATA_ACTION="RECE_DATA_ACTION";

    private TextView tv_left, tv_right;

    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver localReceiver;
    private IntentFilter intentFilter;

    private RadioGroup base_ragroup_bottom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if setContentView(int) ran, so both fields are checked before
        // unregistering.
        if (localBroadcastManager != null && localReceiver != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
            // Clearing the field means a later onDestroy pass skips the unregister instead of
            // repeating it.
            localReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = View.inflate(this, R.layout.base_activity_index2, null);
        LinearLayout base_layout_view = view.findViewById(R.id.base_layout_view);
        View pageView = View.inflate(this, layoutResID, null);
        pageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        base_layout_view.addView(pageView);
        // This calls the View overload inherited from the superclass, not this int overload, so it
        // does not recurse.
        setContentView(view);
        // The hooks run only after the frame is installed, so findViewById inside them can see
        // both frame and page views.
        findView();
        initView();
        bindLocalBroadcast();
    }

    /**
     * Requires setContentView(int) to have run first, because tv_title lives in the frame;
     * otherwise findViewById returns null and setText throws.
     */
    public void setTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    /**
     * This is where the right button gets this activity as its click listener, and onClick ignores
     * its clicks.
     */
    public void setRightBtn(String title) {
        tv_right = findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_right.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

    private void bindLocalBroadcast(){
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        intentFilter=new IntentFilter();
        intentFilter.addAction(RECE_DATA_ACTION);
        localReceiver=new LocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver,intentFilter);
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("=======", "+======="+intent.getStringExtra("barcode_string"));
        }
    }
}
