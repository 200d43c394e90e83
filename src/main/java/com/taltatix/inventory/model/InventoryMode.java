/*
 * Integer inventory mode codes 1 and 2, held as implicitly static constants.
 */
package com.taltatix.inventory.model;

public @interface InventoryMode {
    /**
     * 普通模式
     */
    final  int COMMON = 1;
    /**
     * 盘存模式
     */
    final  int CROSS = 2;

}
