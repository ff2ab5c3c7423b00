/*
 * Binds the plv_streamer_network_status_detail_layout tree, whose root is a
 * PLVTriangleIndicateLayout holding a delay TextView and a packet-loss TextView. inflate builds
 * the tree, optionally adds it to a parent, and calls bind. bind finds both text views by ID in a
 * fixed order and throws with the first missing ID's name if either is absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;

public final class PlvStreamerNetworkStatusDetailLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view with its PLVTriangleIndicateLayout type rather than as a plain View.
   */
  @NonNull
  private final PLVTriangleIndicateLayout rootView;

  @NonNull
  public final TextView plvStreamerNetworkDelayTv;

  @NonNull
  public final TextView plvStreamerNetworkPacketLossTv;

  private PlvStreamerNetworkStatusDetailLayoutBinding(
      @NonNull PLVTriangleIndicateLayout rootView, @NonNull TextView plvStreamerNetworkDelayTv,
      @NonNull TextView plvStreamerNetworkPacketLossTv) {
    this.rootView = rootView;
    this.plvStreamerNetworkDelayTv = plvStreamerNetworkDelayTv;
    this.plvStreamerNetworkPacketLossTv = plvStreamerNetworkPacketLossTv;
  }

  @Override
  @NonNull
  public PLVTriangleIndicateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvStreamerNetworkStatusDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvStreamerNetworkStatusDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attachment; a true attachToParent with a null parent then fails
    // at addView.
    View root = inflater.inflate(R.layout.plv_streamer_network_status_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvStreamerNetworkStatusDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delay view is checked before the packet-loss view, so if both are missing the message
      // names plv_streamer_network_delay_tv.
      id = R.id.plv_streamer_network_delay_tv;
      TextView plvStreamerNetworkDelayTv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkDelayTv == null) {
        break missingId;
      }

      id = R.id.plv_streamer_network_packet_loss_tv;
      TextView plvStreamerNetworkPacketLossTv = ViewBindings.findChildViewById(rootView, id);
      if (plvStreamerNetworkPacketLossTv == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root of another type raises ClassCastException
      // only once both children have been found.
      return new PlvStreamerNetworkStatusDetailLayoutBinding((PLVTriangleIndicateLayout) rootView,
          plvStreamerNetworkDelayTv, plvStreamerNetworkPacketLossTv);
    }
    // The numeric ID left from the failed lookup is turned into its resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
