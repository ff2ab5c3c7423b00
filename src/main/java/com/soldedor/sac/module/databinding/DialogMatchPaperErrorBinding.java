/*
 * Binds the dialog_match_paper_error layout, which has no views bound by id, so the binding holds
 * only its LinearLayout root. Both inflate overloads inflate the tree and end in bind.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class DialogMatchPaperErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogMatchPaperErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchPaperErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchPaperErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_match_paper_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchPaperErrorBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the missing-view check other bindings do, so a null
    // root throws here with the message rootView; a non-null root of the wrong type fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogMatchPaperErrorBinding((LinearLayout) rootView);
  }
}
