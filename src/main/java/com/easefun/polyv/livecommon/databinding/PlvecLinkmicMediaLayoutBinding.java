/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so that parent,
 * not a new view, becomes the binding's root. inflate adds the children to parent and then binds
 * parent. bind looks up the list and the frame container beneath whatever view it is given and
 * throws, naming the first one absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVNoInterceptTouchRecyclerView;

public final class PlvecLinkmicMediaLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whichever parent the children were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PLVNoInterceptTouchRecyclerView plvecLinkMicRvLinkmicList;

  @NonNull
  public final FrameLayout plvecLinkmicFlMediaLinkmicRoot;

  private PlvecLinkmicMediaLayoutBinding(@NonNull View rootView,
      @NonNull PLVNoInterceptTouchRecyclerView plvecLinkMicRvLinkmicList,
      @NonNull FrameLayout plvecLinkmicFlMediaLinkmicRoot) {
    this.rootView = rootView;
    this.plvecLinkMicRvLinkmicList = plvecLinkMicRvLinkmicList;
    this.plvecLinkmicFlMediaLinkmicRoot = plvecLinkmicFlMediaLinkmicRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent and has no attach flag, because the views are always added to parent.
   */
  @NonNull
  public static PlvecLinkmicMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent already holds them
    // when it is passed to bind.
    inflater.inflate(R.layout.plvec_linkmic_media_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvecLinkmicMediaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.plvec_link_mic_rv_linkmic_list;
      PLVNoInterceptTouchRecyclerView plvecLinkMicRvLinkmicList = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicRvLinkmicList == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_fl_media_linkmic_root;
      FrameLayout plvecLinkmicFlMediaLinkmicRoot = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicFlMediaLinkmicRoot == null) {
        break missingId;
      }

      // Both lookups succeeded; rootView is stored without a cast, so any view holding both ids
      // can be bound.
      return new PlvecLinkmicMediaLayoutBinding(rootView, plvecLinkMicRvLinkmicList,
          plvecLinkmicFlMediaLinkmicRoot);
    }
    // Resolves the id left by the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
