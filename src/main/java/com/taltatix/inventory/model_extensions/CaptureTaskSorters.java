/*
 * Holds Comparators that order capture tasks by plan date, store number or status. Each field is a
 * single shared lambda. A null plan date or store number throws NullPointerException during the
 * sort.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;

import java.util.Comparator;

public class CaptureTaskSorters {
    public static Comparator<StoreCaptureTaskBasicModel> byPlanDate = (a, b) -> a.getPlanDate().compareTo(b.getPlanDate());
    public static Comparator<StoreCaptureTaskBasicModel> reverseByPlanDate = (a, b) -> b.getPlanDate().compareTo(a.getPlanDate());

    public static Comparator<StoreCaptureTaskBasicModel> byStore = (a, b) ->
            a.getStoreNo().compareTo(b.getStoreNo());

    /**
     * Orders ascending by the task status number.
     */
    public static Comparator<StoreCaptureTaskBasicModel> byStatus = (a, b) -> a.getTaskStatus() - b.getTaskStatus();

    /**
     * Swaps the arguments, so the given comparator's order is inverted for every pair.
     */
    public static Comparator<StoreCaptureTaskBasicModel> reverse(@NonNull Comparator<StoreCaptureTaskBasicModel> comparator) {
        return (StoreCaptureTaskBasicModel a, StoreCaptureTaskBasicModel b) -> comparator.compare(b, a);
    }
}
