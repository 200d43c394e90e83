/*
 * Shows the full-screen batch-number difference report layout through view binding; onCreate
 * stores the binding in mBinding before calling initViews once, so setup placed in initViews can
 * rely on the inflated views being present.
 */
package com.taltatix.inventory.ui.store.clerk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityStoreInventoryFullScreenDiffReportBatchNoBinding;

public class StoreInventory_FullScreenDiffReportBatchNoActivity extends AppCompatActivity {
    private static final String TAG = "StoreInventory_FullScreenDiffReportBatchNoActivity";

    ActivityStoreInventoryFullScreenDiffReportBatchNoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                (mBinding = ActivityStoreInventoryFullScreenDiffReportBatchNoBinding.inflate(getLayoutInflater()))
                        .getRoot());

        initViews();
    }

    void initViews() {

    }
}
