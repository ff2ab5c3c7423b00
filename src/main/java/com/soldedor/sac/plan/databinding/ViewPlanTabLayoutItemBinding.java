/*
 * Finds five named views in the tab item, two background views, the stage text and image, and the
 * subtitle, and keeps them as final fields. inflate puts the layout's children straight into
 * parent and then runs bind on parent itself. As a result, every lookup searches parent's own
 * children and parent becomes the stored root. Unlike the row bindings, inflate has no overload
 * without a parent.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds view_plan_tab_layout_item, a merge layout inflated straight into its parent PlanTabItem,
 * so getRoot returns that parent.
 */
public final class ViewPlanTabLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View selectBg;

  @NonNull
  public final TextView stage;

  @NonNull
  public final ImageView stageImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View unSelectBg;

  private ViewPlanTabLayoutItemBinding(@NonNull View rootView, @NonNull View selectBg, @NonNull TextView stage, @NonNull ImageView stageImage, @NonNull TextView subTitle, @NonNull View unSelectBg) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.stage = stage;
    this.stageImage = stageImage;
    this.subTitle = subTitle;
    this.unSelectBg = unSelectBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanTabLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time. This check fails with a
    // NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, and the returned view is not
    // needed because bind starts from parent.
    inflater.inflate(R.layout.view_plan_tab_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlanTabLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id for the message.
    // For example, with no stage view the search stops after selectBg, and stageImage, subTitle
    // and unSelectBg are never looked up.
    missingId: {
      id = R.id.selectBg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.stage;
      TextView stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.stageImage;
      ImageView stageImage = ViewBindings.findChildViewById(rootView, id);
      if (stageImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.unSelectBg;
      View unSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (unSelectBg == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view that contains these ids can be
      // bound.
      return new ViewPlanTabLayoutItemBinding(rootView, selectBg, stage, stageImage, subTitle, unSelectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
