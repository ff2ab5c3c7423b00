/*
 * Wraps an item_module_detial_intro_img layout whose root is the ImageView itself, so there are no
 * child views to look up and getRoot returns the image.
 */
package com.soldedor.sac.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.baseres.R;

/**
 * Binds item_module_detial_intro_img: one introduction image of a module detail page.
 */
public final class ItemModuleDetialIntroImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemModuleDetialIntroImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleDetialIntroImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleDetialIntroImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_module_detial_intro_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleDetialIntroImgBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new ItemModuleDetialIntroImgBinding((ImageView) rootView);
  }
}
