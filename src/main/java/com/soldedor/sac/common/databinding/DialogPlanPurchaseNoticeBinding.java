/*
 * Binds the dialog_plan_purchase_notice layout: a FrameLayout root with three TextViews (content,
 * hiContainer, sureBtn) and one ImageView, fileImage. bind looks the four up in the order content,
 * fileImage, hiContainer, sureBtn and builds the binding only when each is found. The first absent
 * one is reported by resource name in a NullPointerException.
 */
package com.soldedor.sac.common.databinding;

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

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class DialogPlanPurchaseNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView fileImage;

  /**
   * Bound as a TextView. findChildViewById's result is cast to this type at assignment, so a view
   * of another type with this id fails with ClassCastException.
   */
  @NonNull
  public final TextView hiContainer;

  @NonNull
  public final TextView sureBtn;

  private DialogPlanPurchaseNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull ImageView fileImage, @NonNull TextView hiContainer,
      @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.content = content;
    this.fileImage = fileImage;
    this.hiContainer = hiContainer;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanPurchaseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanPurchaseNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_plan_purchase_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanPurchaseNoticeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, getResourceName reports the view that was
    // missing.
    int id;
    // Example: if content and fileImage are found and hiContainer is null, the block exits with id
    // = R.id.hiContainer and sureBtn is never checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileImage;
      ImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.hiContainer;
      TextView hiContainer = ViewBindings.findChildViewById(rootView, id);
      if (hiContainer == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new DialogPlanPurchaseNoticeBinding((FrameLayout) rootView, content, fileImage,
          hiContainer, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
