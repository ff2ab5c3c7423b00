/*
 * Wraps dialog_gzk_aat_draft. The inflate overloads create the RelativeLayout tree, and bind
 * locates eight required children by id: a GzkFingerPaintView, five ImageViews, a nested
 * RelativeLayout and a ViewStub. Any absent id aborts bind with a NullPointerException that names
 * it, so a returned instance has all eight fields set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkFingerPaintView;
import com.soldedor.sac.module.R;

/**
 * Binding for dialog_gzk_aat_draft: the draft pad, its toolbar buttons and the guide stub.
 */
public final class DialogGzkAatDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GzkFingerPaintView fingerPaintView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rvToolbar;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the tree and is
   * replaced, so this reference then points at a detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  private DialogGzkAatDraftBinding(@NonNull RelativeLayout rootView, @NonNull GzkFingerPaintView fingerPaintView, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDel, @NonNull ImageView ivLight, @NonNull ImageView ivNext, @NonNull RelativeLayout rvToolbar, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.fingerPaintView = fingerPaintView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivLight = ivLight;
    this.ivNext = ivNext;
    this.rvToolbar = rvToolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the caller receives a root with no
   * parent LayoutParams.
   */
  @NonNull
  public static DialogGzkAatDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that inflate returns the dialog's root rather than parent.
   * The explicit addView then performs the attach, which needs a non-null parent.
   */
  @NonNull
  public static DialogGzkAatDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_aat_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkAatDraftBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order of the constructor's parameters. If both iv_light and
    // viewStub were missing, id would hold iv_light when the block is left.
    missingId: {
      id = R.id.fingerPaintView;
      GzkFingerPaintView fingerPaintView = ViewBindings.findChildViewById(rootView, id);
      if (fingerPaintView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the root of dialog_gzk_aat_draft to be a
      // RelativeLayout.
      return new DialogGzkAatDraftBinding((RelativeLayout) rootView, fingerPaintView, ivBack, ivClose, ivDel, ivLight, ivNext, rvToolbar, viewStub);
    }
    // Converts the failing id to its resource name, so the message identifies the view, for
    // example by a name ending in id/iv_del, instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
