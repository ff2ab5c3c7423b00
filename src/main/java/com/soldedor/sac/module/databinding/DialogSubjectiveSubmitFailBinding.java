/*
 * Binds the dialog_subjective_submit_fail layout, a FrameLayout root with an ImageView closeBtn
 * and a TextView submitBtn. inflate creates the tree and defers to bind, which checks both ids in
 * order and builds the holder only when both exist. Otherwise it throws a NullPointerException
 * whose message carries the first missing id's resource name.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogSubjectiveSubmitFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView submitBtn;

  private DialogSubjectiveSubmitFailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveSubmitFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a parent for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveSubmitFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_subjective_submit_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveSubmitFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast assumes the layout's root is a FrameLayout.
      return new DialogSubjectiveSubmitFailBinding((FrameLayout) rootView, closeBtn, submitBtn);
    }
    // id is the one assigned last before the break. If the first lookup fails, it is closeBtn's id
    // and submitBtn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
