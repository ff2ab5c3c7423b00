/*
 * Binds the item_plan_preview_plan_item layout: a FrameLayout root holding the moduleCount, step,
 * suggestTime and target TextViews. inflate loads the layout and passes the root to bind. bind
 * looks up each TextView in a fixed order, stores all four in final fields, and throws a
 * NullPointerException naming the first id it cannot find. Every child is a TextView, so all of
 * the binding's content is set through text.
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

public final class ItemPlanPreviewPlanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView moduleCount;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView suggestTime;

  @NonNull
  public final TextView target;

  /**
   * Only bind constructs this, after confirming that each TextView exists.
   */
  private ItemPlanPreviewPlanItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView moduleCount, @NonNull TextView step, @NonNull TextView suggestTime,
      @NonNull TextView target) {
    this.rootView = rootView;
    this.moduleCount = moduleCount;
    this.step = step;
    this.suggestTime = suggestTime;
    this.target = target;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the row comes back unattached and without container
   * layout params.
   */
  @NonNull
  public static ItemPlanPreviewPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflater returns this row's root, and the row
    // is attached explicitly afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_preview_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewPlanItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked, so the code after the block can report which one
    // failed.
    int id;
    missingId: {
      // The order runs moduleCount, step, suggestTime, target. For example, if step and target are
      // both absent, the message names step.
      id = R.id.moduleCount;
      TextView moduleCount = ViewBindings.findChildViewById(rootView, id);
      if (moduleCount == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.suggestTime;
      TextView suggestTime = ViewBindings.findChildViewById(rootView, id);
      if (suggestTime == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, otherwise ClassCastException is thrown.
      return new ItemPlanPreviewPlanItemBinding((FrameLayout) rootView, moduleCount, step,
          suggestTime, target);
    }
    // Builds the exception text from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
