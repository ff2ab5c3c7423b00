/*
 * Binds a coupon-offer layout under a RelativeLayout root: the closeBtn and fingerView ImageViews
 * plus the getCouponBtn TextView. Both inflate overloads end in bind. bind verifies the three ids
 * and returns an object whose final fields reach the widgets without further lookups.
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
 * Binds dialog_get_coupon: the coupon offer with its receive button and pointing finger.
 */
public final class DialogGetCouponBinding implements ViewBinding {
  /**
   * This field is typed as RelativeLayout, so getRoot returns it without a cast; bind casts the
   * incoming view once to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView fingerView;

  @NonNull
  public final TextView getCouponBtn;

  private DialogGetCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView fingerView, @NonNull TextView getCouponBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fingerView = fingerView;
    this.getCouponBtn = getCouponBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_coupon, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCouponBinding bind(@NonNull View rootView) {
    int id;
    // If closeBtn and fingerView resolve but getCouponBtn does not, id is R.id.getCouponBtn at the
    // break, and only that name appears in the exception.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fingerView;
      ImageView fingerView = ViewBindings.findChildViewById(rootView, id);
      if (fingerView == null) {
        break missingId;
      }

      id = R.id.getCouponBtn;
      TextView getCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCouponBtn == null) {
        break missingId;
      }

      // Binding a view whose root is not a RelativeLayout throws ClassCastException here rather
      // than the missing-view error.
      return new DialogGetCouponBinding((RelativeLayout) rootView, closeBtn, fingerView, getCouponBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
