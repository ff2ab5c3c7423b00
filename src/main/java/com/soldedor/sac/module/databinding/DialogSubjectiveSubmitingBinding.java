/*
 * Binds the dialog_subjective_submiting layout, a FrameLayout that holds a LinearLayout container
 * and an ImageView loadingImage. inflate builds the tree and bind resolves the two ids. The result
 * holds direct references, so callers reach these views without further findViewById calls.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogSubjectiveSubmitingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id anywhere below the root, so it need not be a direct child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView loadingImage;

  private DialogSubjectiveSubmitingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.container = container;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveSubmitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveSubmitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below so that bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_subjective_submiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveSubmitingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      // Both ids resolved; the cast assumes a FrameLayout root.
      return new DialogSubjectiveSubmitingBinding((FrameLayout) rootView, container, loadingImage);
    }
    // With container missing, id is R.id.container, the message ends in its resource name, and
    // loadingImage is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
