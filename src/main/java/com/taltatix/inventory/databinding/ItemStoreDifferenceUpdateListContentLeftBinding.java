/*
 * Binds the item_store_difference_update_list_content_left layout, a LinearLayout root with the
 * tv_warehousing_shop_code and tv_warehousing_shop_name TextViews. inflate makes the view tree and
 * passes its root to bind. bind finds both TextViews by id, the code view first. It returns a
 * binding holding them, or throws with the name of the first id that was not found.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemStoreDifferenceUpdateListContentLeftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both TextView fields come only from non-null lookups in bind, so neither is null on a
     * constructed binding.
     */
    @NonNull
    public final TextView tvWarehousingShopCode;

    @NonNull
    public final TextView tvWarehousingShopName;

    private ItemStoreDifferenceUpdateListContentLeftBinding(@NonNull LinearLayout rootView,
                                                            @NonNull TextView tvWarehousingShopCode,
                                                            @NonNull TextView tvWarehousingShopName) {
        this.rootView = rootView;
        this.tvWarehousingShopCode = tvWarehousingShopCode;
        this.tvWarehousingShopName = tvWarehousingShopName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false sizes root by the parent's LayoutParams while
        // leaving it detached. The addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_store_difference_update_list_content_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentLeftBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // If both ids are missing, only tv_warehousing_shop_code is reported, because the break at
        // the first miss skips the second lookup.
        missingId:
        {
            id = R.id.tv_warehousing_shop_code;
            TextView tvWarehousingShopCode = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehousingShopCode == null) {
                break missingId;
            }

            id = R.id.tv_warehousing_shop_name;
            TextView tvWarehousingShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvWarehousingShopName == null) {
                break missingId;
            }

            return new ItemStoreDifferenceUpdateListContentLeftBinding((LinearLayout) rootView,
                    tvWarehousingShopCode, tvWarehousingShopName);
        }
        // getResourceName returns the package:type/entry form, so the message is Missing required
        // view with ID: followed by that full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
