/*
 * Binds the item_plan_preview_detail layout: a LinearLayout root with a header container, the name
 * and desc TextViews, and a nested RecyclerView. inflate creates the views and passes the root to
 * bind. bind looks up the four children in a fixed order and keeps them in final fields. The first
 * child not found stops bind with a NullPointerException carrying its resource name.
 */
package com.soldedor.sac.plan.databinding;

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

import com.soldedor.sac.plan.R;

public final class ItemPlanPreviewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView name;

  /**
   * The nested RecyclerView is reached only through this field. Giving it an adapter is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private. bind is the only caller, and it has already ruled out null for each argument.
   */
  private ItemPlanPreviewDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull LinearLayout headerContainer, @NonNull TextView name,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.desc = desc;
    this.headerContainer = headerContainer;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static ItemPlanPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the return value as this item's
    // root. When attachToParent is true the view is added explicitly, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_plan_preview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the failure path knows which one was missing.
    int id;
    missingId: {
      // desc is checked first even though the constructor takes it first as well. The check order
      // decides which id is reported if several are missing.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ItemPlanPreviewDetailBinding((LinearLayout) rootView, desc, headerContainer, name,
          recyclerView);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
