/*
 * Wraps the dialog_deliver_goods layout, a FrameLayout root with an ImageView, a deliverTime text
 * view and a SacToolbar. Instances come only from bind, which throws a NullPointerException naming
 * the first missing view.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class DialogDeliverGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView deliverTime;

  @NonNull
  public final SacToolbar toolbar;

  private DialogDeliverGoodsBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull TextView deliverTime, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.bg = bg;
    this.deliverTime = deliverTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The inflated root, not the parent, must reach bind.
    View root = inflater.inflate(R.layout.dialog_deliver_goods, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliverGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the earliest is the one
      // reported.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.deliverTime;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      // This ID is toolbar in lower case, unlike toolBar in the activity layouts; resource names
      // are case-sensitive, so these are separate IDs.
      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogDeliverGoodsBinding((FrameLayout) rootView, bg, deliverTime, toolbar);
    }
    // For a missing deliverTime view, the message ends in id/deliverTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
