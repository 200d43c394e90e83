/*
 * Holds typed references to the views of activity_store_entire__second_run_add: a RelativeLayout
 * root with product details, a search row and a submit Button. inflate inflates the layout and
 * passes its root to bind, and callers that already have an inflated root call bind directly. bind
 * looks up twelve ids under the root in a fixed order. It returns a fully populated binding, or
 * throws naming the first id that was not found.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityStoreEntireSecondRunAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the root cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout scanBox;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  /**
   * The only Button in this binding; its lookup under submit_button casts to Button, so a view of
   * another type under that id fails with ClassCastException.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView vendorName;

  /**
   * Private; only bind creates instances, after each of the twelve lookups has returned non-null.
   */
  private ActivityStoreEntireSecondRunAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView location, @NonNull TextView productArea, @NonNull TextView productName,
      @NonNull TextView productNo, @NonNull TextView productUnit, @NonNull LinearLayout scanBox,
      @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull Button submitButton, @NonNull TableLayout table,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.scanBox = scanBox;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchRow = searchRow;
    this.submitButton = submitButton;
    this.table = table;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreEntireSecondRunAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_store_entire__second_run_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below; the return inside the block is the only way out
    // when every view exists.
    missingId: {
      // location is checked first, so a layout missing several ids reports location before the
      // others.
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

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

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

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twelve views exist.
      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, and only after all lookups
      // have passed.
      return new ActivityStoreEntireSecondRunAddBinding((RelativeLayout) rootView, location,
          productArea, productName, productNo, productUnit, scanBox, searchButton, searchEdit,
          searchRow, submitButton, table, vendorName);
    }
    // id is the first missing view's id; getResourceName turns it into a name of the form
    // package:id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
