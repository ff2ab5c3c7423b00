/*
 * Binds one option row: an option label, its rich-text content and the excludeLine view, all
 * looked up under a GzkOptionLayout root. Callers inflate it through either inflate overload or
 * pass an existing root to bind, and bind returns a binding only when all three children are
 * found.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkOptionLayout;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemObjectiveQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final GzkOptionLayout rootView;

  @NonNull
  public final View excludeLine;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvOption;

  private ItemObjectiveQuestionOptionBinding(@NonNull GzkOptionLayout rootView,
      @NonNull View excludeLine, @NonNull RichTextView tvContent, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.excludeLine = excludeLine;
    this.tvContent = tvContent;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public GzkOptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectiveQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectiveQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and gets the row itself back, which bind then
    // checks; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_objective_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the row's own root, not a parent that contains it, because the root itself is
   * cast.
   */
  @NonNull
  public static ItemObjectiveQuestionOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; the first absent id leaves the block and is reported, and any
      // after it are not examined.
      id = R.id.excludeLine;
      View excludeLine = ViewBindings.findChildViewById(rootView, id);
      if (excludeLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a GzkOptionLayout, which getRoot then
      // returns with no further cast.
      return new ItemObjectiveQuestionOptionBinding((GzkOptionLayout) rootView, excludeLine,
          tvContent, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
