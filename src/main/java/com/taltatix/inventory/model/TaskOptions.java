/*
 * Task option flags as distinct bits, so several combine into one int: EXCLUDE_CHINESE_MEDICINE |
 * BATCH_NO is 5, and (flags & BLIND_STOCK) != 0 tests for one.
 */
package com.taltatix.inventory.model;

public @interface TaskOptions {
    /** 盘点任务排除中药饮片 **/
    int EXCLUDE_CHINESE_MEDICINE = 0x01;
    int BLIND_STOCK = 0x02;
    int BATCH_NO = 0x04;
    int EXCLUSIVE_GOODS = 0x08;
    int CROSSING = 0x10;
}
