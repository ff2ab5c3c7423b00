/*
 * Binds item_plan_stage_task_child, a LinearLayout row, to fourteen child views. They are two
 * custom widgets (PlanCircleView and SacProgressView), a RelativeLayout container, an ImageView
 * icon, two LinearLayouts and eight TextViews. The inflate overloads inflate the layout and route
 * its root through bind. bind checks each id in declaration order and builds the binding only when
 * all fourteen lookups return a view.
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

import com.soldedor.plan.view.PlanCircleView;
import com.soldedor.sac.plan.R;
import com.soldedor.sac.view.SacProgressView;

public final class ItemPlanStageTaskChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlanCircleView circleView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SacProgressView progressView;

  @NonNull
  public final LinearLayout startedContainer;

  @NonNull
  public final TextView startedTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trialBtn;

  @NonNull
  public final LinearLayout unStart;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final TextView videoTag;

  @NonNull
  public final TextView vipTag;

  /**
   * Arguments arrive in the order bind resolves them. Eight of them are TextViews, so swapping two
   * of those in the parameter list or in the call in bind compiles without error and silently
   * binds the wrong view.
   */
  private ItemPlanStageTaskChildBinding(@NonNull LinearLayout rootView,
      @NonNull PlanCircleView circleView, @NonNull RelativeLayout container,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull TextView progressText,
      @NonNull SacProgressView progressView, @NonNull LinearLayout startedContainer,
      @NonNull TextView startedTag, @NonNull TextView title, @NonNull TextView trialBtn,
      @NonNull LinearLayout unStart, @NonNull TextView useTime, @NonNull TextView videoTag,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.container = container;
    this.date = date;
    this.icon = icon;
    this.progressText = progressText;
    this.progressView = progressView;
    this.startedContainer = startedContainer;
    this.startedTag = startedTag;
    this.title = title;
    this.trialBtn = trialBtn;
    this.unStart = unStart;
    this.useTime = useTime;
    this.videoTag = videoTag;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanStageTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanStageTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own LinearLayout root for bind, while
    // parent still supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_plan_stage_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanStageTaskChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only the first absent id is reported. For example, if both progressText and vipTag are
    // missing, the message names progressText, and vipTag is never searched.
    missingId: {
      id = R.id.circleView;
      // findChildViewById is generic, so the declared type here fixes the cast. If the layout puts
      // a different widget type under circleView, a ClassCastException results instead of taking
      // the null branch.
      PlanCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      // SacProgressView must be the exact class in the layout, or a subclass of it, for this
      // assignment to succeed.
      SacProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.startedContainer;
      LinearLayout startedContainer = ViewBindings.findChildViewById(rootView, id);
      if (startedContainer == null) {
        break missingId;
      }

      id = R.id.startedTag;
      TextView startedTag = ViewBindings.findChildViewById(rootView, id);
      if (startedTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trialBtn;
      TextView trialBtn = ViewBindings.findChildViewById(rootView, id);
      if (trialBtn == null) {
        break missingId;
      }

      id = R.id.unStart;
      LinearLayout unStart = ViewBindings.findChildViewById(rootView, id);
      if (unStart == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.videoTag;
      TextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.vipTag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a wrong root type is detected only
      // after every child lookup has succeeded.
      return new ItemPlanStageTaskChildBinding((LinearLayout) rootView, circleView, container, date,
          icon, progressText, progressView, startedContainer, startedTag, title, trialBtn, unStart,
          useTime, videoTag, vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, which getResourceName formats
    // as package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
