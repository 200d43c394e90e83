/*
 * Holds the views of the second-run search item layout: a RecyclerView, two LinearLayouts, an
 * EditText and two TextViews. inflate builds the layout detached, may add it to a parent, then
 * calls bind. bind resolves six ids in order, casts the root to RelativeLayout, and passes all
 * seven views to the private constructor. If any id is absent bind throws, so a constructed
 * binding always holds six non-null child views alongside the root.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreInventorySecondRunSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout scanBox;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchResult;

  @NonNull
  public final LinearLayout searchRow;

  private ActivityStoreInventorySecondRunSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcv, @NonNull LinearLayout scanBox, @NonNull TextView searchButton,
      @NonNull EditText searchEdit, @NonNull TextView searchResult,
      @NonNull LinearLayout searchRow) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.scanBox = scanBox;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchResult = searchResult;
    this.searchRow = searchRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInventorySecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInventorySecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent only
    // lends layout params, and attachToParent true then requires that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_store_inventory__second_run_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The lookups run in the order rcv, scan_box,
   * search_button, search_edit, search_result, search_row and stop at the first absent one.
   */
  @NonNull
  public static ActivityStoreInventorySecondRunSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // If search_edit and search_row were both absent, id would hold R.id.search_edit when the
      // break fires, and the message would name only that id.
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

      id = R.id.search_result;
      TextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all six lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityStoreInventorySecondRunSearchItemBinding((RelativeLayout) rootView, rcv,
          scanBox, searchButton, searchEdit, searchResult, searchRow);
    }
    // The numeric id is converted to its resource name for the message, and the failure surfaces
    // as a NullPointerException rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
