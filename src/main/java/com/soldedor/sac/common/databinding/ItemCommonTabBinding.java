/*
 * Holds the item_common_tab layout, a lone TextView root with no children to resolve. Inflating
 * creates that view and passes it to bind. bind rejects null and casts the view to TextView, so a
 * view of any other type throws ClassCastException.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.common.R;

public final class ItemCommonTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommonTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the TextView itself. The following addView does the
    // attaching only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTabBinding bind(@NonNull View rootView) {
    // Guard that reports "rootView" as the null argument before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommonTabBinding((TextView) rootView);
  }
}
