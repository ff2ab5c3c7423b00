/*
 * Wraps the activity_loading_layout_2 layout in an object holding its LinearLayout root and six
 * child views. The inflate overloads create the tree and call bind. bind finds each child by id,
 * in order, and throws NullPointerException naming the first absent one, so every field of a
 * returned binding is set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ActivityLoadingLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView retryBtn;

  /**
   * Declared as View rather than a specific widget, so the lookup accepts any view class under
   * R.id.toolBar.
   */
  @NonNull
  public final View toolBar;

  private ActivityLoadingLayout2Binding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull TextView desc, @NonNull ImageView loadingImage, @NonNull TextView progressText,
      @NonNull TextView retryBtn, @NonNull View toolBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.desc = desc;
    this.loadingImage = loadingImage;
    this.progressText = progressText;
    this.retryBtn = retryBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result has no LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams; attachToRoot false keeps the
    // returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_loading_layout_2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another type, even when
      // all six children were found.
      return new ActivityLoadingLayout2Binding((LinearLayout) rootView, backBtn, desc, loadingImage,
          progressText, retryBtn, toolBar);
    }
    // id holds the id of the lookup that failed. If backBtn and desc are found but loadingImage is
    // not, the message names R.id.loadingImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
