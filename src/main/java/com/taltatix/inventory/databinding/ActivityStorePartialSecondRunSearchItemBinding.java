/*
 * Binds the search-item layout: a RelativeLayout root holding an EditText, a TextView and two
 * LinearLayout containers, each reached through a typed field after a single lookup pass. inflate
 * produces the tree and passes it to bind, which throws with the first of its four IDs it cannot
 * find.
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

public final class ActivityStorePartialSecondRunSearchItemBinding implements ViewBinding {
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
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ActivityStorePartialSecondRunSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scanBox, @NonNull TextView searchButton,
      @NonNull EditText searchEdit, @NonNull LinearLayout searchRow) {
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
  public static ActivityStorePartialSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout root comes back, then attaches it if asked; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityStorePartialSecondRunSearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_partial__second_run_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialSecondRunSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run scan_box, search_button, search_edit, search_row, and id tracks the current one.
    // So if search_edit and search_row are both missing, the error names search_edit.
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

      return new ActivityStorePartialSecondRunSearchItemBinding((RelativeLayout) rootView, scanBox,
          searchButton, searchEdit, searchRow);
    }
    // Runs only after a break, turning the last stored id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
