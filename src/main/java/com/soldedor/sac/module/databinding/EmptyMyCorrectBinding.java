/*
 * Wraps the empty_my_correct layout, whose LinearLayout root has no child bound by id, so the
 * binding only hands back that root. inflate builds the tree and passes it to bind, which checks
 * for null and casts.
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

public final class EmptyMyCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyMyCorrectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_my_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyCorrectBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null but checked anyway. A null argument fails here with the
    // message rootView instead of producing a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmptyMyCorrectBinding((LinearLayout) rootView);
  }
}
