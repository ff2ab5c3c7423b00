/*
 * Binds the fragment_comment layout: a FrameLayout root holding a TextView btnMore, a FrameLayout
 * moreContainer and a RecyclerView, exposed as final fields. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and then hands the root to bind. bind resolves
 * the three children in the order btnMore, moreContainer, recyclerView and throws on the first one
 * that is absent.
 */
package com.soldedor.sac.main.databinding;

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

import com.soldedor.sac.main.R;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCommentBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMore,
      @NonNull FrameLayout moreContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.moreContainer = moreContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters,
    // while the explicit addView decides whether the root is attached.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btnMore and recyclerView are absent, the
      // exception names only btnMore.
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

      // Reached only when all three lookups return non-null. The root must be a FrameLayout or
      // this cast throws.
      return new FragmentCommentBinding((FrameLayout) rootView, btnMore, moreContainer,
          recyclerView);
    }
    // getResourceName gives the full package:type/entry form of the id, and that text becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
