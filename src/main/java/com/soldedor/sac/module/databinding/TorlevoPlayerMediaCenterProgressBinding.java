/*
 * Binds the torlevo_player_media_center_progress tree, a RelativeLayout root with two ImageViews
 * and three TextViews. inflate builds the tree and calls bind, which looks up the five children by
 * ID and builds the binding. rlCenterProgress is not looked up but is the root itself, so
 * getRoot() and rlCenterProgress return the same object.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.torlevo_player_media_center_progress.
 */
@SuppressWarnings("all")
public final class TorlevoPlayerMediaCenterProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout rlCenterProgress;

  @NonNull
  public final TextView tvCurtime;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTottime;

  private TorlevoPlayerMediaCenterProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlCenterProgress, @NonNull TextView tvCurtime,
      @NonNull TextView tvSp, @NonNull TextView tvTottime) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlCenterProgress = rlCenterProgress;
    this.tvCurtime = tvCurtime;
    this.tvSp = tvSp;
    this.tvTottime = tvTottime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The addView below attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.torlevo_player_media_center_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterProgressBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the exception after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is used because this view is the root, and findChildViewById only searches
      // descendants and would not find it. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlCenterProgress = (RelativeLayout) rootView;

      // The last three lookups follow the root cast. If tv_curtime is missing, the message names
      // tv_curtime even though iv_left and iv_right were found.
      id = R.id.tv_curtime;
      TextView tvCurtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurtime == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      TextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_tottime;
      TextView tvTottime = ViewBindings.findChildViewById(rootView, id);
      if (tvTottime == null) {
        break missingId;
      }

      return new TorlevoPlayerMediaCenterProgressBinding((RelativeLayout) rootView, ivLeft, ivRight,
          rlCenterProgress, tvCurtime, tvSp, tvTottime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
