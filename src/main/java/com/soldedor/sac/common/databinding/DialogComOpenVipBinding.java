/*
 * Binds the dialog_com_open_vip layout: a FrameLayout root with bottomButton, a TextView, and
 * imageView, an ImageView. inflate passes the new tree to bind, which finds both children by id
 * before building the binding and throws naming the first id it cannot find.
 */
package com.soldedor.sac.common.databinding;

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

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class DialogComOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView imageView;

  private DialogComOpenVipBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomButton,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It is attached via addView when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_com_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // bottomButton is checked first, so if both are missing the message names bottomButton. If
    // only imageView is missing, id still holds R.id.imageView at the break.
    missingId: {
      id = R.id.bottomButton;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogComOpenVipBinding((FrameLayout) rootView, bottomButton, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
