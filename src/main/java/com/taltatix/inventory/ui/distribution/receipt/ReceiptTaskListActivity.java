/*
 * Activity declaring only a binding field for the receipt task list layout, with no behaviour of
 * its own.
 */
package com.taltatix.inventory.ui.distribution.receipt;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityDistributionReceiptTaskListBinding;

public class ReceiptTaskListActivity extends AppCompatActivity {
    ActivityDistributionReceiptTaskListBinding mBinding;
}
