/*
 * Hands the product list from the launching screen to the first-run activities through one static
 * slot that is emptied when read.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import com.taltatix.inventory.model.TaskProductInfo;

import java.util.List;

public class StoreFinanceSelective_FirstRunWorkSet  {
    private static final String TAG = "StoreFinanceSelective_FirstRunWorkSet";

    List<TaskProductInfo> mWorkingProducts;

    //  工作参数

    private static StoreFinanceSelective_FirstRunWorkSet input = null;

    static void setInput(StoreFinanceSelective_FirstRunWorkSet set) {
        input = set;
    }

    /**
     * Each setInput feeds a single reader; a second call without a new setInput returns null.
     */
    static StoreFinanceSelective_FirstRunWorkSet getInput() {
        StoreFinanceSelective_FirstRunWorkSet work = input; // work --> input --> NULL

        input = null;
        return work;
    }
}
