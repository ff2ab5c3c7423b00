/*
 * Connects the fragment_gallery_pics layout to typed references for its eight named child views:
 * two FrameLayouts, four TextViews and two RecyclerViews. Callers can inflate the layout through
 * either inflate overload, and both end in bind, or they can pass an already inflated view
 * straight to bind. bind looks up each required view by ID and stops at the first missing one, so
 * a constructed binding never holds a null field. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Holds each view reference once, so callers skip repeated findViewById calls. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentGalleryPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final RecyclerView picsRecyclerView;

  @NonNull
  public final TextView preViewBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final FrameLayout toolBar;

  private FragmentGalleryPicsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView cancelBtn,
      @NonNull TextView groupName, @NonNull RecyclerView groupRecyclerView,
      @NonNull RecyclerView picsRecyclerView, @NonNull TextView preViewBtn,
      @NonNull TextView submitBtn, @NonNull FrameLayout toolBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelBtn = cancelBtn;
    this.groupName = groupName;
    this.groupRecyclerView = groupRecyclerView;
    this.picsRecyclerView = picsRecyclerView;
    this.preViewBtn = preViewBtn;
    this.submitBtn = submitBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the layout root. Passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.fragment_gallery_pics, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPicsBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so when a lookup fails and the block is left
    // early, the error below names exactly that view.
    int id;
    // The labelled block is the single exit for any failed lookup; only a full set of found views
    // reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // with both cancelBtn and toolBar absent, the break at cancelBtn ends the search and the
      // message names cancelBtn.
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.picsRecyclerView;
      RecyclerView picsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picsRecyclerView == null) {
        break missingId;
      }

      id = R.id.preViewBtn;
      TextView preViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (preViewBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new FragmentGalleryPicsBinding((LinearLayout) rootView, bottomContainer, cancelBtn,
          groupName, groupRecyclerView, picsRecyclerView, preViewBtn, submitBtn, toolBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view the same way as a null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
