/*
 * Gives typed access to the views of the dialog_aat_guide_listener layout: a ConstraintLayout
 * container and a tv_listen label inside a FrameLayout root. The inflate overloads create the tree
 * and hand it to bind, which finds both children by id before constructing the binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogAatGuideListenerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id and distinct from the FrameLayout root, unlike the container fields that
   * alias the root in the symmetry dialog bindings.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvListen;

  private DialogAatGuideListenerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvListen) {
    this.rootView = rootView;
    this.container = container;
    this.tvListen = tvListen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAatGuideListenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAatGuideListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching is done by the addView below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_aat_guide_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAatGuideListenerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.container;
      // Checked first, so a tree lacking both children reports container rather than tv_listen.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after both lookups have succeeded.
      return new DialogAatGuideListenerBinding((FrameLayout) rootView, container, tvListen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
