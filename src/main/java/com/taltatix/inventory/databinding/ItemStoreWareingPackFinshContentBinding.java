/*
 * Binds the item_store_wareing_pack_finsh_content layout: a RelativeLayout root with two Buttons,
 * a LinearLayout, a ListView and two TextViews, exposed as public final fields. Either inflate
 * overload builds the views and passes the root to bind. bind resolves the six ids one after
 * another and returns a binding only if every one is found; otherwise it throws, naming the first
 * missing id. Several ids here, such as btn_store_receiving_close and list_store_receiving, are
 * the same R.id constants used by ItemStoreWareingBatchDialogContentBinding. Because each lookup
 * searches only beneath the given root, the two layouts do not interfere.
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

public final class ItemStoreWareingPackFinshContentBinding implements ViewBinding {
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
  public final TextView tvReceiverWarehouseCode;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  /**
   * Private, so each instance holds six views that bind found non-null.
   */
  private ItemStoreWareingPackFinshContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingClose, @NonNull Button btnStoreReceivingSucess,
      @NonNull LinearLayout linStoreReceiptDifferenceChoice,
      @NonNull ListView listStoreReceiving, @NonNull TextView tvReceiverWarehouseCode,
      @NonNull TextView tvReceiverWarehouseName) {
    this.rootView = rootView;
    this.btnStoreReceivingClose = btnStoreReceivingClose;
    this.btnStoreReceivingSucess = btnStoreReceivingSucess;
    this.linStoreReceiptDifferenceChoice = linStoreReceiptDifferenceChoice;
    this.listStoreReceiving = listStoreReceiving;
    this.tvReceiverWarehouseCode = tvReceiverWarehouseCode;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreWareingPackFinshContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWareingPackFinshContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. Attachment happens solely through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_wareing_pack_finsh_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWareingPackFinshContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order, so the first absent id decides the message. If both warehouse
    // TextViews were missing, tv_receiver_warehouse_code would be reported, since it is checked
    // before tv_receiver_warehouse_name.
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
      LinearLayout linStoreReceiptDifferenceChoice = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReceiptDifferenceChoice == null) {
        break missingId;
      }

      id = R.id.list_store_receiving;
      ListView listStoreReceiving = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceiving == null) {
        break missingId;
      }

      // This lookup is the one this layout adds compared with the batch dialog content binding.
      // Its binding fails here if the layout lacks tv_receiver_warehouse_code.
      id = R.id.tv_receiver_warehouse_code;
      TextView tvReceiverWarehouseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseCode == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException for any other root type, and it is
      // reached only after all six lookups succeed.
      return new ItemStoreWareingPackFinshContentBinding((RelativeLayout) rootView,
          btnStoreReceivingClose, btnStoreReceivingSucess, linStoreReceiptDifferenceChoice,
          listStoreReceiving, tvReceiverWarehouseCode, tvReceiverWarehouseName);
    }
    // getResourceName gives the id's full package:id/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not contain it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
