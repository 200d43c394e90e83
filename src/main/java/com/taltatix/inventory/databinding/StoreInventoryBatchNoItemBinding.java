/*
 * Gives typed access to the nine child views of the store_inventory_batch_no_item layout, whose
 * root is a RelativeLayout. Both inflate overloads build that layout and pass its root to bind.
 * bind looks up each child by ID and returns a new instance, or throws naming the first ID it
 * could not find. Only bind calls the private constructor, so every instance holds all nine views
 * and the fields never change afterwards.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryBatchNoQuantityInput;

public final class StoreInventoryBatchNoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView decrement;

  @NonNull
  public final TextView diff;

  /**
   * Declared as plain View, so any view class the layout puts under the ID hr satisfies the
   * lookup.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView plusContinuous;

  /**
   * The lookup assigns straight into this custom class, so a view of another class under the
   * quantity ID makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final InventoryBatchNoQuantityInput quantity;

  @NonNull
  public final TextView quantityR1st;

  @NonNull
  public final TextView stock;

  private StoreInventoryBatchNoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView decrement, @NonNull TextView diff,
      @NonNull View hr, @NonNull TextView increment, @NonNull TextView plusContinuous,
      @NonNull InventoryBatchNoQuantityInput quantity, @NonNull TextView quantityR1st,
      @NonNull TextView stock) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.decrement = decrement;
    this.diff = diff;
    this.hr = hr;
    this.increment = increment;
    this.plusContinuous = plusContinuous;
    this.quantity = quantity;
    this.quantityR1st = quantityR1st;
    this.stock = stock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryBatchNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryBatchNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than the parent;
    // the parent only supplies LayoutParams. Attaching is done by addView below, only when asked,
    // and needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_inventory_batch_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInventoryBatchNoItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so it always holds the one that failed. If batch_no and
      // decrement are found but diff is not, the break leaves id equal to R.id.diff and the later
      // lookups never run.
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.decrement;
      TextView decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.increment;
      TextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.plus_continuous;
      TextView plusContinuous = ViewBindings.findChildViewById(rootView, id);
      if (plusContinuous == null) {
        break missingId;
      }

      id = R.id.quantity;
      InventoryBatchNoQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityR1st;
      TextView quantityR1st = ViewBindings.findChildViewById(rootView, id);
      if (quantityR1st == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new StoreInventoryBatchNoItemBinding((RelativeLayout) rootView, batchNo, decrement,
          diff, hr, increment, plusContinuous, quantity, quantityR1st, stock);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like com.taltatix.inventory:id/diff rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
