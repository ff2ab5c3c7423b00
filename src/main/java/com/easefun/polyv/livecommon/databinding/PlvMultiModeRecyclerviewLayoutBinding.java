/*
 * Binds plv_multi_mode_recyclerview_layout, a RelativeLayout root containing a FrameLayout and a
 * PLVNoInterceptTouchRecyclerView. inflate builds the views and passes the root to bind, which
 * resolves both children by id and returns a binding only if both exist.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVNoInterceptTouchRecyclerView;

public final class PlvMultiModeRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout plvFrameLayout;

  @NonNull
  public final PLVNoInterceptTouchRecyclerView plvRecyclerView;

  /**
   * Private, so every instance comes from bind and therefore holds non-null views in both fields.
   */
  private PlvMultiModeRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout plvFrameLayout,
      @NonNull PLVNoInterceptTouchRecyclerView plvRecyclerView) {
    this.rootView = rootView;
    this.plvFrameLayout = plvFrameLayout;
    this.plvRecyclerView = plvRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvMultiModeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvMultiModeRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the optional addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_multi_mode_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvMultiModeRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // The frame layout is looked up first, so when both children are missing the error names
    // plv_frame_layout and the recycler view is never searched.
    int id;
    missingId: {
      id = R.id.plv_frame_layout;
      FrameLayout plvFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvFrameLayout == null) {
        break missingId;
      }

      id = R.id.plv_recycler_view;
      PLVNoInterceptTouchRecyclerView plvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plvRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last; a root of another type throws ClassCastException
      // rather than the missing-view NullPointerException.
      return new PlvMultiModeRecyclerviewLayoutBinding((RelativeLayout) rootView, plvFrameLayout,
          plvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
