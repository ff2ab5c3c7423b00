/*
 * Wraps a layout whose root is a LinearLayout with no named children, so the binding exposes only
 * that root; both inflate overloads build the view tree and hand it to bind, which checks it for
 * null, casts it and stores it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class EmptyTkPaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyTkPaperListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTkPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTkPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent; attaching is done explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_tk_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTkPaperListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new EmptyTkPaperListBinding((LinearLayout) rootView);
  }
}
