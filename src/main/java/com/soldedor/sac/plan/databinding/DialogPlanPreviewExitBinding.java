/*
 * Gives typed access to a LinearLayout root and its cancelBtn and exitBtn TextViews. The
 * one-argument inflate delegates with no parent. Every route ends in bind, which throws with the
 * missing id's name if either button is absent.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds dialog_plan_preview_exit. The one-argument inflate is looked up by reflection from PlanPreviewActivity.
 */
public final class DialogPlanPreviewExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView exitBtn;

  private DialogPlanPreviewExitBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView exitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogPlanPreviewExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanPreviewExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_plan_preview_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanPreviewExitBinding bind(@NonNull View rootView) {
    int id;
    // cancelBtn is checked first, so when both buttons are missing the message names cancelBtn.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException after both lookups succeed.
      return new DialogPlanPreviewExitBinding((LinearLayout) rootView, cancelBtn, exitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
