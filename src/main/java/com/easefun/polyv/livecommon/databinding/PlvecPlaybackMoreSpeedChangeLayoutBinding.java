/*
 * Binds the playback speed change layout, rooted at a RelativeLayout, to eight typed children:
 * five TextViews, a ConstraintLayout, a LinearLayout and a PLVOrientationSensibleLinearLayout from
 * this library's widget package. inflate turns the layout resource into a view and passes it to
 * bind. bind resolves the eight ids one after another and returns a holder with all of them, or
 * throws naming the first id it could not find. The holder keeps no other state, and each bind
 * call creates a new holder, so two holders bound to the same root share those views.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVOrientationSensibleLinearLayout;

public final class PlvecPlaybackMoreSpeedChangeLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the underscores of their ids, so change_speed_0_5 becomes changeSpeed05 and
   * change_speed_1_2_5 becomes changeSpeed125.
   */
  @NonNull
  public final TextView changeSpeed05;

  @NonNull
  public final TextView changeSpeed1;

  @NonNull
  public final TextView changeSpeed125;

  @NonNull
  public final TextView changeSpeed15;

  @NonNull
  public final TextView changeSpeed2;

  @NonNull
  public final ConstraintLayout changeSpeedLy;

  @NonNull
  public final LinearLayout moreLy;

  /**
   * A custom widget class; if the view under this id is not of that type, the typed assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy;

  private PlvecPlaybackMoreSpeedChangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeSpeed05, @NonNull TextView changeSpeed1,
      @NonNull TextView changeSpeed125, @NonNull TextView changeSpeed15,
      @NonNull TextView changeSpeed2, @NonNull ConstraintLayout changeSpeedLy,
      @NonNull LinearLayout moreLy,
      @NonNull PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy) {
    this.rootView = rootView;
    this.changeSpeed05 = changeSpeed05;
    this.changeSpeed1 = changeSpeed1;
    this.changeSpeed125 = changeSpeed125;
    this.changeSpeed15 = changeSpeed15;
    this.changeSpeed2 = changeSpeed2;
    this.changeSpeedLy = changeSpeedLy;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreSpeedOrientationLy = plvecPlaybackMoreSpeedOrientationLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plvec_playback_more_speed_change_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because the inflate call above only used it for layout
      // params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackMoreSpeedChangeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Eight lookups run in this order, and the first null breaks out with id still set to that
      // lookup; if only more_ly is absent, six lookups succeed and the message names more_ly.
      id = R.id.change_speed_0_5;
      TextView changeSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed05 == null) {
        break missingId;
      }

      id = R.id.change_speed_1;
      TextView changeSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed1 == null) {
        break missingId;
      }

      id = R.id.change_speed_1_2_5;
      TextView changeSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed125 == null) {
        break missingId;
      }

      id = R.id.change_speed_1_5;
      TextView changeSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed15 == null) {
        break missingId;
      }

      id = R.id.change_speed_2;
      TextView changeSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeed2 == null) {
        break missingId;
      }

      id = R.id.change_speed_ly;
      ConstraintLayout changeSpeedLy = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeedLy == null) {
        break missingId;
      }

      // Uses the same id as the reward panel binding's moreLy, but each lookup is limited to its
      // own root, so neither binding resolves to the other's view.
      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_speed_orientation_ly;
      PLVOrientationSensibleLinearLayout plvecPlaybackMoreSpeedOrientationLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreSpeedOrientationLy == null) {
        break missingId;
      }

      return new PlvecPlaybackMoreSpeedChangeLayoutBinding((RelativeLayout) rootView, changeSpeed05,
          changeSpeed1, changeSpeed125, changeSpeed15, changeSpeed2, changeSpeedLy, moreLy,
          plvecPlaybackMoreSpeedOrientationLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
