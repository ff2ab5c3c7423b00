/*
 * Gives typed access to the views of the dialog_essay_ref layout: top and bottom
 * RoundedTriangleView children, an rv_content RelativeLayout, a tv_ref label and a tv_ref_btn
 * label under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * looks up all five children by id in a fixed order and throws NullPointerException naming the
 * first one absent.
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

public final class DialogEssayRefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both triangle fields are typed RoundedTriangleView, so a different class under either id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RoundedTriangleView bottomTriangle;

  /**
   * A child found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout rvContent;

  @NonNull
  public final RoundedTriangleView topTriangle;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvRefBtn;

  private DialogEssayRefBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedTriangleView bottomTriangle, @NonNull RelativeLayout rvContent,
      @NonNull RoundedTriangleView topTriangle, @NonNull TextView tvRef,
      @NonNull TextView tvRefBtn) {
    this.rootView = rootView;
    this.bottomTriangle = bottomTriangle;
    this.rvContent = rvContent;
    this.topTriangle = topTriangle;
    this.tvRef = tvRef;
    this.tvRefBtn = tvRefBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssayRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssayRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_essay_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssayRefBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // With rv_content and tv_ref both missing, rv_content is reported, because its check runs
      // before tv_ref's and breaks out.
      id = R.id.bottomTriangle;
      RoundedTriangleView bottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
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

      id = R.id.tv_ref;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_ref_btn;
      TextView tvRefBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRefBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast last.
      return new DialogEssayRefBinding((LinearLayout) rootView, bottomTriangle, rvContent,
          topTriangle, tvRef, tvRefBtn);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
