/*
 * Turns the dialog_essay_sub_type layout into one object with typed fields for five child views.
 * Both inflate overloads build the view tree from the layout resource and then pass its root to
 * bind. bind looks up each child by id and only then calls the private constructor. A caller that
 * already holds the inflated tree can call bind directly, and gets the same checks as a fresh
 * inflate.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.MeshView;
import com.soldedor.sac.module.R;

public final class DialogEssaySubTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View app;

  @NonNull
  public final View bgView;

  @NonNull
  public final MeshView meshView;

  @NonNull
  public final View paper;

  @NonNull
  public final ConstraintLayout targetView;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets was found
   * non-null there first.
   */
  private DialogEssaySubTypeBinding(@NonNull FrameLayout rootView, @NonNull View app,
      @NonNull View bgView, @NonNull MeshView meshView, @NonNull View paper,
      @NonNull ConstraintLayout targetView) {
    this.rootView = rootView;
    this.app = app;
    this.bgView = bgView;
    this.meshView = meshView;
    this.paper = paper;
    this.targetView = targetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssaySubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element have no container to
    // build layout params from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssaySubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params suited to that
    // parent while adding it stays with the check below. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_essay_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssaySubTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if app, bgView and meshView are found but paper is not, id still holds R.id.paper
    // when the break fires, so the message names paper. targetView is then never searched.
    missingId: {
      id = R.id.app;
      View app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.meshView;
      MeshView meshView = ViewBindings.findChildViewById(rootView, id);
      if (meshView == null) {
        break missingId;
      }

      id = R.id.paper;
      View paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.targetView;
      ConstraintLayout targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout, even
      // when all five children exist.
      return new DialogEssaySubTypeBinding((FrameLayout) rootView, app, bgView, meshView, paper,
          targetView);
    }
    // getResourceName gives the full name, in the form package:id/entry, of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
