/*
 * Binds torlevo_player_media_center_volume, a RelativeLayout root holding one TextView. inflate
 * builds the tree and calls bind. bind casts the root, which also serves as rlCenterVolume, then
 * finds tv_volume and builds the binding, or throws naming tv_volume.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.torlevo_player_media_center_volume.
 */
@SuppressWarnings("all")
public final class TorlevoPlayerMediaCenterVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout rlCenterVolume;

  @NonNull
  public final TextView tvVolume;

  private TorlevoPlayerMediaCenterVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCenterVolume, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.rlCenterVolume = rlCenterVolume;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.torlevo_player_media_center_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlevoPlayerMediaCenterVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root rather than looked up, since findChildViewById checks only
      // descendants. The cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout rlCenterVolume = (RelativeLayout) rootView;

      // This is the only lookup, so on failure id is always R.id.tv_volume and the message names
      // that view.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new TorlevoPlayerMediaCenterVolumeBinding((RelativeLayout) rootView, rlCenterVolume,
          tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
