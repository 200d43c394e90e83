/*
 * Gathers the views of the activity_store_finance_selective__second_run_modify_batch_no layout
 * into one object with a typed public field per view. inflate builds the tree from that layout,
 * optionally adds it to a parent and passes its root to bind. bind looks up each required child by
 * id in a fixed order. It either builds the instance or throws NullPointerException naming the
 * first id it could not find. The root must be a ScrollView, and that same object also serves as
 * the scrollView field.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.MaxHeightRecyclerView;

/**
 * Only bind calls the private constructor, and it passes only views it has checked for null, so no
 * field of an instance is null.
 */
public final class ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addCortBatch;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView diffColumn;

  @NonNull
  public final TextView incrementColumn;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TextView quantityR1stColumn;

  @NonNull
  public final MaxHeightRecyclerView rcv;

  /**
   * Not found by id: bind casts the root view into it, so it is the same object as rootView and
   * the result of getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  private ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn, @NonNull TextView diffColumn,
      @NonNull TextView incrementColumn, @NonNull TextView location, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1stColumn,
      @NonNull MaxHeightRecyclerView rcv, @NonNull ScrollView scrollView,
      @NonNull TextView stockColumn, @NonNull TableLayout table, @NonNull LinearLayout tableHeader,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.addCortBatch = addCortBatch;
    this.batchNoColumn = batchNoColumn;
    this.diffColumn = diffColumn;
    this.incrementColumn = incrementColumn;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantityColumn = quantityColumn;
    this.quantityR1stColumn = quantityR1stColumn;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.stockColumn = stockColumn;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout parameters declared on the root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than the
    // parent; parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_store_finance_selective__second_run_modify_batch_no, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView holding every required id, not only one from
   * inflate; another root type fails with ClassCastException.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves the block with id still set to the failed lookup and skips to the throw;
    // for example, if only rcv is absent, the message names the rcv resource.
    missingId: {
      id = R.id.add_cort_batch;
      // The target type is taken from the assignment, so a view with this id but another class
      // fails with ClassCastException instead of returning null.
      TextView addCortBatch = ViewBindings.findChildViewById(rootView, id);
      if (addCortBatch == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.diff_column;
      TextView diffColumn = ViewBindings.findChildViewById(rootView, id);
      if (diffColumn == null) {
        break missingId;
      }

      id = R.id.increment_column;
      TextView incrementColumn = ViewBindings.findChildViewById(rootView, id);
      if (incrementColumn == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_no;
      TextView productNo = ViewBindings.findChildViewById(rootView, id);
      if (productNo == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      id = R.id.quantityR1st_column;
      TextView quantityR1stColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityR1stColumn == null) {
        break missingId;
      }

      id = R.id.rcv;
      MaxHeightRecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is taken by casting
      // instead of by id.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.stock_column;
      TextView stockColumn = ViewBindings.findChildViewById(rootView, id);
      if (stockColumn == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table_header;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      return new ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding((ScrollView) rootView,
          addCortBatch, batchNoColumn, diffColumn, incrementColumn, location, productArea,
          productName, productNo, productUnit, quantityColumn, quantityR1stColumn, rcv, scrollView,
          stockColumn, table, tableHeader, vendorName);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
