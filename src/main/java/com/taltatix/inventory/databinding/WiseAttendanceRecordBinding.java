/*
 * Binds an attendance-record row: a RelativeLayout root holding TextViews, an EditText, two
 * TableRows and a plain View, each exposed as a final field. inflate builds the tree from the
 * layout resource and passes it to bind, which can also be applied to a view inflated elsewhere.
 * bind looks up all nine children in order and constructs the binding only when every one exists.
 * The first absent ID stops the process with a NullPointerException carrying its resource name.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class WiseAttendanceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  /**
   * remarkEdit is the one editable child here. The rows remarkEditRow and remarkRow are exposed
   * separately, so callers can act on each row as a whole.
   */
  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TableRow remarkEditRow;

  @NonNull
  public final TableRow remarkRow;

  @NonNull
  public final TextView time;

  /**
   * Arguments arrive in the same order bind resolves them and are stored unchanged.
   */
  private WiseAttendanceRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView clearText, @NonNull View hr, @NonNull TextView name,
      @NonNull TextView remark, @NonNull EditText remarkEdit, @NonNull TableRow remarkEditRow,
      @NonNull TableRow remarkRow, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.clearText = clearText;
    this.hr = hr;
    this.name = name;
    this.remark = remark;
    this.remarkEdit = remarkEdit;
    this.remarkEditRow = remarkEditRow;
    this.remarkRow = remarkRow;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiseAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiseAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it, while attaching waits for the addView below; a
    // null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.wise_attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiseAttendanceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id left on its ID. For example, if remark_edit_row is absent,
    // the six lookups before it succeed and the message names remark_edit_row.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      // The target type decides the cast, so a view with this ID that is not an EditText throws a
      // ClassCastException here instead of the missing-view error.
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_edit_row;
      TableRow remarkEditRow = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditRow == null) {
        break missingId;
      }

      id = R.id.remark_row;
      TableRow remarkRow = ViewBindings.findChildViewById(rootView, id);
      if (remarkRow == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a RelativeLayout for the
      // cast.
      return new WiseAttendanceRecordBinding((RelativeLayout) rootView, address, clearText, hr,
          name, remark, remarkEdit, remarkEditRow, remarkRow, time);
    }
    // Converts the numeric ID into its package:id/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
