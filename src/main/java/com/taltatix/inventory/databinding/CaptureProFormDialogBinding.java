/*
 * Holds typed references to the views of the capture_pro_form_dialog layout: three EditText
 * fields, a save button and an InventoryBatchNoQuantityInput. inflate creates the view tree and
 * passes its root to bind, which looks up the five children in a fixed order and fails on the
 * first one absent. A successful bind yields an object whose fields never change. getRoot returns
 * the LinearLayout that callers place in a container.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class CaptureProFormDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText batchNo;

  @NonNull
  public final Button btnSavePop;

  @NonNull
  public final EditText expiry;

  @NonNull
  public final EditText productDate;

  /**
   * The view found under R.id.quantity is cast to this type on assignment, so a different view
   * class under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final InventoryBatchNoQuantityInput quantity;

  private CaptureProFormDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText batchNo,
      @NonNull Button btnSavePop, @NonNull EditText expiry, @NonNull EditText productDate,
      @NonNull InventoryBatchNoQuantityInput quantity) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.btnSavePop = btnSavePop;
    this.expiry = expiry;
    this.productDate = productDate;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureProFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied until the
    // caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureProFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that bind always
    // receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.capture_pro_form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureProFormDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error reports batch_no
      // before btn_save_pop, and so on down to quantity.
      id = R.id.batch_no;
      EditText batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.btn_save_pop;
      Button btnSavePop = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePop == null) {
        break missingId;
      }

      id = R.id.expiry;
      EditText expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.product_date;
      EditText productDate = ViewBindings.findChildViewById(rootView, id);
      if (productDate == null) {
        break missingId;
      }

      id = R.id.quantity;
      InventoryBatchNoQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws here.
      return new CaptureProFormDialogBinding((LinearLayout) rootView, batchNo, btnSavePop, expiry,
          productDate, quantity);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
