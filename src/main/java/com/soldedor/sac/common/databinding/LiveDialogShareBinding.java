/*
 * Binds live_dialog_share, a LinearLayout root with a close button, copy and download buttons with
 * their containers, and four further image buttons. Its fields are those of DialogShareBinding
 * plus closeBtn, and closeBtn is the first child checked. Both inflate overloads end in bind. bind
 * looks up all nine children in a fixed order and creates the binding only when every one is
 * found. A missing child throws a NullPointerException carrying its resource name, so no partly
 * filled binding can exist.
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

public final class LiveDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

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
   * Private; only bind calls it, after each of the nine children has been checked for null.
   */
  private LiveDialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView copyBtn, @NonNull LinearLayout copyContainer,
      @NonNull ImageView downLoadBtn, @NonNull LinearLayout downLoadContainer,
      @NonNull ImageView friendBtn, @NonNull ImageView qqBtn, @NonNull ImageView wbBtn,
      @NonNull ImageView wxBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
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
  public static LiveDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root that bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.live_dialog_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogShareBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out with id still set. Because closeBtn is checked
    // first, a layout lacking it fails before any share button is looked up.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      // Casting to LinearLayout means a root of any other type throws ClassCastException.
      return new LiveDialogShareBinding((LinearLayout) rootView, closeBtn, copyBtn, copyContainer,
          downLoadBtn, downLoadContainer, friendBtn, qqBtn, wbBtn, wxBtn);
    }
    // Resolves the failing id to a name such as package:id/closeBtn for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
