/*
 * Binds the fragment_star_module_video layout: a FrameLayout root with sixteen required children
 * that mix platform widgets with a Lottie animation view, a PolyvVideoView player, a BannerLayout
 * and the app's ModuleIconView. Both inflate overloads pass the inflated root to bind. bind
 * resolves the children one at a time in field order and returns a binding only when all sixteen
 * exist. Any missing child ends the search with a NullPointerException naming that child's
 * resource ID, so the layout and this binding must keep the same set of IDs and view types.
 */
package com.soldedor.sac.main.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.soldedor.main.view.BannerLayout;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.ModuleIconView;

public final class FragmentStarModuleVideoBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot; it is the FrameLayout that contains all
   * sixteen children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView checkModule;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout favContainer;

  /**
   * favLottie is a LottieAnimationView, so its animation is started, stopped or changed through
   * Lottie's API on this reference.
   */
  @NonNull
  public final LottieAnimationView favLottie;

  @NonNull
  public final TextView favNum;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ImageView shareIcon;

  /**
   * videoView is the PolyvVideoView from the Polyv SDK; the binding only holds it, and setting up
   * and releasing playback is left to the code that owns this binding.
   */
  @NonNull
  public final PolyvVideoView videoView;

  private FragmentStarModuleVideoBinding(@NonNull FrameLayout rootView, @NonNull BannerLayout bannerLayout, @NonNull LinearLayout bottomContainer, @NonNull TextView checkModule, @NonNull ImageView commentIcon, @NonNull TextView commentNum, @NonNull TextView desc, @NonNull LinearLayout favContainer, @NonNull LottieAnimationView favLottie, @NonNull TextView favNum, @NonNull ImageView firstImageView, @NonNull TextView learnNum, @NonNull ModuleIconView moduleIconView, @NonNull TextView name, @NonNull LinearLayout rightContainer, @NonNull ImageView shareIcon, @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bottomContainer = bottomContainer;
    this.checkModule = checkModule;
    this.commentIcon = commentIcon;
    this.commentNum = commentNum;
    this.desc = desc;
    this.favContainer = favContainer;
    this.favLottie = favLottie;
    this.favNum = favNum;
    this.firstImageView = firstImageView;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
    this.rightContainer = rightContainer;
    this.shareIcon = shareIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarModuleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // fit parent; attaching happens separately in addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_star_module_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarModuleVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when any break leaves this block it names the view
    // just searched; for example, if favNum and videoView are both missing, the search stops at
    // favNum, the ninth lookup, and never reaches videoView.
    missingId: {
      id = R.id.bannerLayout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkModule;
      TextView checkModule = ViewBindings.findChildViewById(rootView, id);
      if (checkModule == null) {
        break missingId;
      }

      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.favContainer;
      LinearLayout favContainer = ViewBindings.findChildViewById(rootView, id);
      if (favContainer == null) {
        break missingId;
      }

      id = R.id.favLottie;
      LottieAnimationView favLottie = ViewBindings.findChildViewById(rootView, id);
      if (favLottie == null) {
        break missingId;
      }

      id = R.id.favNum;
      TextView favNum = ViewBindings.findChildViewById(rootView, id);
      if (favNum == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.moduleIconView;
      // This lookup is typed, so the element with this ID must be a ModuleIconView or a subclass,
      // or the assignment fails with ClassCastException.
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.videoView;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Seventeen arguments in constructor order: the FrameLayout root, then the children
      // alphabetically. Several share the TextView, ImageView or LinearLayout type, so a
      // reordering would compile and bind the wrong views.
      return new FragmentStarModuleVideoBinding((FrameLayout) rootView, bannerLayout, bottomContainer, checkModule, commentIcon, commentNum, desc, favContainer, favLottie, favNum, firstImageView, learnNum, moduleIconView, name, rightContainer, shareIcon, videoView);
    }
    // The resource name gives the message a readable ID: the name of the child whose lookup broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
