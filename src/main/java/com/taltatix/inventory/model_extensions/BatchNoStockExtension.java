/*
 * Rolls per-batch figures up into their parent product record. The sumUp methods mutate the passed
 * object and return that same instance. The sumUpIf variants call sumUp only when the parent's
 * checked totals are all exactly zero, and return the object untouched otherwise. A null batch
 * list leaves every overload's result unchanged.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.model.ProductStockCompositeDiff;
import com.taltatix.inventory.model.ProductStockDiff;
import com.taltatix.inventory.model.TaskProductInfo;

import lombok.val;
import lombok.var;

public class BatchNoStockExtension {
    /**
     * Each batch's values are added onto whatever the parent already holds. Calling this twice
     * adds the batches twice. For example, a parent dueQty of 0 with batch dueQty values 2 and 3
     * becomes 5 after one call and 10 after a second call.
     */
    public static ProductStockCompositeDiff sumUp(@NonNull ProductStockCompositeDiff diff) {
        if (diff.getBatches() != null) {
            for (val s : diff.getBatches()) {
                diff.setDueQty(diff.getDueQty() + s.getDueQty());
                diff.setFirstDynamicSales(diff.getFirstDynamicSales() + s.getFirstDynamicSales());
                diff.setFirstQuantity(diff.getFirstQuantity() + s.getFirstQuantity());
                diff.setFirstDiff(diff.getFirstDiff() + s.getFirstDiff());
                diff.setSecondDynamicSales(diff.getSecondDynamicSales() + s.getSecondDynamicSales());
                diff.setSecondQuantity(diff.getSecondQuantity() + s.getSecondQuantity());
                diff.setSecondDiff(diff.getSecondDiff() + s.getSecondDiff());
            }
        }
        return diff;
    }

    public static ProductStockCompositeDiff sumUpIf(@NonNull ProductStockCompositeDiff diff) {
        // Only the second-side columns and dueQty are checked; the first-side columns are not. So
        // a parent with firstQuantity 4 but all four checked values at 0 still gets the batches
        // added.
        if (diff.getSecondQuantity() == 0
                && diff.getSecondDynamicSales() == 0
                && diff.getDueQty() == 0
                && diff.getSecondDiff() == 0) {
            return sumUp(diff);
        }
        return diff;
    }

    /**
     * The parent's own dueQty, quantity, quantityDiff, amountDiff and dynamicSales are kept, and
     * each batch's values are added to them.
     */
    public static ProductStockDiff sumUp(@NonNull ProductStockDiff diff) {
        if (diff.getBatches() != null) {
            for (val s : diff.getBatches()) {
                diff.setDueQty(diff.getDueQty() + s.getDueQty());
                diff.setQuantity(diff.getQuantity() + s.getQuantity());
                diff.setQuantityDiff(diff.getQuantityDiff() + s.getQuantityDiff());
                diff.setAmountDiff(diff.getAmountDiff() + s.getAmountDiff());
                diff.setDynamicSales(diff.getDynamicSales() + s.getDynamicSales());
            }
        }
        return diff;
    }

    public static ProductStockDiff sumUpIf(@NonNull ProductStockDiff diff) {
        // Requires only dueQty and quantity to be exactly 0. Nonzero quantityDiff, amountDiff or
        // dynamicSales on the parent do not stop the summing.
        if (diff.getDueQty() == 0 && diff.getQuantity() == 0) {
            return sumUp(diff);
        }
        return diff;
    }

    /**
     * Replaces dueQty with the sum of batch quantities rather than adding to it. For example,
     * batches of 2.0 and 3.5 set dueQty to 5.5, and an empty list sets it to 0.0.
     */
    public static TaskProductInfo sumUp(@NonNull TaskProductInfo info) {
        if (info.getBatchStock() != null) {
            var qty = 0.0;
            for (val x : info.getBatchStock()) {
                qty += x.getQuantity();
            }
            info.setDueQty(qty);
        }

        return info;
    }

    public static TaskProductInfo sumUpIf(@NonNull TaskProductInfo info) {
        // Delegates to sumUpStock, which computes the same total as sumUp(TaskProductInfo).
        return info.getDueQty() == 0 ? sumUpStock(info) : info;
    }

    /**
     * Uses the same loop as sumUp(TaskProductInfo): dueQty becomes the sum of batchStock
     * quantities.
     */
    public static TaskProductInfo sumUpStock(@NonNull TaskProductInfo info) {
        if (info.getBatchStock() != null) {
            var qty = 0.0;
            for (val x : info.getBatchStock()) {
                qty += x.getQuantity();
            }
            info.setDueQty(qty);
        }
        return info;
    }

    public static TaskProductInfo sumUpStockIf(@NonNull TaskProductInfo info) {
        return info.getDueQty() == 0 ? sumUpStock(info) : info;
    }
}
