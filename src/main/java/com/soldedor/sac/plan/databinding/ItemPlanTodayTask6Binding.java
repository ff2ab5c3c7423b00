/*
 * Finds the five named views of the item_plan_today_task_6 row, with its SacProgressView, and
 * keeps them in final fields next to the RelativeLayout root. Both inflate overloads finish in
 * bind. bind either returns a complete binding or throws a NullPointerException naming the first
 * view it could not find, and a caller holding an inflated row can call it directly.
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

import com.soldedor.sac.view.SacProgressView;
import com.soldedor.sac.plan.R;

/**
 * Binds item_plan_today_task_6, a task row finished, with a RelativeLayout root.
 */
public final class ItemPlanTodayTask6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SacProgressView progressView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemPlanTodayTask6Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextView progressText, @NonNull SacProgressView progressView, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressText = progressText;
    this.progressView = progressView;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTodayTask6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTodayTask6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row view rather than the parent.
    // Parent only lends layout params, and when attachToParent is true it must not be null, since
    // the addView below uses it.
    View root = inflater.inflate(R.layout.item_plan_today_task_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTodayTask6Binding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so breaking out of this block carries the missing view's
    // id to the error message. For example, if status is absent, icon through progressView are
    // found, title is never looked up, and the message names status.
    missingId: {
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
      // Assigning to SacProgressView casts the found view, so a view with this id of another type
      // throws ClassCastException.
      SacProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemPlanTodayTask6Binding((RelativeLayout) rootView, icon, progressText, progressView, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
