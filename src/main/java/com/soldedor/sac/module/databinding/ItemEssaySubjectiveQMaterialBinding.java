/*
 * Binds the item_essay_subjective_q_material layout to typed references for a NestedScrollView, a
 * FrameLayout and a RichTextView. Callers inflate through either inflate overload, which hands the
 * new root to bind, or call bind on an existing view. The references are resolved once and never
 * reassigned.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemEssaySubjectiveQMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout, which bind enforces through its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView materialScrollView;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final RichTextView tvContent;

  /**
   * Private, so each instance passes through bind's checks for all three children.
   */
  private ItemEssaySubjectiveQMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView materialScrollView, @NonNull FrameLayout topView,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.materialScrollView = materialScrollView;
    this.topView = topView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubjectiveQMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubjectiveQMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes become layout params without attaching.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_subjective_q_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubjectiveQMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view. For example,
    // if topView is found but tv_content is not, id holds R.id.tv_content.
    missingId: {
      id = R.id.materialScrollView;
      NestedScrollView materialScrollView = ViewBindings.findChildViewById(rootView, id);
      if (materialScrollView == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new ItemEssaySubjectiveQMaterialBinding((LinearLayout) rootView, materialScrollView,
          topView, tvContent);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
