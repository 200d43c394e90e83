/*
 * Binds the item_store_wareing_batch_dialog_content layout: a RelativeLayout root with two
 * Buttons, a nested LinearLayout, a ListView and a TextView, exposed as public final fields.
 * inflate creates the views, attaches them to a parent only on request, then hands the root to
 * bind. bind checks the five ids in a fixed order and either returns a complete binding or throws
 * with the resource name of the first id that is absent.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemStoreWareingBatchDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStoreReceivingClose;

  @NonNull
  public final Button btnStoreReceivingSucess;

  @NonNull
  public final LinearLayout linStoreReceiptDifferenceChoice;

  @NonNull
  public final ListView listStoreReceiving;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  /**
   * Private, so a binding exists only after bind has resolved every view.
   */
  private ItemStoreWareingBatchDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingClose, @NonNull Button btnStoreReceivingSucess,
      @NonNull LinearLayout linStoreReceiptDifferenceChoice,
      @NonNull ListView listStoreReceiving, @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.btnStoreReceivingClose = btnStoreReceivingClose;
    this.btnStoreReceivingSucess = btnStoreReceivingSucess;
    this.linStoreReceiptDifferenceChoice = linStoreReceiptDifferenceChoice;
    this.listStoreReceiving = listStoreReceiving;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreWareingBatchDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWareingBatchDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root at this point. Adding it to parent happens in
    // the next step, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_wareing_batch_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWareingBatchDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break jumps past the return to the throw. For example, if both buttons are found but
    // lin_store_receipt_difference_choice is not, id holds that id and the ListView and TextView
    // lookups are skipped.
    missingId: {
      id = R.id.btn_store_receiving_close;
      Button btnStoreReceivingClose = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreReceivingClose == null) {
        break missingId;
      }

      id = R.id.btn_store_receiving_sucess;
      Button btnStoreReceivingSucess = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreReceivingSucess == null) {
        break missingId;
      }

      id = R.id.lin_store_receipt_difference_choice;
      // Only this container is bound. Views inside it, if any, get no fields of their own here.
      LinearLayout linStoreReceiptDifferenceChoice = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReceiptDifferenceChoice == null) {
        break missingId;
      }

      id = R.id.list_store_receiving;
      ListView listStoreReceiving = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceiving == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemStoreWareingBatchDialogContentBinding((RelativeLayout) rootView,
          btnStoreReceivingClose, btnStoreReceivingSucess, linStoreReceiptDifferenceChoice,
          listStoreReceiving, tvReceiverWarehouseName);
    }
    // getResourceName expands the numeric id into a package:id/entry name for the exception
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
