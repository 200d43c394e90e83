/*
 * Binds the store_warehousing_container_submit layout, whose root is a TableLayout, to typed final
 * fields: three TextViews, the view hr and two EditTexts. Both inflate overloads go through bind.
 * bind requires all six children, throws on the first one absent, and otherwise hands them to the
 * private constructor.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class StoreWarehousingContainerSubmitBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView billNo;

  @NonNull
  public final TextView containerNo;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView rowsCount;

  /**
   * Typed as EditText, so callers can read and change the user's input through getText without a
   * cast.
   */
  @NonNull
  public final EditText temperature;

  @NonNull
  public final EditText temperatureNo;

  private StoreWarehousingContainerSubmitBinding(@NonNull TableLayout rootView,
      @NonNull TextView billNo, @NonNull TextView containerNo, @NonNull View hr,
      @NonNull TextView rowsCount, @NonNull EditText temperature, @NonNull EditText temperatureNo) {
    this.rootView = rootView;
    this.billNo = billNo;
    this.containerNo = containerNo;
    this.hr = hr;
    this.rowsCount = rowsCount;
    this.temperature = temperature;
    this.temperatureNo = temperatureNo;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // Returns the TableLayout root, the type bind casts to; a layout with any other root class
    // makes bind throw ClassCastException.
    return rootView;
  }

  @NonNull
  public static StoreWarehousingContainerSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreWarehousingContainerSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, while a given parent
    // still shapes its layout parameters; addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.store_warehousing_container_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreWarehousingContainerSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bill_no;
      TextView billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.container_no;
      TextView containerNo = ViewBindings.findChildViewById(rootView, id);
      if (containerNo == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.rows_count;
      TextView rowsCount = ViewBindings.findChildViewById(rootView, id);
      if (rowsCount == null) {
        break missingId;
      }

      id = R.id.temperature;
      // A view with this ID that is not an EditText fails with ClassCastException at this
      // assignment instead of reaching the null check.
      EditText temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature_no;
      EditText temperatureNo = ViewBindings.findChildViewById(rootView, id);
      if (temperatureNo == null) {
        break missingId;
      }

      return new StoreWarehousingContainerSubmitBinding((TableLayout) rootView, billNo, containerNo,
          hr, rowsCount, temperature, temperatureNo);
    }
    // Example: a layout lacking temperature_no gets through the first five lookups, then breaks
    // with id set to R.id.temperature_no, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
