/*
 * Gives typed access to the dialog_subjective_camera layout: a LinearLayout root and three
 * TextViews named cancel, photoAlbum and takePicture. Both inflate methods finish in bind, which
 * resolves every child once and throws if one is absent, so the public fields are non-null and
 * fixed after construction.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogSubjectiveCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final TextView takePicture;

  private DialogSubjectiveCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView photoAlbum, @NonNull TextView takePicture) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.photoAlbum = photoAlbum;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without being attached so parent only provides its layout params; addView
   * then attaches it when attachToParent is true, with parent required to be non-null.
   */
  @NonNull
  public static DialogSubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subjective_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup in the order cancel, photoAlbum, takePicture; if cancel is
   * found but photoAlbum is not, the break leaves id at R.id.photoAlbum and the exception carries
   * that resource name.
   */
  @NonNull
  public static DialogSubjectiveCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photoAlbum;
      TextView photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.takePicture;
      TextView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      return new DialogSubjectiveCameraBinding((LinearLayout) rootView, cancel, photoAlbum,
          takePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
