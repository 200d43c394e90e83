/*
 * Gives typed access to the batch_no and submit buttons and the hr view of the
 * store_inventory_batch_no_item_tail layout, whose root is a RelativeLayout. inflate builds the
 * layout, and bind checks the three children in order, throwing on the first one that is absent.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class StoreInventoryBatchNoItemTailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same batch_no ID as StoreInventoryBatchNoItemBinding, but here the view must be a
   * Button; each binding checks only the types in its own layout.
   */
  @NonNull
  public final Button batchNo;

  @NonNull
  public final View hr;

  @NonNull
  public final Button submit;

  private StoreInventoryBatchNoItemTailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button batchNo, @NonNull View hr, @NonNull Button submit) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.hr = hr;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryBatchNoItemTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryBatchNoItemTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's LayoutParams for the root and still
    // returns the root itself for bind. addView then attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_inventory_batch_no_item_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInventoryBatchNoItemTailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // If batch_no is found but hr is not, id is left at R.id.hr and the message names it; submit
      // is then never looked up.
      id = R.id.batch_no;
      Button batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException otherwise, even when
      // all three children exist.
      return new StoreInventoryBatchNoItemTailBinding((RelativeLayout) rootView, batchNo, hr,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
