/*
 * Binds R.layout.item_dna_comment_empty, a LinearLayout root with a descText text view and an
 * emptyIcon image. bind finds both by ID, in that order, and throws naming the first that is
 * missing. inflate inflates the layout and then calls bind.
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

public final class ItemDnaCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ItemDnaCommentEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull ImageView emptyIcon) {
    this.rootView = rootView;
    this.descText = descText;
    this.emptyIcon = emptyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnaCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnaCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is attached only by the addView below. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dna_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnaCommentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found. If descText is missing, emptyIcon is not
    // searched and descText is reported.
    missingId: {
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's root element to be a LinearLayout.
      return new ItemDnaCommentEmptyBinding((LinearLayout) rootView, descText, emptyIcon);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
