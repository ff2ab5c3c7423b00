/*
 * Binds the landscape link-mic invitation layout, rooted at a ConstraintLayout, to fifteen typed
 * fields covering its title, accept and cancel actions, camera and microphone controls, camera
 * preview, hint layouts and privacy notice. inflate creates the tree detached, optionally adds it
 * to parent, and passes it to bind. bind looks each view up by id in a fixed order. Every view is
 * required: the first one not found aborts binding with an exception naming its id, and the root
 * is cast only after all lookups succeed.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;

public final class PlvecLinkmicInvitationLandLayoutBinding implements ViewBinding {
  /**
   * The same object that bind received, typed as ConstraintLayout after the cast at the end of
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PLVRoundRectGradientTextView plvlcLinkmicInvitationAcceptTv;

  @NonNull
  public final ConstraintLayout plvlcLinkmicInvitationCameraClosedHintLayout;

  @NonNull
  public final ImageView plvlcLinkmicInvitationCameraIv;

  @NonNull
  public final PLVRoundRectConstraintLayout plvlcLinkmicInvitationCameraLayout;

  @NonNull
  public final TextureView plvlcLinkmicInvitationCameraPreviewView;

  @NonNull
  public final Switch plvlcLinkmicInvitationCameraSwitch;

  @NonNull
  public final TextView plvlcLinkmicInvitationCameraTv;

  @NonNull
  public final TextView plvlcLinkmicInvitationCancelTv;

  @NonNull
  public final ImageView plvlcLinkmicInvitationMicrophoneIv;

  @NonNull
  public final Switch plvlcLinkmicInvitationMicrophoneSwitch;

  @NonNull
  public final TextView plvlcLinkmicInvitationMicrophoneTv;

  @NonNull
  public final ConstraintLayout plvlcLinkmicInvitationOnlyAudioHintLayout;

  @NonNull
  public final ImageView plvlcLinkmicInvitationPrivacyNotifyIv;

  @NonNull
  public final TextView plvlcLinkmicInvitationPrivacyNotifyTv;

  @NonNull
  public final TextView plvlcLinkmicInvitationTitleTv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what keeps
   * all fields non-null.
   */
  private PlvecLinkmicInvitationLandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVRoundRectGradientTextView plvlcLinkmicInvitationAcceptTv,
      @NonNull ConstraintLayout plvlcLinkmicInvitationCameraClosedHintLayout,
      @NonNull ImageView plvlcLinkmicInvitationCameraIv,
      @NonNull PLVRoundRectConstraintLayout plvlcLinkmicInvitationCameraLayout,
      @NonNull TextureView plvlcLinkmicInvitationCameraPreviewView,
      @NonNull Switch plvlcLinkmicInvitationCameraSwitch,
      @NonNull TextView plvlcLinkmicInvitationCameraTv,
      @NonNull TextView plvlcLinkmicInvitationCancelTv,
      @NonNull ImageView plvlcLinkmicInvitationMicrophoneIv,
      @NonNull Switch plvlcLinkmicInvitationMicrophoneSwitch,
      @NonNull TextView plvlcLinkmicInvitationMicrophoneTv,
      @NonNull ConstraintLayout plvlcLinkmicInvitationOnlyAudioHintLayout,
      @NonNull ImageView plvlcLinkmicInvitationPrivacyNotifyIv,
      @NonNull TextView plvlcLinkmicInvitationPrivacyNotifyTv,
      @NonNull TextView plvlcLinkmicInvitationTitleTv) {
    this.rootView = rootView;
    this.plvlcLinkmicInvitationAcceptTv = plvlcLinkmicInvitationAcceptTv;
    this.plvlcLinkmicInvitationCameraClosedHintLayout = plvlcLinkmicInvitationCameraClosedHintLayout;
    this.plvlcLinkmicInvitationCameraIv = plvlcLinkmicInvitationCameraIv;
    this.plvlcLinkmicInvitationCameraLayout = plvlcLinkmicInvitationCameraLayout;
    this.plvlcLinkmicInvitationCameraPreviewView = plvlcLinkmicInvitationCameraPreviewView;
    this.plvlcLinkmicInvitationCameraSwitch = plvlcLinkmicInvitationCameraSwitch;
    this.plvlcLinkmicInvitationCameraTv = plvlcLinkmicInvitationCameraTv;
    this.plvlcLinkmicInvitationCancelTv = plvlcLinkmicInvitationCancelTv;
    this.plvlcLinkmicInvitationMicrophoneIv = plvlcLinkmicInvitationMicrophoneIv;
    this.plvlcLinkmicInvitationMicrophoneSwitch = plvlcLinkmicInvitationMicrophoneSwitch;
    this.plvlcLinkmicInvitationMicrophoneTv = plvlcLinkmicInvitationMicrophoneTv;
    this.plvlcLinkmicInvitationOnlyAudioHintLayout = plvlcLinkmicInvitationOnlyAudioHintLayout;
    this.plvlcLinkmicInvitationPrivacyNotifyIv = plvlcLinkmicInvitationPrivacyNotifyIv;
    this.plvlcLinkmicInvitationPrivacyNotifyTv = plvlcLinkmicInvitationPrivacyNotifyTv;
    this.plvlcLinkmicInvitationTitleTv = plvlcLinkmicInvitationTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static PlvecLinkmicInvitationLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLinkmicInvitationLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by addView afterwards;
    // parent, when present, still lets the root's layout attributes be applied. Passing true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plvec_linkmic_invitation_land_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths both end here, so the same lookup rules apply either way.
    return bind(root);
  }

  @NonNull
  public static PlvecLinkmicInvitationLandLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    // Each step below sets id, looks the view up among rootView's descendants and breaks out at
    // the first null, so once one view is missing the later views are never searched.
    missingId: {
      id = R.id.plvlc_linkmic_invitation_accept_tv;
      // The declared local type fixes what the found view is cast to, so a view with this id but
      // another class throws ClassCastException instead of reaching the missing-view path.
      PLVRoundRectGradientTextView plvlcLinkmicInvitationAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationAcceptTv == null) {
        break missingId;
      }

      // Both hint layouts are plain ConstraintLayouts found by id, separate from the root
      // ConstraintLayout that bind casts at the end.
      id = R.id.plvlc_linkmic_invitation_camera_closed_hint_layout;
      ConstraintLayout plvlcLinkmicInvitationCameraClosedHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraClosedHintLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_camera_iv;
      ImageView plvlcLinkmicInvitationCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraIv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_camera_layout;
      PLVRoundRectConstraintLayout plvlcLinkmicInvitationCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_camera_preview_view;
      // Only a TextureView with this id is checked for here; nothing about the preview is set up
      // during binding.
      TextureView plvlcLinkmicInvitationCameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraPreviewView == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_camera_switch;
      Switch plvlcLinkmicInvitationCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraSwitch == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_camera_tv;
      TextView plvlcLinkmicInvitationCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCameraTv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_cancel_tv;
      TextView plvlcLinkmicInvitationCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationCancelTv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_microphone_iv;
      ImageView plvlcLinkmicInvitationMicrophoneIv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationMicrophoneIv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_microphone_switch;
      Switch plvlcLinkmicInvitationMicrophoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationMicrophoneSwitch == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_microphone_tv;
      TextView plvlcLinkmicInvitationMicrophoneTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationMicrophoneTv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_only_audio_hint_layout;
      ConstraintLayout plvlcLinkmicInvitationOnlyAudioHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationOnlyAudioHintLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_privacy_notify_iv;
      ImageView plvlcLinkmicInvitationPrivacyNotifyIv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationPrivacyNotifyIv == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_invitation_privacy_notify_tv;
      TextView plvlcLinkmicInvitationPrivacyNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationPrivacyNotifyTv == null) {
        break missingId;
      }

      // The title is the last lookup, so its absence is reported only after all fourteen earlier
      // views have been found.
      id = R.id.plvlc_linkmic_invitation_title_tv;
      TextView plvlcLinkmicInvitationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicInvitationTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another type fails after the
      // child lookups rather than before them; a root that is not a ViewGroup has no descendants
      // and stops at the first lookup.
      return new PlvecLinkmicInvitationLandLayoutBinding((ConstraintLayout) rootView, plvlcLinkmicInvitationAcceptTv, plvlcLinkmicInvitationCameraClosedHintLayout, plvlcLinkmicInvitationCameraIv, plvlcLinkmicInvitationCameraLayout, plvlcLinkmicInvitationCameraPreviewView, plvlcLinkmicInvitationCameraSwitch, plvlcLinkmicInvitationCameraTv, plvlcLinkmicInvitationCancelTv, plvlcLinkmicInvitationMicrophoneIv, plvlcLinkmicInvitationMicrophoneSwitch, plvlcLinkmicInvitationMicrophoneTv, plvlcLinkmicInvitationOnlyAudioHintLayout, plvlcLinkmicInvitationPrivacyNotifyIv, plvlcLinkmicInvitationPrivacyNotifyTv, plvlcLinkmicInvitationTitleTv);
    }
    // Example: if every view up to the camera switch is found but the camera text view is not, id
    // equals R.id.plvlc_linkmic_invitation_camera_tv, and the message gives that id's resource
    // name; getResourceName itself throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
