/*
 * Wraps the activity_plan_chat layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up five child views by id and stores them, with the root, in
 * final fields. After construction nothing is reassigned: callers reach the views through the
 * public fields and the whole tree through getRoot.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class ActivityPlanChatBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout and returned by getRoot; it is not itself
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolBar;

  private ActivityPlanChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomBtn,
      @NonNull ImageView closeBtn, @NonNull View progress, @NonNull TextView title,
      @NonNull FrameLayout toolBar) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.closeBtn = closeBtn;
    this.progress = progress;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build matching layout params. Attaching is done
    // separately below, so root is the inflated view and not the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_plan_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if bottomBtn is found
    // but closeBtn is not, id still holds R.id.closeBtn and the exception names that resource.
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException, and only after every lookup has succeeded.
      return new ActivityPlanChatBinding((RelativeLayout) rootView, bottomBtn, closeBtn, progress,
          title, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
