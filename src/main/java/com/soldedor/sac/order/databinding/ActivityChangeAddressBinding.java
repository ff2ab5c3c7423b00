/*
 * Turns the activity_change_address layout into a typed holder: inflate builds the view tree, and
 * bind looks up six child views by ID and passes them with the FrameLayout root to the private
 * constructor. The public final fields are set only there, so callers read views straight off the
 * binding after inflate or bind returns, without any further lookups. bind either finds every
 * required view and returns a binding, or throws and returns nothing, so a binding never holds a
 * null view. The parent argument of inflate is optional unless attachToParent is true.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.order.view.AddressLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddressLayout addressLayout;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView oldAddress;

  @NonNull
  public final LinearLayout oldAddressContainer;

  @NonNull
  public final TextView promoptText;

  @NonNull
  public final SacToolbar toolbar;

  private ActivityChangeAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AddressLayout addressLayout, @NonNull TextView btnSure,
      @NonNull TextView oldAddress, @NonNull LinearLayout oldAddressContainer,
      @NonNull TextView promoptText, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnSure = btnSure;
    this.oldAddress = oldAddress;
    this.oldAddressContainer = oldAddressContainer;
    this.promoptText = promoptText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below while parent still sets the layout parameters;
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.addressLayout;
      AddressLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.oldAddress;
      TextView oldAddress = ViewBindings.findChildViewById(rootView, id);
      if (oldAddress == null) {
        break missingId;
      }

      id = R.id.oldAddressContainer;
      LinearLayout oldAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldAddressContainer == null) {
        break missingId;
      }

      id = R.id.promoptText;
      TextView promoptText = ViewBindings.findChildViewById(rootView, id);
      if (promoptText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityChangeAddressBinding((FrameLayout) rootView, addressLayout, btnSure,
          oldAddress, oldAddressContainer, promoptText, toolbar);
    }
    // Lookups run in field order, so if btnSure and toolbar are both absent the message names only
    // btnSure, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
