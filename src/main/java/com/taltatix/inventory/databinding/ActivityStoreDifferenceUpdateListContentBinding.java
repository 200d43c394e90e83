/*
 * Binds R.layout.activity_store_difference_update_list_content: inflate loads the layout, and bind
 * resolves five children by ID. These are a commit Button, two ListViews named left and right, and
 * two receiver TextViews, and a binding is returned only when all of them are found. The root is a
 * RelativeLayout reached through getRoot, while the children are public final fields that stay
 * fixed for the binding's lifetime.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreDifferenceUpdateListContentBinding implements ViewBinding {
  /**
   * Cast from bind's View argument, so the layout root must be a RelativeLayout or bind fails with
   * a ClassCastException before the binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReceiverCommit;

  /**
   * The two ListViews are separate fields and separate lookups; each needs its own adapter, and
   * neither is tied to the other here.
   */
  @NonNull
  public final ListView listStoreReceivingUpdateLeft;

  @NonNull
  public final ListView listStoreReceivingUpdateRight;

  @NonNull
  public final TextView tvReceiverContainerNo;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  private ActivityStoreDifferenceUpdateListContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReceiverCommit, @NonNull ListView listStoreReceivingUpdateLeft,
      @NonNull ListView listStoreReceivingUpdateRight, @NonNull TextView tvReceiverContainerNo,
      @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.btnReceiverCommit = btnReceiverCommit;
    this.listStoreReceivingUpdateLeft = listStoreReceivingUpdateLeft;
    this.listStoreReceivingUpdateRight = listStoreReceivingUpdateRight;
    this.tvReceiverContainerNo = tvReceiverContainerNo;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout_*
   * attributes are not applied as LayoutParams.
   */
  @NonNull
  public static ActivityStoreDifferenceUpdateListContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root that bind expects.
   * When attachToParent is true, addView attaches that root afterwards, which requires parent to
   * be non-null.
   */
  @NonNull
  public static ActivityStoreDifferenceUpdateListContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_difference_update_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child in this order: commit button, left list, right list,
   * container number text, warehouse name text. A layout missing both lists reports only the left
   * one.
   */
  @NonNull
  public static ActivityStoreDifferenceUpdateListContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_receiver_commit;
      Button btnReceiverCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiverCommit == null) {
        break missingId;
      }

      id = R.id.list_store_receiving_update_left;
      ListView listStoreReceivingUpdateLeft = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceivingUpdateLeft == null) {
        break missingId;
      }

      id = R.id.list_store_receiving_update_right;
      ListView listStoreReceivingUpdateRight = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceivingUpdateRight == null) {
        break missingId;
      }

      id = R.id.tv_receiver_containerNo;
      TextView tvReceiverContainerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverContainerNo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouseName;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      return new ActivityStoreDifferenceUpdateListContentBinding((RelativeLayout) rootView,
          btnReceiverCommit, listStoreReceivingUpdateLeft, listStoreReceivingUpdateRight,
          tvReceiverContainerNo, tvReceiverWarehouseName);
    }
    // Only reached through a break. The ID left in id is the one that failed, and it is turned
    // into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
