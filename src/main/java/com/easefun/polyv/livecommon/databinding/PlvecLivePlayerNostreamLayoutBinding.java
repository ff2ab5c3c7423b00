/*
 * Binds the no-stream layout, whose root is a FrameLayout, to five typed views: an image, two
 * texts, the two action texts plvChangeLinesTv and plvRefreshTv, and the parent_ly container.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find; otherwise it passes all five to the private constructor.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecLivePlayerNostreamLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nostreamIv;

  @NonNull
  public final TextView nostreamTv;

  /**
   * The id parent_ly also appears in the audio-mode layout, where it is bound as a FrameLayout.
   * Here it is bound as a LinearLayout, so the type depends on which layout is bound, not on the
   * id.
   */
  @NonNull
  public final LinearLayout parentLy;

  @NonNull
  public final TextView plvChangeLinesTv;

  @NonNull
  public final TextView plvRefreshTv;

  private PlvecLivePlayerNostreamLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView nostreamIv, @NonNull TextView nostreamTv, @NonNull LinearLayout parentLy,
      @NonNull TextView plvChangeLinesTv, @NonNull TextView plvRefreshTv) {
    this.rootView = rootView;
    this.nostreamIv = nostreamIv;
    this.nostreamTv = nostreamTv;
    this.parentLy = parentLy;
    this.plvChangeLinesTv = plvChangeLinesTv;
    this.plvRefreshTv = plvRefreshTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerNostreamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerNostreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, addView below needs a
    // non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.plvec_live_player_nostream_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerNostreamLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.nostream_iv;
      ImageView nostreamIv = ViewBindings.findChildViewById(rootView, id);
      if (nostreamIv == null) {
        break missingId;
      }

      id = R.id.nostream_tv;
      TextView nostreamTv = ViewBindings.findChildViewById(rootView, id);
      if (nostreamTv == null) {
        break missingId;
      }

      id = R.id.parent_ly;
      // If the view with this id is not a LinearLayout, assigning it to the typed local throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout parentLy = ViewBindings.findChildViewById(rootView, id);
      if (parentLy == null) {
        break missingId;
      }

      id = R.id.plv_change_lines_tv;
      TextView plvChangeLinesTv = ViewBindings.findChildViewById(rootView, id);
      if (plvChangeLinesTv == null) {
        break missingId;
      }

      id = R.id.plv_refresh_tv;
      TextView plvRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (plvRefreshTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new PlvecLivePlayerNostreamLayoutBinding((FrameLayout) rootView, nostreamIv, nostreamTv,
          parentLy, plvChangeLinesTv, plvRefreshTv);
    }
    // Reached only through a break. For example, if plv_refresh_tv is absent, the first four
    // lookups passed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
