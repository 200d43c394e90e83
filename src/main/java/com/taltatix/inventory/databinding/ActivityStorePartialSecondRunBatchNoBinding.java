/*
 * Binds the views of the activity_store_partial__second_run_batch_no layout, whose root is a
 * ScrollView, to nineteen typed fields. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up eighteen required children in a fixed order and builds the instance, or
 * throws a NullPointerException naming the first missing id. The nineteenth field, scrollView, is
 * the root itself rather than a looked-up child, so it and getRoot return the same object. Among
 * the fields are a MaxHeightRecyclerView, rcv, and two TableLayouts, table and table2.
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
 * Every field is final and set once in the constructor; rootView and scrollView hold the same
 * ScrollView.
 */
public final class ActivityStorePartialSecondRunBatchNoBinding implements ViewBinding {
  /**
   * Private copy of the root, exposed through getRoot; the public scrollView field refers to the
   * same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addCortBatch;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView diffColumn;

  @NonNull
  public final TextView firstRunExecutors;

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

  /**
   * Of the app's MaxHeightRecyclerView type. The typed assignment in bind throws a
   * ClassCastException if the view under rcv is of another class.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  /**
   * Not found by a lookup; bind fills it by casting the root, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableLayout table2;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Private; only bind calls it, passing the root twice, once as rootView and once as scrollView.
   */
  private ActivityStorePartialSecondRunBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn,
      @NonNull TextView diffColumn, @NonNull TextView firstRunExecutors,
      @NonNull TextView incrementColumn, @NonNull TextView location, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1stColumn,
      @NonNull MaxHeightRecyclerView rcv, @NonNull ScrollView scrollView,
      @NonNull TextView stockColumn, @NonNull TableLayout table, @NonNull TableLayout table2,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.addCortBatch = addCortBatch;
    this.batchNoColumn = batchNoColumn;
    this.diffColumn = diffColumn;
    this.firstRunExecutors = firstRunExecutors;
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
    this.table2 = table2;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the same object as scrollView.
    return rootView;
  }

  @NonNull
  public static ActivityStorePartialSecondRunBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no layout params and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialSecondRunBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching to parent is done below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_partial__second_run_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialSecondRunBatchNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in this fixed order, and a break reports only the first missing id: with rcv
    // and vendor_name both absent, the message names rcv.
    missingId: {
      id = R.id.add_cort_batch;
      // findChildViewById searches below rootView only, so every id checked in this block must
      // belong to a descendant.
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

      id = R.id.first_run_executors;
      TextView firstRunExecutors = ViewBindings.findChildViewById(rootView, id);
      if (firstRunExecutors == null) {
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

      // The ScrollView is the root itself, which findChildViewById would never return because it
      // searches only descendants, so it is taken by casting. This cast runs before the remaining
      // lookups, so a root that is not a ScrollView throws a ClassCastException even if
      // stock_column or a later view is also missing.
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

      id = R.id.table2;
      TableLayout table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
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

      // rootView is cast a second time and passed alongside scrollView, so both fields end up
      // holding the same view.
      return new ActivityStorePartialSecondRunBatchNoBinding((ScrollView) rootView, addCortBatch,
          batchNoColumn, diffColumn, firstRunExecutors, incrementColumn, location, productArea,
          productName, productNo, productUnit, quantityColumn, quantityR1stColumn, rcv, scrollView,
          stockColumn, table, table2, tableHeader, vendorName);
    }
    // id still holds the value set just before the failed lookup; scrollView never sets it, so the
    // name always belongs to one of the eighteen searched children.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a lookup breaks out of the block; a complete layout returns from inside the
    // block instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
