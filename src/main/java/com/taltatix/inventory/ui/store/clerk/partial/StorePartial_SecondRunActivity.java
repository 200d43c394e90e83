/*
 * Reuses the full task's second-run screen and overrides only the two methods that open other
 * screens. Each picks its target by whether the task tracks batch numbers.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunBatchNoActivity;

/**
 * The partial store task's second run: the full task's screen, recounting and changing quantities
 * in the partial screens. The partial package has no batch-number recount screen; the full one
 * does the same job from the task held in Global.
 */
public class StorePartial_SecondRunActivity extends StoreEntire_SecondRunActivity {

    @Override
    protected void modifyItem(@NonNull TaskProductInfo product) {
        Intent intent;
        // Batch-number tasks get the batch edit screen. Both screens are started for
        // RequestCode.Modify, so the parent's result handling covers either one.
        if (!mTask.isBatchNo()) {
            intent = StorePartial_SecondRunModifyActivity.newIntent(this, mTask, product);
        } else {
            intent = StorePartial_SecondRunModifyBatchNoActivity.newIntent(this, mTask, product);
        }
        startActivityForResult(intent, RequestCode.Modify);
    }

    @Override
    protected void runItems() {
        Intent intent;
        // No task or product extras are put on these intents, unlike modifyItem; both are started
        // for RequestCode.RunItem.
        if (!mTask.isBatchNo()) {
            intent = new Intent(this, StorePartial_SecondRunItemActivity.class);
        } else {
            intent = new Intent(this, StoreEntire_SecondRunBatchNoActivity.class);
        }
        startActivityForResult(intent, RequestCode.RunItem);
    }
}
