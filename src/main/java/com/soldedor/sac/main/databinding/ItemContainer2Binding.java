/*
 * Binds the views of R.layout.item_container2, a FrameLayout root holding a banner, a slide
 * layout, a live tag with a Lottie animation and two RecyclerView sections, each with a background
 * image. A caller gets an instance either from inflate, which inflates the layout and passes its
 * root to bind, or by calling bind on a tree it already inflated. bind looks up all ten child
 * views by ID and builds the object only when every one is found. After that, each public field
 * holds a fixed reference to a view inside the tree that getRoot returns.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.main.view.BannerLayout;
import com.soldedor.main.view.SlideLayout;
import com.soldedor.sac.main.R;

public final class ItemContainer2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final LinearLayout liveTag;

  @NonNull
  public final LottieAnimationView lottieOnline;

  @NonNull
  public final FrameLayout newModule;

  @NonNull
  public final ImageView newModuleBg;

  @NonNull
  public final RecyclerView rvNewModule;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final ImageView welfareBg;

  @NonNull
  public final FrameLayout welfareContainer;

  private ItemContainer2Binding(@NonNull FrameLayout rootView, @NonNull BannerLayout bannerLayout,
      @NonNull LinearLayout liveTag, @NonNull LottieAnimationView lottieOnline,
      @NonNull FrameLayout newModule, @NonNull ImageView newModuleBg,
      @NonNull RecyclerView rvNewModule, @NonNull RecyclerView rvWelfare,
      @NonNull SlideLayout slideLayout, @NonNull ImageView welfareBg,
      @NonNull FrameLayout welfareContainer) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.liveTag = liveTag;
    this.lottieOnline = lottieOnline;
    this.newModule = newModule;
    this.newModuleBg = newModuleBg;
    this.rvNewModule = rvNewModule;
    this.rvWelfare = rvWelfare;
    this.slideLayout = slideLayout;
    this.welfareBg = welfareBg;
    this.welfareContainer = welfareContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainer2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching is left to the addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_container2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainer2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break from this labeled block leaves id
    // holding the first view that was not found. Lookups run in field order, so if both liveTag
    // and rvWelfare are absent, only liveTag is reported.
    missingId: {
      id = R.id.bannerLayout;
      // The result is assigned to the declared type, so a view with this ID but another class
      // fails with ClassCastException instead of yielding null.
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.liveTag;
      LinearLayout liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.lottieOnline;
      LottieAnimationView lottieOnline = ViewBindings.findChildViewById(rootView, id);
      if (lottieOnline == null) {
        break missingId;
      }

      id = R.id.newModule;
      FrameLayout newModule = ViewBindings.findChildViewById(rootView, id);
      if (newModule == null) {
        break missingId;
      }

      id = R.id.newModuleBg;
      ImageView newModuleBg = ViewBindings.findChildViewById(rootView, id);
      if (newModuleBg == null) {
        break missingId;
      }

      id = R.id.rvNewModule;
      RecyclerView rvNewModule = ViewBindings.findChildViewById(rootView, id);
      if (rvNewModule == null) {
        break missingId;
      }

      id = R.id.rvWelfare;
      RecyclerView rvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvWelfare == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      SlideLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.welfareBg;
      ImageView welfareBg = ViewBindings.findChildViewById(rootView, id);
      if (welfareBg == null) {
        break missingId;
      }

      id = R.id.welfareContainer;
      FrameLayout welfareContainer = ViewBindings.findChildViewById(rootView, id);
      if (welfareContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the layout's root
      // element itself to be a FrameLayout.
      return new ItemContainer2Binding((FrameLayout) rootView, bannerLayout, liveTag,
          lottieOnline, newModule, newModuleBg, rvNewModule, rvWelfare, slideLayout, welfareBg,
          welfareContainer);
    }
    // getResourceName turns the saved int ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
