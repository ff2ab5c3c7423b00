/*
 * Gives typed access to the three views of the fragment_plan_start layout, whose root must be a
 * RelativeLayout. Both inflate methods route through bind, which finds bodyPic, bottomBtn and
 * topPic by id in that order and throws an error naming the first one it does not find.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class FragmentPlanStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bodyPic;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView topPic;

  private FragmentPlanStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bodyPic,
      @NonNull TextView bottomBtn, @NonNull TextView topPic) {
    this.rootView = rootView;
    this.bodyPic = bodyPic;
    this.bottomBtn = bottomBtn;
    this.topPic = topPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself; parent, when given,
    // only supplies layout params until addView runs below, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path after the block knows which lookup failed.
      // With bodyPic present but bottomBtn absent, id ends as R.id.bottomBtn and topPic is never
      // searched.
      id = R.id.bodyPic;
      ImageView bodyPic = ViewBindings.findChildViewById(rootView, id);
      if (bodyPic == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.topPic;
      TextView topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPlanStartBinding((RelativeLayout) rootView, bodyPic, bottomBtn, topPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
