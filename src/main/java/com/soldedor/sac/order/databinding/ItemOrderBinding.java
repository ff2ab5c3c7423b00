/*
 * Binds one order row: a LinearLayout root with eleven required children, nine TextViews and two
 * LinearLayout containers. inflate builds the view tree and defers to bind, which resolves each
 * child in declaration order and stops at the first one missing. Every field is final, so code
 * that fills a row reads and writes the widgets through these references rather than searching the
 * tree again.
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

import com.soldedor.sac.order.R;

/**
 * Binding for R.layout.item_order: one row of my orders.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeCode;

  /**
   * This is a LinearLayout rather than a TextView, so visibility set on it applies to everything
   * inside it.
   */
  @NonNull
  public final LinearLayout activeCodeContainer;

  @NonNull
  public final TextView activedCode;

  @NonNull
  public final LinearLayout activedCodeContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument as a non-null view under rootView.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeCode,
      @NonNull LinearLayout activeCodeContainer,
      @NonNull TextView activedCode,
      @NonNull LinearLayout activedCodeContainer,
      @NonNull TextView desc,
      @NonNull TextView orderDate,
      @NonNull TextView orderNum,
      @NonNull TextView price,
      @NonNull TextView receiver,
      @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activeCode = activeCode;
    this.activeCodeContainer = activeCodeContainer;
    this.activedCode = activedCode;
    this.activedCodeContainer = activedCodeContainer;
    this.desc = desc;
    this.orderDate = orderDate;
    this.orderNum = orderNum;
    this.price = price;
    this.receiver = receiver;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater. The root is inflated detached and,
    // when requested, added with addView, which places it last among parent's children.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in a fixed order, each first overwriting id. If the first six succeed and
    // orderNum is absent, id is R.id.orderNum at the break. The exception then names orderNum, and
    // price, receiver, status and title are never searched.
    missingId: {
      id = R.id.activeCode;
      TextView activeCode = ViewBindings.findChildViewById(rootView, id);
      if (activeCode == null) {
        break missingId;
      }

      id = R.id.activeCodeContainer;
      // findChildViewById infers LinearLayout from the assignment. A view with this id of another
      // type therefore fails with ClassCastException rather than with the missing-view error.
      LinearLayout activeCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeCodeContainer == null) {
        break missingId;
      }

      id = R.id.activedCode;
      TextView activedCode = ViewBindings.findChildViewById(rootView, id);
      if (activedCode == null) {
        break missingId;
      }

      id = R.id.activedCodeContainer;
      LinearLayout activedCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activedCodeContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, activeCode, activeCodeContainer, activedCode, activedCodeContainer, desc, orderDate, orderNum, price, receiver, status, title);
    }
    // This line is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
