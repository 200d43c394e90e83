/*
 * Binds the activity_distribution_reverse_packaging layout, holding the RelativeLayout root and
 * twenty-two required children, including a scan EditText, an InventoryQuantityInput, text fields
 * and a table with its header. inflate produces the tree detached and optionally adds it to a
 * parent before calling bind. bind resolves twenty-one children by ID in field order and takes
 * scrollView from the root itself, constructing the binding only when all are present. Otherwise
 * it throws with the name of the first ID not found.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

/**
 * Distribution: reverse packaging.
 */
public final class ActivityDistributionReversePackagingBinding implements ViewBinding {
  /**
   * Once bind has run, this is the same object as scrollView; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView expiresColumn;

  @NonNull
  public final TextView hint;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productQty;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final LinearLayout scanBox;

  @NonNull
  public final EditText scanEdit;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and rootView always hold
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final TextView seal;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Only bind calls this. Many arguments are TextViews, so the call in bind must list them in
   * exactly this order, or views get crossed without a compile error.
   */
  private ActivityDistributionReversePackagingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull LinearLayout bottom,
      @NonNull TextView expires, @NonNull TextView expiresColumn, @NonNull TextView hint,
      @NonNull View hr, @NonNull TextView productArea, @NonNull TextView productName,
      @NonNull TextView productNo, @NonNull TextView productQty, @NonNull TextView productUnit,
      @NonNull InventoryQuantityInput quantity, @NonNull TextView quantityColumn,
      @NonNull LinearLayout scanBox, @NonNull EditText scanEdit, @NonNull RelativeLayout scrollView,
      @NonNull TextView seal, @NonNull LinearLayout searchRow, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.bottom = bottom;
    this.expires = expires;
    this.expiresColumn = expiresColumn;
    this.hint = hint;
    this.hr = hr;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productQty = productQty;
    this.productUnit = productUnit;
    this.quantity = quantity;
    this.quantityColumn = quantityColumn;
    this.scanBox = scanBox;
    this.scanEdit = scanEdit;
    this.scrollView = scrollView;
    this.seal = seal;
    this.searchRow = searchRow;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionReversePackagingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionReversePackagingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, comes back for
    // bind; parent then only supplies layout params. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_distribution_reverse_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionReversePackagingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, carrying the failing ID in
    // id. Example: if batch_no and batch_no_column are found but bottom is absent, id equals
    // R.id.bottom at the break and the remaining lookups are skipped.
    missingId: {
      id = R.id.batch_no;
      // findChildViewById searches below rootView only and casts through its generic return. A
      // view with the right ID but the wrong class therefore throws ClassCastException, not the
      // missing-ID error.
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.expires_column;
      TextView expiresColumn = ViewBindings.findChildViewById(rootView, id);
      if (expiresColumn == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hr;
      // Declared as plain View, so whatever view carries this ID is accepted.
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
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

      id = R.id.product_qty;
      TextView productQty = ViewBindings.findChildViewById(rootView, id);
      if (productQty == null) {
        break missingId;
      }

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.quantity;
      // The found view must be an InventoryQuantityInput or a subclass of it for the assignment
      // cast to pass.
      InventoryQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      id = R.id.scan_edit;
      EditText scanEdit = ViewBindings.findChildViewById(rootView, id);
      if (scanEdit == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById never matches rootView
      // itself. This step cannot reach the missing-ID path and leaves id unchanged, so a later
      // failure still reports the correct ID.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      id = R.id.seal;
      TextView seal = ViewBindings.findChildViewById(rootView, id);
      if (seal == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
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

      // Reached only after all twenty-one lookups pass. A root that is not a RelativeLayout has
      // already failed with ClassCastException at the scrollView step.
      return new ActivityDistributionReversePackagingBinding((RelativeLayout) rootView, batchNo,
          batchNoColumn, bottom, expires, expiresColumn, hint, hr, productArea, productName,
          productNo, productQty, productUnit, quantity, quantityColumn, scanBox, scanEdit,
          scrollView, seal, searchRow, table, tableHeader, vendorName);
    }
    // Resolves the numeric ID to its package:type/entry resource name before throwing. For the
    // example above, the name ends in :id/bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
