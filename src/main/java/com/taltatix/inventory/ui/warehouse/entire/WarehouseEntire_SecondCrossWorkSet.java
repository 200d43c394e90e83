/*
 * A work set variant whose isItemDiff counts every stock-difference row as a difference.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;

public class WarehouseEntire_SecondCrossWorkSet extends WarehouseEntire_SecondRunWorkSet {
    private static final String TAG = "WarehouseEntire_SecondCrossWorkSet";

    @Override
    boolean isItemDiff(WarehouseStockDiff diff) {
        return true;
    }
}
