/*
 * Inflates or wraps the activity_essay_answer layout and exposes its root ConstraintLayout plus
 * eleven required child views as typed, final fields. Both inflate overloads read the layout and
 * hand its root to bind. bind resolves every child by id and only then calls the private
 * constructor, so a binding object exists only when all children were found. The fields are
 * assigned once and never change, so callers can read them any time after construction without
 * null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ActivityEssayAnswerBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; getRoot
   * is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout lvSwitch;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityEssayAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout lvSwitch,
      @NonNull FrameLayout rvToolbar, @NonNull TextView tvAnswer, @NonNull TextView tvNext,
      @NonNull TextView tvPosition, @NonNull TextView tvPre, @NonNull TextView tvSave,
      @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivClose = ivClose;
    this.ivSwitch = ivSwitch;
    this.lvSwitch = lvSwitch;
    this.rvToolbar = rvToolbar;
    this.tvAnswer = tvAnswer;
    this.tvNext = tvNext;
    this.tvPosition = tvPosition;
    this.tvPre = tvPre;
    this.tvSave = tvSave;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEssayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_essay_answer, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root may already sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEssayAnswerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // the block otherwise ends only by returning.
    missingId: {
      id = R.id.fragment_container_view;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match in child order; a match of another class fails the cast with
      // ClassCastException instead of counting as missing.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.lvSwitch;
      LinearLayout lvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lvSwitch == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityEssayAnswerBinding((ConstraintLayout) rootView, fragmentContainerView,
          ivClose, ivSwitch, lvSwitch, rvToolbar, tvAnswer, tvNext, tvPosition, tvPre, tvSave,
          tvSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, an
    // absent close icon yields a name ending in id/iv_close, and if tv_save were absent too it
    // would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle this case has to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
