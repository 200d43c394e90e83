/*
 * Holds Comparators for warehouse inventory tasks by plan date, name, status or a combined
 * property key. A null plan date or name throws NullPointerException during comparison.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;

import java.util.Comparator;

import lombok.var;

public class WarehouseTaskSorters {
    public static Comparator<WarehouseInventoryTaskBasicModel> byPlanDate =
            (a, b) -> a.getPlanDate().compareTo(b.getPlanDate());
    public static Comparator<WarehouseInventoryTaskBasicModel> reverseByPlanDate =
            (a, b) -> b.getPlanDate().compareTo(a.getPlanDate());

    public static Comparator<WarehouseInventoryTaskBasicModel> byName =
            (a, b) -> a.getName().compareTo(b.getName());

    public static Comparator<WarehouseInventoryTaskBasicModel> byStatus =
            (a, b) -> a.getTaskStatus() - b.getTaskStatus();

    /**
     * Orders by type, then procMethod and partialSelect, all ascending. After that, noChinese true
     * comes first and then blind true comes first. The blind check comes last here, whereas the
     * store TaskSorters checks it first.
     */
    public static Comparator<WarehouseInventoryTaskBasicModel> byProperties =
            (a, b) -> {
                var c = a.getType() - b.getType();
                if (c != 0) return c;
                // Integer.compare is used instead of subtraction, so the result is only -1, 0 or
                // 1. For example, procMethod 2 against 5 gives -1.
                if (a.getProcMethod() != b.getProcMethod()) {
                    return Integer.compare(a.getProcMethod(), b.getProcMethod());
                }
                if (a.getPartialSelect() != b.getPartialSelect()) {
                    return Integer.compare(a.getPartialSelect(), b.getPartialSelect());
                }
                if (a.isNoChinese() != b.isNoChinese()) {
                    return a.isNoChinese() ? -1 : 1;
                }
                if (a.isBlind() != b.isBlind()) {
                    return a.isBlind() ? -1 : 1;
                }
                return 0;
            };

    /**
     * Swaps the arguments, inverting the given comparator's order for every pair.
     */
    public static Comparator<WarehouseInventoryTaskBasicModel> reverse(
            @NonNull Comparator<WarehouseInventoryTaskBasicModel> comparator) {
        return (WarehouseInventoryTaskBasicModel a, WarehouseInventoryTaskBasicModel b) -> comparator.compare(b, a);
    }
}
