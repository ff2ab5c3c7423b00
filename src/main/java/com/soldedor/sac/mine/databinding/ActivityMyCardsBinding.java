/*
 * Wraps the views of the activity_my_cards layout so callers reach each one through a typed final
 * field instead of repeated id lookups. A caller either calls inflate, which builds the tree from
 * the layout and hands its root to bind, or calls bind directly on a tree it already has. bind
 * looks up every required child by id and throws at the first one that is absent. Otherwise it
 * passes the root and all children to the private constructor. Every field is final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Holds only final view references, so pointing at another view tree means creating a new binding
 * through inflate or bind.
 */
public final class ActivityMyCardsBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which the ViewBinding interface
   * requires; its type is RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnReset;

  /**
   * This class sets no adapter or layout manager on cardRecyclerView, leftRecycler or
   * rightRecycler; whatever they display must be configured by the code using the binding.
   */
  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout choiceContainer;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final TextView rememberAll;

  @NonNull
  public final ImageView rememberArrow;

  @NonNull
  public final LinearLayout rememberBtn;

  @NonNull
  public final LinearLayout rememberContainer;

  @NonNull
  public final TextView rememberNo;

  @NonNull
  public final TextView rememberText;

  @NonNull
  public final TextView rememberYes;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final ImageView subjectiveArrow;

  @NonNull
  public final LinearLayout subjectiveBtn;

  @NonNull
  public final RelativeLayout subjectiveContainer;

  @NonNull
  public final TextView subjectiveText;

  /**
   * Like every field, this is non-null only because bind refuses to construct the binding when the
   * lookup for this id returns null; the annotation alone enforces nothing.
   */
  @NonNull
  public final SacToolbar toolBar;

  /**
   * Private, so inflate and bind are the only ways to get an instance, and both route through the
   * null checks in bind before anything is stored.
   */
  private ActivityMyCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnCompleted,
      @NonNull TextView btnReset, @NonNull RecyclerView cardRecyclerView,
      @NonNull View centerView, @NonNull RelativeLayout choiceContainer,
      @NonNull FrameLayout dialogContainer, @NonNull View divider,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView leftRecycler,
      @NonNull TextView rememberAll, @NonNull ImageView rememberArrow,
      @NonNull LinearLayout rememberBtn, @NonNull LinearLayout rememberContainer,
      @NonNull TextView rememberNo, @NonNull TextView rememberText, @NonNull TextView rememberYes,
      @NonNull RecyclerView rightRecycler, @NonNull ImageView subjectiveArrow,
      @NonNull LinearLayout subjectiveBtn, @NonNull RelativeLayout subjectiveContainer,
      @NonNull TextView subjectiveText, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCompleted = btnCompleted;
    this.btnReset = btnReset;
    this.cardRecyclerView = cardRecyclerView;
    this.centerView = centerView;
    this.choiceContainer = choiceContainer;
    this.dialogContainer = dialogContainer;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.leftRecycler = leftRecycler;
    this.rememberAll = rememberAll;
    this.rememberArrow = rememberArrow;
    this.rememberBtn = rememberBtn;
    this.rememberContainer = rememberContainer;
    this.rememberNo = rememberNo;
    this.rememberText = rememberText;
    this.rememberYes = rememberYes;
    this.rightRecycler = rightRecycler;
    this.subjectiveArrow = subjectiveArrow;
    this.subjectiveBtn = subjectiveBtn;
    this.subjectiveContainer = subjectiveContainer;
    this.subjectiveText = subjectiveText;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same root view that bind received; the fields here appear on screen only once this
   * root is attached to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the inflater can build layout params from it. Attaching by hand below keeps
    // root as the layout's own top view rather than the parent, and bind needs that view to find
    // the children and to cast the root.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; the root must be a RelativeLayout and
   * must contain every id below, or an exception is thrown.
   */
  @NonNull
  public static ActivityMyCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Each step sets id before searching, so after a null result id still names the view that
    // failed. For example, if btnReset is absent, the search stops there, cardRecyclerView and
    // every later id are never looked up, and the message reports btnReset's resource name.
    missingId: {
      id = R.id.bottomContainer;
      // findChildViewById is generic, so if the view under this id belongs to an unrelated class,
      // this typed assignment throws ClassCastException here instead of reaching the missing-id
      // report.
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

      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.choiceContainer;
      RelativeLayout choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rememberAll;
      TextView rememberAll = ViewBindings.findChildViewById(rootView, id);
      if (rememberAll == null) {
        break missingId;
      }

      id = R.id.rememberArrow;
      ImageView rememberArrow = ViewBindings.findChildViewById(rootView, id);
      if (rememberArrow == null) {
        break missingId;
      }

      id = R.id.rememberBtn;
      LinearLayout rememberBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberBtn == null) {
        break missingId;
      }

      id = R.id.rememberContainer;
      LinearLayout rememberContainer = ViewBindings.findChildViewById(rootView, id);
      if (rememberContainer == null) {
        break missingId;
      }

      id = R.id.rememberNo;
      TextView rememberNo = ViewBindings.findChildViewById(rootView, id);
      if (rememberNo == null) {
        break missingId;
      }

      id = R.id.rememberText;
      TextView rememberText = ViewBindings.findChildViewById(rootView, id);
      if (rememberText == null) {
        break missingId;
      }

      id = R.id.rememberYes;
      TextView rememberYes = ViewBindings.findChildViewById(rootView, id);
      if (rememberYes == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.subjectiveArrow;
      ImageView subjectiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveArrow == null) {
        break missingId;
      }

      id = R.id.subjectiveBtn;
      LinearLayout subjectiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveBtn == null) {
        break missingId;
      }

      id = R.id.subjectiveContainer;
      RelativeLayout subjectiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveContainer == null) {
        break missingId;
      }

      id = R.id.subjectiveText;
      TextView subjectiveText = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast comes last, so a root of
      // another type passes all lookups and then fails with ClassCastException.
      return new ActivityMyCardsBinding((RelativeLayout) rootView, bottomContainer, btnCompleted,
          btnReset, cardRecyclerView, centerView, choiceContainer, dialogContainer, divider,
          emptyContainer, leftRecycler, rememberAll, rememberArrow, rememberBtn, rememberContainer,
          rememberNo, rememberText, rememberYes, rightRecycler, subjectiveArrow, subjectiveBtn,
          subjectiveContainer, subjectiveText, toolBar);
    }
    // getResourceName turns the numeric id into its full resource name so the message points at a
    // layout entry instead of a bare number; it throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout surfaces as a NullPointerException from bind or inflate; a caller that
    // must survive one has to catch it around those calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
