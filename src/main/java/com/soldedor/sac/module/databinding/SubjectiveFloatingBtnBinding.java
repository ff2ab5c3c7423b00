/*
 * Binds subjective_floating_btn into a supplied parent and exposes an ImageView and a
 * RoundRectProgressView. inflate attaches the layout and binds the parent. bind fails with the
 * resource name of the first required child that is absent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RoundRectProgressView;

public final class SubjectiveFloatingBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundRectProgressView progressView;

  private SubjectiveFloatingBtnBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull RoundRectProgressView progressView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveFloatingBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the views, so bind(parent) searches the parent
    // itself and keeps it as the root.
    inflater.inflate(R.layout.subjective_floating_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static SubjectiveFloatingBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imageView is checked before progressView. If both are missing, id still holds R.id.imageView
    // when the block is left.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      RoundRectProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new SubjectiveFloatingBtnBinding(rootView, imageView, progressView);
    }
    // The name lookup happens only after a failed search and turns the id into its
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
