/*
 * Wraps an inflated activity_mine view tree whose bound part is only its FrameLayout root, with no
 * children looked up. The inflate overloads pass the root to bind, which null-checks it, casts it
 * and stores it.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.mine.R;

/**
 * Binds activity_mine: an empty FrameLayout root.
 */
public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check gives a null argument a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only failure left is ClassCastException, when the root is not a FrameLayout.
    return new ActivityMineBinding((FrameLayout) rootView);
  }
}
