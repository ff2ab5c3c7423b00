/*
 * Wraps the activity_gzk_test layout, whose root is a RelativeLayout, in an object that holds
 * seven typed child views. The inflate overloads create the tree and hand it to bind. bind checks
 * each child id in turn and throws on the first one it cannot find, so a returned binding always
 * has all seven fields set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkBoxesLayout;
import com.soldedor.gzk.view.GzkModuleTitleLayout;
import com.soldedor.gzk.view.GzkNestedScrollView;
import com.soldedor.gzk.view.ModuleBottomBtnLayout;
import com.soldedor.sac.module.R;

public final class ActivityGzkTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModuleBottomBtnLayout bottomBtnLayout;

  /**
   * Declared as plain View, so whatever widget class the layout puts under this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final GzkBoxesLayout gzkBoxesLayout;

  @NonNull
  public final LinearLayout lvBottomMap;

  @NonNull
  public final LinearLayout lvTopMap;

  @NonNull
  public final GzkNestedScrollView nestedScrollView;

  @NonNull
  public final GzkModuleTitleLayout titleLayout;

  private ActivityGzkTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleBottomBtnLayout bottomBtnLayout, @NonNull View bottomMaskView,
      @NonNull GzkBoxesLayout gzkBoxesLayout, @NonNull LinearLayout lvBottomMap,
      @NonNull LinearLayout lvTopMap, @NonNull GzkNestedScrollView nestedScrollView,
      @NonNull GzkModuleTitleLayout titleLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.bottomMaskView = bottomMaskView;
    this.gzkBoxesLayout = gzkBoxesLayout;
    this.lvBottomMap = lvBottomMap;
    this.lvTopMap = lvTopMap;
    this.nestedScrollView = nestedScrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzkTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller gets a detached root that has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than the parent. The parent is used only to generate LayoutParams.
    View root = inflater.inflate(R.layout.activity_gzk_test, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGzkTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and any miss jumps past the return to the throw below.
    missingId: {
      id = R.id.bottomBtnLayout;
      ModuleBottomBtnLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.bottomMaskView;
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.gzkBoxesLayout;
      GzkBoxesLayout gzkBoxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (gzkBoxesLayout == null) {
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

      id = R.id.nestedScrollView;
      GzkNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      GzkModuleTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityGzkTestBinding((RelativeLayout) rootView, bottomBtnLayout, bottomMaskView,
          gzkBoxesLayout, lvBottomMap, lvTopMap, nestedScrollView, titleLayout);
    }
    // For example, if bottomBtnLayout is found but bottomMaskView is not, id equals
    // R.id.bottomMaskView at this point, and the exception names that resource; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
