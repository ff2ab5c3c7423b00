/*
 * Binds dialog_gzk_essay_app_prompt, either by inflating it or by wrapping a given root, then
 * looks up btnSure, a TextView, and container, a LinearLayout, under a FrameLayout root. bind
 * throws, naming the first missing id, so both fields are non-null once an instance exists.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binding for dialog_gzk_essay_app_prompt: a container with the confirm button.
 */
public final class DialogGzkEssayAppPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout container;

  private DialogGzkEssayAppPromptBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSure, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkEssayAppPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is this layout's own FrameLayout.
   * parent only drives LayoutParams and must be non-null if attachToParent is true.
   */
  @NonNull
  public static DialogGzkEssayAppPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_essay_app_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkEssayAppPromptBinding bind(@NonNull View rootView) {
    int id;
    // btn_sure is checked before container, so when both are missing only btn_sure is reported.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, not the
      // NullPointerException below.
      return new DialogGzkEssayAppPromptBinding((FrameLayout) rootView, btnSure, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
