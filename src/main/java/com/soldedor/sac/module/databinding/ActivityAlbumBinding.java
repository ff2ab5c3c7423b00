/*
 * Gives typed access to the views of activity_album. Both inflate overloads create the tree and
 * call bind, which finds ivBack, recyclerView, rvToolbar, tvCompleted and tvTitle by id under a
 * LinearLayout root and throws on the first one missing. The instance it returns holds no other
 * state, only these five final references and the root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds activity_album, whose root must be a LinearLayout.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvToolbar;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvTitle;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rvToolbar, @NonNull TextView tvCompleted, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rvToolbar = rvToolbar;
    this.tvCompleted = tvCompleted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and no attaching, so the root is
   * left without parent LayoutParams.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    int id;
    // R.id.recyclerView is camel case while the other ids use underscores. Each constant must
    // match the id written in activity_album exactly, or the build fails on the missing R.id
    // field.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The LinearLayout cast assumes that the root element of
      // activity_album is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityAlbumBinding((LinearLayout) rootView, ivBack, recyclerView, rvToolbar, tvCompleted, tvTitle);
    }
    // Reached only through a break, so id names the first view missing in lookup order: if
    // tv_completed and tv_title were both absent, the message would cite tv_completed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
