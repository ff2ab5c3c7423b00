/*
 * Binds the item_plan_preview_plan layout: a LinearLayout root holding a RecyclerView and a title
 * of type GradientUnderLineView. inflate loads the layout and hands it to bind. bind finds both
 * children by id, or throws a NullPointerException naming the first one that is missing.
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

import com.soldedor.plan.view.GradientUnderLineView;
import com.soldedor.sac.plan.R;

public final class ItemPlanPreviewPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientUnderLineView title;

  /**
   * Private, so a binding exists only once bind has found both children.
   */
  private ItemPlanPreviewPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GradientUnderLineView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is unattached and has no layout params from a container.
   */
  @NonNull
  public static ItemPlanPreviewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With false the inflater returns this root, and the
    // explicit attach requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_plan_preview_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewPlanBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // recyclerView is checked before title, so if both are missing the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      GradientUnderLineView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ItemPlanPreviewPlanBinding((LinearLayout) rootView, recyclerView, title);
    }
    // Reached only after a break. It resolves the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
