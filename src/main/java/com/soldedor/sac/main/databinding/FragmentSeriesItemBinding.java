/*
 * Binds the fragment_series_item layout: a LinearLayout root with ten required children, namely
 * six TextViews, an ImageView, a BannerLayout from the com.soldedor.main.view package, a nested
 * LinearLayout and a RecyclerView. Both inflate overloads end in bind, which searches for the
 * children by ID in alphabetical field order and builds the binding only when all ten are present.
 * The first absent child stops the search and is named in a NullPointerException, so a missing
 * view is reported by resource name instead of failing later on first use.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.main.view.BannerLayout;
import com.soldedor.sac.main.R;

public final class FragmentSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allComment;

  @NonNull
  public final ImageView avatar;

  /**
   * BannerLayout comes from com.soldedor.main.view, a different package from the sac.view classes
   * imported by the other bindings.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final TextView comment;

  /**
   * commentContainer is itself a LinearLayout inside the LinearLayout root, found by its own ID
   * like the other children.
   */
  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final TextView moduleNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSeriesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView allComment, @NonNull ImageView avatar, @NonNull BannerLayout bannerLayout, @NonNull TextView comment, @NonNull LinearLayout commentContainer, @NonNull TextView introduce, @NonNull TextView learnNum, @NonNull TextView moduleNum, @NonNull TextView name, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.avatar = avatar;
    this.bannerLayout = bannerLayout;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.introduce = introduce;
    this.learnNum = learnNum;
    this.moduleNum = moduleNum;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-fitted layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesItemBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks to the same place; for example, if avatar and recyclerView are both
    // missing, the sequence stops at avatar, the second lookup, and only avatar is named.
    missingId: {
      id = R.id.allComment;
      TextView allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.moduleNum;
      TextView moduleNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleNum == null) {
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

      // The argument order must follow the constructor's parameters; with six TextView arguments,
      // a swapped pair would compile and bind the wrong views.
      return new FragmentSeriesItemBinding((LinearLayout) rootView, allComment, avatar, bannerLayout, comment, commentContainer, introduce, learnNum, moduleNum, name, recyclerView);
    }
    // getResourceName gives the full package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
