/*
 * Binds the item_plan_preview_detail_content layout, whose root is a FrameLayout rather than a
 * LinearLayout. It holds a StarLayout, the diffText, learnNum, name and time TextViews, a plain
 * View named divider, and a ModuleIconView. inflate loads the layout and forwards the root to
 * bind. bind resolves the seven children in order and stores them in final fields. A missing child
 * ends bind with a NullPointerException that names the first absent id.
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
import com.soldedor.sac.view.ModuleIconView;
import com.soldedor.sac.view.StarLayout;

public final class ItemPlanPreviewDetailContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StarLayout diffStars;

  @NonNull
  public final TextView diffText;

  /**
   * divider is kept as a plain View, so only View methods, such as visibility, are available on it
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Built only by bind, after all seven lookups have succeeded.
   */
  private ItemPlanPreviewDetailContentBinding(@NonNull FrameLayout rootView,
      @NonNull StarLayout diffStars, @NonNull TextView diffText, @NonNull View divider,
      @NonNull TextView learnNum, @NonNull ModuleIconView moduleIconView, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.diffStars = diffStars;
    this.diffText = diffText;
    this.divider = divider;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the FrameLayout root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static ItemPlanPreviewDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout params only. With false the inflater returns this
    // root, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plan_preview_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewDetailContentBinding bind(@NonNull View rootView) {
    // Whatever id was assigned last before a break is the one reported.
    int id;
    missingId: {
      id = R.id.diffStars;
      StarLayout diffStars = ViewBindings.findChildViewById(rootView, id);
      if (diffStars == null) {
        break missingId;
      }

      id = R.id.diffText;
      TextView diffText = ViewBindings.findChildViewById(rootView, id);
      if (diffText == null) {
        break missingId;
      }

      // The divider lookup is typed as View, so it succeeds for any kind of view carrying this id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      // Checked after learnNum and before name. For example, with only moduleIconView and name
      // missing, the message names moduleIconView.
      id = R.id.moduleIconView;
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is another type throws
      // ClassCastException.
      return new ItemPlanPreviewDetailContentBinding((FrameLayout) rootView, diffStars, diffText,
          divider, learnNum, moduleIconView, name, time);
    }
    // Reports the first id whose view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
