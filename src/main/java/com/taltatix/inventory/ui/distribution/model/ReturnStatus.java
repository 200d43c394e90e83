package com.taltatix.inventory.ui.distribution.model;

/**
 * Fields of an annotation type are implicitly public static final. The codes run 0 to 4 and then
 * jump to 9, so a check such as status <= 4 leaves out Cancelled.
 */
public @interface ReturnStatus {
    int Packaged = 2; // --已装箱

    int DriverTaken = 3; // --司机已接单

    int WarehouseAccepted = 4; // --仓库已创建

    //    0   待配货
    int Todo = 0;

    int Packaging = 1;// 配货中

    int Cancelled = 9;// 已取消
}
