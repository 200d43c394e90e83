/*
 * Binds the views of the partial-task creation layout to typed fields: a plan date text, a task
 * name input, a submit button and five SwitchCompat toggles. inflate builds the tree from
 * activity_store_manager__create_partial_task and passes it to bind. bind finds each view by ID in
 * the order declared and either constructs the binding or throws, naming the first missing ID. The
 * binding holds nothing beyond these references.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

/**
 * The private constructor means instances exist only after bind has found all eight child views.
 */
public final class ActivityStoreManagerCreatePartialTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SwitchCompat switchBatchNo;

  @NonNull
  public final SwitchCompat switchBlind;

  @NonNull
  public final SwitchCompat switchNoChineseMed;

  @NonNull
  public final SwitchCompat switchShowCortBatch;

  @NonNull
  public final SwitchCompat switchShowFirstNum;

  @NonNull
  public final EditText taskName;

  /**
   * Assigns references as given; the nine arguments follow bind's lookup order, with the root
   * first.
   */
  private ActivityStoreManagerCreatePartialTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView planDate, @NonNull Button submitButton,
      @NonNull SwitchCompat switchBatchNo, @NonNull SwitchCompat switchBlind,
      @NonNull SwitchCompat switchNoChineseMed, @NonNull SwitchCompat switchShowCortBatch,
      @NonNull SwitchCompat switchShowFirstNum, @NonNull EditText taskName) {
    this.rootView = rootView;
    this.planDate = planDate;
    this.submitButton = submitButton;
    this.switchBatchNo = switchBatchNo;
    this.switchBlind = switchBlind;
    this.switchNoChineseMed = switchNoChineseMed;
    this.switchShowCortBatch = switchShowCortBatch;
    this.switchShowFirstNum = switchShowFirstNum;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static ActivityStoreManagerCreatePartialTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView would be called on
   * null.
   */
  @NonNull
  public static ActivityStoreManagerCreatePartialTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires, whereas
    // attaching during inflation would return parent instead.
    View root = inflater.inflate(R.layout.activity_store_manager__create_partial_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a RelativeLayout holding these IDs beneath it, since it is searched below
   * and then cast to RelativeLayout.
   */
  @NonNull
  public static ActivityStoreManagerCreatePartialTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, so a layout missing both submit_button and task_name
    // reports submit_button. A view of the wrong type under a matching ID fails with
    // ClassCastException at the assignment instead of reaching this exception.
    missingId: {
      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switch_batch_no;
      SwitchCompat switchBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (switchBatchNo == null) {
        break missingId;
      }

      id = R.id.switch_blind;
      SwitchCompat switchBlind = ViewBindings.findChildViewById(rootView, id);
      if (switchBlind == null) {
        break missingId;
      }

      id = R.id.switch_no_chinese_med;
      SwitchCompat switchNoChineseMed = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChineseMed == null) {
        break missingId;
      }

      id = R.id.switch_show_cort_batch;
      SwitchCompat switchShowCortBatch = ViewBindings.findChildViewById(rootView, id);
      if (switchShowCortBatch == null) {
        break missingId;
      }

      id = R.id.switch_show_first_num;
      SwitchCompat switchShowFirstNum = ViewBindings.findChildViewById(rootView, id);
      if (switchShowFirstNum == null) {
        break missingId;
      }

      id = R.id.task_name;
      EditText taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new ActivityStoreManagerCreatePartialTaskBinding((RelativeLayout) rootView, planDate,
          submitButton, switchBatchNo, switchBlind, switchNoChineseMed, switchShowCortBatch,
          switchShowFirstNum, taskName);
    }
    // Reached only through a break, after which id is the first ID not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
