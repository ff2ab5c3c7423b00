/*
 * Binds the fragment_ad layout, which combines an ad image, a bottom container, a skip text view
 * and a PolyvVideoView from the Polyv video SDK. inflate builds the tree and passes its root to
 * bind. bind looks up those four views in order and builds the binding with the FrameLayout root.
 * A missing view makes bind throw with that view's resource name.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.soldedor.sac.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView skipAD;

  @NonNull
  public final PolyvVideoView videoView;

  /**
   * Reached only from bind, once every lookup has found its view.
   */
  private FragmentAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull LinearLayout bottomContainer, @NonNull TextView skipAD,
      @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.bottomContainer = bottomContainer;
    this.skipAD = skipAD;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the returned root is always the
    // layout's own FrameLayout, as bind expects.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    // parent must not be null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any null result breaks to the throw after the block; the fixed order adImage,
    // bottomContainer, skipAD, videoView decides which ID is named when several are missing.
    missingId: {
      id = R.id.adImage;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.skipAD;
      TextView skipAD = ViewBindings.findChildViewById(rootView, id);
      if (skipAD == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The result is typed as the SDK's PolyvVideoView, so the view found under this ID must be
      // that class or a subclass.
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new FragmentAdBinding((FrameLayout) rootView, adImage, bottomContainer, skipAD,
          videoView);
    }
    // Turns the held ID into its full resource name, so the exception names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
