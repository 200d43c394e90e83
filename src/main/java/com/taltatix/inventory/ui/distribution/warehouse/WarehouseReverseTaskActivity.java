/*
 * An activity that adds nothing beyond what AppCompatActivity provides.
 */
package com.taltatix.inventory.ui.distribution.warehouse;

import androidx.appcompat.app.AppCompatActivity;

public class WarehouseReverseTaskActivity extends AppCompatActivity {
}
