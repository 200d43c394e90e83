/*
 * IntDef codes for the kind of warehouse task; unlike the other code sets here, these start at 0,
 * which is the int default.
 */
package com.taltatix.inventory.ui.warehouse.model;

import androidx.annotation.IntDef;

@IntDef(value = {
        WarehouseTaskType.SELECTIVE_EXAMINATION, WarehouseTaskType.WAREHOUSE_ENTIRE, WarehouseTaskType.WAREHOUSE_PARTIAL
})
public @interface WarehouseTaskType {
    int SELECTIVE_EXAMINATION = 0;
    int WAREHOUSE_ENTIRE = 1;
    int WAREHOUSE_PARTIAL = 2;
}
