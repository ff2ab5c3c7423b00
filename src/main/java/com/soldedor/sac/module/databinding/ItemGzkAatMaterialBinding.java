/*
 * Binds the item_gzk_aat_material layout, whose root is a NestedScrollView, to a RichTextView and
 * an EssayUnderLineTextView. The inflate overloads build the view and hand it to bind. bind finds
 * both children once and stores them in final fields.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayUnderLineTextView;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemGzkAatMaterialBinding implements ViewBinding {
  /**
   * getRoot returns the scroll view itself, and bind casts the root to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final EssayUnderLineTextView tvTitle;

  private ItemGzkAatMaterialBinding(@NonNull NestedScrollView rootView,
      @NonNull RichTextView tvContent, @NonNull EssayUnderLineTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkAatMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkAatMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_gzk_aat_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkAatMaterialBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_content, then tv_title. id holds the current one, so a break reports
    // whichever was not found first.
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

      // Reached only when both children exist. A root of another type throws ClassCastException.
      return new ItemGzkAatMaterialBinding((NestedScrollView) rootView, tvContent, tvTitle);
    }
    // For example, if tv_title is absent, the message ends with the resource name for
    // R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
