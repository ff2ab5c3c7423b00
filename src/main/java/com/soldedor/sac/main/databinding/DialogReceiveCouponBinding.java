/*
 * Binds the dialog_receive_coupon layout, whose FrameLayout root must hold four TextViews and a
 * useBtn view. inflate builds the tree and passes its root to bind. bind searches the children in
 * a fixed order and creates the binding only when all five are present, otherwise it throws with
 * the name of the first absent id.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class DialogReceiveCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  /**
   * useBtn is typed as plain View, so any view class in the layout satisfies the lookup. Callers
   * get only View methods without casting.
   */
  @NonNull
  public final View useBtn;

  private DialogReceiveCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView time,
      @NonNull View useBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.name = name;
    this.price = price;
    this.time = time;
    this.useBtn = useBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the layout's own. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancelBtn, name, price, time, useBtn. For example, if time is absent, id becomes
    // R.id.time and useBtn is skipped.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.useBtn;
      View useBtn = ViewBindings.findChildViewById(rootView, id);
      if (useBtn == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded. The root must be a FrameLayout
      // or the cast throws ClassCastException.
      return new DialogReceiveCouponBinding((FrameLayout) rootView, cancelBtn, name, price, time,
          useBtn);
    }
    // getResourceName maps the failed id to its package:type/entry name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
