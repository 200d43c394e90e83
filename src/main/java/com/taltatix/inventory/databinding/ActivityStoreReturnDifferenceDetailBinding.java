/*
 * Holds the list and two text views of the activity_store_return_difference_detail layout, rooted
 * in a LinearLayout, in final fields. inflate inflates the layout and delegates to bind, which
 * looks up the three IDs in order and returns a binding only when all are present; otherwise it
 * throws NullPointerException with the name of the first missing ID.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreReturnDifferenceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listStoreReceiving;

  @NonNull
  public final TextView tvReceiverCakeCode;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  private ActivityStoreReturnDifferenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listStoreReceiving, @NonNull TextView tvReceiverCakeCode,
      @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.listStoreReceiving = listStoreReceiving;
    this.tvReceiverCakeCode = tvReceiverCakeCode;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreReturnDifferenceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreReturnDifferenceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root rather than parent is returned because attach is false; a true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_return_difference_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReturnDifferenceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.list_store_receiving;
      ListView listStoreReceiving = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceiving == null) {
        break missingId;
      }

      id = R.id.tv_receiver_cake_code;
      TextView tvReceiverCakeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCakeCode == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityStoreReturnDifferenceDetailBinding((LinearLayout) rootView,
          listStoreReceiving, tvReceiverCakeCode, tvReceiverWarehouseName);
    }
    // For example, if only tv_receiver_warehouse_name is absent, the first two lookups succeed,
    // the third breaks, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
