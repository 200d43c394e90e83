/*
 * Binds the activity_capture_task_scan layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree and passes its root to bind. bind resolves each required child by ID in
 * a fixed order and stops at the first that is missing, reporting it by resource name. The root
 * itself is also exposed as the scrollView field, taken by cast rather than by lookup.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.FloatingPanel;

/**
 * Instances are created only by bind. Every field is final and non-null once bind returns.
 */
public final class ActivityCaptureTaskScanBinding implements ViewBinding {
  /**
   * Holds the same object as the public scrollView field, so getRoot() and scrollView are the same
   * reference.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView batchAdd;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView editColumn;

  @NonNull
  public final TextView incrementColumn;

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
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Unlike the other fields, not found by ID; bind sets it to the root view itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final Button submit;

  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Argument order must match the call in bind. Several parameters share the TextView type, so a
   * swap would compile and silently bind the wrong views.
   */
  private ActivityCaptureTaskScanBinding(@NonNull ScrollView rootView, @NonNull TextView batchAdd,
      @NonNull TextView batchNoColumn, @NonNull TextView editColumn,
      @NonNull TextView incrementColumn, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull TextView quantityColumn, @NonNull RecyclerView rcv, @NonNull LinearLayout scanBox,
      @NonNull ScrollView scrollView, @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull TextView stockColumn, @NonNull Button submit,
      @NonNull FloatingPanel submitButtonPanel, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchAdd = batchAdd;
    this.batchNoColumn = batchNoColumn;
    this.editColumn = editColumn;
    this.incrementColumn = incrementColumn;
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
    this.submit = submit;
    this.submitButtonPanel = submitButtonPanel;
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
   * Passes a null parent, so the root's layout_ attributes are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static ActivityCaptureTaskScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureTaskScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the inflater apply layout params from parent while still returning the
    // ScrollView itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_capture_task_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureTaskScanBinding bind(@NonNull View rootView) {
    // Outside the block so the failed lookup's ID survives the break.
    int id;
    missingId: {
      // Lookups run in the order written, and the first null breaks out, so only that one ID is
      // reported.
      id = R.id.batch_add;
      TextView batchAdd = ViewBindings.findChildViewById(rootView, id);
      if (batchAdd == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.edit_column;
      TextView editColumn = ViewBindings.findChildViewById(rootView, id);
      if (editColumn == null) {
        break missingId;
      }

      id = R.id.increment_column;
      TextView incrementColumn = ViewBindings.findChildViewById(rootView, id);
      if (incrementColumn == null) {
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
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is taken directly. This cast runs after
      // eleven lookups: a root that is a ViewGroup but not a ScrollView passes them and then
      // throws ClassCastException here. A non-ViewGroup root instead fails at the first lookup,
      // reported as batch_add.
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

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_button_panel;
      FloatingPanel submitButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonPanel == null) {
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

      // This cast repeats the one above and cannot fail by now, so rootView and scrollView end up
      // as the same object.
      return new ActivityCaptureTaskScanBinding((ScrollView) rootView, batchAdd, batchNoColumn,
          editColumn, incrementColumn, productArea, productName, productNo, productUnit,
          quantityColumn, rcv, scanBox, scrollView, searchButton, searchEdit, searchRow,
          stockColumn, submit, submitButtonPanel, table, tableHeader, vendorName);
    }
    // Reached only through a break. The name has the form "package:id/entry", for example
    // "com.taltatix.inventory:id/batch_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
