/*
 * Turns the dialog_essay_subjective_camera_ocr_ing layout into one object with eleven typed child
 * fields under a FrameLayout root. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. One child, ocrFailContainer, is not kept as a raw view: bind hands it to
 * PopOcrFailBinding.bind and stores that result, so that nested bind runs in the middle of this
 * one. Once the private constructor is reached, every field is non-null.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.CutPicView;
import com.soldedor.gzk.view.ScanImageView;
import com.soldedor.sac.module.R;

public final class DialogEssaySubjectiveCameraOcrIngBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout cutConainer;

  @NonNull
  public final CutPicView cutView;

  @NonNull
  public final ScanImageView imageView;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final LinearLayout ocrContainer;

  /**
   * Holds the result of PopOcrFailBinding.bind on the view with id ocrFailContainer, not that view
   * itself.
   */
  @NonNull
  public final PopOcrFailBinding ocrFailContainer;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final RelativeLayout rvBottom;

  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvReplay;

  /**
   * Private, so bind is the only caller, and it has found every argument, including the nested
   * binding, before calling.
   */
  private DialogEssaySubjectiveCameraOcrIngBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backView, @NonNull RelativeLayout cutConainer, @NonNull CutPicView cutView,
      @NonNull ScanImageView imageView, @NonNull ImageView ivCameraBtn,
      @NonNull LinearLayout ocrContainer, @NonNull PopOcrFailBinding ocrFailContainer,
      @NonNull ImageView rotateView, @NonNull RelativeLayout rvBottom, @NonNull View toolBar,
      @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.backView = backView;
    this.cutConainer = cutConainer;
    this.cutView = cutView;
    this.imageView = imageView;
    this.ivCameraBtn = ivCameraBtn;
    this.ocrContainer = ocrContainer;
    this.ocrFailContainer = ocrFailContainer;
    this.rotateView = rotateView;
    this.rvBottom = rvBottom;
    this.toolBar = toolBar;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssaySubjectiveCameraOcrIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssaySubjectiveCameraOcrIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The add below is left to
    // attachToParent, which must not be true with a null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_essay_subjective_camera_ocr_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssaySubjectiveCameraOcrIngBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Eleven ids are checked in order, and id is reassigned before each lookup. Example: if
    // backView through ivCameraBtn are found but ocrContainer is absent, id holds
    // R.id.ocrContainer at the break, so the message names it. The six ids after it are never
    // searched.
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cutConainer;
      RelativeLayout cutConainer = ViewBindings.findChildViewById(rootView, id);
      if (cutConainer == null) {
        break missingId;
      }

      id = R.id.cutView;
      CutPicView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ScanImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Some resource entries use underscores while their fields do not, so a missing button shows
      // up in the message as iv_camera_btn, not ivCameraBtn. The same holds for rv_bottom and
      // tv_replay.
      id = R.id.iv_camera_btn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.ocrContainer;
      LinearLayout ocrContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrContainer == null) {
        break missingId;
      }

      // Only the presence of this view is checked here. It may be any View type, since it is
      // passed on rather than cast.
      id = R.id.ocrFailContainer;
      View ocrFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ocrFailContainer == null) {
        break missingId;
      }
      // Any exception thrown by PopOcrFailBinding.bind leaves this method before rotateView,
      // rv_bottom, toolBar and tv_replay are looked up.
      PopOcrFailBinding binding_ocrFailContainer = PopOcrFailBinding.bind(ocrFailContainer);

      id = R.id.rotateView;
      ImageView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a FrameLayout, after all eleven
      // lookups and the nested bind have run.
      return new DialogEssaySubjectiveCameraOcrIngBinding((FrameLayout) rootView, backView,
          cutConainer, cutView, imageView, ivCameraBtn, ocrContainer, binding_ocrFailContainer,
          rotateView, rvBottom, toolBar, tvReplay);
    }
    // getResourceName turns the failed id into its full name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
