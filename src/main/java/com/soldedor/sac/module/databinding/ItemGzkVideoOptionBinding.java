/*
 * Binds the item_gzk_video_option layout, whose root LinearLayout holds a mark text view and a
 * RichTextView for the option text. The root is exposed twice, as the value of getRoot and as the
 * optionContainer field. Inflation and binding follow the same shape as the other holders: inflate
 * delegates to bind, and bind throws naming the first missing child.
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

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemGzkVideoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mark;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * The field is typed as the module's RichTextView, so the view with tv_option in the layout must
   * be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final RichTextView tvOption;

  private ItemGzkVideoOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView mark,
      @NonNull LinearLayout optionContainer, @NonNull RichTextView tvOption) {
    this.rootView = rootView;
    this.mark = mark;
    this.optionContainer = optionContainer;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gzk_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkVideoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, since the id search covers only
      // descendants; the cast also fails fast if the root is not a LinearLayout.
      LinearLayout optionContainer = (LinearLayout) rootView;

      id = R.id.tv_option;
      // The lookup result is assigned to a RichTextView, so a view of another class with this id
      // causes a ClassCastException instead of the missing-view error.
      RichTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // rootView and optionContainer refer to the same view object.
      return new ItemGzkVideoOptionBinding((LinearLayout) rootView, mark, optionContainer, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
