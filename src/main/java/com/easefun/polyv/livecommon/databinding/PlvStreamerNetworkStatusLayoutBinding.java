/*
 * Binds the plv_streamer_network_status_layout tree, a PLVRoundRectConstraintLayout root holding a
 * status ImageView and a status TextView. plvStreamerNetworkStatusLayoutRoot is the root itself,
 * cast to its own type rather than looked up by ID. inflate builds the tree, optionally attaches
 * it, and calls bind. bind looks up the image, then casts the root, then looks up the text, and
 * throws with the first missing ID's name if a child is absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;

public final class PlvStreamerNetworkStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectConstraintLayout rootView;

  @NonNull
  public final ImageView plvStreamerNetworkStatusIv;

  /**
   * The same object as rootView. Keeping a public field for it gives callers typed access to the
   * root without calling getRoot.
   */
  @NonNull
  public final PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot;

  @NonNull
  public final TextView plvStreamerNetworkStatusTv;

  private PlvStreamerNetworkStatusLayoutBinding(
      @NonNull PLVRoundRectConstraintLayout rootView, @NonNull ImageView plvStreamerNetworkStatusIv,
      @NonNull PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot,
      @NonNull TextView plvStreamerNetworkStatusTv) {
    this.rootView = rootView;
    this.plvStreamerNetworkStatusIv = plvStreamerNetworkStatusIv;
    this.plvStreamerNetworkStatusLayoutRoot = plvStreamerNetworkStatusLayoutRoot;
    this.plvStreamerNetworkStatusTv = plvStreamerNetworkStatusTv;
  }

  @Override
  @NonNull
  public PLVRoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent happens through addView below, never during inflation.
    View root = inflater.inflate(R.layout.plv_streamer_network_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvStreamerNetworkStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plv_streamer_network_status_iv;
      // This is checked first; if both children are missing, the exception names
      // plv_streamer_network_status_iv.
      ImageView plvStreamerNetworkStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkStatusIv == null) {
        break missingId;
      }

      // The cast runs between the two lookups. A missing image is therefore reported before a
      // wrong root type would raise ClassCastException, but a wrong root type is raised before a
      // missing text view would be reported.
      PLVRoundRectConstraintLayout plvStreamerNetworkStatusLayoutRoot = (PLVRoundRectConstraintLayout) rootView;

      id = R.id.plv_streamer_network_status_tv;
      TextView plvStreamerNetworkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkStatusTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and
      // plvStreamerNetworkStatusLayoutRoot both refer to the same view.
      return new PlvStreamerNetworkStatusLayoutBinding((PLVRoundRectConstraintLayout) rootView,
          plvStreamerNetworkStatusIv, plvStreamerNetworkStatusLayoutRoot,
          plvStreamerNetworkStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
