/*
 * Binds the activity_sac_share layout: a ConstraintLayout root holding two ImageViews, five
 * LinearLayouts and a SacToolbar, each kept in a public final field. inflate creates the view tree
 * and passes it to bind, which looks up every child by id and builds the instance only when all of
 * them are found. A missing view stops the lookup and throws, so every field of a constructed
 * binding is non-null.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class ActivitySacShareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout downLoadBtn;

  @NonNull
  public final LinearLayout pyqShare;

  @NonNull
  public final LinearLayout qqShare;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final LinearLayout wxShare;

  private ActivitySacShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout downLoadBtn,
      @NonNull LinearLayout pyqShare, @NonNull LinearLayout qqShare, @NonNull ImageView shareView,
      @NonNull SacToolbar toolBar, @NonNull LinearLayout wxShare) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomContainer = bottomContainer;
    this.downLoadBtn = downLoadBtn;
    this.pyqShare = pyqShare;
    this.qqShare = qqShare;
    this.shareView = shareView;
    this.toolBar = toolBar;
    this.wxShare = wxShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySacShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySacShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. parent
    // only lends layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sac_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySacShareBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    // Lookups run in field order, and each null breaks out of this block to the throw below. For
    // example, if bgView and bottomContainer are found but downLoadBtn is not, id is
    // R.id.downLoadBtn and the remaining five ids are never checked.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.downLoadBtn;
      LinearLayout downLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downLoadBtn == null) {
        break missingId;
      }

      id = R.id.pyqShare;
      LinearLayout pyqShare = ViewBindings.findChildViewById(rootView, id);
      if (pyqShare == null) {
        break missingId;
      }

      id = R.id.qqShare;
      LinearLayout qqShare = ViewBindings.findChildViewById(rootView, id);
      if (qqShare == null) {
        break missingId;
      }

      id = R.id.shareView;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.wxShare;
      LinearLayout wxShare = ViewBindings.findChildViewById(rootView, id);
      if (wxShare == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-view error.
      return new ActivitySacShareBinding((ConstraintLayout) rootView, bgView, bottomContainer,
          downLoadBtn, pyqShare, qqShare, shareView, toolBar, wxShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
