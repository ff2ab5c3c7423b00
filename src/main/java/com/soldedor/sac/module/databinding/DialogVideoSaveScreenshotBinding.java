/*
 * Binds the dialog_video_save_screenshot layout, a FrameLayout holding a VoteCloseView, a
 * LinearLayout, an ImageView and a TextView. The inflate overloads build the tree and hand it to
 * bind. bind resolves the four ids in field order and returns a holder of final references, or
 * throws NullPointerException with the first unresolved id.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.VoteCloseView;
import com.soldedor.sac.module.R;

public final class DialogVideoSaveScreenshotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as VoteCloseView, unlike the ImageView closeBtn fields of the subjective dialogs, so
   * code written against those does not fit here.
   */
  @NonNull
  public final VoteCloseView closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView reportBtn;

  private DialogVideoSaveScreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull VoteCloseView closeBtn, @NonNull LinearLayout container,
      @NonNull ImageView imageView, @NonNull TextView reportBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.container = container;
    this.imageView = imageView;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSaveScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSaveScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is the layout root, which bind needs; the caller's
    // flag is applied just below.
    View root = inflater.inflate(R.layout.dialog_video_save_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSaveScreenshotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      VoteCloseView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // Reached with all four views found; the root must be a FrameLayout.
      return new DialogVideoSaveScreenshotBinding((FrameLayout) rootView, closeBtn, container,
          imageView, reportBtn);
    }
    // If closeBtn and container are present but imageView is missing, the message gives
    // R.id.imageView's name and reportBtn is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
