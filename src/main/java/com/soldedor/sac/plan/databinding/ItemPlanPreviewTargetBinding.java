/*
 * Binds the item_plan_preview_target layout: a LinearLayout root holding a RecyclerView and a
 * title of type GradientUnderLineView. inflate creates the views and passes the root to bind. bind
 * resolves both children by id and wraps them, or throws a NullPointerException naming whichever
 * one is missing first.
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

public final class ItemPlanPreviewTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientUnderLineView title;

  /**
   * Private. Instances come only from bind, once both children have been found.
   */
  private ItemPlanPreviewTargetBinding(@NonNull LinearLayout rootView,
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
   * No parent is supplied, so the root stays unattached and carries no container layout params.
   */
  @NonNull
  public static ItemPlanPreviewTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Because false is passed, the inflater returns this
    // root, and the optional attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_plan_preview_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewTargetBinding bind(@NonNull View rootView) {
    // id stays at the last id tried, which is the one reported on failure.
    int id;
    missingId: {
      // recyclerView is looked up first, so its id is reported when both children are missing.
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

      // Casting requires the root to be a LinearLayout. Another root type throws
      // ClassCastException.
      return new ItemPlanPreviewTargetBinding((LinearLayout) rootView, recyclerView, title);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
