/*
 * Binds the views of the activity_store_partial__second_run_add layout to twelve typed fields. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * view below the root in a fixed order and builds the instance through the private constructor. If
 * any view is absent, it throws a NullPointerException naming the first missing id. This layout
 * has a Button, submitButton, and no quantity or stock views, and its root is again cast to
 * RelativeLayout.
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

/**
 * All twelve child fields are final and set once by the constructor; after bind returns, none of
 * them is null.
 */
public final class ActivityStorePartialSecondRunAddBinding implements ViewBinding {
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
   * Typed as Button, so a view under submit_button that is only a TextView fails the typed
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView vendorName;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityStorePartialSecondRunAddBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityStorePartialSecondRunAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialSecondRunAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; attaching is done by
    // hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_partial__second_run_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialSecondRunAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups below decides which id is reported when more than one view is
    // missing: with both location and table absent, only location is named.
    missingId: {
      id = R.id.location;
      // Searches only below rootView, never rootView itself.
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

      // The root cast runs only after all twelve lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new ActivityStorePartialSecondRunAddBinding((RelativeLayout) rootView, location,
          productArea, productName, productNo, productUnit, scanBox, searchButton, searchEdit,
          searchRow, submitButton, table, vendorName);
    }
    // Turns the numeric id left by the break into its full name, for example
    // com.taltatix.inventory:id/submit_button when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
