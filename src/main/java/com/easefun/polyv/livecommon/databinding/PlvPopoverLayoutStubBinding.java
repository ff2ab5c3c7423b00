/*
 * Wraps the plv_popover_layout_stub resource, whose root is itself a PLVPopoverLayout and whose
 * children are not exposed. inflate builds the tree and optionally attaches it, and bind only
 * checks and casts the root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.popover.PLVPopoverLayout;

public final class PlvPopoverLayoutStubBinding implements ViewBinding {
  @NonNull
  private final PLVPopoverLayout rootView;

  private PlvPopoverLayoutStubBinding(@NonNull PLVPopoverLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVPopoverLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPopoverLayoutStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPopoverLayoutStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plv_popover_layout_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPopoverLayoutStubBinding bind(@NonNull View rootView) {
    // Even though the parameter is marked @NonNull, a null argument is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups; a root that is not a PLVPopoverLayout raises ClassCastException
    // here.
    return new PlvPopoverLayoutStubBinding((PLVPopoverLayout) rootView);
  }
}
