/*
 * Binds the activity_store_shift__second_run_search_item layout, whose root is a RelativeLayout,
 * to two LinearLayouts, a TextView and an EditText. The inflate overloads build the tree and call
 * bind, which requires all four ids and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

/**
 * A view binding for a layout resource file.
 */
public final class ActivityStoreShiftSecondRunSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout scanBox;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  /**
   * Reached only from bind after all four lookups succeeded.
   */
  private ActivityStoreShiftSecondRunSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scanBox, @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow) {
    this.rootView = rootView;
    this.scanBox = scanBox;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchRow = searchRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreShiftSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching, when requested, happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_store_shift__second_run_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order scan_box, search_button, search_edit, search_row, and the first
      // miss ends the block; if only search_row is absent, the message names search_row.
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

      // The root is cast to RelativeLayout only after all four views were found.
      return new ActivityStoreShiftSecondRunSearchItemBinding((RelativeLayout) rootView, scanBox,
          searchButton, searchEdit, searchRow);
    }
    // Builds the error from the stored id's resource name, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
