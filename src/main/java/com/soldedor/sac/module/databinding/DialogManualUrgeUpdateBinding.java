/*
 * Binds the dialog_manual_urge_update layout, which exposes no child views, so the binding only
 * holds and returns its FrameLayout root. inflate builds the tree, adds it to a parent when asked,
 * and passes it to bind.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class DialogManualUrgeUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogManualUrgeUpdateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualUrgeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualUrgeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manual_urge_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualUrgeUpdateBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, bind checks rootView for null explicitly, so a null argument
    // throws a NullPointerException with the message rootView instead of producing a binding
    // around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogManualUrgeUpdateBinding((FrameLayout) rootView);
  }
}
