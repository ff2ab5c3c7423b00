/*
 * Wraps the fragment_pic_cut layout: inflate builds the tree and passes it to bind, which finds
 * seven children of the FrameLayout root by id and stores them in final fields. One of them is a
 * CutPicView from a separate package. bind is the only way to create an instance, so it is either
 * complete or bind throws naming the first child it could not find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.CutPicView;
import com.soldedor.sac.module.R;

public final class FragmentPicCutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field and id keep the spelling cutConainer; renaming one without the other breaks the lookup
   * in bind.
   */
  @NonNull
  public final RelativeLayout cutConainer;

  /**
   * The layout element with id cutView must be a CutPicView for bind to assign it here.
   */
  @NonNull
  public final CutPicView cutView;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final RelativeLayout rvBottom;

  /**
   * Typed as plain View, so using toolbar-specific API on it needs a cast.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final TextView tvReplay;

  private FragmentPicCutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout cutConainer,
      @NonNull CutPicView cutView, @NonNull ImageView ivCameraBtn, @NonNull ImageView rotateView,
      @NonNull RelativeLayout rvBottom, @NonNull View toolBar, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.cutConainer = cutConainer;
    this.cutView = cutView;
    this.ivCameraBtn = ivCameraBtn;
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
  public static FragmentPicCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the method returns the layout's root; when attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pic_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicCutBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup; a break leaves id on the first missing view,
    // which the code after the block reports.
    missingId: {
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

      id = R.id.iv_camera_btn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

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

      // Reached only when all seven views exist; the cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new FragmentPicCutBinding((FrameLayout) rootView, cutConainer, cutView, ivCameraBtn,
          rotateView, rvBottom, toolBar, tvReplay);
    }
    // For example, with cutConainer present but cutView absent, id is R.id.cutView and the message
    // shows its full name in package:id/cutView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
