/*
 * Binds the common_parent layout, whose root is a StatusPageLayout with no child views held here.
 * inflate creates the layout, and bind only checks the root for null and casts it, so the binding
 * exposes nothing beyond getRoot.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensalia.net.StatusPageLayout;
import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class CommonParentBinding implements ViewBinding {
  @NonNull
  private final StatusPageLayout rootView;

  private CommonParentBinding(@NonNull StatusPageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusPageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; attaching is never left to the
    // inflater.
    View root = inflater.inflate(R.layout.common_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonParentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new CommonParentBinding((StatusPageLayout) rootView);
  }
}
