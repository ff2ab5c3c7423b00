/*
 * Binds R.layout.item_container_ad, a FrameLayout root with a bannerLayout and a slideLayout.
 * These use the same classes and IDs as those fields in item_container2. bind finds both by ID and
 * throws with the missing ID's name if either is absent, while inflate wraps layout inflation
 * around bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.main.view.BannerLayout;
import com.soldedor.main.view.SlideLayout;
import com.soldedor.sac.main.R;

public final class ItemContainerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final SlideLayout slideLayout;

  private ItemContainerAdBinding(@NonNull FrameLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull SlideLayout slideLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_container_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerAdBinding bind(@NonNull View rootView) {
    int id;
    // If bannerLayout is missing, the break leaves id on R.id.bannerLayout, and slideLayout is
    // never looked up.
    missingId: {
      id = R.id.bannerLayout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      SlideLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      // Both views were found. The cast requires the layout's root element to be a FrameLayout.
      return new ItemContainerAdBinding((FrameLayout) rootView, bannerLayout, slideLayout);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
