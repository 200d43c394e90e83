/*
 * Groups integer constants in an annotation type; the values are all distinct, so any one can tell
 * requests apart.
 */
package com.taltatix.inventory.ui;

public @interface RequestCodes {
    int Main = 1;
    int Login = 2;
    int Logout = 3;
    int ChangePassword = 4;
    int InitializePassword = 5;
    int Support = 999;

    int RequestPermissions = 10000;

    int StoreTaskList = 100;
    int ManagerTaskList = 200;
    int WarehouseTaskList = 300;
}
