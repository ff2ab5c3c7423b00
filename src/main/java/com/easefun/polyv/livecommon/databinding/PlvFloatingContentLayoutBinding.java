/*
 * Binds the floating content layout, whose PLVRoundRectLayout root contains a close image, a
 * switch-anchor layout and a placeholder Space. Callers get an instance from inflate, which
 * creates the view tree and delegates to bind, or from bind on an existing tree. bind resolves the
 * three children in a fixed order and either returns a binding with all of them set or throws
 * naming the first absent id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

@SuppressWarnings("ALL")
public final class PlvFloatingContentLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final ImageView plvFloatingCloseIv;

  @NonNull
  public final PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout;

  @NonNull
  public final Space plvFloatingPlaceholderSpace;

  private PlvFloatingContentLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull ImageView plvFloatingCloseIv,
      @NonNull PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout,
      @NonNull Space plvFloatingPlaceholderSpace) {
    this.rootView = rootView;
    this.plvFloatingCloseIv = plvFloatingCloseIv;
    this.plvFloatingContentSwitchAnchorLayout = plvFloatingContentSwitchAnchorLayout;
    this.plvFloatingPlaceholderSpace = plvFloatingPlaceholderSpace;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; parent only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.plv_floating_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvFloatingContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked close image first, then the switch-anchor layout, then the Space;
      // this order decides which id a failure reports.
      id = R.id.plv_floating_close_iv;
      ImageView plvFloatingCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingCloseIv == null) {
        break missingId;
      }

      id = R.id.plv_floating_content_switch_anchor_layout;
      PLVSwitchViewAnchorLayout plvFloatingContentSwitchAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingContentSwitchAnchorLayout == null) {
        break missingId;
      }

      id = R.id.plv_floating_placeholder_space;
      Space plvFloatingPlaceholderSpace = ViewBindings.findChildViewById(rootView, id);
      if (plvFloatingPlaceholderSpace == null) {
        break missingId;
      }

      // The root is cast to PLVRoundRectLayout, so binding a view tree with another root type
      // throws ClassCastException instead of the missing-view error.
      return new PlvFloatingContentLayoutBinding((PLVRoundRectLayout) rootView, plvFloatingCloseIv,
          plvFloatingContentSwitchAnchorLayout, plvFloatingPlaceholderSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
