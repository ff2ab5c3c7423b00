/*
 * Turns the dialog_essay_subjective_camera layout into one object whose fields are its
 * LinearLayout root and three TextViews. inflate builds the tree from the layout resource and
 * hands the root to bind. bind finds each TextView by id before the private constructor runs, so a
 * built instance never holds a null field.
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

public final class DialogEssaySubjectiveCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final TextView takePicture;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private DialogEssaySubjectiveCameraBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView photoAlbum, @NonNull TextView takePicture) {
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
  public static DialogEssaySubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssaySubjectiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets layout params for parent, while adding it depends
    // on attachToParent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_essay_subjective_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssaySubjectiveCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // The ids are checked in the order cancel, photoAlbum, takePicture. For example, if only
    // photoAlbum is absent, cancel is found, id becomes R.id.photoAlbum, and the message names it.
    // takePicture is not looked up.
    missingId: {
      id = R.id.cancel;
      // Assigning the result to a TextView casts it, so a view with this id but of an unrelated
      // type throws ClassCastException instead of breaking out.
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

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogEssaySubjectiveCameraBinding((LinearLayout) rootView, cancel, photoAlbum,
          takePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
