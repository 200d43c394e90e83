/*
 * Declares an activity that adds nothing to the AppCompatActivity base class.
 */
package com.taltatix.inventory.ui.warehouse.finance;

import androidx.appcompat.app.AppCompatActivity;

public class WarehouseSelective_FirstRunActivity extends AppCompatActivity {
}
