/*
 * Inflates the fragment_essay_question layout and binds its FrameLayout root plus two children: a
 * RichTextView and an EssayUnderLineTextView. Either inflate overload hands the new root to bind,
 * which fails on the first child id it cannot find. Otherwise bind wraps the root and both
 * children in one immutable holder.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayUnderLineTextView;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssayQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final EssayUnderLineTextView tvTitle;

  private FragmentEssayQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull RichTextView tvContent, @NonNull EssayUnderLineTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it is added to directly.
    View root = inflater.inflate(R.layout.fragment_essay_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayQuestionBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    // tv_content is searched before tv_title. If both are missing, only tv_content appears in the
    // exception message.
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EssayUnderLineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after both
      // children were found.
      return new FragmentEssayQuestionBinding((FrameLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
