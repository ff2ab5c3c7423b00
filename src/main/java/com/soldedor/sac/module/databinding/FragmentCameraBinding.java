/*
 * Binds the camera screen layout, rooted in a RelativeLayout: a CameraLineView overlay, a
 * SurfaceView preview, three ImageView buttons, a bottom RelativeLayout and a tool bar typed only
 * as View. inflate creates the tree and passes it to bind, which resolves the seven children in a
 * fixed order. bind either returns a binding with every field set or throws naming the first ID it
 * could not find. Callers that already hold an inflated tree can call bind directly.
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

public final class FragmentCameraBinding implements ViewBinding {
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
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolBar;

  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches the view, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, so only the earliest absent child is reported; for example,
    // with both iv_close and toolBar missing, the error names iv_close, because the break at its
    // check skips the toolBar lookup.
    missingId: {
      id = R.id.cameraLineView;
      CameraLineView cameraLineView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLineView == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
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

      // Every child has been found at this point; the root itself must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new FragmentCameraBinding((RelativeLayout) rootView, cameraLineView, cameraPreview,
          ivCameraBtn, ivClose, ivLight, rvBottom, toolBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
