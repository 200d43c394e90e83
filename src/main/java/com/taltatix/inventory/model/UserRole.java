/*
 * Role ids as int constants, using 4 to 8 and 11 to 14, with no value at 9 or 10.
 */
package com.taltatix.inventory.model;

public @interface UserRole {
    int StoreClerk = 5;
    int StoreManager = 4;
    int Finance = 7;
    int SubFinance = 6;
    int FinanceHeader = 8;
    int Driver = 11;
    int WarehouseReceiver = 12;
    int WarehouseClerk = 13;
    int WarehouseManager = 14;
}
