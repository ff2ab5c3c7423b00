/*
 * Binds the dialog_objective_card layout, rooted in a LinearLayout, to seven typed children, among
 * them a RecyclerView, a FrameLayout, an ImageView and four TextViews. Either inflate overload
 * inflates the layout and hands its root to bind, and bind can also be called on an already
 * inflated view. Every id is looked up in a fixed order. The first missing one ends the method
 * with a NullPointerException naming it, and only a complete set reaches the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogObjectiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView cardText;

  /**
   * completedNum and unCompletedNum are both TextViews; this class writes no text into them.
   */
  @NonNull
  public final TextView completedNum;

  /**
   * dismissView is an ImageView, not a button type, and this binding attaches no listener to it.
   */
  @NonNull
  public final ImageView dismissView;

  /**
   * bind only finds the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView unCompletedNum;

  /**
   * Private, so only bind can create an instance, and only after every lookup succeeds.
   */
  private DialogObjectiveCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView cardText,
      @NonNull TextView completedNum, @NonNull ImageView dismissView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubmit,
      @NonNull TextView unCompletedNum) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cardText = cardText;
    this.completedNum = completedNum;
    this.dismissView = dismissView;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
    this.unCompletedNum = unCompletedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root rather than parent,
    // which bind needs for its cast; addView does any attaching.
    View root = inflater.inflate(R.layout.dialog_objective_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObjectiveCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if recyclerView is missing, bottomContainer through dismissView are found, id
    // becomes R.id.recyclerView, the break skips the constructor, and the message names
    // recyclerView.
    missingId: {
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.completedNum;
      TextView completedNum = ViewBindings.findChildViewById(rootView, id);
      if (completedNum == null) {
        break missingId;
      }

      id = R.id.dismissView;
      ImageView dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.unCompletedNum;
      TextView unCompletedNum = ViewBindings.findChildViewById(rootView, id);
      if (unCompletedNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogObjectiveCardBinding((LinearLayout) rootView, bottomContainer, cardText,
          completedNum, dismissView, recyclerView, tvSubmit, unCompletedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
