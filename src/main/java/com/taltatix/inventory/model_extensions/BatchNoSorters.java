/*
 * Builds Comparators for the batch-number stock models, with one nested class per model type. Each
 * factory call returns a new lambda. It orders by batch number or by one numeric column, always
 * ascending, and callers can get descending order through Comparator.reversed(). Batch-number
 * comparators place null first and ignore letter case. Numeric ones use Double.compare.
 */
package com.taltatix.inventory.model_extensions;

import com.taltatix.inventory.model.BatchNoQuantityTuple;
import com.taltatix.inventory.model.PosProductBatchNoStock;
import com.taltatix.inventory.model.ProductBatchNoStockCompositeDiff;
import com.taltatix.inventory.model.ProductBatchNoStockDiff;

import java.util.Comparator;

public class BatchNoSorters {
    public static class OfProductBatchNoStockCompositeDiff {
        public static Comparator<ProductBatchNoStockCompositeDiff> byBatchNo() {
            // A null batch number sorts before any non-null one, and two nulls compare equal. For
            // example, null vs "B7" gives -1 and "b7" vs "B7" gives 0. Equal keys therefore keep
            // their input order only under a stable sort such as List.sort.
            return (a, b) -> a.getBatchNo() == null
                    ? (b.getBatchNo() == null ? 0 : -1)
                    : (b.getBatchNo() == null ? 1 : a.getBatchNo().compareToIgnoreCase(b.getBatchNo()));
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> byDueQty() {
            // Double.compare gives a total order even with NaN or signed zero: -0.0 sorts before
            // 0.0 and NaN sorts after every number. A plain subtraction would not give this.
            return (a, b) -> Double.compare(a.getDueQty(), b.getDueQty());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> byFirstDynamicSales() {
            return (a, b) -> Double.compare(a.getFirstDynamicSales(), b.getFirstDynamicSales());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> byFirstQuantity() {
            return (a, b) -> Double.compare(a.getFirstQuantity(), b.getFirstQuantity());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> byFirstDiff() {
            return (a, b) -> Double.compare(a.getFirstDiff(), b.getFirstDiff());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> bySecondDynamicSales() {
            return (a, b) -> Double.compare(a.getSecondDynamicSales(), b.getSecondDynamicSales());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> bySecondQuantity() {
            return (a, b) -> Double.compare(a.getSecondQuantity(), b.getSecondQuantity());
        }

        public static Comparator<ProductBatchNoStockCompositeDiff> bySecondDiff() {
            return (a, b) -> Double.compare(a.getSecondDiff(), b.getSecondDiff());
        }
    }

    public static class OfProductBatchNoStockDiff {
        public static Comparator<ProductBatchNoStockDiff> byBatchNo() {
            // Uses the same null-first, case-insensitive rule as the composite diff's byBatchNo.
            return (a, b) -> a.getBatchNo() == null
                    ? (b.getBatchNo() == null ? 0 : -1)
                    : (b.getBatchNo() == null ? 1 : a.getBatchNo().compareToIgnoreCase(b.getBatchNo()));
        }

        public static Comparator<ProductBatchNoStockDiff> byDueQty() {
            return (a, b) -> Double.compare(a.getDueQty(), b.getDueQty());
        }

        public static Comparator<ProductBatchNoStockDiff> byDynamicSales() {
            return (a, b) -> Double.compare(a.getDynamicSales(), b.getDynamicSales());
        }

        public static Comparator<ProductBatchNoStockDiff> byStock() {
            // Despite its name, byStock orders by getQuantity.
            return (a, b) -> Double.compare(a.getQuantity(), b.getQuantity());
        }

        public static Comparator<ProductBatchNoStockDiff> byQuantityDiff() {
            return (a, b) -> Double.compare(a.getQuantityDiff(), b.getQuantityDiff());
        }
    }

    public static class OfPosProductBatchNoStock {
        public static Comparator<PosProductBatchNoStock> byBatchNo() {
            // Uses the same null-first, case-insensitive batch-number rule as the other byBatchNo
            // factories.
            return (a, b) -> a.getBatchNo() == null
                    ? (b.getBatchNo() == null ? 0 : -1)
                    : (b.getBatchNo() == null ? 1 : a.getBatchNo().compareToIgnoreCase(b.getBatchNo()));
        }

        public static Comparator<PosProductBatchNoStock> byStock() {
            return (a, b) -> Double.compare(a.getQuantity(), b.getQuantity());
        }
    }

    public static class OfBatchNoQuantityTuple {
        public static Comparator<BatchNoQuantityTuple> byQuantity() {
            // Reads the public field value directly, because the tuple exposes no getter for it.
            return (a, b) -> Double.compare(a.value, b.value);
        }
    }
}
