/*
 * Turns the activity_logistics layout into a typed holder with a LinearLayout root and twelve
 * required child views, the most of any binding in this package. inflate creates the tree and
 * passes it to bind, which looks up each child once by ID and gives them all to the private
 * constructor. The fields are final and set only there, so later reads cost nothing and never see
 * null. It includes both the logistics-number views and the empty-logistics views together with a
 * RecyclerView, so callers can choose what to show without another lookup. Any missing child stops
 * bind with an exception naming that child's ID.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class ActivityLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout emptyLogisticsContainer;

  @NonNull
  public final TextView emptyLogisticsNum;

  @NonNull
  public final TextView expectedTime;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView logisticsNum;

  @NonNull
  public final LinearLayout logisticsNumContainer;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView user;

  private ActivityLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout bottom, @NonNull LinearLayout emptyLogisticsContainer,
      @NonNull TextView emptyLogisticsNum, @NonNull TextView expectedTime,
      @NonNull TextView goodsName, @NonNull TextView logisticsNum,
      @NonNull LinearLayout logisticsNumContainer, @NonNull RecyclerView rvInfo,
      @NonNull SacToolbar toolBar, @NonNull LinearLayout top, @NonNull TextView user) {
    this.rootView = rootView;
    this.address = address;
    this.bottom = bottom;
    this.emptyLogisticsContainer = emptyLogisticsContainer;
    this.emptyLogisticsNum = emptyLogisticsNum;
    this.expectedTime = expectedTime;
    this.goodsName = goodsName;
    this.logisticsNum = logisticsNum;
    this.logisticsNumContainer = logisticsNumContainer;
    this.rvInfo = rvInfo;
    this.toolBar = toolBar;
    this.top = top;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater attaches nothing; parent, when given, only supplies layout
    // parameters, and the branch below attaches the view, failing if parent is null.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup so that a break leaves it on the failing ID; the code after
    // the block depends on this to name the missing view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.emptyLogisticsContainer;
      LinearLayout emptyLogisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogisticsContainer == null) {
        break missingId;
      }

      id = R.id.emptyLogisticsNum;
      TextView emptyLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogisticsNum == null) {
        break missingId;
      }

      id = R.id.expectedTime;
      TextView expectedTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.logisticsNum;
      TextView logisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNum == null) {
        break missingId;
      }

      id = R.id.logisticsNumContainer;
      LinearLayout logisticsNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumContainer == null) {
        break missingId;
      }

      // rvInfo is only found here, not configured; setting its adapter and layout manager happens
      // elsewhere.
      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown in place of a binding.
      return new ActivityLogisticsBinding((LinearLayout) rootView, address, bottom,
          emptyLogisticsContainer, emptyLogisticsNum, expectedTime, goodsName, logisticsNum,
          logisticsNumContainer, rvInfo, toolBar, top, user);
    }
    // The twelve lookups run in field order, so if rvInfo is the first missing view, the eight
    // lookups before it succeed, the loop breaks at rvInfo, and the message names rvInfo even when
    // views after it are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
