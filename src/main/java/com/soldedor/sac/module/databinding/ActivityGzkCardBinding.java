/*
 * Connects the activity_gzk_card layout to typed view references. inflate creates the tree and
 * passes the root to bind, which looks up eight views by id and stores them, with the root, in an
 * instance that only bind can create. The first view that cannot be found makes bind throw a
 * NullPointerException naming that id, so no instance is built with a null field.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkCardLayout;
import com.soldedor.sac.module.R;

public final class ActivityGzkCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRemember;

  @NonNull
  public final TextView btnUnRemember;

  @NonNull
  public final GzkCardLayout cardLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvPosition;

  /**
   * Holds the ViewStub object itself. Once the stub is inflated it is removed from the tree, so
   * this field does not point to the inflated content.
   */
  @NonNull
  public final ViewStub viewStub;

  private ActivityGzkCardBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRemember,
      @NonNull TextView btnUnRemember, @NonNull GzkCardLayout cardLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitle, @NonNull LinearLayout toolBar, @NonNull TextView tvPosition,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnRemember = btnRemember;
    this.btnUnRemember = btnUnRemember;
    this.cardLayout = cardLayout;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.toolBar = toolBar;
    this.tvPosition = tvPosition;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root rather than the parent;
    // attaching, if asked for, is done on the following line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gzk_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a FrameLayout root inflated from this layout. Because viewStub is looked up by its own
   * id, bind must run while the stub is still in the tree, before it is inflated.
   */
  @NonNull
  public static ActivityGzkCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnRemember;
      TextView btnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnRemember == null) {
        break missingId;
      }

      id = R.id.btnUnRemember;
      TextView btnUnRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnUnRemember == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      GzkCardLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // An empty stub still counts as found, because the lookup only needs the ViewStub object to
      // be present in the tree.
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast then requires the root to be a
      // FrameLayout.
      return new ActivityGzkCardBinding((FrameLayout) rootView, btnRemember, btnUnRemember,
          cardLayout, ivBack, ivTitle, toolBar, tvPosition, viewStub);
    }
    // Converts the failing numeric id into its package:type/entry name; for example, a missing
    // cardLayout is reported as id/cardLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
