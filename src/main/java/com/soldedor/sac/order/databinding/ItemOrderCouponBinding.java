/*
 * Binds one coupon row under a LinearLayout root: six TextViews, the couponCheck ImageView and two
 * LinearLayout containers. inflate builds the tree and hands it to bind, which checks all nine
 * children in declaration order and throws at the first missing id. A holder that gets an instance
 * can therefore use every field without null checks.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.order.R;

/**
 * Binding for R.layout.item_order_coupon: one coupon in the order coupon picker.
 */
public final class ItemOrderCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView condition;

  /**
   * couponCheck is the only image child. If a view with this id is of a different type, the
   * assignment throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageView couponCheck;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView reason;

  /**
   * reasonContainer and reason are each searched from rootView independently, so bind succeeds
   * whether or not the reason TextView sits inside this container.
   */
  @NonNull
  public final LinearLayout reasonContainer;

  @NonNull
  public final TextView stacked;

  private ItemOrderCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView condition,
      @NonNull ImageView couponCheck,
      @NonNull LinearLayout couponContainer,
      @NonNull TextView date,
      @NonNull TextView name,
      @NonNull TextView price,
      @NonNull TextView reason,
      @NonNull LinearLayout reasonContainer,
      @NonNull TextView stacked) {
    this.rootView = rootView;
    this.condition = condition;
    this.couponCheck = couponCheck;
    this.couponContainer = couponContainer;
    this.date = date;
    this.name = name;
    this.price = price;
    this.reason = reason;
    this.reasonContainer = reasonContainer;
    this.stacked = stacked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches inflating with no parent: the root's layout_ attributes are dropped and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With nine lookups, a missing reasonContainer stops the search after eight calls with id set
    // to R.id.reasonContainer. stacked is then never checked, so the message lists only the first
    // absent child, not all of them.
    missingId: {
      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.couponCheck;
      ImageView couponCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponCheck == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonContainer;
      LinearLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.stacked;
      TextView stacked = ViewBindings.findChildViewById(rootView, id);
      if (stacked == null) {
        break missingId;
      }

      // The root cast is the last check and runs only after every child lookup has passed.
      return new ItemOrderCouponBinding((LinearLayout) rootView, condition, couponCheck, couponContainer, date, name, price, reason, reasonContainer, stacked);
    }
    // The resources come from rootView itself, so the id name is resolved through the context that
    // view carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
