/*
 * Wraps the FrameLayout root of pop_video_report_success. The layout exposes no child views, so
 * binding reduces to a null check and a cast.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class PopVideoReportSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopVideoReportSuccessBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoReportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Adding the view to it is done separately and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_video_report_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoReportSuccessBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null root with a message that names it. Without the check, a
    // null would pass the cast without error and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopVideoReportSuccessBinding((FrameLayout) rootView);
  }
}
