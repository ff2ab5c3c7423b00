/*
 * Gives typed access to the box widget's five views: its background, the box itself, two Lottie
 * animations and the title. There is no inflate without a parent. The two-argument inflate adds
 * the layout's content to parent and binds parent, so the ViewGroup the caller supplies becomes
 * getRoot(). bind checks boxBgView, boxDef, lottieAnimationView, lottieBoxDrop and titleTV in that
 * order, and throws a NullPointerException naming the first one absent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.gzk.view.GzkBoxBgView;
import com.soldedor.gzk.view.GzkBoxTitleView;
import com.soldedor.gzk.view.GzkBoxView;
import com.soldedor.sac.module.R;

/**
 * Binds gzk_box_layout, whose root must be a View.
 */
public final class GzkBoxLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any root that contains the five IDs.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GzkBoxBgView boxBgView;

  @NonNull
  public final GzkBoxView boxDef;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A second Lottie view, found by its own ID, so the two animations are never confused even
   * though they share a type.
   */
  @NonNull
  public final LottieAnimationView lottieBoxDrop;

  @NonNull
  public final GzkBoxTitleView titleTV;

  private GzkBoxLayoutBinding(@NonNull View rootView, @NonNull GzkBoxBgView boxBgView, @NonNull GzkBoxView boxDef, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieBoxDrop, @NonNull GzkBoxTitleView titleTV) {
    this.rootView = rootView;
    this.boxBgView = boxBgView;
    this.boxDef = boxDef;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieBoxDrop = lottieBoxDrop;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout: its children go straight into parent, which becomes the root.
   */
  @NonNull
  public static GzkBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit null check: there is no null-parent path here, since the content needs a parent to
    // go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // not used, since parent is then bound directly.
    inflater.inflate(R.layout.gzk_box_layout, parent);
    // bind searches the descendants of parent, which may already hold other children. If one of
    // them carries the same ID, for instance from an earlier inflate into the same parent, that
    // view can be returned instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static GzkBoxLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so the message names boxBgView if it and any later view are all missing.
      id = R.id.boxBgView;
      GzkBoxBgView boxBgView = ViewBindings.findChildViewById(rootView, id);
      if (boxBgView == null) {
        break missingId;
      }

      id = R.id.boxDef;
      GzkBoxView boxDef = ViewBindings.findChildViewById(rootView, id);
      if (boxDef == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieBoxDrop;
      LottieAnimationView lottieBoxDrop = ViewBindings.findChildViewById(rootView, id);
      if (lottieBoxDrop == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GzkBoxTitleView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // No root cast here: rootView is stored exactly as passed.
      return new GzkBoxLayoutBinding(rootView, boxBgView, boxDef, lottieAnimationView, lottieBoxDrop, titleTV);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
