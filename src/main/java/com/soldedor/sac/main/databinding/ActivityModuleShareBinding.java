/*
 * Gives the module share screen typed references to eighteen views under a LinearLayout root.
 * These are text views for name, tag, time, crowd and effect with their titles; image views for
 * background, icon, shadow and QR code; the QR container and the share view; the download layout
 * and three share layouts; and a FrameLayout toolBar. Inflation goes through the three-argument
 * inflate, which inflates unattached, attaches on request and calls bind. bind looks the ids up in
 * a fixed order and throws on the first missing one, so a binding exists only when all eighteen
 * are present. The layout and ids come from com.soldedor.sac.main.R.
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

import com.soldedor.sac.main.R;

/**
 * Each public field is final and set once through bind, so it never changes for the life of the
 * binding.
 */
public final class ActivityModuleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView crowd;

  @NonNull
  public final TextView crowdTitle;

  @NonNull
  public final LinearLayout downLoadBtn;

  @NonNull
  public final TextView effect;

  @NonNull
  public final TextView effectTitle;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout pyqShare;

  @NonNull
  public final LinearLayout qqShare;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final FrameLayout qrCodeContainer;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final LinearLayout wxShare;

  /**
   * The constructor is private, so bind is the only way in, and every argument has already been
   * checked non-null.
   */
  private ActivityModuleShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg, @NonNull TextView crowd, @NonNull TextView crowdTitle, @NonNull LinearLayout downLoadBtn, @NonNull TextView effect, @NonNull TextView effectTitle, @NonNull ImageView moduleIcon, @NonNull TextView name, @NonNull LinearLayout pyqShare, @NonNull LinearLayout qqShare, @NonNull ImageView qrCode, @NonNull FrameLayout qrCodeContainer, @NonNull ImageView shadow, @NonNull LinearLayout shareView, @NonNull TextView tagName, @NonNull TextView time, @NonNull FrameLayout toolBar, @NonNull LinearLayout wxShare) {
    this.rootView = rootView;
    this.bg = bg;
    this.crowd = crowd;
    this.crowdTitle = crowdTitle;
    this.downLoadBtn = downLoadBtn;
    this.effect = effect;
    this.effectTitle = effectTitle;
    this.moduleIcon = moduleIcon;
    this.name = name;
    this.pyqShare = pyqShare;
    this.qqShare = qqShare;
    this.qrCode = qrCode;
    this.qrCodeContainer = qrCodeContainer;
    this.shadow = shadow;
    this.shareView = shareView;
    this.tagName = tagName;
    this.time = time;
    this.toolBar = toolBar;
    this.wxShare = wxShare;
  }

  /**
   * getRoot narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityModuleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets parent build the root's layout params
    // while the result stays the layout root.
    View root = inflater.inflate(R.layout.activity_module_share, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout root rather than on parent; parent must
      // be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleShareBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById casts to the variable's type, so a view with the right id but another
    // class throws ClassCastException instead of breaking out.
    missingId: {
      // Ids are checked in alphabetical order of field name; for a layout missing both qrCode and
      // wxShare, the message names qrCode, the first one reached.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.crowd;
      TextView crowd = ViewBindings.findChildViewById(rootView, id);
      if (crowd == null) {
        break missingId;
      }

      id = R.id.crowdTitle;
      TextView crowdTitle = ViewBindings.findChildViewById(rootView, id);
      if (crowdTitle == null) {
        break missingId;
      }

      id = R.id.downLoadBtn;
      LinearLayout downLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downLoadBtn == null) {
        break missingId;
      }

      id = R.id.effect;
      TextView effect = ViewBindings.findChildViewById(rootView, id);
      if (effect == null) {
        break missingId;
      }

      id = R.id.effectTitle;
      TextView effectTitle = ViewBindings.findChildViewById(rootView, id);
      if (effectTitle == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeContainer;
      FrameLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.wxShare;
      LinearLayout wxShare = ViewBindings.findChildViewById(rootView, id);
      if (wxShare == null) {
        break missingId;
      }

      // All eighteen lookups passed; the cast requires the layout's root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ActivityModuleShareBinding((LinearLayout) rootView, bg, crowd, crowdTitle, downLoadBtn, effect, effectTitle, moduleIcon, name, pyqShare, qqShare, qrCode, qrCodeContainer, shadow, shareView, tagName, time, toolBar, wxShare);
    }
    // This is reached only through a break, with id holding the missing view's id; getResourceName
    // turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
