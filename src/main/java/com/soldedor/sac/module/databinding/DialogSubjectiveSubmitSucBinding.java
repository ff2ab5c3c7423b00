/*
 * Binds the dialog_subjective_submit_suc layout, a FrameLayout with an ImageView and two
 * TextViews, desc and submitBtn. Both inflate overloads end in bind, so a holder always comes from
 * a successful lookup of all three ids. desc and submitBtn share a type, so only their ids tell
 * them apart.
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

public final class DialogSubjectiveSubmitSucBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView submitBtn;

  private DialogSubjectiveSubmitSucBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView desc, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.desc = desc;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveSubmitSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveSubmitSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: a parent here only lends layout params, and the
    // addView below does the attach.
    View root = inflater.inflate(R.layout.dialog_subjective_submit_suc, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveSubmitSucBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Only reached once closeBtn, desc and submitBtn were all found, in that order; the root is
      // cast to FrameLayout.
      return new DialogSubjectiveSubmitSucBinding((FrameLayout) rootView, closeBtn, desc, submitBtn);
    }
    // If desc is the first absent view, id holds R.id.desc and the message names it; submitBtn was
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
