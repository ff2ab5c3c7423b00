/*
 * Wraps activity_user_path, whose only view is its FrameLayout root, so the binding holds no child
 * references. Inflation follows the usual path: inflate unattached, attach on request, then bind.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.soldedor.sac.R;

/**
 * activity_user_path is one FrameLayout (id fragmentContainer) that holds the persona fragment.
 */
public final class ActivityUserPathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityUserPathBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPathBinding bind(@NonNull View rootView) {
    // With no child ids to check, bind's only checks are this null test and the FrameLayout cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityUserPathBinding((FrameLayout) rootView);
  }
}
