/*
 * Gives typed access to the views of the dialog_objective_draft layout: a RelativeLayout root, a
 * GzkFingerPaintView, five ImageViews, a SeekBar, a LinearLayout toolbar and a ViewStub. Both
 * inflate methods end in bind, and callers that already hold an inflated root can call bind
 * directly. bind resolves each child once, so the public fields are fixed for the object's life
 * and reading them needs no further lookup.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkFingerPaintView;
import com.soldedor.sac.module.R;

public final class DialogObjectiveDraftBinding implements ViewBinding {
  /**
   * Kept with the layout's root type so getRoot can return a RelativeLayout without a cast.
   */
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
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Points at the stub itself; once a ViewStub inflates it leaves the hierarchy, and this field is
   * not updated to the inflated view.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private DialogObjectiveDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull GzkFingerPaintView fingerPaintView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivDel, @NonNull ImageView ivLight,
      @NonNull ImageView ivNext, @NonNull SeekBar seekBar, @NonNull LinearLayout toolbar,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.fingerPaintView = fingerPaintView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivLight = ivLight;
    this.ivNext = ivNext;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjectiveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only supplies layout params for the root,
   * then adds the root by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogObjectiveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_objective_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it on the first missing view in this order;
   * with fingerPaintView and iv_back found but iv_close absent, the exception names iv_close. A
   * root that is not a RelativeLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogObjectiveDraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new DialogObjectiveDraftBinding((RelativeLayout) rootView, fingerPaintView, ivBack,
          ivClose, ivDel, ivLight, ivNext, seekBar, toolbar, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
