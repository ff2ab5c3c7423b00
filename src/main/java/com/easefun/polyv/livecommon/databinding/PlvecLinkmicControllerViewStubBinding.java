/*
 * Binds a layout whose root is a PLVECLinkMicControlBar and exposes nothing but that root; inflate
 * builds the view, and bind only checks for null and casts.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.liveecommerce.modules.linkmic.PLVECLinkMicControlBar;

public final class PlvecLinkmicControllerViewStubBinding implements ViewBinding {
  @NonNull
  private final PLVECLinkMicControlBar rootView;

  private PlvecLinkmicControllerViewStubBinding(@NonNull PLVECLinkMicControlBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVECLinkMicControlBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLinkmicControllerViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLinkmicControllerViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent only supplies layout params unless
    // attachToParent is true, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.plvec_linkmic_controller_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLinkmicControllerViewStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new PlvecLinkmicControllerViewStubBinding((PLVECLinkMicControlBar) rootView);
  }
}
