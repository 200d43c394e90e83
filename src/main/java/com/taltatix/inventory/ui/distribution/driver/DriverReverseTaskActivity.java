/*
 * An AppCompatActivity subclass whose only member is a package-private view-binding field, which
 * nothing in this class assigns.
 */
package com.taltatix.inventory.ui.distribution.driver;

import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.databinding.ActivityDistributionDriverReverseTaskBinding;

public class DriverReverseTaskActivity extends AppCompatActivity {

    ActivityDistributionDriverReverseTaskBinding mBinding;
}
