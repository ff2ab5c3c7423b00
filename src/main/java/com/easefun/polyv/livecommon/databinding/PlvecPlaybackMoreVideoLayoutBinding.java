/*
 * Binds the playback more video layout, rooted at a ConstraintLayout, to an ImageView, a
 * PLVMagicIndicator, a PLVSimpleViewPager and a nested binding for an included layout. inflate
 * creates the view and passes it to bind. bind resolves the first three ids directly, then finds
 * the include's root view and hands it to PlvecWidgetBlurTopRadiusLayoutBinding.bind, so the
 * nested holder is built before the outer one. A failed outer lookup throws with the missing id,
 * and anything the nested bind throws passes out of this bind unchanged.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVSimpleViewPager;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;

public final class PlvecPlaybackMoreVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  @NonNull
  public final PLVMagicIndicator plvecPlaybackVideosTab;

  @NonNull
  public final PLVSimpleViewPager plvecPlaybackVideosVp;

  /**
   * Held as a binding rather than a View: its children are reached through this nested holder, and
   * its root through that holder's getRoot.
   */
  @NonNull
  public final PlvecWidgetBlurTopRadiusLayoutBinding plvecPreviosuBackgroundRadiusLayout;

  private PlvecPlaybackMoreVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv,
      @NonNull PLVMagicIndicator plvecPlaybackVideosTab,
      @NonNull PLVSimpleViewPager plvecPlaybackVideosVp,
      @NonNull PlvecWidgetBlurTopRadiusLayoutBinding plvecPreviosuBackgroundRadiusLayout) {
    this.rootView = rootView;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
    this.plvecPlaybackVideosTab = plvecPlaybackVideosTab;
    this.plvecPlaybackVideosVp = plvecPlaybackVideosVp;
    this.plvecPreviosuBackgroundRadiusLayout = plvecPreviosuBackgroundRadiusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with attaching done separately, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.plvec_playback_more_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackMoreVideoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_videos_tab;
      PLVMagicIndicator plvecPlaybackVideosTab = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideosTab == null) {
        break missingId;
      }

      id = R.id.plvec_playback_videos_vp;
      PLVSimpleViewPager plvecPlaybackVideosVp = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideosVp == null) {
        break missingId;
      }

      // The included layout's root is first fetched as a plain View and checked for null like the
      // others, then wrapped by the nested binding's own bind.
      id = R.id.plvec_previosu_background_radius_layout;
      View plvecPreviosuBackgroundRadiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviosuBackgroundRadiusLayout == null) {
        break missingId;
      }
      // Runs only after the three direct lookups succeed; checks on the include's own children
      // happen inside that call, not in the missing-id block here.
      PlvecWidgetBlurTopRadiusLayoutBinding binding_plvecPreviosuBackgroundRadiusLayout = PlvecWidgetBlurTopRadiusLayoutBinding.bind(plvecPreviosuBackgroundRadiusLayout);

      return new PlvecPlaybackMoreVideoLayoutBinding((ConstraintLayout) rootView,
          plvecPlaybackMoreDialogCloseIv, plvecPlaybackVideosTab, plvecPlaybackVideosVp,
          binding_plvecPreviosuBackgroundRadiusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
