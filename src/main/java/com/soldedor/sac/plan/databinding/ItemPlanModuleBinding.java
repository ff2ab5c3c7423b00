/*
 * Binds the item_plan_module layout: a LinearLayout root with a header container, the moduleNum,
 * name, progress, suggestTime and totalTime TextViews, a toggle ImageView and a nested
 * RecyclerView. inflate loads the layout and hands the root to bind. bind resolves the eight
 * children one by one and stops at the first absent one. All children are looked up once and
 * stored in final fields, so holders that keep this binding reuse the same view references on
 * every rebind.
 */
package com.soldedor.sac.plan.databinding;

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

import com.soldedor.sac.plan.R;

public final class ItemPlanModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView moduleNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView suggestTime;

  @NonNull
  public final ImageView toggleBtn;

  @NonNull
  public final TextView totalTime;

  /**
   * Reached only from bind, after every lookup has returned a non-null view, so each public field
   * is safe to use without checks.
   */
  private ItemPlanModuleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView moduleNum, @NonNull TextView name,
      @NonNull TextView progress, @NonNull RecyclerView recyclerView,
      @NonNull TextView suggestTime, @NonNull ImageView toggleBtn, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.moduleNum = moduleNum;
    this.name = name;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.suggestTime = suggestTime;
    this.toggleBtn = toggleBtn;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. The root then carries no layout params
   * from a container until it is added somewhere.
   */
  @NonNull
  public static ItemPlanModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, with false so the inflater returns the
    // inflated root rather than the parent. Attaching then happens explicitly, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanModuleBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. For example, if headerContainer and
    // moduleNum exist but name does not, id equals R.id.name when the block exits.
    int id;
    missingId: {
      // Lookups run in a fixed order, and a null from any of them skips the rest and the
      // constructor at once.
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.moduleNum;
      TextView moduleNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The RecyclerView is a descendant of this item, so a list nested inside one row of another
      // list is reached through this field.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.suggestTime;
      TextView suggestTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestTime == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ImageView toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // exists.
      return new ItemPlanModuleBinding((LinearLayout) rootView, headerContainer, moduleNum, name,
          progress, recyclerView, suggestTime, toggleBtn, totalTime);
    }
    // Runs only when a break left the labelled block. The id is turned into its resource name so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
