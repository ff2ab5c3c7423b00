/*
 * Connects the fragment_objective_card layout to typed references for three TextViews and a
 * RecyclerView under a LinearLayout root. Both inflate overloads inflate the layout and hand the
 * root to bind, and bind can also be applied to a view inflated elsewhere. bind resolves the four
 * IDs in a fixed order and throws with the resource name of the first absent one, so no field of a
 * returned binding is null.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class FragmentObjectiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView unCompletedNum;

  private FragmentObjectiveCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completedNum, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSubmit, @NonNull TextView unCompletedNum) {
    this.rootView = rootView;
    this.completedNum = completedNum;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.unCompletedNum = unCompletedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false keeps the returned view as the LinearLayout
    // root and still lets parent shape its layout params.
    View root = inflater.inflate(R.layout.fragment_objective_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the single-argument overload passes false and never takes
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectiveCardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a failed lookup leaves the offending ID in it.
    int id;
    missingId: {
      // completedNum comes first, so with completedNum and unCompletedNum both missing, only
      // completedNum is reported.
      id = R.id.completedNum;
      TextView completedNum = ViewBindings.findChildViewById(rootView, id);
      if (completedNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.unCompletedNum;
      TextView unCompletedNum = ViewBindings.findChildViewById(rootView, id);
      if (unCompletedNum == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast needs a LinearLayout root.
      return new FragmentObjectiveCardBinding((LinearLayout) rootView, completedNum, recyclerView,
          tvSubmit, unCompletedNum);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
