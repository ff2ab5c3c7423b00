/*
 * Wraps the empty_my_study_history layout, whose root is a LinearLayout with no children bound by
 * id. inflate creates the root and optionally attaches it, and bind only checks for null and
 * casts, so no child lookup can fail.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.mystudy.R;

public final class EmptyMyStudyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyMyStudyHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_my_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyStudyHistoryBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the one input rejected here, and the exception
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new EmptyMyStudyHistoryBinding((LinearLayout) rootView);
  }
}
