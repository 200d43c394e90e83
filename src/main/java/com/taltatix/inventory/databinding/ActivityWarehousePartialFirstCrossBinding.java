/*
 * Binds the views of the warehouse first-cross layout, whose root is a RelativeLayout, to typed
 * public fields. Both inflate methods build the tree and hand its root to bind. bind finds each of
 * the eight named children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is missing. The constructor is private, so every instance comes from bind with no
 * null fields.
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

public final class ActivityWarehousePartialFirstCrossBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aisleNo;

  @NonNull
  public final TableRow aisleNoRow;

  @NonNull
  public final TableLayout infoTable;

  /**
   * Typed as the AndroidX RecyclerView, so the element with ID rcv must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView stage;

  @NonNull
  public final Button startFirstRun;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TabLayout tabs;

  private ActivityWarehousePartialFirstCrossBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aisleNo, @NonNull TableRow aisleNoRow, @NonNull TableLayout infoTable,
      @NonNull RecyclerView rcv, @NonNull TextView stage, @NonNull Button startFirstRun,
      @NonNull Button submitButton, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.aisleNo = aisleNo;
    this.aisleNoRow = aisleNoRow;
    this.infoTable = infoTable;
    this.rcv = rcv;
    this.stage = stage;
    this.startFirstRun = startFirstRun;
    this.submitButton = submitButton;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousePartialFirstCrossBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not applied and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialFirstCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; it is added to parent by hand
    // below when requested, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_warehouse_partial__first_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialFirstCrossBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id on the ID it searched for and skips the return. For example, if
    // aisle_no and aisle_no_row exist but info_table does not, the block ends with id equal to
    // R.id.info_table and the message names info_table.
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

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException even when every child is found.
      return new ActivityWarehousePartialFirstCrossBinding((RelativeLayout) rootView, aisleNo,
          aisleNoRow, infoTable, rcv, stage, startFirstRun, submitButton, tabs);
    }
    // Uses the resource name of the missing ID rather than its number in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
