package com.taltatix.inventory.ui.store.clerk.partial;

import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunAddActivity;

/**
 * Adds a product that the partial task's second run does not list. The job is the full task's,
 * whose screen this one is.
 */
public class StorePartial_SecondRunAddActivity extends StoreEntire_SecondRunAddActivity {
}
