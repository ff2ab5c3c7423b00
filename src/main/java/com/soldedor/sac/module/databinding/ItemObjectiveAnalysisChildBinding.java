/*
 * Binds item_objective_analysis_child, whose root is itself an ObjectiveAnalysisTextView, so bind
 * only null-checks and casts the root; there are no child lookups and no missing-id error path.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;
import com.soldedor.paper.view.ObjectiveAnalysisTextView;

/**
 * Binds item_objective_analysis_child: one analysis line, led by an icon. Only the root is held.
 */
public final class ItemObjectiveAnalysisChildBinding implements ViewBinding {
  @NonNull
  private final ObjectiveAnalysisTextView rootView;

  private ItemObjectiveAnalysisChildBinding(@NonNull ObjectiveAnalysisTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ObjectiveAnalysisTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectiveAnalysisChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectiveAnalysisChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by hand so bind receives the
    // inflated root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_objective_analysis_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectiveAnalysisChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is another view class fails here with ClassCastException.
    return new ItemObjectiveAnalysisChildBinding((ObjectiveAnalysisTextView) rootView);
  }
}
