/*
 * Wraps the item_common_tab_2 layout, whose root is itself a single TextView, so no child lookups
 * are made. inflate creates the view and hands it to bind. bind only checks the view for null and
 * casts it, so a root of another type fails with ClassCastException.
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

public final class ItemCommonTab2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommonTab2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so the value passed to bind is the TextView rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_common_tab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTab2Binding bind(@NonNull View rootView) {
    // Checks for null explicitly, so the exception names the parameter instead of failing at a
    // later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommonTab2Binding((TextView) rootView);
  }
}
