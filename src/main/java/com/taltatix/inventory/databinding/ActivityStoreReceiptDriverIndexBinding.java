/*
 * Binds the receipt driver index layout, whose LinearLayout root holds a ListView and three
 * TextViews. inflate creates the tree, and bind resolves the four children in order. It constructs
 * the holder only if all four are present and otherwise throws with the first missing ID.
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

public final class ActivityStoreReceiptDriverIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listReceiptContent;

  @NonNull
  public final TextView tvEndReceive;

  @NonNull
  public final TextView tvUnReceive;

  @NonNull
  public final TextView tvWarehousingDriveCode;

  /**
   * Private, so instances only come from bind after every view has been confirmed non-null.
   */
  private ActivityStoreReceiptDriverIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listReceiptContent, @NonNull TextView tvEndReceive,
      @NonNull TextView tvUnReceive, @NonNull TextView tvWarehousingDriveCode) {
    this.rootView = rootView;
    this.listReceiptContent = listReceiptContent;
    this.tvEndReceive = tvEndReceive;
    this.tvUnReceive = tvUnReceive;
    this.tvWarehousingDriveCode = tvWarehousingDriveCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityStoreReceiptDriverIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach so it returns the layout root for bind. The root is added to
   * parent by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityStoreReceiptDriverIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_receipt_driver_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReceiptDriverIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and left in place on break. If tv_un_receive and
    // tv_warehousing_drive_code are both absent, the message names tv_un_receive.
    missingId: {
      id = R.id.list_receipt_content;
      ListView listReceiptContent = ViewBindings.findChildViewById(rootView, id);
      if (listReceiptContent == null) {
        break missingId;
      }

      id = R.id.tv_end_receive;
      TextView tvEndReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReceive == null) {
        break missingId;
      }

      id = R.id.tv_un_receive;
      TextView tvUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReceive == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_drive_code;
      TextView tvWarehousingDriveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingDriveCode == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityStoreReceiptDriverIndexBinding((LinearLayout) rootView,
          listReceiptContent, tvEndReceive, tvUnReceive, tvWarehousingDriveCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code catching that type also catches a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
