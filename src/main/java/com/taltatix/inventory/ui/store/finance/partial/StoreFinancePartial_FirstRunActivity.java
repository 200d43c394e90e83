/*
 * Activity that, as shown, only passes onCreate to the superclass and sets no content view or
 * behaviour.
 */
package com.taltatix.inventory.ui.store.finance.partial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StoreFinancePartial_FirstRunActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
