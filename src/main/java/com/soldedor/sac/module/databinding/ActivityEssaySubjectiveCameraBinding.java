/*
 * Binds the activity_essay_subjective_camera layout under a RelativeLayout root, exposing seven
 * required children: a SurfaceView, a CameraLineView, three ImageViews, a RelativeLayout and a
 * plain View. The inflate overloads read the layout and call bind. bind finds each child by id and
 * builds the object only if every one exists. Only view lookup happens here; nothing opens a
 * camera or configures the SurfaceView.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.CameraLineView;
import com.soldedor.sac.module.R;

public final class ActivityEssaySubjectiveCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraLineView cameraLineView;

  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final RelativeLayout rvBottom;

  /**
   * Kept as a plain View, so callers must cast it before using subclass methods; the same toolBar
   * id is typed FrameLayout in other bindings of this package.
   */
  @NonNull
  public final View toolBar;

  /**
   * Private; bind supplies the arguments after its null checks.
   */
  private ActivityEssaySubjectiveCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraLineView cameraLineView, @NonNull SurfaceView cameraPreview,
      @NonNull ImageView ivCameraBtn, @NonNull ImageView ivClose, @NonNull ImageView ivLight,
      @NonNull RelativeLayout rvBottom, @NonNull View toolBar) {
    this.rootView = rootView;
    this.cameraLineView = cameraLineView;
    this.cameraPreview = cameraPreview;
    this.ivCameraBtn = ivCameraBtn;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.rvBottom = rvBottom;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssaySubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssaySubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here.
    View root = inflater.inflate(R.layout.activity_essay_subjective_camera, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssaySubjectiveCameraBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the failing lookup, so the code after the block can name it.
    missingId: {
      id = R.id.cameraLineView;
      CameraLineView cameraLineView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLineView == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      // The SurfaceView is only found here; its surface and callbacks are left to the caller.
      SurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_camera_btn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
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

      // The root cast runs after all seven lookups; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityEssaySubjectiveCameraBinding((RelativeLayout) rootView, cameraLineView,
          cameraPreview, ivCameraBtn, ivClose, ivLight, rvBottom, toolBar);
    }
    // For a missing iv_light, the name ends in id/iv_light, and rv_bottom and toolBar are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
