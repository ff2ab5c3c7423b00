/*
 * Connects the activity_gzk_module layout to typed view references. inflate builds the tree from
 * the layout and passes its root to bind, which finds fourteen views by id and keeps them with the
 * root. The constructor is private and called only from bind, so each public field refers to a
 * view that was found. When a lookup fails, bind stops at once and throws a NullPointerException
 * with the resource name of that id. The root must be a LinearLayout, since bind casts it to one
 * when building the instance.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkProgressBar;
import com.soldedor.sac.module.R;

public final class ActivityGzkModuleBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fillView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final GzkProgressBar gzkProgressBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lvBottomMap;

  @NonNull
  public final LinearLayout lvTopMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final RelativeLayout rvTop;

  @NonNull
  public final GzkProgressBar topProgressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleProgress;

  /**
   * Stores the root and the fourteen views that bind has already found, in the order bind looks
   * them up.
   */
  private ActivityGzkModuleBinding(@NonNull LinearLayout rootView, @NonNull View fillView,
      @NonNull FrameLayout flClose, @NonNull GzkProgressBar gzkProgressBar,
      @NonNull ImageView ivClose, @NonNull LinearLayout lvBottomMap,
      @NonNull LinearLayout lvTopMap, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rvTitle, @NonNull RelativeLayout rvTop,
      @NonNull GzkProgressBar topProgressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitleProgress) {
    this.rootView = rootView;
    this.fillView = fillView;
    this.flClose = flClose;
    this.gzkProgressBar = gzkProgressBar;
    this.ivClose = ivClose;
    this.lvBottomMap = lvBottomMap;
    this.lvTopMap = lvTopMap;
    this.recyclerView = recyclerView;
    this.rvTitle = rvTitle;
    this.rvTop = rvTop;
    this.topProgressBar = topProgressBar;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitleProgress = tvTitleProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzkModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the call returns the layout's root. With true,
    // LayoutInflater would return the parent, and bind would search from and cast the wrong view.
    // A given parent still provides the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_gzk_module, parent, false);
    // Attaching requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root inflated from this layout. Each lookup must succeed before the next runs, so a
   * failure reports the earliest missing id in this order, not every missing one.
   */
  @NonNull
  public static ActivityGzkModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names are derived from ids by dropping underscores and capitalising the next letter,
      // so the view with id fill_view is stored as fillView; ids that are already camel case, such
      // as gzkProgressBar, keep their spelling.
      id = R.id.fill_view;
      View fillView = ViewBindings.findChildViewById(rootView, id);
      if (fillView == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // gzkProgressBar and topProgressBar are distinct ids with the same view type, so each is
      // looked up separately and both must be present.
      id = R.id.gzkProgressBar;
      GzkProgressBar gzkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gzkProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_bottom_map;
      LinearLayout lvBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (lvBottomMap == null) {
        break missingId;
      }

      id = R.id.lv_top_map;
      LinearLayout lvTopMap = ViewBindings.findChildViewById(rootView, id);
      if (lvTopMap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RelativeLayout rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.topProgressBar;
      GzkProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id tv_title_2 maps to the field tvTitle2; a lookup failure here is reported by the id
      // name, not the field name.
      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_progress;
      TextView tvTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast to LinearLayout then
      // requires that type at the root.
      return new ActivityGzkModuleBinding((LinearLayout) rootView, fillView, flClose,
          gzkProgressBar, ivClose, lvBottomMap, lvTopMap, recyclerView, rvTitle, rvTop,
          topProgressBar, tvProgress, tvTitle, tvTitle2, tvTitleProgress);
    }
    // getResourceName gives the package:type/entry form of the failing id. For example, if
    // lv_top_map is the first view not found, the message ends in id/lv_top_map, even when
    // recyclerView and later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
