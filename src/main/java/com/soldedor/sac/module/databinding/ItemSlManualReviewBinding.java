/*
 * Binds item_sl_manual_review, exposing nine views under a LinearLayout root: a title row
 * (titleContainer, icon, title), a content container, reason and suggest labels with their two
 * RichTextView bodies, and a divider. inflate builds the hierarchy and delegates to bind, which
 * resolves the ids one by one and builds the holder only if every one is found. The fields are
 * final, so a binding keeps referring to the views of the one hierarchy it was built from.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

/**
 * One reviewed key point of a corrected essay: a title row that expands into the reason and the advice.
 */
public final class ItemSlManualReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RichTextView reasonContent;

  @NonNull
  public final TextView suggest;

  @NonNull
  public final RichTextView suggestContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemSlManualReviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull View divider, @NonNull ImageView icon, @NonNull TextView reason, @NonNull RichTextView reasonContent, @NonNull TextView suggest, @NonNull RichTextView suggestContent, @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.reason = reason;
    this.reasonContent = reasonContent;
    this.suggest = suggest;
    this.suggestContent = suggestContent;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-built layout params while bind still
    // receives the inflated root; a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_sl_manual_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, divider, icon, reason, reasonContent, suggest, suggestContent,
    // title, titleContainer; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonContent;
      // A view with this id that is not a RichTextView throws ClassCastException on assignment
      // rather than breaking out.
      RichTextView reasonContent = ViewBindings.findChildViewById(rootView, id);
      if (reasonContent == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.suggestContent;
      RichTextView suggestContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ItemSlManualReviewBinding((LinearLayout) rootView, content, divider, icon, reason, reasonContent, suggest, suggestContent, title, titleContainer);
    }
    // Reached only through a break: the id of the first missing view becomes its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
