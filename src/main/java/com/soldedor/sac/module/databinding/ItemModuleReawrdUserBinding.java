/*
 * Wraps a layout whose root is itself an ImageView: inflate creates it and optionally adds it to a
 * parent, and bind only checks for null and casts, with no child lookups.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

/**
 * Binds item_module_reawrd_user, whose root must be a ImageView.
 */
public final class ItemModuleReawrdUserBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemModuleReawrdUserBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleReawrdUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleReawrdUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachToParent decides; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_module_reawrd_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleReawrdUserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    return new ItemModuleReawrdUserBinding((ImageView) rootView);
  }
}
