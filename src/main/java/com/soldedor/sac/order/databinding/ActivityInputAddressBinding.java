/*
 * Turns the activity_input_address layout into a typed holder with a LinearLayout root and three
 * required children: an AddressLayout, a TextView and a SacToolbar. inflate builds the view tree
 * and bind resolves the children by ID before the private constructor stores them in final fields.
 * A missing child makes bind throw rather than return a partial binding.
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

import com.soldedor.order.view.AddressLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class ActivityInputAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressLayout addressLayout;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final SacToolbar toolbar;

  private ActivityInputAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AddressLayout addressLayout, @NonNull TextView btnSure,
      @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.btnSure = btnSure;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, while parent still provides layout parameters;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_input_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block past the return, with id left on the ID that was
    // not found.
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

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityInputAddressBinding((LinearLayout) rootView, addressLayout, btnSure,
          toolbar);
    }
    // With btnSure missing, addressLayout is found first and then the break fires on btnSure, so
    // the message names btnSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
