/*
 * Binds the activity_store_entire__second_run_search_item layout to typed final fields: a
 * RelativeLayout root, the scanBox and searchRow LinearLayouts, the searchEdit EditText and the
 * searchButton TextView. inflate hands the inflated root to bind. bind looks the four ids up in
 * alphabetical order and throws for the first one it cannot find; only a complete set reaches the
 * private constructor.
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

//////////////////////////////////////////////////////////////////////////////////////////
//  包装类：复盘搜索
//////////////////////////////////////////////////////////////////////////////////////////
public final class ActivityStoreEntireSecondRunSearchItemBinding implements ViewBinding {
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
   * Only bind calls this, passing the views in alphabetical id order.
   */
  private ActivityStoreEntireSecondRunSearchItemBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityStoreEntireSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; the root is added with addView only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_entire__second_run_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set. Example: if search_edit were missing, scan_box
    // and search_button resolve, the third lookup returns null, and the message names
    // R.id.search_edit.
    missingId: {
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

      // The RelativeLayout cast runs after all four lookups, so a root of another type throws
      // ClassCastException here.
      return new ActivityStoreEntireSecondRunSearchItemBinding((RelativeLayout) rootView, scanBox,
          searchButton, searchEdit, searchRow);
    }
    // Converts the failing id to its resource entry name; throwing rather than returning null
    // keeps all four fields non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
