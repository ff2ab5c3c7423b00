/*
 * Wraps one inflated item_coupon_usable row and exposes its six required text views as final
 * fields. Both inflate overloads end in bind, which can also be run on an existing row view. bind
 * looks the children up in a fixed order and throws on the first one it cannot find. Otherwise it
 * builds the instance through the private constructor, so every field is non-null afterward. The
 * root is a RelativeLayout, unlike the LinearLayout roots of most bindings shown.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

/**
 * Binds item_coupon_usable: a RelativeLayout root with the price, condition, name, stackable tag, date and button of one coupon.
 */
public final class ItemCouponUsableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView stacked;

  private ItemCouponUsableBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn, @NonNull TextView condition, @NonNull TextView date, @NonNull TextView name, @NonNull TextView price, @NonNull TextView stacked) {
    this.rootView = rootView;
    this.btn = btn;
    this.condition = condition;
    this.date = date;
    this.name = name;
    this.price = price;
    this.stacked = stacked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponUsableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponUsableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so that inflate returns the row
    // itself, and addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_usable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponUsableBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Ids are tried in alphabetical order: btn, condition, date, name, price, stacked. If date and
    // price are both missing, the block breaks with id set to date, so the message names date
    // only. A view that has one of these ids but is not a TextView causes ClassCastException
    // instead.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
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

      id = R.id.stacked;
      TextView stacked = ViewBindings.findChildViewById(rootView, id);
      if (stacked == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws even though every child was
      // found.
      return new ItemCouponUsableBinding((RelativeLayout) rootView, btn, condition, date, name, price, stacked);
    }
    // Only a break reaches this line, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
