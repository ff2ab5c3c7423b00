/*
 * Binds item_plan_today_task_1, a RelativeLayout holding the enterBtn, tag and title TextViews, an
 * icon ImageView and a livingTag LinearLayout. inflate builds the tree and passes its root to
 * bind, which checks the five ids in declaration order. It returns a binding only if all five are
 * present; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ItemPlanTodayTask1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout livingTag;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five views already verified non-null.
   */
  private ItemPlanTodayTask1Binding(@NonNull RelativeLayout rootView, @NonNull TextView enterBtn,
      @NonNull ImageView icon, @NonNull LinearLayout livingTag, @NonNull TextView tag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.icon = icon;
    this.livingTag = livingTag;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTodayTask1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTodayTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's RelativeLayout root, which bind
    // casts. parent still provides layout params, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_plan_today_task_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTodayTask1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run enterBtn, icon, livingTag, tag, title. If livingTag and title are both absent,
    // the exception names livingTag, and title is never searched.
    missingId: {
      id = R.id.enterBtn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.livingTag;
      // The declared LinearLayout type fixes the cast, so a different widget under livingTag
      // throws ClassCastException rather than reaching the null check.
      LinearLayout livingTag = ViewBindings.findChildViewById(rootView, id);
      if (livingTag == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is the final step; a root other than RelativeLayout fails here only after
      // all child lookups have passed.
      return new ItemPlanTodayTask1Binding((RelativeLayout) rootView, enterBtn, icon, livingTag,
          tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
