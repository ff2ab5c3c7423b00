/*
 * Binds the layout item_gzk_aat_question_option, whose root is a GzkOptionLayout holding two
 * required children, tv_content and tv_option. inflate creates the tree without attaching it, adds
 * it to the parent only on request, and then defers to bind. bind finds both children by ID and
 * throws an exception naming the first one missing.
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

public final class ItemGzkAatQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final GzkOptionLayout rootView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final TextView tvOption;

  private ItemGzkAatQuestionOptionBinding(@NonNull GzkOptionLayout rootView,
      @NonNull RichTextView tvContent, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public GzkOptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkAatQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkAatQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the returned view; attaching is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gzk_aat_question_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkAatQuestionOptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // tv_content is checked before tv_option, so when both are absent the message names
    // tv_content.
    missingId: {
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

      // The root must be a GzkOptionLayout; otherwise this cast throws ClassCastException even
      // after both lookups have succeeded.
      return new ItemGzkAatQuestionOptionBinding((GzkOptionLayout) rootView, tvContent, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
