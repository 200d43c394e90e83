/*
 * Binds the item_reverse_pro_batch_dialog_content layout, a RelativeLayout root holding two
 * Buttons, a LinearLayout, a ListView and a TextView. inflate builds the view tree and passes the
 * root to bind. bind resolves each child by id in a fixed order. It returns a binding with every
 * field set, or throws at the first id it cannot find. Callers then reach the views through the
 * public final fields instead of looking them up.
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

public final class ItemReverseProBatchDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fills all five view fields, each from a non-null lookup, so none of them is null on a
   * constructed binding.
   */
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

  private ItemReverseProBatchDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingClose, @NonNull Button btnStoreReceivingSucess,
      @NonNull LinearLayout linStoreReceiptDifferenceChoice, @NonNull ListView listStoreReceiving,
      @NonNull TextView tvReceiverWarehouseName) {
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
  public static ItemReverseProBatchDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReverseProBatchDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's LayoutParams. The addView
    // step below attaches it only on request, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reverse_pro_batch_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReverseProBatchDialogContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if list_store_receiving
    // is absent, the two Buttons and the LinearLayout are found and id is left at
    // R.id.list_store_receiving. The TextView is never looked up, and the error names
    // id/list_store_receiving.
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

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new ItemReverseProBatchDialogContentBinding((RelativeLayout) rootView,
          btnStoreReceivingClose, btnStoreReceivingSucess, linStoreReceiptDifferenceChoice,
          listStoreReceiving, tvReceiverWarehouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
