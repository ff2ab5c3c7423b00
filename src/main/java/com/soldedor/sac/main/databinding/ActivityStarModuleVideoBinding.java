/*
 * Wraps the activity_star_module_video layout: a FrameLayout root with six required children,
 * namely two ImageViews, two TextViews, a LinearLayout and a ViewPager2. The inflate overloads
 * pass the inflated root to bind. bind resolves each child by ID in a fixed order, then either
 * returns a filled instance or throws a NullPointerException that carries the resource name of the
 * first child it could not find.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.main.R;

public final class ActivityStarModuleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cycBtn;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView title;

  /**
   * toolBar here is a plain LinearLayout, unlike the SacToolbar field named toolbar in the comment
   * bindings.
   */
  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityStarModuleVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn, @NonNull TextView cycBtn, @NonNull ImageView shareBtn, @NonNull TextView title, @NonNull LinearLayout toolBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cycBtn = cycBtn;
    this.shareBtn = shareBtn;
    this.title = title;
    this.toolBar = toolBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarModuleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_star_module_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarModuleVideoBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, control jumps past the return to the code after this block, with id
    // still holding the ID just searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cycBtn;
      TextView cycBtn = ViewBindings.findChildViewById(rootView, id);
      if (cycBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityStarModuleVideoBinding((FrameLayout) rootView, backBtn, cycBtn, shareBtn, title, toolBar, viewPager2);
    }
    // getResourceName turns the int ID into its package:type/name string for the message, so a
    // missing cycBtn is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
