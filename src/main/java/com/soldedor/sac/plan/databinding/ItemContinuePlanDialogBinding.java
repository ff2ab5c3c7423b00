/*
 * Gives typed access to the content, divider and name views of the item_continue_plan_dialog
 * layout, whose root must be a RelativeLayout. Both inflate methods end in bind, which looks the
 * three ids up in that order and throws an error naming the first absent one. Nothing is cached
 * between calls, so each call yields a new binding for its own tree.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ItemContinuePlanDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  /**
   * The argument order must match the call in bind: content and name are both TextView, so
   * swapping them would compile yet bind each field to the other's view.
   */
  private ItemContinuePlanDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull View divider, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuePlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinuePlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; a non-null
    // parent is still required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_continue_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinuePlanDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // divider is looked up as a plain View, so a view of any type with this id satisfies the
      // binding; only its absence stops binding.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemContinuePlanDialogBinding((RelativeLayout) rootView, content, divider, name);
    }
    // id holds the id from the last lookup tried, which is the one that returned null, so its
    // resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
