/*
 * Binds the activity_essay_subjective_edit layout, rooted at a RelativeLayout, exposing seven
 * required children including a NestedScrollView and a DelEditText. Both inflate overloads end in
 * bind. bind resolves children in field order and creates the object only when none is missing, so
 * callers may use the public fields without null checks. Text, counters and click handling are
 * left to whoever holds the binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.DelEditText;
import com.soldedor.sac.module.R;

public final class ActivityEssaySubjectiveEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView contentNumText;

  /**
   * Typed DelEditText, so a view of another class with this id fails the cast in bind rather than
   * being treated as missing.
   */
  @NonNull
  public final DelEditText myAnswerText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final FrameLayout toolBar;

  /**
   * Private; bind is the only caller.
   */
  private ActivityEssaySubjectiveEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull FrameLayout bottomContainer,
      @NonNull TextView contentNumText, @NonNull DelEditText myAnswerText,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView saveBtn,
      @NonNull FrameLayout toolBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomContainer = bottomContainer;
    this.contentNumText = contentNumText;
    this.myAnswerText = myAnswerText;
    this.nestedScrollView = nestedScrollView;
    this.saveBtn = saveBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowing the ViewBinding return type.
    return rootView;
  }

  @NonNull
  public static ActivityEssaySubjectiveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssaySubjectiveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_essay_subjective_edit, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssaySubjectiveEditBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking here skips construction, and id keeps the id of the failed lookup.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contentNumText;
      TextView contentNumText = ViewBindings.findChildViewById(rootView, id);
      if (contentNumText == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      // Like every lookup here, this searches all descendants of the root, so the edit field is
      // found even when it sits inside another container.
      DelEditText myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast is the last check.
      return new ActivityEssaySubjectiveEditBinding((RelativeLayout) rootView, backImage,
          bottomContainer, contentNumText, myAnswerText, nestedScrollView, saveBtn, toolBar);
    }
    // For example, a missing saveBtn gives a message ending in id/saveBtn, and toolBar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
