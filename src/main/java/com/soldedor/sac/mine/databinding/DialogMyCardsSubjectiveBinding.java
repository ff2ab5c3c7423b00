/*
 * Binds the dialog_my_cards_subjective layout to its LinearLayout root and six children: a bottom
 * LinearLayout, two TextView buttons, two RecyclerViews and a RelativeLayout. The inflate
 * overloads build the tree and pass it to bind. bind finds all six children in declaration order
 * before the private constructor runs. If any child is missing, it throws a single exception
 * naming the first absent ID.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class DialogMyCardsSubjectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is required even if a caller only uses the buttons inside it, so the layout
   * must keep its ID.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnReset;

  /**
   * These are two separate lists that this class does not connect; any link between the left and
   * right lists is set up by the caller.
   */
  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  /**
   * Typed as RelativeLayout, so changing this element's class in the layout makes its lookup throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout subjectiveContainer;

  private DialogMyCardsSubjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnCompleted,
      @NonNull TextView btnReset, @NonNull RecyclerView leftRecycler,
      @NonNull RecyclerView rightRecycler, @NonNull RelativeLayout subjectiveContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCompleted = btnCompleted;
    this.btnReset = btnReset;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.subjectiveContainer = subjectiveContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCardsSubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCardsSubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the method returns this dialog's LinearLayout root, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_my_cards_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCardsSubjectiveBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if rightRecycler and subjectiveContainer are both gone, four lookups succeed, the
    // fifth breaks out, and the message names rightRecycler.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCompleted;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.subjectiveContainer;
      RelativeLayout subjectiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveContainer == null) {
        break missingId;
      }

      // The constructor receives the six children in the same order they were looked up.
      return new DialogMyCardsSubjectiveBinding((LinearLayout) rootView, bottomContainer,
          btnCompleted, btnReset, leftRecycler, rightRecycler, subjectiveContainer);
    }
    // A missing child ends bind with an exception instead of leaving a null field, so code using
    // these fields needs no null checks of its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
