/*
 * Holds typed references to a LinearLayout root and its checkVip, goHome and myOrder TextViews, so
 * callers skip repeated view lookups. Both inflate overloads funnel into bind, which resolves each
 * child by id and throws if any is absent. getRoot hands back the root that the caller puts on
 * screen.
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
 * Binding for R.layout.fragment_pay_success_vip: the VIP pay-success page.
 */
public final class FragmentPaySuccessVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkVip;

  @NonNull
  public final TextView goHome;

  @NonNull
  public final TextView myOrder;

  private FragmentPaySuccessVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkVip,
      @NonNull TextView goHome,
      @NonNull TextView myOrder) {
    this.rootView = rootView;
    this.checkVip = checkVip;
    this.goHome = goHome;
    this.myOrder = myOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySuccessVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySuccessVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_pay_success_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySuccessVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried. If checkVip is found but goHome is not, the break leaves
    // R.id.goHome in id, the error names goHome, and myOrder is never looked up.
    missingId: {
      id = R.id.checkVip;
      TextView checkVip = ViewBindings.findChildViewById(rootView, id);
      if (checkVip == null) {
        break missingId;
      }

      id = R.id.goHome;
      TextView goHome = ViewBindings.findChildViewById(rootView, id);
      if (goHome == null) {
        break missingId;
      }

      id = R.id.myOrder;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      return new FragmentPaySuccessVipBinding((LinearLayout) rootView, checkVip, goHome, myOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
