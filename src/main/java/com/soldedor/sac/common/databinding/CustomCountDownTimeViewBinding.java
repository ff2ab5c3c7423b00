/*
 * Binds the custom_count_down_time_view layout, a LinearLayout root with five TextViews: hourText,
 * minuteText, secondsText, splite1 and splite2. inflate builds the tree and hands it to bind,
 * which resolves the five ids in that order and fails on the first one absent, so a returned
 * binding always has all five fields set.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class CustomCountDownTimeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondsText;

  @NonNull
  public final TextView splite1;

  @NonNull
  public final TextView splite2;

  private CustomCountDownTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hourText,
      @NonNull TextView minuteText, @NonNull TextView secondsText, @NonNull TextView splite1,
      @NonNull TextView splite2) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondsText = secondsText;
    this.splite1 = splite1;
    this.splite2 = splite2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though it is not attached here; attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_count_down_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCountDownTimeViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw below can report which id was missing.
    int id;
    // Checks stop at the first null. With hourText and minuteText present but secondsText absent,
    // the error names R.id.secondsText, and splite1 and splite2 are not looked up.
    missingId: {
      id = R.id.hourText;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minuteText;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.secondsText;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.splite1;
      TextView splite1 = ViewBindings.findChildViewById(rootView, id);
      if (splite1 == null) {
        break missingId;
      }

      id = R.id.splite2;
      TextView splite2 = ViewBindings.findChildViewById(rootView, id);
      if (splite2 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout still throws
      // ClassCastException even when all five children are present.
      return new CustomCountDownTimeViewBinding((LinearLayout) rootView, hourText, minuteText,
          secondsText, splite1, splite2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
