/*
 * Holds Comparators for store inventory tasks, ordering by plan date, store number, status or a
 * combined property key. A null plan date or store number throws NullPointerException when
 * compared.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;

import java.util.Comparator;

import lombok.var;

public class TaskSorters {

    public static Comparator<StoreInventoryTaskBasicModel> byPlanDate =
            (a, b) -> a.getPlanDate().compareTo(b.getPlanDate());
    public static Comparator<StoreInventoryTaskBasicModel> reverseByPlanDate =
            (a, b) -> b.getPlanDate().compareTo(a.getPlanDate());

    public static Comparator<StoreInventoryTaskBasicModel> byStore =
            (a, b) -> a.getStoreNo().compareTo(b.getStoreNo());

    public static Comparator<StoreInventoryTaskBasicModel> byStatus =
            (a, b) -> a.getTaskStatus() - b.getTaskStatus();
    /**
     * Compares by type ascending first. On equal type, a task whose flag is true comes first,
     * checking the flags in this order: blind, batchNo, noChinese. For example, with equal types
     * and only a blind the result is -1, so a sorts before b.
     */
    public static Comparator<StoreInventoryTaskBasicModel> byProperties =
            (a, b) -> {
                var c = a.getType() - b.getType();
                if (c != 0) return c;
                if (a.isBlind() != b.isBlind()) {
                    return a.isBlind() ? -1 : 1;
                }
                if (a.isBatchNo() != b.isBatchNo()) {
                    return a.isBatchNo() ? -1 : 1;
                }
                if (a.isNoChinese() != b.isNoChinese()) {
                    return a.isNoChinese() ? -1 : 1;
                }

                return 0;
            };

    /**
     * Reverses any of these comparators by swapping its arguments.
     */
    public static Comparator<StoreInventoryTaskBasicModel> reverse(
            @NonNull Comparator<StoreInventoryTaskBasicModel> comparator) {
        return (StoreInventoryTaskBasicModel a, StoreInventoryTaskBasicModel b) -> comparator.compare(b, a);
    }
}
