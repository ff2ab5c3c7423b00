/*
 * Gives typed handles to the two ImageViews of dialog_invitation_code_prompt, closeBtn and
 * imageView, under a FrameLayout root. Either inflate overload inflates the layout unattached,
 * attaches it to parent only when attachToParent is true, and passes the root to bind. bind checks
 * closeBtn before imageView and throws, naming the first missing id.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;

/**
 * Typed handles to the views of dialog_invitation_code_prompt: the image that tells how to get an
 * invitation code and its close button.
 */
public final class DialogInvitationCodePromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView;

  private DialogInvitationCodePromptBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCodePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCodePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so the returned binding's root is the
    // layout root even when parent is given.
    View root = inflater.inflate(R.layout.dialog_invitation_code_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCodePromptBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a missing view breaks out with id set to that view's id, so only the
    // success path reaches the constructor.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogInvitationCodePromptBinding((FrameLayout) rootView, closeBtn, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
