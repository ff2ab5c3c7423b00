/*
 * Binds the item_plan_preview_top layout, rooted at a ConstraintLayout, to twelve final fields: a
 * container, an ImageView header, seven TextViews and three LinearLayouts. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves each id in a fixed order and
 * constructs the binding only when every lookup succeeds, so a returned instance always holds all
 * twelve views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ItemPlanPreviewTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView examType;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView slScore;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final TextView xcScore;

  private ItemPlanPreviewTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull TextView examType,
      @NonNull ImageView header, @NonNull TextView name, @NonNull TextView planName,
      @NonNull TextView slScore, @NonNull TextView totalScore, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2, @NonNull LinearLayout view3, @NonNull TextView xcScore) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.examType = examType;
    this.header = header;
    this.name = name;
    this.planName = planName;
    this.slScore = slScore;
    this.totalScore = totalScore;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.xcScore = xcScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanPreviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than parent,
    // which bind requires. Attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.item_plan_preview_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewTopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, from container through xcScore. If both date and name are
    // absent, the exception names date, because the block is left at the first failure and later
    // ids are never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.examType;
      TextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.slScore;
      TextView slScore = ViewBindings.findChildViewById(rootView, id);
      if (slScore == null) {
        break missingId;
      }

      id = R.id.totalScore;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.xcScore;
      TextView xcScore = ViewBindings.findChildViewById(rootView, id);
      if (xcScore == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve child lookups have passed.
      return new ItemPlanPreviewTopBinding((ConstraintLayout) rootView, container, date, examType,
          header, name, planName, slScore, totalScore, view1, view2, view3, xcScore);
    }
    // getResourceName returns the full package:type/entry form, so a missing xcScore is reported
    // by its resource name ending in id/xcScore rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
