/*
 * Binds the plv_streamer_interact_layout tree, a FrameLayout root that contains a
 * PLVStreamerInteractWebView. The container field and the root are the same object, so only the
 * web view needs a lookup by ID. inflate builds the tree, optionally attaches it, and calls bind,
 * which throws with the ID's name if the web view is missing.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.pelrinex.livescenes.feature.interact.PLVStreamerInteractWebView;

public final class PlvStreamerInteractLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout plvStreamerInteractFlContainer;

  @NonNull
  public final PLVStreamerInteractWebView plvStreamerInteractWeb;

  private PlvStreamerInteractLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout plvStreamerInteractFlContainer,
      @NonNull PLVStreamerInteractWebView plvStreamerInteractWeb) {
    this.rootView = rootView;
    this.plvStreamerInteractFlContainer = plvStreamerInteractFlContainer;
    this.plvStreamerInteractWeb = plvStreamerInteractWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvStreamerInteractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvStreamerInteractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.plv_streamer_interact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvStreamerInteractLayoutBinding bind(@NonNull View rootView) {
    // The container is taken from the root directly, because findChildViewById does not match the
    // root itself. The cast runs before any lookup, so a non-FrameLayout root fails here even when
    // the web view exists.
    FrameLayout plvStreamerInteractFlContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.plv_streamer_interact_web;
      // A view under this ID that is not a PLVStreamerInteractWebView raises ClassCastException on
      // assignment rather than the missing-ID error.
      PLVStreamerInteractWebView plvStreamerInteractWeb = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerInteractWeb == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as the container.
      return new PlvStreamerInteractLayoutBinding((FrameLayout) rootView,
          plvStreamerInteractFlContainer, plvStreamerInteractWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
