/*
 * Builds and holds typed references to the fifteen children of the store_capture_run_done layout,
 * whose root is a RelativeLayout. Twelve are TextViews, plus a ColumnsHorizontalScrollView, a
 * LinearLayout and a plain View. Both inflate overloads create the view tree and pass its root to
 * bind, which looks up each child by id in a fixed order and constructs the binding only when
 * every lookup succeeds. A returned instance therefore has all public fields set, and the
 * constructor is reachable only through bind.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

public final class StoreCaptureRunDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView barcode2;

  @NonNull
  public final TextView batch;

  /**
   * Typed as ColumnsHorizontalScrollView; bind casts the view under columns_scroll to this class.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final TextView factory;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView location;

  /**
   * Held as a LinearLayout, so bind needs the view under movable_columns to be one.
   */
  @NonNull
  public final LinearLayout movableColumns;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productDate;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView spec;

  /**
   * Takes the root plus fifteen children in the same order bind finds them; private so no instance
   * exists with a null view.
   */
  private StoreCaptureRunDoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView barcode,
      @NonNull TextView barcode2, @NonNull TextView batch,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView expiry,
      @NonNull TextView factory, @NonNull View hr, @NonNull TextView location,
      @NonNull LinearLayout movableColumns, @NonNull TextView productArea,
      @NonNull TextView productDate, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView qty, @NonNull TextView spec) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcode2 = barcode2;
    this.batch = batch;
    this.columnsScroll = columnsScroll;
    this.expiry = expiry;
    this.factory = factory;
    this.hr = hr;
    this.location = location;
    this.movableColumns = movableColumns;
    this.productArea = productArea;
    this.productDate = productDate;
    this.productName = productName;
    this.productNo = productNo;
    this.qty = qty;
    this.spec = spec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCaptureRunDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-based layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCaptureRunDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the inflated RelativeLayout, not parent,
    // which bind needs as its root; parent only informs layout parameters.
    View root = inflater.inflate(R.layout.store_capture_run_done, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCaptureRunDoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failed id: if barcode
    // through factory are found but hr is missing, the message names hr.
    missingId: {
      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode2;
      TextView barcode2 = ViewBindings.findChildViewById(rootView, id);
      if (barcode2 == null) {
        break missingId;
      }

      id = R.id.batch;
      TextView batch = ViewBindings.findChildViewById(rootView, id);
      if (batch == null) {
        break missingId;
      }

      id = R.id.columns_scroll;
      // The lookup result is cast on assignment, so a view with this id of another class throws
      // ClassCastException rather than taking the missing-view path; the same holds for
      // movable_columns below.
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.factory;
      TextView factory = ViewBindings.findChildViewById(rootView, id);
      if (factory == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.movable_columns;
      LinearLayout movableColumns = ViewBindings.findChildViewById(rootView, id);
      if (movableColumns == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_date;
      TextView productDate = ViewBindings.findChildViewById(rootView, id);
      if (productDate == null) {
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

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return views; the root cast then throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new StoreCaptureRunDoneBinding((RelativeLayout) rootView, barcode, barcode2, batch,
          columnsScroll, expiry, factory, hr, location, movableColumns, productArea, productDate,
          productName, productNo, qty, spec);
    }
    // getResourceName turns the failed numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
