/*
 * Binds the dialog_my_series layout: a FrameLayout root with a CollectButton, the commentBtn, desc
 * and name text views, a plain dragView and a RecyclerView. The inflate overloads create the root
 * detached, optionally attach it by hand, and pass it to bind, which fetches the six children in
 * declaration order. A missing child aborts with a NullPointerException naming that id, so callers
 * get either a fully populated binding or an exception.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mystudy.R;
import com.soldedor.sac.view.CollectButton;

public final class DialogMySeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollectButton collectButton;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final TextView desc;

  /**
   * dragView is held as a plain View, so any View subclass with that id satisfies the lookup.
   */
  @NonNull
  public final View dragView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogMySeriesBinding(@NonNull FrameLayout rootView,
      @NonNull CollectButton collectButton, @NonNull TextView commentBtn, @NonNull TextView desc,
      @NonNull View dragView, @NonNull TextView name, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.commentBtn = commentBtn;
    this.desc = desc;
    this.dragView = dragView;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching happens next only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_my_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySeriesBinding bind(@NonNull View rootView) {
    int id;
    // With six lookups, a layout lacking both desc and name reports only desc, because desc is
    // checked first and the break skips the rest.
    missingId: {
      id = R.id.collectButton;
      CollectButton collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The six children are resolved at this point; the cast to FrameLayout throws
      // ClassCastException if the root is of another type.
      return new DialogMySeriesBinding((FrameLayout) rootView, collectButton, commentBtn, desc,
          dragView, name, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
