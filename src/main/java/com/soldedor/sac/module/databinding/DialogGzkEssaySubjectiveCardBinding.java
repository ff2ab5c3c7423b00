/*
 * Holds typed references to the answer-card layout's LinearLayout root and its three children that
 * have IDs, so callers look them up only once. Both inflate overloads end in bind. bind looks up
 * dismissView, recyclerView and topView in that order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds dialog_gzk_essay_subjective_card: the answer-card sheet with its handle, close area and
 * grid of question numbers.
 */
public final class DialogGzkEssaySubjectiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dismissView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogGzkEssaySubjectiveCardBinding(@NonNull LinearLayout rootView,
      @NonNull View dismissView, @NonNull RecyclerView recyclerView, @NonNull View topView) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.recyclerView = recyclerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkEssaySubjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkEssaySubjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so the inflater never attaches the root. parent only supplies layout params,
    // and attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_gzk_essay_subjective_card, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkEssaySubjectiveCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the throw below can name it.
    missingId: {
      id = R.id.dismissView;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root throws
      // ClassCastException, and it does so only after all three lookups succeed.
      return new DialogGzkEssaySubjectiveCardBinding((LinearLayout) rootView, dismissView,
          recyclerView, topView);
    }
    // getResourceName turns the int ID back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
