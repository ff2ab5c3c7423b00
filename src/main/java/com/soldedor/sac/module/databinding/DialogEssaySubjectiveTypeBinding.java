/*
 * Turns the dialog_essay_subjective_type layout into one object whose fields are a
 * ConstraintLayout root and six children, one of them an EssayUnderLineTextView. inflate builds
 * the tree from the layout resource and passes the root to bind. bind finds each child by id, in
 * field order, and builds the instance only when all six are present. Calling bind directly on an
 * already inflated tree runs the same checks.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayUnderLineTextView;
import com.soldedor.sac.module.R;

public final class DialogEssaySubjectiveTypeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final FrameLayout dismissView;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EssayUnderLineTextView textView;

  @NonNull
  public final View topView;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private DialogEssaySubjectiveTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull LinearLayout cameraContainer,
      @NonNull FrameLayout dismissView, @NonNull LinearLayout phoneContainer,
      @NonNull EssayUnderLineTextView textView, @NonNull View topView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cameraContainer = cameraContainer;
    this.dismissView = dismissView;
    this.phoneContainer = phoneContainer;
    this.textView = textView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssaySubjectiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssaySubjectiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding is done below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_essay_subjective_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssaySubjectiveTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run bgView, cameraContainer, dismissView, phoneContainer, textView, topView.
    // Example: with dismissView absent, the first two succeed, id becomes R.id.dismissView, the
    // break fires, and the message names dismissView. The last three are never searched.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      LinearLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.dismissView;
      FrameLayout dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      // The found view is cast to EssayUnderLineTextView, so a plain TextView carrying this id
      // throws ClassCastException rather than reaching the missing-view message.
      EssayUnderLineTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root itself is cast last; a root of any other type throws ClassCastException here.
      return new DialogEssaySubjectiveTypeBinding((ConstraintLayout) rootView, bgView,
          cameraContainer, dismissView, phoneContainer, textView, topView);
    }
    // Only reached through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
