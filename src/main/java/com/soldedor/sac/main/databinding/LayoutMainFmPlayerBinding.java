/*
 * Binds layout_main_fm_player, a LinearLayout holding two images (cdView and pauseBtn) and an
 * FmPlayProgressView. inflate produces the tree and hands its root to bind. bind resolves the
 * three children in order and constructs the binding, or throws NullPointerException naming the
 * first absent id. Fields are final and filled only from bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.main.view.FmPlayProgressView;
import com.soldedor.sac.main.R;

public final class LayoutMainFmPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cdView;

  @NonNull
  public final ImageView pauseBtn;

  /**
   * Typed as FmPlayProgressView, so the view under this id must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FmPlayProgressView progressView;

  private LayoutMainFmPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cdView, @NonNull ImageView pauseBtn, @NonNull FmPlayProgressView progressView) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.pauseBtn = pauseBtn;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainFmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only through the explicit addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_main_fm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainFmPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdView;
      ImageView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      ImageView pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.progressView;
      FmPlayProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached after cdView, pauseBtn and progressView all resolved; the root must be a
      // LinearLayout for this cast.
      return new LayoutMainFmPlayerBinding((LinearLayout) rootView, cdView, pauseBtn, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
