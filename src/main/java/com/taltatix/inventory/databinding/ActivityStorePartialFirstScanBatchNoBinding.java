/*
 * Binds the store partial first-scan batch-number screen: product and vendor texts, a search row
 * with an EditText and search button, a scan box, a batch table header and a MaxHeightRecyclerView
 * rcv. inflate creates the tree from R.layout.activity_store_partial__first_scan_batch_no, and
 * bind resolves each child ID. bind throws NullPointerException with the resource name of the
 * first ID it does not find. scrollView is the one public field not looked up by ID: it is the
 * root itself, so it and getRoot give the same ScrollView.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityStorePartialFirstScanBatchNoBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ScrollView because bind casts to it. The same object is also
   * exposed as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addCortBatch;

  @NonNull
  public final TextView batchNoColumn;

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

  /**
   * Typed as MaxHeightRecyclerView so callers reach that class without casting. This binding sets
   * no adapter or layout manager, so both must come from the caller.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Refers to the same object as rootView. The public field is a second way to reach the root
   * alongside getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchButton;

  /**
   * Kept as EditText, not TextView, so callers can read and edit the search text through the
   * EditText API without a cast.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Reached only from bind, with every reference already checked against null. rootView and
   * scrollView receive the same instance.
   */
  private ActivityStorePartialFirstScanBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn,
      @NonNull TextView incrementColumn, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull TextView quantityColumn,
      @NonNull MaxHeightRecyclerView rcv, @NonNull LinearLayout scanBox,
      @NonNull ScrollView scrollView, @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull TextView stockColumn, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.addCortBatch = addCortBatch;
    this.batchNoColumn = batchNoColumn;
    this.incrementColumn = incrementColumn;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantityColumn = quantityColumn;
    this.rcv = rcv;
    this.scanBox = scanBox;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchRow = searchRow;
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

  @NonNull
  public static ActivityStorePartialFirstScanBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root's layout_* attributes, so any container
    // added later must supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialFirstScanBatchNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still shapes the root's layout parameters, even though inflation never
    // attaches. addView then attaches only on request, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_partial__first_scan_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialFirstScanBatchNoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last assigned ID survives a break and can be named
    // below.
    int id;
    // Each lookup sets id, then breaks on null, so the exception names only the first absent view
    // in this order.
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

      id = R.id.rcv;
      MaxHeightRecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      // There is no lookup or null test for scroll_view, because the root itself is that view. If
      // the root is not a ScrollView, ClassCastException is thrown here, before the remaining IDs
      // are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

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

      // rootView is passed twice, once as the private root and once as the public scrollView
      // field. Argument order must follow the constructor, since many parameters share the
      // TextView type.
      return new ActivityStorePartialFirstScanBatchNoBinding((ScrollView) rootView, addCortBatch,
          batchNoColumn, incrementColumn, location, productArea, productName, productNo, productUnit,
          quantityColumn, rcv, scanBox, scrollView, searchButton, searchEdit, searchRow, stockColumn,
          table, tableHeader, vendorName);
    }
    // For example, if search_edit is absent but every earlier view was found, the message ends in
    // id/search_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
