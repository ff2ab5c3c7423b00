/*
 * Gives typed access to the views of the dialog_essay_mark_del_ref layout: two RoundedTriangleView
 * children, delete and ref buttons, a refText label and an rv_content RelativeLayout. inflate
 * builds the tree and delegates to bind, which resolves six children by id in a fixed order. The
 * first absent child stops the lookup and is named in a NullPointerException, so a returned
 * instance has every field set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RoundedTriangleView;
import com.soldedor.sac.module.R;

public final class DialogEssayMarkDelRefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomTriangle and topTriangle share the RoundedTriangleView type, so a view of another class
   * under either id throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedTriangleView bottomTriangle;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView refBtn;

  @NonNull
  public final TextView refText;

  /**
   * A RelativeLayout child found by id, distinct from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final RoundedTriangleView topTriangle;

  private DialogEssayMarkDelRefBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedTriangleView bottomTriangle, @NonNull TextView delBtn,
      @NonNull TextView refBtn, @NonNull TextView refText, @NonNull RelativeLayout rvContent,
      @NonNull RoundedTriangleView topTriangle) {
    this.rootView = rootView;
    this.bottomTriangle = bottomTriangle;
    this.delBtn = delBtn;
    this.refBtn = refBtn;
    this.refText = refText;
    this.rvContent = rvContent;
    this.topTriangle = topTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssayMarkDelRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssayMarkDelRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_essay_mark_del_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssayMarkDelRefBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Lookups run in this order. With refText and topTriangle both absent, refText is the one
      // reported, because its check comes first and breaks out.
      id = R.id.bottomTriangle;
      RoundedTriangleView bottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
        break missingId;
      }

      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.refBtn;
      TextView refBtn = ViewBindings.findChildViewById(rootView, id);
      if (refBtn == null) {
        break missingId;
      }

      id = R.id.refText;
      TextView refText = ViewBindings.findChildViewById(rootView, id);
      if (refText == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RelativeLayout rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topTriangle;
      RoundedTriangleView topTriangle = ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      // The root cast runs last, after all six children are found.
      return new DialogEssayMarkDelRefBinding((LinearLayout) rootView, bottomTriangle, delBtn,
          refBtn, refText, rvContent, topTriangle);
    }
    // Resolves the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
