/*
 * Wraps a PLVInteractLayout2 that is itself the whole root of plv_interact_layout_view_stub, so
 * there are no child views to look up. Both inflate overloads end in bind, which only rejects null
 * and then casts the root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;

public final class PlvInteractLayoutViewStubBinding implements ViewBinding {
  @NonNull
  private final PLVInteractLayout2 rootView;

  private PlvInteractLayoutViewStubBinding(@NonNull PLVInteractLayout2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVInteractLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvInteractLayoutViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvInteractLayoutViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, so bind gets the
    // right view; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_interact_layout_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvInteractLayoutViewStubBinding bind(@NonNull View rootView) {
    // A non-null root of any other type gets past this check and throws ClassCastException at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlvInteractLayoutViewStubBinding((PLVInteractLayout2) rootView);
  }
}
