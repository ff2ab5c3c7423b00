/*
 * Binds the dialog_buy_plan layout: a LinearLayout root holding eighteen child views (seven
 * TextViews, five ImageViews and six LinearLayouts). inflate creates the tree, optionally adds it
 * to a parent, and hands the root to bind. bind resolves every view by id in field order and stops
 * with NullPointerException at the first missing one. The result is a holder whose final fields
 * give callers direct references to these views.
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

public final class DialogBuyPlanBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it as a LinearLayout, and it is not among the eighteen
   * views looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final TextView couponInfo;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout payContainer;

  /**
   * An ImageView rather than a CheckBox, so this binding carries no checked state for it.
   */
  @NonNull
  public final ImageView protocolCheckBox;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ImageView voucherArrow;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final LinearLayout wxContainer;

  @NonNull
  public final ImageView zfbCheck;

  @NonNull
  public final LinearLayout zfbContainer;

  /**
   * Many parameters share a type, so swapped arguments would still compile but wire the wrong view
   * to a field. The call in bind must keep exactly this order.
   */
  private DialogBuyPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView buyBtn,
      @NonNull ImageView closeBtn, @NonNull LinearLayout couponContainer,
      @NonNull TextView couponInfo, @NonNull TextView expireDate, @NonNull TextView finalPrice,
      @NonNull LinearLayout infoContent, @NonNull TextView name,
      @NonNull LinearLayout payContainer, @NonNull ImageView protocolCheckBox,
      @NonNull LinearLayout protocolContainer, @NonNull TextView protocolText,
      @NonNull TextView totalPrice, @NonNull ImageView voucherArrow, @NonNull ImageView wxCheck,
      @NonNull LinearLayout wxContainer, @NonNull ImageView zfbCheck,
      @NonNull LinearLayout zfbContainer) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
    this.couponContainer = couponContainer;
    this.couponInfo = couponInfo;
    this.expireDate = expireDate;
    this.finalPrice = finalPrice;
    this.infoContent = infoContent;
    this.name = name;
    this.payContainer = payContainer;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolContainer = protocolContainer;
    this.protocolText = protocolText;
    this.totalPrice = totalPrice;
    this.voucherArrow = voucherArrow;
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
  public static DialogBuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater set layout params, while attachment is done by the
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_buy_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPlanBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Across these eighteen lookups only one failure is ever reported. A layout missing both
    // voucher_arrow and zfb_check yields a message naming voucher_arrow, because the block exits
    // at the first null.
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

      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponInfo;
      TextView couponInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponInfo == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.infoContent;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payContainer;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.protocolCheckBox;
      ImageView protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.protocolContainer;
      LinearLayout protocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (protocolContainer == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase fields: voucher_arrow to voucherArrow, and below
      // wx_check and zfb_check to wxCheck and zfbCheck. Error messages use the id form.
      id = R.id.voucher_arrow;
      ImageView voucherArrow = ViewBindings.findChildViewById(rootView, id);
      if (voucherArrow == null) {
        break missingId;
      }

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

      // Reached only when all eighteen lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new DialogBuyPlanBinding((LinearLayout) rootView, buyBtn, closeBtn, couponContainer,
          couponInfo, expireDate, finalPrice, infoContent, name, payContainer, protocolCheckBox,
          protocolContainer, protocolText, totalPrice, voucherArrow, wxCheck, wxContainer, zfbCheck,
          zfbContainer);
    }
    // Converts the failing id into its full package:type/entry resource name before building the
    // message, rather than printing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
