/*
 * Wraps a layout whose root must itself be a PLVECLinkMicLayout and exposes only that root; bind
 * does no child lookups and fails only on a null view or a root of another class.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.liveecommerce.modules.linkmic.PLVECLinkMicLayout;

public final class PlvecLinkmicLayoutViewStubBinding implements ViewBinding {
  @NonNull
  private final PLVECLinkMicLayout rootView;

  private PlvecLinkmicLayoutViewStubBinding(@NonNull PLVECLinkMicLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVECLinkMicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLinkmicLayoutViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static PlvecLinkmicLayoutViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plvec_linkmic_layout_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLinkmicLayoutViewStubBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null argument is rejected here by name instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new PlvecLinkmicLayoutViewStubBinding((PLVECLinkMicLayout) rootView);
  }
}
