/*
 * Binds the item_store_receipt_add_difference_dialog_content layout, a RelativeLayout root holding
 * two Buttons, a LinearLayout and a ListView. inflate creates the tree and passes the root to
 * bind. bind looks up the four ids in order and builds the binding only if all are present;
 * otherwise it throws with the name of the first missing id.
 * ItemReverseProBatchDialogContentBinding looks up these same four ids, but each bind searches
 * only under its own root.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemStoreReceiptAddDifferenceDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns this field and the other three view fields only after each lookup returns
   * non-null.
   */
  @NonNull
  public final Button btnStoreReceivingClose;

  @NonNull
  public final Button btnStoreReceivingSucess;

  @NonNull
  public final LinearLayout linStoreReceiptDifferenceChoice;

  @NonNull
  public final ListView listStoreReceiving;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private ItemStoreReceiptAddDifferenceDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingClose, @NonNull Button btnStoreReceivingSucess,
      @NonNull LinearLayout linStoreReceiptDifferenceChoice, @NonNull ListView listStoreReceiving) {
    this.rootView = rootView;
    this.btnStoreReceivingClose = btnStoreReceivingClose;
    this.btnStoreReceivingSucess = btnStoreReceivingSucess;
    this.linStoreReceiptDifferenceChoice = linStoreReceiptDifferenceChoice;
    this.listStoreReceiving = listStoreReceiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreReceiptAddDifferenceDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreReceiptAddDifferenceDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its LayoutParams here. Attaching waits for the addView below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.item_store_receipt_add_difference_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreReceiptAddDifferenceDialogContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if only btn_store_receiving_sucess is absent, the first lookup succeeds and the
    // second breaks with id = R.id.btn_store_receiving_sucess. The message ends in
    // id/btn_store_receiving_sucess.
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

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // four lookups have passed.
      return new ItemStoreReceiptAddDifferenceDialogContentBinding((RelativeLayout) rootView,
          btnStoreReceivingClose, btnStoreReceivingSucess, linStoreReceiptDifferenceChoice,
          listStoreReceiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
