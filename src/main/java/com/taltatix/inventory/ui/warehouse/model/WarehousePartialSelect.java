/*
 * Lint-checked int codes AISLE 1, LOCATION 2 and GOODS 3, limited by IntDef to these values.
 */
package com.taltatix.inventory.ui.warehouse.model;

import androidx.annotation.IntDef;

@IntDef(value = {WarehousePartialSelect.AISLE, WarehousePartialSelect.LOCATION, WarehousePartialSelect.GOODS})
public @interface WarehousePartialSelect {
    int AISLE = 1;
    int LOCATION = 2;
    int GOODS = 3;
}
