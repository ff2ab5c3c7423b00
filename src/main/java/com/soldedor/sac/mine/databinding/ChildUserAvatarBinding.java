/*
 * Binds the child_user_avatar layout to its FrameLayout root, an ImageView and a plain View.
 * inflate builds the root, and bind requires both children, checking avatar first and selectView
 * second.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class ChildUserAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as View, so any view class under R.id.selectView passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View selectView;

  private ChildUserAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets layout params built for it; attachToParent set to true
    // then adds the root to that parent at once.
    View root = inflater.inflate(R.layout.child_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildUserAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: for a tree that has selectView but no avatar, the block exits at the first check
    // and the message names avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The FrameLayout cast matches the type getRoot returns; a root of any other class throws
      // ClassCastException here.
      return new ChildUserAvatarBinding((FrameLayout) rootView, avatar, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
