/*
 * Gives typed access to the views of the dialog_essay_redo layout: a tv_content label and two
 * labels, tv_sure and tv_un_redo, under a LinearLayout root. inflate creates the tree and hands it
 * to bind, which looks up the three children by id and throws naming the first missing one.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogEssayRedoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUnRedo;

  private DialogEssayRedoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvSure, @NonNull TextView tvUnRedo) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvUnRedo = tvUnRedo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssayRedoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssayRedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_essay_redo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssayRedoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // tv_content is checked first, so a layout lacking all three children reports tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_un_redo;
      TextView tvUnRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRedo == null) {
        break missingId;
      }

      // Casting to LinearLayout after the lookups means a wrong root type is only detected once
      // every child is present.
      return new DialogEssayRedoBinding((LinearLayout) rootView, tvContent, tvSure, tvUnRedo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
