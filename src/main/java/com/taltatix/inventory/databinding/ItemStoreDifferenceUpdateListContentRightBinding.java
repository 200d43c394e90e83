/*
 * Binds the item_store_difference_update_list_content_right layout, a LinearLayout root carrying
 * seven TextViews. inflate builds the views and passes the root to bind, which resolves the seven
 * ids one by one, in field order, inside a labeled block. The binding is built only when every
 * lookup succeeds. The first missing id breaks out of the block and becomes the exception message.
 * The public final fields then give callers direct access to each TextView without further
 * lookups.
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

public final class ItemStoreDifferenceUpdateListContentRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind sets each of the seven TextView fields from a non-null lookup, so a constructed binding
     * never holds a null view.
     */
    @NonNull
    public final TextView tvReceiverBatchNo;

    @NonNull
    public final TextView tvReceiverContainerCount;

    @NonNull
    public final TextView tvReceiverDifferenceNum;

    @NonNull
    public final TextView tvReceiverDifferenceRemark;

    @NonNull
    public final TextView tvReceiverPrOORIGIN;

    @NonNull
    public final TextView tvReceiverPrOSPEC;

    @NonNull
    public final TextView tvReceiverReceiveQty;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every view.
     */
    private ItemStoreDifferenceUpdateListContentRightBinding(@NonNull LinearLayout rootView,
                                                             @NonNull TextView tvReceiverBatchNo,
                                                             @NonNull TextView tvReceiverContainerCount,
                                                             @NonNull TextView tvReceiverDifferenceNum,
                                                             @NonNull TextView tvReceiverDifferenceRemark,
                                                             @NonNull TextView tvReceiverPrOORIGIN,
                                                             @NonNull TextView tvReceiverPrOSPEC,
                                                             @NonNull TextView tvReceiverReceiveQty) {
        this.rootView = rootView;
        this.tvReceiverBatchNo = tvReceiverBatchNo;
        this.tvReceiverContainerCount = tvReceiverContainerCount;
        this.tvReceiverDifferenceNum = tvReceiverDifferenceNum;
        this.tvReceiverDifferenceRemark = tvReceiverDifferenceRemark;
        this.tvReceiverPrOORIGIN = tvReceiverPrOORIGIN;
        this.tvReceiverPrOSPEC = tvReceiverPrOSPEC;
        this.tvReceiverReceiveQty = tvReceiverReceiveQty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // root takes the parent's LayoutParams but stays detached unless attachToParent is true.
        // In that case parent.addView runs, and parent must be non-null.
        View root = inflater.inflate(R.layout.item_store_difference_update_list_content_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreDifferenceUpdateListContentRightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Worked case: with tv_receiver_difference_remark missing, the first three lookups
        // succeed. The fourth sets id = R.id.tv_receiver_difference_remark and breaks, so the last
        // three ids are never tried. The message ends in id/tv_receiver_difference_remark.
        missingId:
        {
            id = R.id.tv_receiver_batchNo;
            TextView tvReceiverBatchNo = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverBatchNo == null) {
                break missingId;
            }

            id = R.id.tv_receiver_containerCount;
            TextView tvReceiverContainerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverContainerCount == null) {
                break missingId;
            }

            id = R.id.tv_receiver_difference_num;
            TextView tvReceiverDifferenceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverDifferenceNum == null) {
                break missingId;
            }

            id = R.id.tv_receiver_difference_remark;
            TextView tvReceiverDifferenceRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverDifferenceRemark == null) {
                break missingId;
            }

            // Ids here mix upper and lower case, for example tv_receiver_prO_ORIGIN. The R
            // constant must match the layout's id spelling exactly, because Java names are
            // case-sensitive.
            id = R.id.tv_receiver_prO_ORIGIN;
            TextView tvReceiverPrOORIGIN = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverPrOORIGIN == null) {
                break missingId;
            }

            id = R.id.tv_receiver_prO_SPEC;
            TextView tvReceiverPrOSPEC = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverPrOSPEC == null) {
                break missingId;
            }

            id = R.id.tv_receiver_receiveQty;
            TextView tvReceiverReceiveQty = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverReceiveQty == null) {
                break missingId;
            }

            // Arguments follow the field order. The root cast needs a LinearLayout, or it throws
            // ClassCastException.
            return new ItemStoreDifferenceUpdateListContentRightBinding((LinearLayout) rootView,
                    tvReceiverBatchNo, tvReceiverContainerCount, tvReceiverDifferenceNum,
                    tvReceiverDifferenceRemark, tvReceiverPrOORIGIN, tvReceiverPrOSPEC,
                    tvReceiverReceiveQty);
        }
        // This line is reached only through a break, and id is assigned before every break. So id
        // always holds the lookup that just failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
