/*
 * Holds typed references to the LinearLayout root and five TextViews of the
 * item_store_return_receive_warehouing layout, so callers can reach them without calling
 * findViewById again. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds an instance only when all five are found; otherwise it throws, naming the
 * first id it could not resolve. The constructor is private, so instances come only from these
 * static methods.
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

public final class ItemStoreReturnReceiveWarehouingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceiverPackChoice;

  @NonNull
  public final TextView tvWarehousingName;

  @NonNull
  public final TextView tvWarehousingOperation;

  @NonNull
  public final TextView tvWarehousingStyle;

  @NonNull
  public final TextView tvWarehousingWaybillNum;

  /**
   * Receives views that bind has already checked to be non-null, so every public field is set for
   * the life of the instance.
   */
  private ItemStoreReturnReceiveWarehouingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceiverPackChoice, @NonNull TextView tvWarehousingName,
      @NonNull TextView tvWarehousingOperation, @NonNull TextView tvWarehousingStyle,
      @NonNull TextView tvWarehousingWaybillNum) {
    this.rootView = rootView;
    this.tvReceiverPackChoice = tvReceiverPackChoice;
    this.tvWarehousingName = tvWarehousingName;
    this.tvWarehousingOperation = tvWarehousingOperation;
    this.tvWarehousingStyle = tvWarehousingStyle;
    this.tvWarehousingWaybillNum = tvWarehousingWaybillNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreReturnReceiveWarehouingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no parent-derived layout params and is not attached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreReturnReceiveWarehouingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.item_store_return_receive_warehouing, parent, false);
    // A true attachToParent assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreReturnReceiveWarehouingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the view that was not found. For example, if tv_receiver_pack_choice is found
    // but tv_warehousing_name is not, id is R.id.tv_warehousing_name and the last three lookups
    // never run.
    missingId: {
      id = R.id.tv_receiver_pack_choice;
      TextView tvReceiverPackChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPackChoice == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_name;
      TextView tvWarehousingName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingName == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_operation;
      TextView tvWarehousingOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingOperation == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_style;
      TextView tvWarehousingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingStyle == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_waybill_num;
      TextView tvWarehousingWaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingWaybillNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after all five lookups succeed.
      return new ItemStoreReturnReceiveWarehouingBinding((LinearLayout) rootView,
          tvReceiverPackChoice, tvWarehousingName, tvWarehousingOperation, tvWarehousingStyle,
          tvWarehousingWaybillNum);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
