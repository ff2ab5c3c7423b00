/*
 * Wraps the plvec_widget_blank_tab_layout layout, whose LinearLayout root is the only view
 * exposed. Its bind method only null-checks and casts the root.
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

public final class PlvecWidgetBlankTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PlvecWidgetBlankTabLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecWidgetBlankTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecWidgetBlankTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plvec_widget_blank_tab_layout, parent, false);
    if (attachToParent) {
      // This path is taken only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecWidgetBlankTabLayoutBinding bind(@NonNull View rootView) {
    // There is no id lookup in this binding, so this check alone rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when rootView is not a LinearLayout.
    return new PlvecWidgetBlankTabLayoutBinding((LinearLayout) rootView);
  }
}
