/*
 * Turns the dialog layout resource into one object holding typed references to its root
 * LinearLayout and twelve views under it, so callers reach the buttons, the EditText, the images
 * and the labels without their own lookups. Control runs from either inflate overload into bind,
 * which finds each view by ID and only then calls the private constructor. bind can also be called
 * directly on a hierarchy inflated elsewhere. Every reference is final and set once, so a binding
 * stays tied to the views it was built from, and inflating again yields a new, separate binding.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemDialogNormalLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires; it is a
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNegativeButton;

  @NonNull
  public final Button btnDialogPositiveButton;

  @NonNull
  public final EditText etShopCount;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout linDialogChoice;

  @NonNull
  public final LinearLayout linDialogCount;

  @NonNull
  public final LinearLayout linDialogTop;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvShopCountAdd;

  @NonNull
  public final TextView tvShopCountDelete;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private ItemDialogNormalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNegativeButton, @NonNull Button btnDialogPositiveButton,
      @NonNull EditText etShopCount, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivLine, @NonNull LinearLayout linDialogChoice,
      @NonNull LinearLayout linDialogCount, @NonNull LinearLayout linDialogTop,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvShopCountAdd, @NonNull TextView tvShopCountDelete) {
    this.rootView = rootView;
    this.btnDialogNegativeButton = btnDialogNegativeButton;
    this.btnDialogPositiveButton = btnDialogPositiveButton;
    this.etShopCount = etShopCount;
    this.ivDialogClose = ivDialogClose;
    this.ivLine = ivLine;
    this.linDialogChoice = linDialogChoice;
    this.linDialogCount = linDialogCount;
    this.linDialogTop = linDialogTop;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvShopCountAdd = tvShopCountAdd;
    this.tvShopCountDelete = tvShopCountDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the root by hand below, because inflate with true
    // returns the parent instead of the root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_dialog_normal_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogNormalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. The
    // lookups run in this order and stop at the first miss, so only one missing ID is reported
    // even if several are absent.
    missingId: {
      id = R.id.btn_dialog_negativeButton;
      Button btnDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positiveButton;
      Button btnDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.et_shop_count;
      EditText etShopCount = ViewBindings.findChildViewById(rootView, id);
      if (etShopCount == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.lin_dialog_choice;
      LinearLayout linDialogChoice = ViewBindings.findChildViewById(rootView, id);
      if (linDialogChoice == null) {
        break missingId;
      }

      id = R.id.lin_dialog_count;
      LinearLayout linDialogCount = ViewBindings.findChildViewById(rootView, id);
      if (linDialogCount == null) {
        break missingId;
      }

      id = R.id.lin_dialog_top;
      LinearLayout linDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (linDialogTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_count_add;
      TextView tvShopCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCountAdd == null) {
        break missingId;
      }

      id = R.id.tv_shop_count_delete;
      TextView tvShopCountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCountDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all twelve IDs are present beneath it.
      return new ItemDialogNormalLayoutBinding((LinearLayout) rootView, btnDialogNegativeButton,
          btnDialogPositiveButton, etShopCount, ivDialogClose, ivLine, linDialogChoice,
          linDialogCount, linDialogTop, tvDialogMessage, tvDialogTitle, tvShopCountAdd,
          tvShopCountDelete);
    }
    // Reached only through a break. For example, if tv_dialog_title is absent, id still holds
    // R.id.tv_dialog_title, and getResourceName gives a name of the form
    // package:id/tv_dialog_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
