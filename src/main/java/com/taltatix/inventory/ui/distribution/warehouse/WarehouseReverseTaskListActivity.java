/*
 * Declares an activity with one package-visible view-binding field and no methods beyond those
 * inherited from AppCompatActivity.
 */
package com.taltatix.inventory.ui.distribution.warehouse;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityDistributionWarehouseReverseTaskListBinding;

public class WarehouseReverseTaskListActivity extends AppCompatActivity {
    ActivityDistributionWarehouseReverseTaskListBinding mBinding;


}
