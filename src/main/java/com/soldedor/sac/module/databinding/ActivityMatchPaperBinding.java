/*
 * Holds typed references to the views of the layout inflated from R.layout.activity_match_paper,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds nine required children by id in a fixed order and constructs
 * the binding only when all of them exist. The first lookup that comes back null ends the search
 * and throws a NullPointerException naming that id. Fields are final and set once in the private
 * constructor, so an instance never changes after bind returns.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.SacProgressView;

public final class ActivityMatchPaperBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, unlike the child fields, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView cardBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView nextBtn;

  /**
   * Declared as SacProgressView, so a view with this id of another class makes the typed
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final SacProgressView progressBar;

  @NonNull
  public final TextView redoBtn;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMatchPaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView cardBtn, @NonNull ImageView ivBack,
      @NonNull TextView nextBtn, @NonNull SacProgressView progressBar, @NonNull TextView redoBtn,
      @NonNull FrameLayout rvToolbar, @NonNull TextView tvNum,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cardBtn = cardBtn;
    this.ivBack = ivBack;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.redoBtn = redoBtn;
    this.rvToolbar = rvToolbar;
    this.tvNum = tvNum;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching is deferred to
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_match_paper, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPaperBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run top to bottom, so if both cardBtn and nextBtn are absent, only cardBtn is
    // reported.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cardBtn;
      ImageView cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SacProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      TextView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMatchPaperBinding((LinearLayout) rootView, bottomContainer, cardBtn,
          ivBack, nextBtn, progressBar, redoBtn, rvToolbar, tvNum, viewPager2);
    }
    // Turns the int id into a readable package:type/entry name, so a missing iv_back lookup
    // reports a name ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
