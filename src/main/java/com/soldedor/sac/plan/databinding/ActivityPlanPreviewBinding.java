/*
 * Binds the activity_plan_preview layout, which mixes plain views with four included sub-layouts.
 * bind walks the ids in field order. For each container it finds the included root by id and
 * passes it to the matching nested binding's bind. It stores that nested binding rather than the
 * raw view. Callers therefore reach the included layouts' views through the nested binding fields.
 * A missing id stops the walk and raises NullPointerException naming that id.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.plan.R;

public final class ActivityPlanPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for an included layout, not the view itself; bind builds it from the view
   * found under R.id.advantageContainer.
   */
  @NonNull
  public final ItemPlanPreviewAdvantageBinding advantageContainer;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ItemPlanPreviewPlanBinding planContainer;

  @NonNull
  public final RecyclerView recyclerPlan;

  @NonNull
  public final ItemPlanPreviewTargetBinding targetContainer;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final ItemPlanPreviewTopBinding topContainer;

  private ActivityPlanPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPlanPreviewAdvantageBinding advantageContainer, @NonNull TextView bottomBtn,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ItemPlanPreviewPlanBinding planContainer, @NonNull RecyclerView recyclerPlan,
      @NonNull ItemPlanPreviewTargetBinding targetContainer, @NonNull SacToolbar toolBar,
      @NonNull ItemPlanPreviewTopBinding topContainer) {
    this.rootView = rootView;
    this.advantageContainer = advantageContainer;
    this.bottomBtn = bottomBtn;
    this.nestedScrollView = nestedScrollView;
    this.planContainer = planContainer;
    this.recyclerPlan = recyclerPlan;
    this.targetContainer = targetContainer;
    this.toolBar = toolBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater set layout params; attachment happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanPreviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The nested binds run inside this block between lookups, so an included layout is bound
    // before later ids here are checked. Anything a nested bind throws propagates directly rather
    // than through the message built below.
    missingId: {
      id = R.id.advantageContainer;
      View advantageContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantageContainer == null) {
        break missingId;
      }
      // The located view is handed on as found; only a null lookup result sends control to the
      // missing-id path.
      ItemPlanPreviewAdvantageBinding binding_advantageContainer = ItemPlanPreviewAdvantageBinding.bind(advantageContainer);

      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.planContainer;
      View planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }
      ItemPlanPreviewPlanBinding binding_planContainer = ItemPlanPreviewPlanBinding.bind(planContainer);

      // The resource id is recycler_plan while the field is recyclerPlan, so a missing view is
      // reported as recycler_plan.
      id = R.id.recycler_plan;
      RecyclerView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.targetContainer;
      View targetContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }
      ItemPlanPreviewTargetBinding binding_targetContainer = ItemPlanPreviewTargetBinding.bind(targetContainer);

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      View topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      ItemPlanPreviewTopBinding binding_topContainer = ItemPlanPreviewTopBinding.bind(topContainer);

      // Argument order must match the constructor. The nested bindings are passed here in place of
      // the container views, and the root must be a RelativeLayout for the cast.
      return new ActivityPlanPreviewBinding((RelativeLayout) rootView, binding_advantageContainer,
          bottomBtn, nestedScrollView, binding_planContainer, recyclerPlan, binding_targetContainer,
          toolBar, binding_topContainer);
    }
    // Reached only by a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
