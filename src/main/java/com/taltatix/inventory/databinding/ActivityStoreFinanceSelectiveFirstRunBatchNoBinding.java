/*
 * Binds the activity_store_finance_selective__first_run_batch_no layout, whose root is a
 * ScrollView, by resolving each child view id once into a public final field. inflate builds the
 * view tree and hands it to bind. bind looks the ids up in declaration order and either returns a
 * binding with every field filled or throws at the first absent id. The fields never change after
 * construction, so callers read them directly instead of calling findViewById.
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

public final class ActivityStoreFinanceSelectiveFirstRunBatchNoBinding implements ViewBinding {
  /**
   * The same object as scrollView; this field is what getRoot returns.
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
   * Declared as MaxHeightRecyclerView, so the layout's rcv element must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStoreFinanceSelectiveFirstRunBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn,
      @NonNull TextView incrementColumn, @NonNull TextView location, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull TextView quantityColumn, @NonNull MaxHeightRecyclerView rcv,
      @NonNull ScrollView scrollView, @NonNull TextView stockColumn, @NonNull TableLayout table,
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

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout parameters to the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBatchNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_finance_selective__first_run_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBatchNoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after it can report whichever
    // lookup failed.
    int id;
    // Each lookup searches only the descendants of rootView and breaks out on the first null, so
    // later ids are not checked. For example, if product_name is absent, id still holds
    // R.id.product_name at the break, and the message ends with that id's full resource name.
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

      // The root is itself the ScrollView, and findChildViewById does not match the root, so the
      // root is cast here instead of looked up.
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

      // Reached only when every lookup returned non-null, so the @NonNull fields hold.
      return new ActivityStoreFinanceSelectiveFirstRunBatchNoBinding((ScrollView) rootView,
          addCortBatch, batchNoColumn, incrementColumn, location, productArea, productName,
          productNo, productUnit, quantityColumn, rcv, scrollView, stockColumn, table, tableHeader,
          vendorName);
    }
    // Reached only through a break; getResourceName turns the stored int into its
    // package:type/entry string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
