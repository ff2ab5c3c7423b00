/*
 * Wraps the horizontal linear layout, whose only named view is its LinearLayout root. bind needs
 * no child lookups: parentLy and the root are the same object, both taken by casting the passed
 * view.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;

@SuppressWarnings("ALL")
public final class PlvHorizontalLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLy;

  private PlvHorizontalLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLy) {
    this.rootView = rootView;
    this.parentLy = parentLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plv_horizontal_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout parentLy = (LinearLayout) rootView;
    return new PlvHorizontalLinearLayoutBinding((LinearLayout) rootView, parentLy);
  }
}
