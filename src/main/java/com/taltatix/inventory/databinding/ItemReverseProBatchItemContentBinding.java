/*
 * Binds the item_reverse_pro_batch_item_content layout, a LinearLayout root with four TextViews:
 * proBatch, proName, proSpec and proXq. inflate creates the views, and bind resolves the four ids
 * in that order. The binding is built only when all four are found. Each public field then points
 * at its matching view for callers to fill.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemReverseProBatchItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView proBatch;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proSpec;

  @NonNull
  public final TextView proXq;

  private ItemReverseProBatchItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView proBatch, @NonNull TextView proName, @NonNull TextView proSpec,
      @NonNull TextView proXq) {
    this.rootView = rootView;
    this.proBatch = proBatch;
    this.proName = proName;
    this.proSpec = proSpec;
    this.proXq = proXq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReverseProBatchItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReverseProBatchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's LayoutParams are applied to root here, but root is only added to the parent
    // below, when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_reverse_pro_batch_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReverseProBatchItemContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: for a layout lacking pro_spec, the first two checks pass and the third breaks with
    // id = R.id.pro_spec. The thrown message ends in id/pro_spec, and pro_xq is never checked.
    missingId: {
      id = R.id.pro_batch;
      TextView proBatch = ViewBindings.findChildViewById(rootView, id);
      if (proBatch == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_spec;
      TextView proSpec = ViewBindings.findChildViewById(rootView, id);
      if (proSpec == null) {
        break missingId;
      }

      id = R.id.pro_xq;
      TextView proXq = ViewBindings.findChildViewById(rootView, id);
      if (proXq == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A wrong root type therefore shows up as
      // ClassCastException only once every child has been found.
      return new ItemReverseProBatchItemContentBinding((LinearLayout) rootView, proBatch, proName,
          proSpec, proXq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
