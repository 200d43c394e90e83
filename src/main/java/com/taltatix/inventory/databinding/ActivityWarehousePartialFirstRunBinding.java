/*
 * Binds the views of the warehouse first-run layout, whose root is a RelativeLayout, to typed
 * public fields. It matches the first-cross binding above, except that it has no stage text and
 * adds a FloatingPanel under submit_button_panel. Both inflate methods pass the inflated root to
 * bind. bind looks up all eight children by ID and only then calls the private constructor. The
 * first ID that is not found ends in a NullPointerException that names it.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.FloatingPanel;

public final class ActivityWarehousePartialFirstRunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aisleNo;

  @NonNull
  public final TableRow aisleNoRow;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final Button startFirstRun;

  @NonNull
  public final Button submitButton;

  /**
   * Typed as FloatingPanel, so the element with ID submit_button_panel must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TabLayout tabs;

  private ActivityWarehousePartialFirstRunBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aisleNo, @NonNull TableRow aisleNoRow, @NonNull TableLayout infoTable,
      @NonNull RecyclerView rcv, @NonNull Button startFirstRun, @NonNull Button submitButton,
      @NonNull FloatingPanel submitButtonPanel, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.aisleNo = aisleNo;
    this.aisleNoRow = aisleNoRow;
    this.infoTable = infoTable;
    this.rcv = rcv;
    this.startFirstRun = startFirstRun;
    this.submitButton = submitButton;
    this.submitButtonPanel = submitButtonPanel;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousePartialFirstRunBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialFirstRunBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, is returned and bound. A
    // non-null parent still sets that root's layout parameters before it is optionally added
    // below.
    View root = inflater.inflate(R.layout.activity_warehouse_partial__first_run, parent, false);
    if (attachToParent) {
      // Adding by hand with attachToParent true but parent null throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialFirstRunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent ID searched, so breaking out of this block tells the code
    // below which view was absent. Example: if start_first_run is found but submit_button is not,
    // id equals R.id.submit_button and the message names submit_button.
    missingId: {
      id = R.id.aisle_no;
      TextView aisleNo = ViewBindings.findChildViewById(rootView, id);
      if (aisleNo == null) {
        break missingId;
      }

      id = R.id.aisle_no_row;
      TableRow aisleNoRow = ViewBindings.findChildViewById(rootView, id);
      if (aisleNoRow == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.start_first_run;
      Button startFirstRun = ViewBindings.findChildViewById(rootView, id);
      if (startFirstRun == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_button_panel;
      FloatingPanel submitButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonPanel == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the root has another type.
      return new ActivityWarehousePartialFirstRunBinding((RelativeLayout) rootView, aisleNo,
          aisleNoRow, infoTable, rcv, startFirstRun, submitButton, submitButtonPanel, tabs);
    }
    // Converts the missing numeric ID into its resource name so the exception message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
