/*
 * Binds the fragment_h5_wrap layout, whose root FrameLayout is its only bound view. bind does no
 * child lookup and exposes the root both through getRoot and as the container field.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.R;

public final class FragmentH5WrapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Both arguments are the same FrameLayout object, as bind passes the root twice.
   */
  private FragmentH5WrapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5WrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5WrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_h5_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5WrapBinding bind(@NonNull View rootView) {
    // Explicit null check, since the casts below would accept null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, not a child found by ID, so a layout whose root is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new FragmentH5WrapBinding((FrameLayout) rootView, container);
  }
}
