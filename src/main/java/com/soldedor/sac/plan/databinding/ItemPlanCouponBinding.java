/*
 * Gives typed access to the checkBox image and the date, name, price and stacked text views of the
 * item_plan_coupon layout, whose root must be a LinearLayout. Both inflate methods end in bind,
 * which resolves the five ids in that order. bind throws an error naming the first one that cannot
 * be found, so a binding exists only when all five views are present.
 */
package com.soldedor.sac.plan.databinding;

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

import com.soldedor.sac.plan.R;

public final class ItemPlanCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView stacked;

  /**
   * Four parameters are TextView, so their order must match the call in bind; swapping, say, date
   * and price would compile yet show each value in the other's view.
   */
  private ItemPlanCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBox,
      @NonNull TextView date, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView stacked) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.date = date;
    this.name = name;
    this.price = price;
    this.stacked = stacked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plan_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is recorded before each lookup; if checkBox is found but date is not, the break leaves
      // id equal to R.id.date, and the three later ids are never searched.
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // Constructed only after all five lookups succeed; the LinearLayout cast throws
      // ClassCastException if the root is another type.
      return new ItemPlanCouponBinding((LinearLayout) rootView, checkBox, date, name, price,
          stacked);
    }
    // The resource name of the id left by the failed step makes the exception message identify the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
