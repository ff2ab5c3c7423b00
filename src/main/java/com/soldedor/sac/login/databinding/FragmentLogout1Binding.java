/*
 * Wraps the fragment_logout1 layout in a typed object. Its LinearLayout root holds two description
 * texts, a privacy view and a confirm text. inflate hands the root to bind, which resolves the
 * four children in declaration order. The first absent child stops the lookup and raises
 * NullPointerException carrying that id's resource name, so an instance bind returns never has a
 * null field.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensalia.login.view.PrivacyView;
import com.soldedor.sac.login.R;

public final class FragmentLogout1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descDetails;

  @NonNull
  public final TextView logoutDesc;

  /**
   * This is the same PrivacyView type used by DialogBindPhoneBinding. Each layout declares its own
   * R.id.privacy view.
   */
  @NonNull
  public final PrivacyView privacy;

  @NonNull
  public final TextView sureBtn;

  public FragmentLogout1Binding(@NonNull LinearLayout rootView, @NonNull TextView descDetails,
      @NonNull TextView logoutDesc, @NonNull PrivacyView privacy, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.descDetails = descDetails;
    this.logoutDesc = logoutDesc;
    this.privacy = privacy;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogout1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If logoutDesc is missing, id holds R.id.logoutDesc at the break, and privacy and sureBtn are
    // never checked.
    missingId: {
      id = R.id.descDetails;
      TextView descDetails = ViewBindings.findChildViewById(rootView, id);
      if (descDetails == null) {
        break missingId;
      }

      id = R.id.logoutDesc;
      TextView logoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (logoutDesc == null) {
        break missingId;
      }

      id = R.id.privacy;
      PrivacyView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentLogout1Binding((LinearLayout) rootView, descDetails, logoutDesc, privacy,
          sureBtn);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
