/*
 * Gives typed, non-null access to the five views of the activity_module_comment_list layout.
 * inflate builds the layout and passes its root to bind. bind checks bottomBtn, btnMore,
 * moreContainer, recyclerView and toolbar in that order and constructs the binding only when all
 * of them are found. The first missing view stops the checks and is reported by resource name in a
 * NullPointerException.
 */
package com.soldedor.sac.main.databinding;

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

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.main.R;

public final class ActivityModuleCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SacToolbar toolbar;

  /**
   * Private so that an instance exists only after bind has found every view; the arguments are
   * stored without further checks.
   */
  private ActivityModuleCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomBtn, @NonNull TextView btnMore, @NonNull FrameLayout moreContainer,
      @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.btnMore = btnMore;
    this.moreContainer = moreContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done separately, so the returned view,
    // and thus what bind searches, is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_module_comment_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleCommentListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomBtn;
      // Every child here is a plain view, so bind creates no nested binding.
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast, or binding fails with a
      // ClassCastException.
      return new ActivityModuleCommentListBinding((LinearLayout) rootView, bottomBtn, btnMore,
          moreContainer, recyclerView, toolbar);
    }
    // id still holds the failed lookup. With btnMore and toolbar both missing, only btnMore is
    // named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
