/*
 * Binds a layout whose root is a LinearLayout containing a LinearLayout, two TextViews, an
 * ImageView and a RecyclerView. The inflate overloads create the root and optionally attach it.
 * bind then finds those five children by ID, throwing on the first missing one, and stores them
 * with the cast root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds item_module_exercise, whose root must be a LinearLayout.
 */
public final class ItemModuleExerciseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemModuleExerciseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout group, @NonNull TextView title, @NonNull TextView info, @NonNull ImageView toggleIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.group = group;
    this.title = title;
    this.info = info;
    this.toggleIcon = toggleIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding root, which lets the attachToParent flag
    // decide; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.item_module_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Order is group, title, info, toggleIcon, recyclerView; if both info and recyclerView are
    // missing, only info is named, because the break happens at the first failure.
    missingId: {
      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout throws ClassCastException only
      // after all five children were found.
      return new ItemModuleExerciseBinding((LinearLayout) rootView, group, title, info, toggleIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
