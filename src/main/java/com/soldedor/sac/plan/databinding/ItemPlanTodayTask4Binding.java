/*
 * Finds the five named views of the item_plan_today_task_4 row, including needLearn, and keeps
 * them in final fields with the RelativeLayout root. The inflate overloads build the view and pass
 * it to bind, which looks up each view in a fixed order and builds the instance only when all of
 * them exist. Any missing view ends in a NullPointerException instead of a partly filled binding.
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

/**
 * Binds item_plan_today_task_4, a task row not yet started, with a RelativeLayout root.
 */
public final class ItemPlanTodayTask4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView needLearn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemPlanTodayTask4Binding(@NonNull RelativeLayout rootView, @NonNull TextView enterBtn, @NonNull ImageView icon, @NonNull TextView needLearn, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.icon = icon;
    this.needLearn = needLearn;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTodayTask4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTodayTask4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is kept off, so the returned view is the row, not the parent.
    // The optional addView below attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_today_task_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTodayTask4Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order enterBtn, icon, needLearn, time, title, and id is set before each
    // one. A break therefore leaves id on the first view that is absent. For example, with no
    // needLearn, time and title are never looked up and the message names needLearn.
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

      id = R.id.needLearn;
      TextView needLearn = ViewBindings.findChildViewById(rootView, id);
      if (needLearn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ItemPlanTodayTask4Binding((RelativeLayout) rootView, enterBtn, icon, needLearn, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
