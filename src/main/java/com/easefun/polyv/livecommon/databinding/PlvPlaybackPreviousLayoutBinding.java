/*
 * Binds plv_playback_previous_layout, a ConstraintLayout root holding a SmoothRefreshLayout, an
 * error TextView and a RecyclerView. inflate builds the tree and hands the root to bind, which
 * looks the three children up in a fixed order and builds the binding only when all are found, so
 * no field is null afterwards.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class PlvPlaybackPreviousLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothRefreshLayout plvPreviousRefreshLy;

  @NonNull
  public final TextView plvPreviousRequestErrorTv;

  @NonNull
  public final RecyclerView plvPreviousRv;

  private PlvPlaybackPreviousLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothRefreshLayout plvPreviousRefreshLy,
      @NonNull TextView plvPreviousRequestErrorTv, @NonNull RecyclerView plvPreviousRv) {
    this.rootView = rootView;
    this.plvPreviousRefreshLy = plvPreviousRefreshLy;
    this.plvPreviousRequestErrorTv = plvPreviousRequestErrorTv;
    this.plvPreviousRv = plvPreviousRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPlaybackPreviousLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPlaybackPreviousLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, not the parent; the optional addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.plv_playback_previous_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPlaybackPreviousLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; for example, with the refresh layout and error text present but
    // plv_previous_rv absent, the break leaves id at R.id.plv_previous_rv.
    missingId: {
      id = R.id.plv_previous_refreshLy;
      SmoothRefreshLayout plvPreviousRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (plvPreviousRefreshLy == null) {
        break missingId;
      }

      id = R.id.plv_previous_request_error_tv;
      TextView plvPreviousRequestErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (plvPreviousRequestErrorTv == null) {
        break missingId;
      }

      id = R.id.plv_previous_rv;
      RecyclerView plvPreviousRv = ViewBindings.findChildViewById(rootView, id);
      if (plvPreviousRv == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new PlvPlaybackPreviousLayoutBinding((ConstraintLayout) rootView, plvPreviousRefreshLy,
          plvPreviousRequestErrorTv, plvPreviousRv);
    }
    // getResourceName turns the int id into its "package:id/name" form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
