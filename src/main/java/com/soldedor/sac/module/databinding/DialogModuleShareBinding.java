/*
 * Binds the dialog_module_share layout, a FrameLayout root, to bgView, cancelBtn and shareBtn.
 * inflate builds the layout and hands its root to bind. bind fetches each id in order and builds
 * the instance only when all three are present.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogModuleShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView shareBtn;

  private DialogModuleShareBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView cancelBtn, @NonNull TextView shareBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelBtn = cancelBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. parent, when given, only
    // supplies LayoutParams until addView attaches the root.
    View root = inflater.inflate(R.layout.dialog_module_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, a layout lacking shareBtn gets past bgView and cancelBtn, then breaks with id
    // set to R.id.shareBtn.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      return new DialogModuleShareBinding((FrameLayout) rootView, bgView, cancelBtn, shareBtn);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
