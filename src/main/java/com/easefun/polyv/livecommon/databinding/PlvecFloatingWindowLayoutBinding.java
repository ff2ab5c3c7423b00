/*
 * Binds the floating-window layout, whose root view is itself the single exposed
 * PLVRoundRectLayout, so inflate builds the view tree and bind wraps it without looking up any
 * children.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvecFloatingWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final PLVRoundRectLayout floatingLy;

  private PlvecFloatingWindowLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull PLVRoundRectLayout floatingLy) {
    this.rootView = rootView;
    this.floatingLy = floatingLy;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecFloatingWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecFloatingWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards, so parent, when given, only
    // supplies layout params unless attachToParent is true; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.plvec_floating_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecFloatingWindowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and floatingLy are the same object, and a root that is not a PLVRoundRectLayout throws
    // ClassCastException here.
    PLVRoundRectLayout floatingLy = (PLVRoundRectLayout) rootView;

    return new PlvecFloatingWindowLayoutBinding((PLVRoundRectLayout) rootView, floatingLy);
  }
}
