/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, so
 * callers reach each widget through a field instead of repeated id lookups. Both inflate overloads
 * inflate the layout and hand the tree to bind. bind searches it for 18 required ids in a fixed
 * order and passes the found views to the private constructor. The first id that cannot be found
 * stops the search, and bind throws an exception naming that id, so an instance never has a null
 * field.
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

public final class ActivityStoreEntireSecondRunBatchNoBinding implements ViewBinding {
  /**
   * The same object as scrollView; getRoot returns it.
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
   * Typed as the app's MaxHeightRecyclerView, so the view under R.id.rcv in this layout must be
   * that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always identical to
   * rootView.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityStoreEntireSecondRunBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn, @NonNull TextView diffColumn,
      @NonNull TextView firstRunExecutors, @NonNull TextView incrementColumn,
      @NonNull TextView location, @NonNull TextView productArea, @NonNull TextView productName,
      @NonNull TextView productNo, @NonNull TextView productUnit, @NonNull TextView quantityColumn,
      @NonNull TextView quantityR1stColumn, @NonNull MaxHeightRecyclerView rcv,
      @NonNull ScrollView scrollView, @NonNull TextView stockColumn, @NonNull TableLayout table,
      @NonNull TableLayout table2, @NonNull LinearLayout tableHeader,
      @NonNull TextView vendorName) {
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies the root's layout parameters
    // and the attach happens explicitly below. A caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_entire__second_run_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their field names, and only the first missing one is
   * reported. For example, with location and vendor_name both absent, the search stops at
   * location, id still holds R.id.location, and the message names that id.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunBatchNoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor call, and falls
    // through to the throw with id still set to the failing constant.
    missingId: {
      id = R.id.add_cort_batch;
      // The result type is taken from the variable being assigned, so a view of the wrong class
      // under this id throws ClassCastException here rather than yielding null.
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

      // The root is used directly instead of a lookup. If rootView is not a ScrollView, this cast
      // throws ClassCastException, but only after the thirteen earlier ids were all found.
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

      return new ActivityStoreEntireSecondRunBatchNoBinding((ScrollView) rootView, addCortBatch,
          batchNoColumn, diffColumn, firstRunExecutors, incrementColumn, location, productArea,
          productName, productNo, productUnit, quantityColumn, quantityR1stColumn, rcv, scrollView,
          stockColumn, table, table2, tableHeader, vendorName);
    }
    // getResourceName expands the failing constant into its package-qualified form,
    // package:id/entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
