/*
 * Turns the activity_gift_order layout into a typed holder whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind; bind fetches six child views by ID, among them a
 * DashedLineEditText and a SacToolbar, and passes them to the private constructor. Each public
 * field is final and set only there, so a binding is complete from the moment it exists. A lookup
 * that comes back null ends bind with an exception naming the resource.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;
import com.soldedor.sac.view.DashedLineEditText;

public final class ActivityGiftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payBtn1;

  @NonNull
  public final TextView payBtn2;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final DashedLineEditText wish;

  private ActivityGiftOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView name, @NonNull TextView payBtn1,
      @NonNull TextView payBtn2, @NonNull SacToolbar toolBar, @NonNull DashedLineEditText wish) {
    this.rootView = rootView;
    this.container = container;
    this.name = name;
    this.payBtn1 = payBtn1;
    this.payBtn2 = payBtn2;
    this.toolBar = toolBar;
    this.wish = wish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the layout parameters, and the check
    // below adds the view, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break leaves this block with id set to the ID whose lookup failed, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payBtn1;
      TextView payBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn1 == null) {
        break missingId;
      }

      id = R.id.payBtn2;
      TextView payBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn2 == null) {
        break missingId;
      }

      // This layout's toolbar is looked up under R.id.toolBar, a different ID from the
      // R.id.toolbar used by the other order bindings.
      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.wish;
      DashedLineEditText wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityGiftOrderBinding((LinearLayout) rootView, container, name, payBtn1, payBtn2,
          toolBar, wish);
    }
    // getResourceName turns the numeric ID into its full resource name; if container and wish were
    // both missing, only container would be reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
