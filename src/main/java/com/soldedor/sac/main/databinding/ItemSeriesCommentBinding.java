/*
 * Binds item_series_comment, a LinearLayout row for one comment. The row holds an avatar image, a
 * StarLayout and five text views: content, delete button, name, score and time. inflate builds the
 * row and passes its root to bind. bind resolves all seven children in a fixed order and hands
 * them to the private constructor, or throws at the first id it cannot find. Every field is
 * therefore final and non-null on any instance a caller receives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.StarLayout;

public final class ItemSeriesCommentBinding implements ViewBinding {
  /**
   * The row's root as passed to bind; getRoot returns it for use as a list item's view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final StarLayout starLayout;

  @NonNull
  public final TextView time;

  private ItemSeriesCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView content, @NonNull TextView delBtn, @NonNull TextView name, @NonNull TextView score, @NonNull StarLayout starLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.delBtn = delBtn;
    this.name = name;
    this.score = score;
    this.starLayout = starLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here, because attachToRoot is false; when attachToParent
    // is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_series_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to StarLayout on assignment. A view of
      // another class under this id throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.starLayout;
      StarLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // time is the last lookup. Reaching the return below means all seven children resolved; a
      // missing time alone still discards the six already found.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSeriesCommentBinding((LinearLayout) rootView, avatar, content, delBtn, name, score, starLayout, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
