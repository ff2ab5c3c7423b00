/*
 * Binds the item_main_tab layout: a RelativeLayout container, an icon, a name, a
 * LottieAnimationView and an image tag, under a FrameLayout root. inflate builds the tree and
 * passes its root to bind, which looks up the five views in order and returns the binding. The
 * first view not found makes bind throw with its resource name.
 */
package com.soldedor.sac.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.R;

public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LottieAnimationView newTag;

  @NonNull
  public final ImageView tag;

  /**
   * Called only from bind, after every lookup has produced a view.
   */
  private ItemMainTabBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull LottieAnimationView newTag,
      @NonNull ImageView tag) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.name = name;
    this.newTag = newTag;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params, but nothing is attached here, so the
    // returned view is always the item's own root.
    View root = inflater.inflate(R.layout.item_main_tab, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup breaks to the throw below; the order container, icon, name, newTag, tag
    // decides which ID is reported first.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newTag;
      // Typed as the Lottie library's LottieAnimationView, so the view under this ID must be one.
      LottieAnimationView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Built only when all five views exist; the root cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ItemMainTabBinding((FrameLayout) rootView, container, icon, name, newTag, tag);
    }
    // Converts the held ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
