/*
 * Gives typed access to the dialog_ocr_ing layout, whose FrameLayout root holds one ImageView
 * named gif. bind finds that child or throws, and both inflate methods route through it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogOcrIngBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gif;

  private DialogOcrIngBinding(@NonNull FrameLayout rootView, @NonNull ImageView gif) {
    this.rootView = rootView;
    this.gif = gif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout params, then attaches with addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogOcrIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ocr_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child the labelled block has one exit: if gif is absent, id is still R.id.gif
   * and its resource name goes into the NullPointerException message; a root that is not a
   * FrameLayout fails the cast.
   */
  @NonNull
  public static DialogOcrIngBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      return new DialogOcrIngBinding((FrameLayout) rootView, gif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
