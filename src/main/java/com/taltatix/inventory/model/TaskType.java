/*
 * Task type codes, listed out of numeric order but all distinct: one group uses 1 to 5 and the
 * other 101 to 106.
 */
package com.taltatix.inventory.model;

public @interface TaskType {
    int SELECTIVE_EXAMINATION = 1;
    int STORE_STATIC_ENTIRE = 4;
    int STORE_PARTIAL = 3;
    int STORE_ENTIRE = 2;
    int RECEIPT_GOODS = 101;
    int RETURN_GOODS = 102;
    int WAREHOUSE_PARTIAL = 105;
    int WAREHOUSE_ENTIRE = 104;
    int WAREHOUSE_TAKEOVER = 106;
    int DRIVER_TAKE = 103;
    int STORE_SHIFT = 5;
}
