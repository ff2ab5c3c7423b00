/*
 * Typed access to the views of the activity_setting_privacy_set layout: a LinearLayout root, a
 * LinearLayout container, four SwitchCompat toggles and a SacToolbar. Either inflate overload
 * inflates the layout and delegates to bind, which resolves the six children in a fixed order and
 * stores them in the final fields. Lookup stops at the first absent child and throws a
 * NullPointerException carrying that child's resource name, so a partly bound object is never
 * returned.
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

public final class ActivitySettingPrivacySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout suggestCourse;

  @NonNull
  public final SwitchCompat switchCourseFeedBack;

  @NonNull
  public final SwitchCompat switchNote;

  @NonNull
  public final SwitchCompat switchSearchModule;

  @NonNull
  public final SwitchCompat switchSuggestCourse;

  @NonNull
  public final SacToolbar toolbar;

  private ActivitySettingPrivacySetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout suggestCourse, @NonNull SwitchCompat switchCourseFeedBack,
      @NonNull SwitchCompat switchNote, @NonNull SwitchCompat switchSearchModule,
      @NonNull SwitchCompat switchSuggestCourse, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.suggestCourse = suggestCourse;
    this.switchCourseFeedBack = switchCourseFeedBack;
    this.switchNote = switchNote;
    this.switchSearchModule = switchSearchModule;
    this.switchSuggestCourse = switchSuggestCourse;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a detached view tree that the caller must place into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it is used only to shape the root's layout parameters; the view is
    // not attached at this point, and addView below does that when requested.
    View root = inflater.inflate(R.layout.activity_setting_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacySetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order and stop at the first failure; for example, if both
    // switchNote and toolbar are missing, the exception names only switchNote, and the toolbar is
    // never looked up.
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

      id = R.id.switchNote;
      SwitchCompat switchNote = ViewBindings.findChildViewById(rootView, id);
      if (switchNote == null) {
        break missingId;
      }

      id = R.id.switchSearchModule;
      SwitchCompat switchSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchModule == null) {
        break missingId;
      }

      id = R.id.switchSuggestCourse;
      SwitchCompat switchSuggestCourse = ViewBindings.findChildViewById(rootView, id);
      if (switchSuggestCourse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // that is not a SacToolbar fails with ClassCastException here rather than with the
      // missing-view message.
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a root of another type
      // throws ClassCastException.
      return new ActivitySettingPrivacySetBinding((LinearLayout) rootView, suggestCourse,
          switchCourseFeedBack, switchNote, switchSearchModule, switchSuggestCourse, toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
