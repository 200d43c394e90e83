/*
 * Builds comparators for batch stock records, ordering them by batch number or by quantity, with
 * the quantity difference scaled by 1000 and cast to int.
 */
package com.taltatix.inventory.ui.common;

import com.taltatix.inventory.model.PosProductBatchNoStock;

import java.util.Comparator;

public class BatchNoStockSorters {

    public static Comparator<PosProductBatchNoStock> byBatchNo() {
        return (left, right) -> left.getBatchNo().compareTo(right.getBatchNo());
    }

    public static Comparator<PosProductBatchNoStock> byStock() {
        return (left, right) -> (int) ((left.getQuantity() - right.getQuantity()) * 1000.0);
    }

}
