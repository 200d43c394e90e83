/*
 * Binds the item_store_receipt_detail_dialog_content layout, a RelativeLayout root with one
 * Button, a ListView and three TextViews. inflate produces the view tree and hands its root to
 * bind. bind resolves the five ids in a fixed order and returns a binding holding them all, or
 * throws with the name of the first id not found. Callers use the public final fields to reach
 * each view directly.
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

public final class ItemStoreReceiptDetailDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other four view fields, this is set only from a non-null lookup in bind.
   */
  @NonNull
  public final Button btnStoreReceivingClose;

  @NonNull
  public final ListView listStoreReceiving;

  @NonNull
  public final TextView tvReceiverCakeCode;

  @NonNull
  public final TextView tvReceiverLineNum;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private ItemStoreReceiptDetailDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingClose, @NonNull ListView listStoreReceiving,
      @NonNull TextView tvReceiverCakeCode, @NonNull TextView tvReceiverLineNum,
      @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.btnStoreReceivingClose = btnStoreReceivingClose;
    this.listStoreReceiving = listStoreReceiving;
    this.tvReceiverCakeCode = tvReceiverCakeCode;
    this.tvReceiverLineNum = tvReceiverLineNum;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreReceiptDetailDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreReceiptDetailDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build root's LayoutParams. The explicit addView below
    // attaches root when asked, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_store_receipt_detail_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreReceiptDetailDialogContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with tv_receiver_line_num missing, the Button, the ListView and
    // tv_receiver_cake_code are found. id becomes R.id.tv_receiver_line_num at the fourth check,
    // and the warehouse name view is never looked up. The message ends in id/tv_receiver_line_num.
    missingId: {
      id = R.id.btn_store_receiving_close;
      Button btnStoreReceivingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreReceivingClose == null) {
        break missingId;
      }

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

      id = R.id.tv_receiver_line_num;
      TextView tvReceiverLineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverLineNum == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other type throws ClassCastException even
      // though all five children were found.
      return new ItemStoreReceiptDetailDialogContentBinding((RelativeLayout) rootView,
          btnStoreReceivingClose, listStoreReceiving, tvReceiverCakeCode, tvReceiverLineNum,
          tvReceiverWarehouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
