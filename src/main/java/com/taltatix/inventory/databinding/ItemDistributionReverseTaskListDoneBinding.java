/*
 * Wraps the item_distribution_reverse_task_list_done layout, whose root is a RelativeLayout with
 * no child views kept, so the binding exposes only that root. Both inflate overloads end in bind,
 * which checks the root and casts it.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltatix.inventory.R;

public final class ItemDistributionReverseTaskListDoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemDistributionReverseTaskListDoneBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistributionReverseTaskListDoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDistributionReverseTaskListDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its LayoutParams are applied to root. Attaching happens
        // separately below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_distribution_reverse_task_list_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistributionReverseTaskListDoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new ItemDistributionReverseTaskListDoneBinding((RelativeLayout) rootView);
    }
}
