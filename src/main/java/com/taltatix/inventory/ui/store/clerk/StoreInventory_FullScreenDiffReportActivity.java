/*
 * Shows the full-screen difference report layout through view binding; onCreate keeps the binding
 * in mBinding and then calls initViews once, after setContentView, so any view setup placed there
 * can use the binding.
 */
package com.taltatix.inventory.ui.store.clerk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityStoreInventoryFullScreenDiffReportBinding;

public class StoreInventory_FullScreenDiffReportActivity extends AppCompatActivity {
    private static final String TAG = "StoreInventory_FullScreenDiffReportActivity";

    ActivityStoreInventoryFullScreenDiffReportBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                (mBinding = ActivityStoreInventoryFullScreenDiffReportBinding.inflate(getLayoutInflater()))
                        .getRoot());

        initViews();
    }

    void initViews() {

    }
}
