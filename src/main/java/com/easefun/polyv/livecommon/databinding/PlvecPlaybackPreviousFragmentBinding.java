/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views: bind only checks the
 * root for null and casts it, and getRoot returns it.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;

public final class PlvecPlaybackPreviousFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlvecPlaybackPreviousFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the new ConstraintLayout rather than parent; a
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.plvec_playback_previous_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding bind(@NonNull View rootView) {
    // No child IDs are checked, so a null root is the only failure reported as a
    // NullPointerException; a root of another class fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlvecPlaybackPreviousFragmentBinding((ConstraintLayout) rootView);
  }
}
