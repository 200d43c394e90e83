/*
 * Builds and holds typed references to the children of the store_capture_batch_no_item layout,
 * whose root is a RelativeLayout. The children include two ImageButtons and an
 * InventoryBatchNoQuantityInput. The inflate overloads create the tree and hand its root to bind,
 * which checks each child in order and constructs the binding only once all seven are found.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;

public final class StoreCaptureBatchNoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final ImageButton delItem;

  @NonNull
  public final ImageButton editItem;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView productDate;

  /**
   * Typed as InventoryBatchNoQuantityInput; bind casts whatever view carries the quantity id to
   * this class.
   */
  @NonNull
  public final InventoryBatchNoQuantityInput quantity;

  private StoreCaptureBatchNoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull ImageButton delItem, @NonNull ImageButton editItem,
      @NonNull TextView expiry, @NonNull View hr, @NonNull TextView productDate,
      @NonNull InventoryBatchNoQuantityInput quantity) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.delItem = delItem;
    this.editItem = editItem;
    this.expiry = expiry;
    this.hr = hr;
    this.productDate = productDate;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCaptureBatchNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCaptureBatchNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated RelativeLayout itself comes back for bind, while a non-null
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.store_capture_batch_no_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCaptureBatchNoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // After a break, id holds the id of the first child not found; with batch_no, del_item and
    // edit_item present but expiry absent, the exception names expiry.
    missingId: {
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.del_item;
      ImageButton delItem = ViewBindings.findChildViewById(rootView, id);
      if (delItem == null) {
        break missingId;
      }

      id = R.id.edit_item;
      ImageButton editItem = ViewBindings.findChildViewById(rootView, id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.product_date;
      TextView productDate = ViewBindings.findChildViewById(rootView, id);
      if (productDate == null) {
        break missingId;
      }

      id = R.id.quantity;
      // The generic lookup is cast on assignment, so a view with this id that is not an
      // InventoryBatchNoQuantityInput throws ClassCastException instead of reaching the
      // missing-view path.
      InventoryBatchNoQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new StoreCaptureBatchNoItemBinding((RelativeLayout) rootView, batchNo, delItem,
          editItem, expiry, hr, productDate, quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
