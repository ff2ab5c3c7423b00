/*
 * Inflates the dialog_share layout, or wraps a view that is already inflated, and exposes its
 * LinearLayout root and eight child views as final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the object only after all eight are
 * found. A binding is therefore either complete or never created: the first child that is missing
 * stops the lookup and raises a NullPointerException that names that id.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final ImageView downLoadBtn;

  @NonNull
  public final LinearLayout downLoadContainer;

  @NonNull
  public final ImageView friendBtn;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final ImageView wbBtn;

  @NonNull
  public final ImageView wxBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyBtn,
      @NonNull LinearLayout copyContainer, @NonNull ImageView downLoadBtn,
      @NonNull LinearLayout downLoadContainer, @NonNull ImageView friendBtn,
      @NonNull ImageView qqBtn, @NonNull ImageView wbBtn, @NonNull ImageView wxBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.copyContainer = copyContainer;
    this.downLoadBtn = downLoadBtn;
    this.downLoadContainer = downLoadContainer;
    this.friendBtn = friendBtn;
    this.qqBtn = qqBtn;
    this.wbBtn = wbBtn;
    this.wxBtn = wxBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. The parent still
    // supplies layout params, and the returned view is the layout's own root rather than the
    // parent, which inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below, with id
    // still holding the view that failed.
    missingId: {
      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.copyContainer;
      LinearLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.downLoadBtn;
      ImageView downLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downLoadBtn == null) {
        break missingId;
      }

      id = R.id.downLoadContainer;
      LinearLayout downLoadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downLoadContainer == null) {
        break missingId;
      }

      id = R.id.friendBtn;
      ImageView friendBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendBtn == null) {
        break missingId;
      }

      id = R.id.qqBtn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.wbBtn;
      ImageView wbBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbBtn == null) {
        break missingId;
      }

      id = R.id.wxBtn;
      ImageView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type raises ClassCastException
      // here.
      return new DialogShareBinding((LinearLayout) rootView, copyBtn, copyContainer, downLoadBtn,
          downLoadContainer, friendBtn, qqBtn, wbBtn, wxBtn);
    }
    // Turns the numeric id into its package:type/name form for the message. For example, a missing
    // wxBtn gives a message ending in id/wxBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
