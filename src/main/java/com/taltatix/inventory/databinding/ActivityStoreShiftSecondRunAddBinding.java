/*
 * Wraps a RelativeLayout-rooted layout with a search row, scan box, table and submit button,
 * giving callers its twelve child views as typed, non-null fields. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks each child id in a fixed order and only builds the object once all are
 * found, so a returned instance has no null fields.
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

public final class ActivityStoreShiftSecondRunAddBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the public fields are views found beneath it.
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

  /**
   * Declared as TextView, so the search_button view can be any TextView subclass; a view of
   * another type with that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  /**
   * The submit_button view must be a Button or subclass, checked by the assignment in bind.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked for
   * null.
   */
  private ActivityStoreShiftSecondRunAddBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent and no attachment, delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityStoreShiftSecondRunAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root gets layout params from it;
    // attachToRoot is false so attachment stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_store_shift__second_run_add, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup skip to the error path with id still set to the
    // failing id, without building a partial instance.
    missingId: {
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

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; it runs only after all twelve
      // children were found, so a wrong root type surfaces as ClassCastException here.
      return new ActivityStoreShiftSecondRunAddBinding((RelativeLayout) rootView, location,
          productArea, productName, productNo, productUnit, scanBox, searchButton, searchEdit,
          searchRow, submitButton, table, vendorName);
    }
    // Lookups stop at the first failure. If scan_box and table are both missing, only scan_box is
    // named, as "com.taltatix.inventory:id/scan_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
