/*
 * Binds item_plan_task_footer, a FrameLayout whose single bound child is the checkAll TextView.
 * inflate creates the layout and hands its root to bind.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ItemPlanTaskFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkAll;

  private ItemPlanTaskFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView checkAll) {
    this.rootView = rootView;
    this.checkAll = checkAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTaskFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTaskFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the footer's FrameLayout root for bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_task_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTaskFooterBinding bind(@NonNull View rootView) {
    int id = R.id.checkAll;
    TextView checkAll = ViewBindings.findChildViewById(rootView, id);
    // A null result means checkAll is not below the root. The thrown message then names it through
    // getResourceName, in the form package:id/checkAll.
    if (checkAll == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a FrameLayout for this cast to succeed.
    return new ItemPlanTaskFooterBinding((FrameLayout) rootView, checkAll);
  }
}
