/*
 * Wraps the root view inflated from the item_filter_module_footer layout so callers can hold it
 * through the ViewBinding interface. The layout exposes no child views to code, so bind only
 * checks for null and stores the root as a plain View.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemFilterModuleFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemFilterModuleFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterModuleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterModuleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_module_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterModuleFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFilterModuleFooterBinding(rootView);
  }
}
