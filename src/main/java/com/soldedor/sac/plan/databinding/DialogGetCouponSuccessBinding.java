/*
 * Binds a coupon-received layout: a RelativeLayout root with a buyBtn TextView and a closeBtn
 * ImageView. bind checks both ids before constructing, so every instance holds two non-null
 * widgets plus the root returned by getRoot.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds dialog_get_coupon_success: the received-coupon notice with its buy button.
 */
public final class DialogGetCouponSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The constructor is private, so bind is the only way in and its checks always run first.
   */
  private DialogGetCouponSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyBtn, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCouponSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCouponSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_get_coupon_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCouponSuccessBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups. A missing buyBtn breaks out before closeBtn is searched, so the
    // message names buyBtn even if closeBtn is gone too.
    missingId: {
      id = R.id.buyBtn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      return new DialogGetCouponSuccessBinding((RelativeLayout) rootView, buyBtn, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
