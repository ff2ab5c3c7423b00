/*
 * Gives typed access to the dialog_sl_manual_material layout: a LinearLayout root, an ImageView
 * dismissView and a RichTextView tvContent. The inflate methods both end in bind, which finds the
 * two children by id or throws, so a built instance holds no null view.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class DialogSlManualMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissView;

  @NonNull
  public final RichTextView tvContent;

  private DialogSlManualMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissView, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlManualMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent affects only layout params, then adds the root to parent when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogSlManualMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sl_manual_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * dismissView is checked before tv_content, so with both missing the message names dismissView;
   * the cast at the end expects the root to be a LinearLayout and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static DialogSlManualMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dismissView;
      ImageView dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSlManualMaterialBinding((LinearLayout) rootView, dismissView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
