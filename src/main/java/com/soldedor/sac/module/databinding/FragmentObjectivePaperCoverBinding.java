/*
 * Wraps the fragment_objective_paper_cover layout: inflate builds the tree and passes it to bind,
 * which finds eight child views by id and stores them in final fields next to the FrameLayout
 * root. bind is the only path to an instance, so either every field is filled or a
 * NullPointerException names the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class FragmentObjectivePaperCoverBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the cover layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView paperAnswer;

  @NonNull
  public final TextView phoneAnswer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Uses the app's own SacToolbar type, so the layout's toolBar element must be a SacToolbar for
   * bind to assign it.
   */
  @NonNull
  public final SacToolbar toolBar;

  private FragmentObjectivePaperCoverBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView desc, @NonNull View divider,
      @NonNull TextView paperAnswer, @NonNull TextView phoneAnswer, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.divider = divider;
    this.paperAnswer = paperAnswer;
    this.phoneAnswer = phoneAnswer;
    this.subTitle = subTitle;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectivePaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root then has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectivePaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the root is added by hand below, so
    // the method still returns the cover's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_objective_paper_cover, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectivePaperCoverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss; id then names the missing view for
    // the message after the block.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paperAnswer;
      TextView paperAnswer = ViewBindings.findChildViewById(rootView, id);
      if (paperAnswer == null) {
        break missingId;
      }

      id = R.id.phoneAnswer;
      TextView phoneAnswer = ViewBindings.findChildViewById(rootView, id);
      if (phoneAnswer == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Only reached when all eight views exist; a rootView of another type fails the cast with
      // ClassCastException.
      return new FragmentObjectivePaperCoverBinding((FrameLayout) rootView, container, desc,
          divider, paperAnswer, phoneAnswer, subTitle, title, toolBar);
    }
    // The message uses the full resource name of the first missing id, for example package:id/desc
    // when container is present but desc is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
