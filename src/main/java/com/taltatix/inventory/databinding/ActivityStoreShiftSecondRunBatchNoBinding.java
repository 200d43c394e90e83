/*
 * Wraps a ScrollView-rooted layout holding two tables, a header row and a list view, giving
 * callers nineteen views as typed, non-null fields. Either inflate overload inflates the layout
 * and passes its root to bind, which finds eighteen children by id in a fixed order and takes the
 * root itself as the nineteenth. A returned instance has every field filled; any absent child
 * makes bind throw instead. The object only keeps final references taken at bind time.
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

public final class ActivityStoreShiftSecondRunBatchNoBinding implements ViewBinding {
  /**
   * The inflated ScrollView root returned by getRoot; it is the same object as the public
   * scrollView field.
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
   * The rcv view must be a MaxHeightRecyclerView or a subclass, since bind assigns the lookup
   * result to this type; another type fails with ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  /**
   * Not found by id: bind sets it by casting rootView, so callers can reach the root through this
   * field or through getRoot and get the same object either way.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  /**
   * A second, separate TableLayout looked up under its own id table2, distinct from table.
   */
  @NonNull
  public final TableLayout table2;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, so only bind creates instances; rootView and scrollView receive the same object.
   */
  private ActivityStoreShiftSecondRunBatchNoBinding(@NonNull ScrollView rootView,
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

  /**
   * The return type is ScrollView rather than View, so callers can use scrolling methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment.
   */
  @NonNull
  public static ActivityStoreShiftSecondRunBatchNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give the root layout params from
    // parent while leaving attachment to the flag checked next.
    View root = inflater.inflate(R.layout.activity_store_shift__second_run_batch_no, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated ScrollView, not parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunBatchNoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id lives outside the labelled block so that after any break it still names the lookup that
    // returned null.
    missingId: {
      id = R.id.add_cort_batch;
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

      // The root is the scroll view itself, so it is cast rather than looked up by id. This cast
      // sits between the rcv and stock_column lookups: if the root is not a ScrollView,
      // ClassCastException is thrown here before stock_column, table, table2, table_header and
      // vendor_name are checked, even if some of them are missing.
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

      // Reached only after all eighteen lookups succeed; rootView is cast again for the root
      // field, so it and scrollView are the same object.
      return new ActivityStoreShiftSecondRunBatchNoBinding((ScrollView) rootView, addCortBatch,
          batchNoColumn, diffColumn, firstRunExecutors, incrementColumn, location, productArea,
          productName, productNo, productUnit, quantityColumn, quantityR1stColumn, rcv, scrollView,
          stockColumn, table, table2, tableHeader, vendorName);
    }
    // Only the first missing id is named. A missing add_cort_batch, for example, gives "Missing
    // required view with ID: com.taltatix.inventory:id/add_cort_batch".
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists on this path, because the constructor is only called after every lookup
    // has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
