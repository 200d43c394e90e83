/*
 * Role codes as the strings "1" to "9", one each. They do not follow UserRole's numbering:
 * STORE_CLERK is "3" where UserRole.StoreClerk is 5.
 */
package com.taltatix.inventory.model;

public @interface UserRoles {
    String STORE_CLERK = "3";
    String STORE_MANAGER = "4";
    String FINANCE_CLERK = "1";
    String FINANCE_AUDIT = "2";
    String WAREHOUSE_CLERK = "6";
    String WAREHOUSE_MANAGER = "7";
    String TAKEOVER_CLERK = "8";
    String TAKEOVER_MANAGER = "9";
    String DRIVER = "5";
}
