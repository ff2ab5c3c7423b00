/*
 * Binds R.layout.item_dna_comment_adapter, a LinearLayout root with an avatar image, name and
 * publishTime text views, a delBtn text view and an ExpandableTextView content. inflate builds the
 * tree and passes it to bind. bind resolves the five views in field order and returns a binding
 * only if every one is found, otherwise throwing with the first missing ID's name.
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
import com.soldedor.sac.view.ExpandableTextView;

public final class ItemDnaCommentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Uses the app's own ExpandableTextView class, so a view of any other class under R.id.content
   * throws ClassCastException during bind.
   */
  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publishTime;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ItemDnaCommentAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ExpandableTextView content, @NonNull TextView delBtn, @NonNull TextView name,
      @NonNull TextView publishTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.delBtn = delBtn;
    this.name = name;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnaCommentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnaCommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dna_comment_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnaCommentAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still on the ID just searched, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      // If content is absent, id stays R.id.content, and delBtn, name and publishTime are never
      // searched.
      ExpandableTextView content = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.publishTime;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      // All five views exist at this point. The root cast requires a LinearLayout as the layout's
      // root element.
      return new ItemDnaCommentAdapterBinding((LinearLayout) rootView, avatar, content, delBtn,
          name, publishTime);
    }
    // getResourceName gives the readable name of the missing ID for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
