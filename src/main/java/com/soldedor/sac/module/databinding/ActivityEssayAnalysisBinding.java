/*
 * Binds activity_essay_analysis, whose root is a ConstraintLayout, to eight typed child views: a
 * FragmentContainerView, an ImageView, a LinearLayout, a RelativeLayout and four TextViews.
 * inflate only produces the view tree. bind resolves every id in a fixed order and either returns
 * a fully populated instance or throws, naming the first missing id, so no field needs a null
 * check. The private constructor sets each final field once.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binding for activity_essay_analysis: the analysis fragments' container, the toolbar and the redo, switch and next-question controls.
 */
public final class ActivityEssayAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the view under fragment_container_view must be of that
   * class. Any other class makes the assignment in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lvSwitch;

  @NonNull
  public final RelativeLayout rvToolbar;

  @NonNull
  public final TextView tvNextQuestion;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvSwitch;

  private ActivityEssayAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivClose, @NonNull LinearLayout lvSwitch, @NonNull RelativeLayout rvToolbar, @NonNull TextView tvNextQuestion, @NonNull TextView tvPosition, @NonNull TextView tvRedo, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
    this.lvSwitch = lvSwitch;
    this.rvToolbar = rvToolbar;
    this.tvNextQuestion = tvNextQuestion;
    this.tvPosition = tvPosition;
    this.tvRedo = tvRedo;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Returns the root exactly as it was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssayAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the call yields this layout's root. parent
   * only supplies LayoutParams, and when attachToParent is true it must be non-null because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityEssayAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_essay_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssayAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fragment_container_view, iv_close, lvSwitch, rv_toolbar, then the four
    // text views. A break at any step skips the rest, so each call reports at most one missing id.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lvSwitch;
      LinearLayout lvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lvSwitch == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_next_question;
      TextView tvNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_redo;
      TextView tvRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new ActivityEssayAnalysisBinding((ConstraintLayout) rootView, fragmentContainerView, ivClose, lvSwitch, rvToolbar, tvNextQuestion, tvPosition, tvRedo, tvSwitch);
    }
    // Resolves the numeric id to its resource name, so the NullPointerException message shows the
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
