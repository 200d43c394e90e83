/*
 * Binds the item_receive_batch_message_content layout, which is a LinearLayout root with one
 * TextView found by id. inflate creates the views and hands the root to bind. bind looks up the
 * TextView and either builds the binding or throws with the name of the missing id. After that,
 * the binding holds the views and does not look them up again.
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

public final class ItemReceiveBatchMessageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind sets this field, and only after a non-null lookup, so callers can use it without a
   * null check.
   */
  @NonNull
  public final TextView tvReceiverWarehouseName;

  private ItemReceiveBatchMessageContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveBatchMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveBatchMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies LayoutParams but root is not added. The addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receive_batch_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveBatchMessageContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      return new ItemReceiveBatchMessageContentBinding((LinearLayout) rootView,
          tvReceiverWarehouseName);
    }
    // Reached only through the break, with id still set to the lookup that failed. Here there is
    // one lookup, so the message always ends in id/tv_receiver_warehouse_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
