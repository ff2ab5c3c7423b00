/*
 * Binds the activity_plan_stage layout: a LinearLayout root with a SacToolbar, a PlanTabLayout, a
 * FragmentContainerView, and a LinearLayout, ImageView and TextView held as the filter fields.
 * inflate builds the tree, optionally attaches it to a parent, then calls bind. bind resolves all
 * six views by id. Each lookup starts from the root rather than from another found view, so
 * nesting among them in the layout does not change how they are found.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.plan.view.PlanTabLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.plan.R;

public final class ActivityPlanStageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  /**
   * Only a reference to the container; this binding places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final PlanTabLayout tabLayout;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityPlanStageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull PlanTabLayout tabLayout, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.fragmentContainerView = fragmentContainerView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanStageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it, but attachment is done by the addView below;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanStageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // For example, if filterContainer, filterImage and filterText are found but
    // fragmentContainerView is not, the block exits before tabLayout and toolBar are looked up.
    // The message then names fragmentContainerView.
    missingId: {
      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PlanTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Argument order must match the constructor; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityPlanStageBinding((LinearLayout) rootView, filterContainer, filterImage,
          filterText, fragmentContainerView, tabLayout, toolBar);
    }
    // The id becomes its package:type/entry resource name, so the message names the view as the
    // layout resources declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
