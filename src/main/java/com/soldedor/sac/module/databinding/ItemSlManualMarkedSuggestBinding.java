/*
 * Binds the suggestion section layout, whose root is an ExpandableLayout holding a content text, a
 * "more" button, a plain view above it and a RecyclerView. It can be inflated on its own, or built
 * by the marked-analysis binding, which passes the found section view to bind. bind resolves the
 * four child IDs in order and builds the binding only when all are present.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.paper.view.ExpandableLayout;
import com.soldedor.sac.module.R;

public final class ItemSlManualMarkedSuggestBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView moreBtn;

  /**
   * Declared as plain View, so any view type under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View moreBtnTop;

  /**
   * The binding only holds the RecyclerView. Its adapter and layout manager are set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemSlManualMarkedSuggestBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView content, @NonNull TextView moreBtn, @NonNull View moreBtnTop,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.moreBtn = moreBtn;
    this.moreBtnTop = moreBtnTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualMarkedSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualMarkedSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sl_manual_marked_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualMarkedSuggestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreBtnTop;
      View moreBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (moreBtnTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be an ExpandableLayout for this cast to succeed.
      return new ItemSlManualMarkedSuggestBinding((ExpandableLayout) rootView, content, moreBtn,
          moreBtnTop, recyclerView);
    }
    // If recyclerView is the only one missing, id is R.id.recyclerView at the break, and that
    // resource is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
