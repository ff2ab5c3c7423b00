/*
 * Binds R.layout.plvec_empty_page_fragment, whose root is a FrameLayout with no bound children, so
 * the binding holds only the root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;

public final class PlvecEmptyPageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlvecEmptyPageFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecEmptyPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecEmptyPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.plvec_empty_page_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecEmptyPageFragmentBinding bind(@NonNull View rootView) {
    // No child lookups exist in this layout, so this explicit null check is the only failure path
    // besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a FrameLayout, or this cast throws ClassCastException.
    return new PlvecEmptyPageFragmentBinding((FrameLayout) rootView);
  }
}
