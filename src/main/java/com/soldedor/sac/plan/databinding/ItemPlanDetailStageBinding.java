/*
 * Wraps a LinearLayout built from the item_plan_detail_stage layout and keeps direct references to
 * its moduleNum, progress and stage TextViews and its RingView, so callers do not look them up
 * again. Either inflate overload loads the layout and passes the root to bind. bind finds each
 * child by id and builds the binding. bind can also wrap a view that was inflated elsewhere. If
 * any child is missing, no binding is built and a NullPointerException naming the missing id is
 * thrown.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;
import com.soldedor.sac.view.RingView;

public final class ItemPlanDetailStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleNum;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final TextView stage;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these arguments is null.
   */
  private ItemPlanDetailStageBinding(@NonNull LinearLayout rootView, @NonNull TextView moduleNum,
      @NonNull TextView progress, @NonNull RingView ringView, @NonNull TextView stage) {
    this.rootView = rootView;
    this.moduleNum = moduleNum;
    this.progress = progress;
    this.ringView = ringView;
    this.stage = stage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static ItemPlanDetailStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false stops the
    // inflater from attaching the view and returning the parent in its place. The root is attached
    // by hand below, so the binding always wraps the inflated root. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_detail_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailStageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view, in check
    // order, that could not be found.
    int id;
    missingId: {
      id = R.id.moduleNum;
      TextView moduleNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleNum == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ringView;
      RingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example if bind
      // is given some other view.
      return new ItemPlanDetailStageBinding((LinearLayout) rootView, moduleNum, progress, ringView,
          stage);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
