/*
 * Wraps the activity_essay_answer_card layout, rooted at a ConstraintLayout, in an object holding
 * six required children, among them a RecyclerView and a ViewStub. The inflate overloads read the
 * layout and pass its root to bind. bind checks the children in field order and builds the object
 * only if none is missing. Nothing beyond lookup happens here; adapters, listeners and stub
 * inflation stay with the caller.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ActivityEssayAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout refView;

  @NonNull
  public final RelativeLayout rvToolbar;

  /**
   * Holds the stub object itself; once the stub is inflated it leaves the view tree, so binding
   * the same root again would no longer find a ViewStub under this id.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Private; only bind calls it, after all six children were found.
   */
  private ActivityEssayAnswerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAnswer, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout refView, @NonNull RelativeLayout rvToolbar,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.refView = refView;
    this.rvToolbar = rvToolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssayAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssayAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.activity_essay_answer_card, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssayAnswerCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refView;
      FrameLayout refView = ViewBindings.findChildViewById(rootView, id);
      if (refView == null) {
        break missingId;
      }

      // rv_toolbar is a RelativeLayout here but a FrameLayout in activity_essay_answer, so each
      // binding casts the same id name to its own type.
      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child has been found.
      return new ActivityEssayAnswerCardBinding((ConstraintLayout) rootView, btnAnswer, ivClose,
          recyclerView, refView, rvToolbar, viewStub);
    }
    // For example, a missing refView yields a message ending in id/refView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
