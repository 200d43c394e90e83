/*
 * IntDef codes for the counting procedure: Normal is 1 and Cross is 2.
 */
package com.taltatix.inventory.ui.warehouse.model;

import androidx.annotation.IntDef;

@IntDef(value = {
        WarehouseProcedureMethod.Normal,WarehouseProcedureMethod.Cross
})
public @interface WarehouseProcedureMethod {
    int Normal = 1;
    int Cross = 2;
}
