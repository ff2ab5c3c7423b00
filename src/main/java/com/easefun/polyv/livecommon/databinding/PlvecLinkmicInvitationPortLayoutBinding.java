/*
 * Holds direct references to the views of a portrait invitation layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree with a LayoutInflater and
 * hand its root to bind. bind looks up every required child by resource id and passes them all to
 * the private constructor in one step. Construction either yields a binding with every field set
 * or throws, naming the first id that was not found. The fields are final and assigned once, so
 * each binding stays tied to the one view tree it was made from; another tree needs a fresh
 * inflate or bind.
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

/**
 * Instances come only from inflate or bind, since the constructor is private; each public field is
 * a view found beneath the root passed to bind.
 */
public final class PlvecLinkmicInvitationPortLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as PLVRoundRectGradientTextView rather than a plain TextView, so the layout must use
   * that class under this id or bind throws ClassCastException when it assigns the found view.
   */
  @NonNull
  public final PLVRoundRectGradientTextView plvecLinkmicInvitationAcceptTv;

  @NonNull
  public final ConstraintLayout plvecLinkmicInvitationCameraClosedHintLayout;

  @NonNull
  public final ImageView plvecLinkmicInvitationCameraIv;

  @NonNull
  public final PLVRoundRectConstraintLayout plvecLinkmicInvitationCameraLayout;

  @NonNull
  public final TextureView plvecLinkmicInvitationCameraPreviewView;

  @NonNull
  public final Switch plvecLinkmicInvitationCameraSwitch;

  @NonNull
  public final TextView plvecLinkmicInvitationCameraTv;

  @NonNull
  public final TextView plvecLinkmicInvitationCancelTv;

  @NonNull
  public final ImageView plvecLinkmicInvitationMicrophoneIv;

  @NonNull
  public final Switch plvecLinkmicInvitationMicrophoneSwitch;

  @NonNull
  public final TextView plvecLinkmicInvitationMicrophoneTv;

  @NonNull
  public final ConstraintLayout plvecLinkmicInvitationOnlyAudioHintLayout;

  @NonNull
  public final ImageView plvecLinkmicInvitationPrivacyNotifyIv;

  @NonNull
  public final TextView plvecLinkmicInvitationPrivacyNotifyTv;

  @NonNull
  public final TextView plvecLinkmicInvitationTitleTv;

  /**
   * Stores each view as given and does no lookups or checks of its own; the non-null guarantee
   * comes from bind, which calls this only after every lookup has succeeded.
   */
  private PlvecLinkmicInvitationPortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVRoundRectGradientTextView plvecLinkmicInvitationAcceptTv,
      @NonNull ConstraintLayout plvecLinkmicInvitationCameraClosedHintLayout,
      @NonNull ImageView plvecLinkmicInvitationCameraIv,
      @NonNull PLVRoundRectConstraintLayout plvecLinkmicInvitationCameraLayout,
      @NonNull TextureView plvecLinkmicInvitationCameraPreviewView,
      @NonNull Switch plvecLinkmicInvitationCameraSwitch,
      @NonNull TextView plvecLinkmicInvitationCameraTv,
      @NonNull TextView plvecLinkmicInvitationCancelTv,
      @NonNull ImageView plvecLinkmicInvitationMicrophoneIv,
      @NonNull Switch plvecLinkmicInvitationMicrophoneSwitch,
      @NonNull TextView plvecLinkmicInvitationMicrophoneTv,
      @NonNull ConstraintLayout plvecLinkmicInvitationOnlyAudioHintLayout,
      @NonNull ImageView plvecLinkmicInvitationPrivacyNotifyIv,
      @NonNull TextView plvecLinkmicInvitationPrivacyNotifyTv,
      @NonNull TextView plvecLinkmicInvitationTitleTv) {
    this.rootView = rootView;
    this.plvecLinkmicInvitationAcceptTv = plvecLinkmicInvitationAcceptTv;
    this.plvecLinkmicInvitationCameraClosedHintLayout = plvecLinkmicInvitationCameraClosedHintLayout;
    this.plvecLinkmicInvitationCameraIv = plvecLinkmicInvitationCameraIv;
    this.plvecLinkmicInvitationCameraLayout = plvecLinkmicInvitationCameraLayout;
    this.plvecLinkmicInvitationCameraPreviewView = plvecLinkmicInvitationCameraPreviewView;
    this.plvecLinkmicInvitationCameraSwitch = plvecLinkmicInvitationCameraSwitch;
    this.plvecLinkmicInvitationCameraTv = plvecLinkmicInvitationCameraTv;
    this.plvecLinkmicInvitationCancelTv = plvecLinkmicInvitationCancelTv;
    this.plvecLinkmicInvitationMicrophoneIv = plvecLinkmicInvitationMicrophoneIv;
    this.plvecLinkmicInvitationMicrophoneSwitch = plvecLinkmicInvitationMicrophoneSwitch;
    this.plvecLinkmicInvitationMicrophoneTv = plvecLinkmicInvitationMicrophoneTv;
    this.plvecLinkmicInvitationOnlyAudioHintLayout = plvecLinkmicInvitationOnlyAudioHintLayout;
    this.plvecLinkmicInvitationPrivacyNotifyIv = plvecLinkmicInvitationPrivacyNotifyIv;
    this.plvecLinkmicInvitationPrivacyNotifyTv = plvecLinkmicInvitationPrivacyNotifyTv;
    this.plvecLinkmicInvitationTitleTv = plvecLinkmicInvitationTitleTv;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_ attributes on
   * the root are not turned into params until the view is added somewhere.
   */
  @NonNull
  public static PlvecLinkmicInvitationPortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static PlvecLinkmicInvitationPortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the new root
    // rather than parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.plvec_linkmic_invitation_port_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the view handed to bind; example: with
      // attachToParent true, root is added as the last child of parent, and then root, not parent,
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all fifteen ids below; the lookups
   * run in a fixed order, so the first one that returns null decides which id the exception names,
   * and a view of the wrong class under a listed id fails with ClassCastException instead.
   */
  @NonNull
  public static PlvecLinkmicInvitationPortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right name;
      // example: if the accept view is found but the camera closed hint layout is not, id still
      // holds the hint layout's id when the block is left.
      id = R.id.plvec_linkmic_invitation_accept_tv;
      PLVRoundRectGradientTextView plvecLinkmicInvitationAcceptTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationAcceptTv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_closed_hint_layout;
      ConstraintLayout plvecLinkmicInvitationCameraClosedHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraClosedHintLayout == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_iv;
      ImageView plvecLinkmicInvitationCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraIv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_layout;
      PLVRoundRectConstraintLayout plvecLinkmicInvitationCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraLayout == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_preview_view;
      TextureView plvecLinkmicInvitationCameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraPreviewView == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_switch;
      Switch plvecLinkmicInvitationCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraSwitch == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_camera_tv;
      TextView plvecLinkmicInvitationCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCameraTv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_cancel_tv;
      TextView plvecLinkmicInvitationCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationCancelTv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_microphone_iv;
      ImageView plvecLinkmicInvitationMicrophoneIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationMicrophoneIv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_microphone_switch;
      Switch plvecLinkmicInvitationMicrophoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationMicrophoneSwitch == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_microphone_tv;
      TextView plvecLinkmicInvitationMicrophoneTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationMicrophoneTv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_only_audio_hint_layout;
      ConstraintLayout plvecLinkmicInvitationOnlyAudioHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationOnlyAudioHintLayout == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_privacy_notify_iv;
      ImageView plvecLinkmicInvitationPrivacyNotifyIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationPrivacyNotifyIv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_privacy_notify_tv;
      TextView plvecLinkmicInvitationPrivacyNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationPrivacyNotifyTv == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_invitation_title_tv;
      TextView plvecLinkmicInvitationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicInvitationTitleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root cast is the last check,
      // so a root of another class fails here even though every child was found.
      return new PlvecLinkmicInvitationPortLayoutBinding((ConstraintLayout) rootView,
          plvecLinkmicInvitationAcceptTv, plvecLinkmicInvitationCameraClosedHintLayout,
          plvecLinkmicInvitationCameraIv, plvecLinkmicInvitationCameraLayout,
          plvecLinkmicInvitationCameraPreviewView, plvecLinkmicInvitationCameraSwitch,
          plvecLinkmicInvitationCameraTv, plvecLinkmicInvitationCancelTv,
          plvecLinkmicInvitationMicrophoneIv, plvecLinkmicInvitationMicrophoneSwitch,
          plvecLinkmicInvitationMicrophoneTv, plvecLinkmicInvitationOnlyAudioHintLayout,
          plvecLinkmicInvitationPrivacyNotifyIv, plvecLinkmicInvitationPrivacyNotifyTv,
          plvecLinkmicInvitationTitleTv);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example one ending in id/plvec_linkmic_invitation_title_tv when the title view is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends binding with this exception, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
