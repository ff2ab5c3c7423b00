/*
 * Binds item_plan_stage_task_group, a RelativeLayout holding a title TextView and a toggleBtn
 * ImageView. It can be inflated on its own. ItemPlanStageTaskBinding also uses it, passing the
 * root of an included copy of this layout to bind and keeping the result as a nested binding.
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

public final class ItemPlanStageTaskGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggleBtn;

  private ItemPlanStageTaskGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull ImageView toggleBtn) {
    this.rootView = rootView;
    this.title = title;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanStageTaskGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanStageTaskGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's RelativeLayout root, which bind
    // requires. Attachment happens afterwards, only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.item_plan_stage_task_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanStageTaskGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // title is checked before toggleBtn, so when both are missing the message names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ImageView toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // The view passed in must itself be a RelativeLayout. When ItemPlanStageTaskBinding calls
      // this, that view is the one found under titleContainer.
      return new ItemPlanStageTaskGroupBinding((RelativeLayout) rootView, title, toggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
