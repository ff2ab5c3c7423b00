/*
 * Binds the item_plan_preview_advantage layout: a LinearLayout root holding advantage and
 * disadvantage TextViews, one RecyclerView under each, and a title of type GradientUnderLineView.
 * inflate loads the layout and forwards the root to bind. bind locates the five children in a
 * fixed order and wraps them in an immutable holder. A child absent from the layout ends bind with
 * a NullPointerException that names it.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.plan.view.GradientUnderLineView;
import com.soldedor.sac.plan.R;

public final class ItemPlanPreviewAdvantageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advantage;

  @NonNull
  public final TextView disadvantage;

  /**
   * recyclerAdvantage and recyclerDisadvantage are separate lists, so each one needs its own
   * adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerAdvantage;

  @NonNull
  public final RecyclerView recyclerDisadvantage;

  @NonNull
  public final GradientUnderLineView title;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ItemPlanPreviewAdvantageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advantage, @NonNull TextView disadvantage,
      @NonNull RecyclerView recyclerAdvantage, @NonNull RecyclerView recyclerDisadvantage,
      @NonNull GradientUnderLineView title) {
    this.rootView = rootView;
    this.advantage = advantage;
    this.disadvantage = disadvantage;
    this.recyclerAdvantage = recyclerAdvantage;
    this.recyclerDisadvantage = recyclerDisadvantage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the view is returned
   * unattached.
   */
  @NonNull
  public static ItemPlanPreviewAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanPreviewAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With false the inflater returns this item's root,
    // and the optional attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_plan_preview_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanPreviewAdvantageBinding bind(@NonNull View rootView) {
    // id keeps the id currently being looked up. When a lookup fails, the code after the block
    // reports that id.
    int id;
    missingId: {
      id = R.id.advantage;
      TextView advantage = ViewBindings.findChildViewById(rootView, id);
      if (advantage == null) {
        break missingId;
      }

      id = R.id.disadvantage;
      TextView disadvantage = ViewBindings.findChildViewById(rootView, id);
      if (disadvantage == null) {
        break missingId;
      }

      // The ids use underscores here, while the fields use camel case. The fields keep the
      // camel-case names.
      id = R.id.recycler_advantage;
      RecyclerView recyclerAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdvantage == null) {
        break missingId;
      }

      id = R.id.recycler_disadvantage;
      RecyclerView recyclerDisadvantage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDisadvantage == null) {
        break missingId;
      }

      id = R.id.title;
      GradientUnderLineView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type fails with
      // ClassCastException.
      return new ItemPlanPreviewAdvantageBinding((LinearLayout) rootView, advantage, disadvantage,
          recyclerAdvantage, recyclerDisadvantage, title);
    }
    // Builds the message from the resource name of the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
