/*
 * Inflates or wraps one layout and hands out typed references to its root and three image views,
 * so callers never look the views up themselves. Both inflate overloads end in bind, which checks
 * every required child before building the object. A missing child becomes an exception that names
 * it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds item_video_report_pic, whose root must be a FrameLayout.
 */
public final class ItemVideoReportPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addPic;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView loadPic;

  /**
   * Private so that bind is the only way in, which means an instance always holds all three views.
   */
  private ItemVideoReportPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView addPic, @NonNull ImageView cancelBtn, @NonNull ImageView loadPic) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.cancelBtn = cancelBtn;
    this.loadPic = loadPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReportPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // Attaching, when asked, happens on the next line, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_video_report_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReportPicBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, if addPic and cancelBtn are present but loadPic is absent, the message
    // names loadPic.
    missingId: {
      id = R.id.addPic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.loadPic;
      ImageView loadPic = ViewBindings.findChildViewById(rootView, id);
      if (loadPic == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, and only after all three
      // lookups have succeeded.
      return new ItemVideoReportPicBinding((FrameLayout) rootView, addPic, cancelBtn, loadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
