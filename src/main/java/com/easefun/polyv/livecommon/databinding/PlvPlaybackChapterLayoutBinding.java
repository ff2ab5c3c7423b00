/*
 * Binds plv_playback_chapter_layout, a ConstraintLayout root holding one RecyclerView exposed as
 * plvChapterRv. inflate builds the tree and delegates to bind, which finds the list by id and
 * throws rather than return a binding without it.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvPlaybackChapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView plvChapterRv;

  private PlvPlaybackChapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView plvChapterRv) {
    this.rootView = rootView;
    this.plvChapterRv = plvChapterRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPlaybackChapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPlaybackChapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ConstraintLayout root; attaching happens
    // separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.plv_playback_chapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPlaybackChapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The only missing-view path: plv_chapter_rv is not found under the root, and the message then
    // names that id.
    missingId: {
      id = R.id.plv_chapter_rv;
      RecyclerView plvChapterRv = ViewBindings.findChildViewById(rootView, id);
      if (plvChapterRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead.
      return new PlvPlaybackChapterLayoutBinding((ConstraintLayout) rootView, plvChapterRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
