/*
 * Wraps the FrameLayout root of the dialog_objective_pause_time layout; the binding looks up no
 * child views, so it holds only the root.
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

public final class DialogObjectivePauseTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogObjectivePauseTimeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjectivePauseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObjectivePauseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_objective_pause_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only checks the root for null and casts it; a root of any
   * type other than FrameLayout throws ClassCastException.
   */
  @NonNull
  public static DialogObjectivePauseTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogObjectivePauseTimeBinding((FrameLayout) rootView);
  }
}
