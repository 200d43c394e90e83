/*
 * Binds the item_store_search_common layout, a LinearLayout root holding an EditText, a TextView
 * and a Switch, and exposes them as public final fields. inflate builds the view tree and passes
 * it to bind. bind resolves each child by id in field order and throws with the name of the first
 * unresolved id rather than return a partly filled binding.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemStoreSearchCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRecevingCakeCode;

  @NonNull
  public final TextView tvRecevingCakeCode;

  @NonNull
  public final Switch tvSwitchWarehousing;

  private ItemStoreSearchCommonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRecevingCakeCode, @NonNull TextView tvRecevingCakeCode,
      @NonNull Switch tvSwitchWarehousing) {
    this.rootView = rootView;
    this.etRecevingCakeCode = etRecevingCakeCode;
    this.tvRecevingCakeCode = tvRecevingCakeCode;
    this.tvSwitchWarehousing = tvSwitchWarehousing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSearchCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSearchCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. It is joined to the root solely by the
    // addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_search_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSearchCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On any failed lookup the break skips the return, so the throw reports the id tried last.
    // When all three views are present, the block always returns.
    missingId: {
      id = R.id.et_receving_cake_code;
      EditText etRecevingCakeCode = ViewBindings.findChildViewById(rootView, id);
      if (etRecevingCakeCode == null) {
        break missingId;
      }

      id = R.id.tv_receving_cake_code;
      TextView tvRecevingCakeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingCakeCode == null) {
        break missingId;
      }

      id = R.id.tv_switch_warehousing;
      // The lookup's result type comes from the variable, so a view with this id that is not a
      // Switch fails with ClassCastException rather than the missing-view message.
      Switch tvSwitchWarehousing = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWarehousing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ItemStoreSearchCommonBinding((LinearLayout) rootView, etRecevingCakeCode,
          tvRecevingCakeCode, tvSwitchWarehousing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
