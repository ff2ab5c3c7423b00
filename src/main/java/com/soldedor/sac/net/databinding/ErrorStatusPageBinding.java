/*
 * Wraps the view tree inflated from the error_status_page layout, whose root must be a
 * FrameLayout, and returns that root from getRoot. The one-argument inflate calls the
 * three-argument form, which calls bind, and bind is the only caller of the private constructor.
 */
package com.soldedor.sac.net.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.net.R;

public final class ErrorStatusPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ErrorStatusPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStatusPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStatusPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only reads parent's layout parameters; the addView below attaches
    // the view when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.error_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStatusPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ErrorStatusPageBinding((FrameLayout) rootView);
  }
}
