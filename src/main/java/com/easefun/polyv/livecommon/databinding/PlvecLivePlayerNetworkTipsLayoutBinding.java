/*
 * Binds the network-tips layout, whose root is a ConstraintLayout, to four typed views. Judging by
 * the names, these are a latency tip inside a triangle-indicator layout, its text, a close icon
 * and a gradient text for a poor-network tip. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up the four children in a fixed order, stops at the first
 * missing one with a NullPointerException naming its id, and otherwise builds the instance through
 * the private constructor.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;

public final class PlvecLivePlayerNetworkTipsLayoutBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. A root of another class throws
   * ClassCastException once all four lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In the layout this view may hold plvecLivePlayerNetworkChangeLatencyTv, but bind searches the
   * whole tree from the root. The two fields are therefore looked up independently, not as parent
   * and child.
   */
  @NonNull
  public final PLVTriangleIndicateLayout plvecLivePlayerNetworkChangeLatencyTipsLayout;

  @NonNull
  public final TextView plvecLivePlayerNetworkChangeLatencyTv;

  @NonNull
  public final ImageView plvecLivePlayerNetworkCloseBadTipsIv;

  @NonNull
  public final PLVRoundRectGradientTextView plvecLivePlayerNetworkNotGoodTipsTv;

  /**
   * The constructor is private and only stores its arguments. Its sole caller, bind, has already
   * rejected nulls.
   */
  private PlvecLivePlayerNetworkTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVTriangleIndicateLayout plvecLivePlayerNetworkChangeLatencyTipsLayout,
      @NonNull TextView plvecLivePlayerNetworkChangeLatencyTv,
      @NonNull ImageView plvecLivePlayerNetworkCloseBadTipsIv,
      @NonNull PLVRoundRectGradientTextView plvecLivePlayerNetworkNotGoodTipsTv) {
    this.rootView = rootView;
    this.plvecLivePlayerNetworkChangeLatencyTipsLayout = plvecLivePlayerNetworkChangeLatencyTipsLayout;
    this.plvecLivePlayerNetworkChangeLatencyTv = plvecLivePlayerNetworkChangeLatencyTv;
    this.plvecLivePlayerNetworkCloseBadTipsIv = plvecLivePlayerNetworkCloseBadTipsIv;
    this.plvecLivePlayerNetworkNotGoodTipsTv = plvecLivePlayerNetworkNotGoodTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerNetworkTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerNetworkTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added below only when attachToParent is
    // true, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plvec_live_player_network_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerNetworkTipsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.plvec_live_player_network_change_latency_tips_layout;
      // findChildViewById returns null for an absent id. A view of a different class under the id
      // throws ClassCastException when it is assigned to the typed local.
      PLVTriangleIndicateLayout plvecLivePlayerNetworkChangeLatencyTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerNetworkChangeLatencyTipsLayout == null) {
        break missingId;
      }

      id = R.id.plvec_live_player_network_change_latency_tv;
      TextView plvecLivePlayerNetworkChangeLatencyTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerNetworkChangeLatencyTv == null) {
        break missingId;
      }

      id = R.id.plvec_live_player_network_close_bad_tips_iv;
      ImageView plvecLivePlayerNetworkCloseBadTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerNetworkCloseBadTipsIv == null) {
        break missingId;
      }

      id = R.id.plvec_live_player_network_not_good_tips_tv;
      PLVRoundRectGradientTextView plvecLivePlayerNetworkNotGoodTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerNetworkNotGoodTipsTv == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new PlvecLivePlayerNetworkTipsLayoutBinding((ConstraintLayout) rootView,
          plvecLivePlayerNetworkChangeLatencyTipsLayout, plvecLivePlayerNetworkChangeLatencyTv,
          plvecLivePlayerNetworkCloseBadTipsIv, plvecLivePlayerNetworkNotGoodTipsTv);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if only the
    // close icon is absent, the first two lookups passed and the message ends with the full
    // resource name of plvec_live_player_network_close_bad_tips_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
