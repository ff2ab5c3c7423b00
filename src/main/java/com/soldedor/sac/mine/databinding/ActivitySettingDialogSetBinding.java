/*
 * Binds the activity_setting_dialog_set layout to its LinearLayout root, one LinearLayout row,
 * five SwitchCompat toggles and a SacToolbar. Both inflate overloads build the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up the seven children in
 * declaration order and builds the binding only if every one is found; otherwise it throws, naming
 * the first missing ID.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

public final class ActivitySettingDialogSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child that is not a switch. A view of another class under R.id.suggestCourse
   * fails with ClassCastException at its lookup, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout suggestCourse;

  /**
   * Each switch is exposed directly, so callers read or set its checked state on it; nothing in
   * this class stores or restores that state.
   */
  @NonNull
  public final SwitchCompat switchCourseFeedBack;

  @NonNull
  public final SwitchCompat switchMainAd;

  @NonNull
  public final SwitchCompat switchSearchModule;

  @NonNull
  public final SwitchCompat switchStartAd;

  @NonNull
  public final SwitchCompat switchSuggestCourse;

  @NonNull
  public final SacToolbar toolbar;

  private ActivitySettingDialogSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout suggestCourse, @NonNull SwitchCompat switchCourseFeedBack,
      @NonNull SwitchCompat switchMainAd, @NonNull SwitchCompat switchSearchModule,
      @NonNull SwitchCompat switchStartAd, @NonNull SwitchCompat switchSuggestCourse,
      @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.suggestCourse = suggestCourse;
    this.switchCourseFeedBack = switchCourseFeedBack;
    this.switchMainAd = switchMainAd;
    this.switchSearchModule = switchSearchModule;
    this.switchStartAd = switchStartAd;
    this.switchSuggestCourse = switchSuggestCourse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDialogSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDialogSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false gives the root layout params from the parent, and
    // the inflater still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting_dialog_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDialogSetBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Lookups run in the order suggestCourse, the five switches, then toolbar. If switchMainAd and
    // toolbar are both absent, the block exits at the third lookup and the error names
    // switchMainAd.
    missingId: {
      id = R.id.suggestCourse;
      LinearLayout suggestCourse = ViewBindings.findChildViewById(rootView, id);
      if (suggestCourse == null) {
        break missingId;
      }

      id = R.id.switchCourseFeedBack;
      SwitchCompat switchCourseFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (switchCourseFeedBack == null) {
        break missingId;
      }

      id = R.id.switchMainAd;
      SwitchCompat switchMainAd = ViewBindings.findChildViewById(rootView, id);
      if (switchMainAd == null) {
        break missingId;
      }

      id = R.id.switchSearchModule;
      SwitchCompat switchSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchModule == null) {
        break missingId;
      }

      id = R.id.switchStartAd;
      SwitchCompat switchStartAd = ViewBindings.findChildViewById(rootView, id);
      if (switchStartAd == null) {
        break missingId;
      }

      id = R.id.switchSuggestCourse;
      SwitchCompat switchSuggestCourse = ViewBindings.findChildViewById(rootView, id);
      if (switchSuggestCourse == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant the other settings bindings look up, and here too the
      // view found must be a SacToolbar.
      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySettingDialogSetBinding((LinearLayout) rootView, suggestCourse,
          switchCourseFeedBack, switchMainAd, switchSearchModule, switchStartAd,
          switchSuggestCourse, toolbar);
    }
    // The name is resolved only on this failure path, so a successful bind does no resource string
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
