/*
 * Binds item_module_card_list, a RelativeLayout row with index, state and title text views. Either
 * inflate overload produces the row and passes it to bind, which resolves the three children and
 * returns a holder whose fields all point into that row. If any child is missing, bind throws
 * instead of returning.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemModuleCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  private ItemModuleCardListBinding(@NonNull RelativeLayout rootView, @NonNull TextView index,
      @NonNull TextView state, @NonNull TextView title) {
    this.rootView = rootView;
    this.index = index;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here only shapes the layout params; the row joins the parent only through the
    // addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_module_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // index, state and title are checked in that order, so with state and title both missing,
      // the error names state.
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout, matching the declared type of rootView.
      return new ItemModuleCardListBinding((RelativeLayout) rootView, index, state, title);
    }
    // The break leaves the failing id in place, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
