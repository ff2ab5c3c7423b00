/*
 * Binds item_subjective_guide: a LinearLayout root with an ImageView num, a TextView title and a
 * RichTextView content. Both inflate overloads end in bind, which finds the three views in that
 * order and throws naming the first one absent.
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
 * Views of R.layout.item_subjective_guide: one step of a question's answering guide (number badge, title, rich content).
 */
public final class ItemSubjectiveGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final RichTextView content;

  private ItemSubjectiveGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView num, @NonNull TextView title, @NonNull RichTextView content) {
    this.rootView = rootView;
    this.num = num;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, leaving layout params
    // to whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching by hand keeps bind working on the inflated
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subjective_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the missing view; e.g. without
    // a content view, id ends as R.id.content.
    missingId: {
      id = R.id.num;
      ImageView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      RichTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSubjectiveGuideBinding((LinearLayout) rootView, num, title, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
