/*
 * Connects the fragment_module_card layout to typed references for two ImageViews, a
 * GzkCardLayout, a TextView and a ViewStub under a FrameLayout root. Inflation through either
 * inflate overload ends in bind. bind looks each ID up in a fixed order and stops with an
 * exception naming the first absent view. The ViewStub is bound as the stub itself, not as the
 * layout it may later inflate.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkCardLayout;
import com.soldedor.sac.module.R;

public final class FragmentModuleCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnRemember;

  @NonNull
  public final ImageView btnUnRemember;

  @NonNull
  public final GzkCardLayout cardLayout;

  @NonNull
  public final TextView tvPosition;

  /**
   * References the ViewStub object. A ViewStub removes itself from the hierarchy when inflated, so
   * after that this field still points at the stub and not at the inflated view.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentModuleCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRemember,
      @NonNull ImageView btnUnRemember, @NonNull GzkCardLayout cardLayout,
      @NonNull TextView tvPosition, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnRemember = btnRemember;
    this.btnUnRemember = btnUnRemember;
    this.cardLayout = cardLayout;
    this.tvPosition = tvPosition;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_module_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleCardBinding bind(@NonNull View rootView) {
    // Last ID tried; it is read after the block when a lookup fails.
    int id;
    missingId: {
      id = R.id.btnRemember;
      ImageView btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = R.id.btnUnRemember;
      ImageView btnUnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnUnRemember == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      GzkCardLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // A ViewStub leaves the hierarchy once inflated, so this lookup only finds it before that
      // happens.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout.
      return new FragmentModuleCardBinding((FrameLayout) rootView, btnRemember, btnUnRemember,
          cardLayout, tvPosition, viewStub);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
