/*
 * Empty activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.taltatix.inventory.ui.takeover;

import androidx.appcompat.app.AppCompatActivity;

public class Takeover_TaskListActivity extends AppCompatActivity {
}
