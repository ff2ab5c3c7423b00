/*
 * Wraps a layout whose root is itself a TextView: inflate builds it and optionally adds it to a
 * parent, and bind only casts the root, with no child lookups.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;
import android.widget.TextView;

/**
 * Binds gzk_pop_aat_question_drag: the hint shown over the drag handle between material and question. Only the TextView root is held.
 */
public final class GzkPopAatQuestionDragBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GzkPopAatQuestionDragBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GzkPopAatQuestionDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GzkPopAatQuestionDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // addView below attaches it when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gzk_pop_aat_question_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GzkPopAatQuestionDragBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new GzkPopAatQuestionDragBinding((TextView) rootView);
  }
}
