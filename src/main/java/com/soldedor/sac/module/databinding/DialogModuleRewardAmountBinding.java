/*
 * Binds the dialog_module_reward_amount layout, whose root is a FrameLayout, to five typed child
 * fields. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * cancelBtn, editText, hintText, inputContainer and rewardBtn in that order and throws on the
 * first one it cannot find, so a returned instance has every field set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogModuleRewardAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintText;

  /**
   * inputContainer is a FrameLayout nested inside the FrameLayout root. The lookup skips the root
   * itself, so these are two distinct views, and getRoot returns the outer one.
   */
  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView rewardBtn;

  private DialogModuleRewardAmountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelBtn, @NonNull EditText editText, @NonNull TextView hintText,
      @NonNull FrameLayout inputContainer, @NonNull TextView rewardBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.hintText = hintText;
    this.inputContainer = inputContainer;
    this.rewardBtn = rewardBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleRewardAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleRewardAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, which bind
    // then casts to FrameLayout; when attaching is asked for, addView does it.
    View root = inflater.inflate(R.layout.dialog_module_reward_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleRewardAmountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first missing view. With cancelBtn present but editText missing, id
    // holds R.id.editText, and hintText and the ids after it are never searched for.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.rewardBtn;
      TextView rewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardBtn == null) {
        break missingId;
      }

      return new DialogModuleRewardAmountBinding((FrameLayout) rootView, cancelBtn, editText,
          hintText, inputContainer, rewardBtn);
    }
    // This point is reached only through a break, so id names a view that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
