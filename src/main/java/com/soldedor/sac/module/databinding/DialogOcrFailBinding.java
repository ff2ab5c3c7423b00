/*
 * Gives typed access to the dialog_ocr_fail layout: a FrameLayout root, an ImageView closeBtn and
 * a TextView reSubmit. Both inflate paths end in bind, which finds the two children or throws, so
 * the fields are never null once constructed.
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

public final class DialogOcrFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView reSubmit;

  private DialogOcrFailBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView reSubmit) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.reSubmit = reSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes the root's layout params during inflation; attaching happens
   * through addView and only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static DialogOcrFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ocr_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * closeBtn is looked up before reSubmit, so when both are missing the exception names closeBtn;
   * when the block is left, id holds the id of the lookup that failed.
   */
  @NonNull
  public static DialogOcrFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.reSubmit;
      TextView reSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reSubmit == null) {
        break missingId;
      }

      return new DialogOcrFailBinding((FrameLayout) rootView, closeBtn, reSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
