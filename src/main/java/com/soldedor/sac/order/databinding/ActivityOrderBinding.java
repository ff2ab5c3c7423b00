/*
 * Inflates or wraps the activity_order layout and exposes its LinearLayout root plus fifteen child
 * views as final fields, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so an instance
 * exists only when all fifteen views were found. bind looks the views up in a fixed order and
 * stops at the first one absent from the tree, reporting its ID in a NullPointerException.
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

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final ImageView protocolIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final LinearLayout wxContainer;

  @NonNull
  public final ImageView zfbCheck;

  @NonNull
  public final LinearLayout zfbContainer;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView coupon,
      @NonNull LinearLayout couponContainer, @NonNull ImageView icon, @NonNull TextView money,
      @NonNull TextView name, @NonNull TextView payBtn, @NonNull TextView protocol,
      @NonNull LinearLayout protocolContainer, @NonNull ImageView protocolIcon,
      @NonNull TextView time, @NonNull SacToolbar toolBar, @NonNull ImageView wxCheck,
      @NonNull LinearLayout wxContainer, @NonNull ImageView zfbCheck,
      @NonNull LinearLayout zfbContainer) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.couponContainer = couponContainer;
    this.icon = icon;
    this.money = money;
    this.name = name;
    this.payBtn = payBtn;
    this.protocol = protocol;
    this.protocolContainer = protocolContainer;
    this.protocolIcon = protocolIcon;
    this.time = time;
    this.toolBar = toolBar;
    this.wxCheck = wxCheck;
    this.wxContainer = wxContainer;
    this.zfbCheck = zfbCheck;
    this.zfbContainer = zfbContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without LayoutParams from a parent, so its layout_
    // attributes take effect only once some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attachment
    // stays false because inflating with true returns the parent rather than the layout root, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was missing. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      // Example: if coupon and couponContainer exist but icon does not, id already holds the icon
      // ID at the break, the message names icon, and the remaining twelve views are never looked
      // up.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.protocolContainer;
      LinearLayout protocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (protocolContainer == null) {
        break missingId;
      }

      id = R.id.protocolIcon;
      ImageView protocolIcon = ViewBindings.findChildViewById(rootView, id);
      if (protocolIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The layout ID is wx_check while the field is wxCheck; zfb_check below differs in the same
      // way.
      id = R.id.wx_check;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wxContainer;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      id = R.id.zfb_check;
      ImageView zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfbContainer;
      LinearLayout zfbContainer = ViewBindings.findChildViewById(rootView, id);
      if (zfbContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderBinding((LinearLayout) rootView, coupon, couponContainer, icon,
          money, name, payBtn, protocol, protocolContainer, protocolIcon, time, toolBar, wxCheck,
          wxContainer, zfbCheck, zfbContainer);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing coupon view
    // gives a message ending in id/coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
