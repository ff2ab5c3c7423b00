/*
 * Binds item_plan_stage_task, a LinearLayout row holding a divider, a RecyclerView and an included
 * title section. bind finds the divider and the RecyclerView, then finds the included layout's
 * root by id and delegates to ItemPlanStageTaskGroupBinding.bind. The title section is therefore
 * exposed as a nested binding rather than a plain view, and a failure at either level throws.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ItemPlanStageTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemPlanStageTaskGroupBinding titleContainer;

  private ItemPlanStageTaskBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView recyclerView,
      @NonNull ItemPlanStageTaskGroupBinding titleContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanStageTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanStageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind casts to
    // LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_stage_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanStageTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      // Found as a plain View because the nested binding does its own typing: its bind casts this
      // view to RelativeLayout and looks up title and toggleBtn below it.
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Runs outside the null checks of this block, so if title or toggleBtn is missing, the
      // nested bind's own NullPointerException propagates and names that inner id, not
      // titleContainer.
      ItemPlanStageTaskGroupBinding binding_titleContainer = ItemPlanStageTaskGroupBinding.bind(titleContainer);

      return new ItemPlanStageTaskBinding((LinearLayout) rootView, divider, recyclerView,
          binding_titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
