/*
 * Holds typed references to the views of activity_store_entire__first_tail_batch_no, whose root is
 * a ScrollView holding product details, a table header and a MaxHeightRecyclerView. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a root
 * the caller inflated. bind looks up fourteen ids beneath the root and takes the fifteenth
 * reference, scrollView, from the root itself. It then either builds the binding or throws, naming
 * the first id it could not find.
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

public final class ActivityStoreEntireFirstTailBatchNoBinding implements ViewBinding {
  /**
   * Same object as the public scrollView field, since bind fills both from the one root view.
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
   * RecyclerView subclass from the app's ui.view package, looked up under R.id.rcv.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  /**
   * Not found by id: it is the root cast to ScrollView, so it is always the same object getRoot
   * returns.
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

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ActivityStoreEntireFirstTailBatchNoBinding(@NonNull ScrollView rootView,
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
  public static ActivityStoreEntireFirstTailBatchNoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireFirstTailBatchNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params, and addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_store_entire__first_tail_batch_no, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireFirstTailBatchNoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after the block; when every lookup succeeds the method
    // returns from inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing;
      // add_cort_batch is checked first.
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

      // The root itself has no lookup; this cast throws ClassCastException if the root is not a
      // ScrollView, but only once the ten earlier lookups have succeeded.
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

      // The same cast supplies rootView again, so rootView and scrollView refer to one object.
      return new ActivityStoreEntireFirstTailBatchNoBinding((ScrollView) rootView, addCortBatch,
          batchNoColumn, incrementColumn, location, productArea, productName, productNo,
          productUnit, quantityColumn, rcv, scrollView, stockColumn, table, tableHeader, vendorName);
    }
    // id still holds the value set just before the failing lookup; a missing rcv, for example,
    // gives a name of the form package:id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
