/*
 * Splits store inventory tasks by their status code. Codes 0 to 4 count as to-do and 5 and 6 as
 * done. Any other code lands in neither group, so the two outputs together can be shorter than the
 * input.
 */
package com.taltatix.inventory.model_extensions;

import androidx.annotation.NonNull;

import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterExtension {
    /**
     * Appends into the caller's lists without clearing them first, so existing entries stay and
     * repeated calls add duplicates.
     */
    public static void filterToDoOrDone(@NonNull List<StoreInventoryTaskBasicModel> tasks,
                                        @NonNull List<StoreInventoryTaskBasicModel> todo,
                                        @NonNull List<StoreInventoryTaskBasicModel> done) {
        for (StoreInventoryTaskBasicModel t : tasks) {
            switch (t.getTaskStatus()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    todo.add(t);
                    break;
                case 5:
                case 6:
                    done.add(t);
                    break;
            }
        }
    }

    @NonNull
    public static List<StoreInventoryTaskBasicModel> done(@NonNull List<StoreInventoryTaskBasicModel> tasks) {
        // Presizing to the input size avoids regrowth, since the result can never be longer than
        // the input.
        List<StoreInventoryTaskBasicModel> done = new ArrayList<>(tasks.size());
        for (StoreInventoryTaskBasicModel t :
                tasks) {
            switch (t.getTaskStatus()) {
                case 5:
                case 6:
                    done.add(t);
                    break;
            }
        }

        return done;
    }

    @NonNull
    public static List<StoreInventoryTaskBasicModel> todo(@NonNull List<StoreInventoryTaskBasicModel> tasks) {
        // Keeps only codes 0 to 4, the same set filterToDoOrDone sends to its to-do list.
        List<StoreInventoryTaskBasicModel> todo = new ArrayList<>(tasks.size());
        for (StoreInventoryTaskBasicModel t :
                tasks) {
            switch (t.getTaskStatus()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    todo.add(t);
                    break;
            }
        }

        return todo;
    }
}
