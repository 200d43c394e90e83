/*
 * Gives typed access to the list and three text views of the
 * activity_store_receipt_warehousing_index layout, whose root is a LinearLayout. Both inflate
 * overloads lead into bind, which looks the four views up in order and either returns a binding
 * holding them all or throws NullPointerException naming the first ID not found.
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

public final class ActivityStoreReceiptWarehousingIndexBinding implements ViewBinding {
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

  private ActivityStoreReceiptWarehousingIndexBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityStoreReceiptWarehousingIndexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreReceiptWarehousingIndexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the root as the returned view; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_receipt_warehousing_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReceiptWarehousingIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first, so a break leaves the failing ID there for the
    // message below.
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStoreReceiptWarehousingIndexBinding((LinearLayout) rootView,
          listReceiptContent, tvEndReceive, tvUnReceive, tvWarehousingDriveCode);
    }
    // Example: if tv_un_receive is missing, list_receipt_content and tv_end_receive were found, id
    // is R.id.tv_un_receive, and tv_warehousing_drive_code is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
