/*
 * Binds item_live_task, a LinearLayout row with eleven required children: tags, status and time
 * texts, an icon, a play button, a mask image inside a mask container, a name, a serials text and
 * two LinearLayout groups. Creating a holder always goes through bind, which looks the children up
 * one after another and stops at the first absent one. A returned holder therefore has every field
 * non-null, and callers can use the fields without null checks. All references are final and point
 * into the single tree passed to bind.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

public final class ItemLiveTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final FrameLayout maskContainer;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView serials;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout vipTag;

  /**
   * Private so that holders are only built by bind, after every child has been found.
   */
  private ItemLiveTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView freeTag,
      @NonNull ImageView icon, @NonNull TextView liveStatus, @NonNull TextView liveTime,
      @NonNull FrameLayout maskContainer, @NonNull ImageView maskView, @NonNull TextView name,
      @NonNull ImageView playBtn, @NonNull TextView serials, @NonNull LinearLayout timeContainer,
      @NonNull LinearLayout vipTag) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.icon = icon;
    this.liveStatus = liveStatus;
    this.liveTime = liveTime;
    this.maskContainer = maskContainer;
    this.maskView = maskView;
    this.name = name;
    this.playBtn = playBtn;
    this.serials = serials;
    this.timeContainer = timeContainer;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created detached with layout params from parent; when attachToParent is true, the
    // addView below adds it, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_live_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is updated before each lookup, so the order of these steps decides which id appears
      // in the error. For example, with maskView and vipTag both missing, maskView is reported,
      // because it is checked sixth and vipTag eleventh.
      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.liveTime;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.maskContainer;
      // maskContainer and maskView are looked up separately, each from the row root, so the search
      // does not depend on how deeply each one is nested.
      FrameLayout maskContainer = ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.maskView;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.serials;
      TextView serials = ViewBindings.findChildViewById(rootView, id);
      if (serials == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      // timeContainer and vipTag are expected to be LinearLayouts; a view of another class with
      // either id throws ClassCastException instead of taking the missing-view path.
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.vipTag;
      LinearLayout vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root must also be a LinearLayout
      // for the cast to pass.
      return new ItemLiveTaskBinding((LinearLayout) rootView, freeTag, icon, liveStatus, liveTime,
          maskContainer, maskView, name, playBtn, serials, timeContainer, vipTag);
    }
    // The last id written before the break is the missing one, and getResourceName converts it
    // into the readable name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
