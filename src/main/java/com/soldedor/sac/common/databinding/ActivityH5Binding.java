/*
 * Wraps the activity_h5 layout, whose single FrameLayout root is exposed both through getRoot()
 * and as fragmentRoot. Both inflate overloads end in bind, which only null-checks the root and
 * casts it.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentRoot;

  private ActivityH5Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRoot) {
    this.rootView = rootView;
    this.fragmentRoot = fragmentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: fragmentRoot is the root view itself, so a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout fragmentRoot = (FrameLayout) rootView;

    return new ActivityH5Binding((FrameLayout) rootView, fragmentRoot);
  }
}
