/*
 * Gives typed access to a SeekBar and two TextViews inflated from a merge layout. inflate adds the
 * layout's children to the caller's parent and passes that parent to bind, which finds the three
 * views by ID or throws naming the first missing one.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds gzk_video_progress, whose root must be a View.
 */
public final class GzkVideoProgressBinding implements ViewBinding {
  /**
   * The caller's container, not a view from the layout, because a merge layout has no root element
   * of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvLeftProgress;

  @NonNull
  public final TextView tvRightProgress;

  private GzkVideoProgressBinding(@NonNull View rootView, @NonNull SeekBar seekBar, @NonNull TextView tvLeftProgress, @NonNull TextView tvRightProgress) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvLeftProgress = tvLeftProgress;
    this.tvRightProgress = tvRightProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout: its children go straight into parent, which becomes the root.
   */
  @NonNull
  public static GzkVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with "parent" because the merge content cannot be inflated without a container to
    // receive it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gzk_video_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static GzkVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order seekBar, tv_left_progress, tv_right_progress; if only
    // tv_left_progress is absent, id holds R.id.tv_left_progress at the break and
    // tv_right_progress is never searched.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_left_progress;
      TextView tvLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_progress;
      TextView tvRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRightProgress == null) {
        break missingId;
      }

      return new GzkVideoProgressBinding(rootView, seekBar, tvLeftProgress, tvRightProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
