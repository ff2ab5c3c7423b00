/*
 * Binds the dialog_module_unlock layout: inflate builds a FrameLayout-rooted tree, and bind
 * requires cancelBtn, keyCount and unLockBtn beneath it. The binding exposes these three as final
 * fields.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class DialogModuleUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView keyCount;

  /**
   * unLockBtn is a LinearLayout rather than a Button, so callers get LinearLayout methods only.
   */
  @NonNull
  public final LinearLayout unLockBtn;

  private DialogModuleUnlockBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView keyCount, @NonNull LinearLayout unLockBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.keyCount = keyCount;
    this.unLockBtn = unLockBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the inflater's return value.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_module_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleUnlockBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order cancelBtn, keyCount, unLockBtn. For example, if keyCount is
    // absent, id is left as R.id.keyCount and unLockBtn is not searched.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.keyCount;
      TextView keyCount = ViewBindings.findChildViewById(rootView, id);
      if (keyCount == null) {
        break missingId;
      }

      id = R.id.unLockBtn;
      LinearLayout unLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unLockBtn == null) {
        break missingId;
      }

      // This point is reached only when all three views were found. A root that is not a
      // FrameLayout makes the cast throw ClassCastException.
      return new DialogModuleUnlockBinding((FrameLayout) rootView, cancelBtn, keyCount, unLockBtn);
    }
    // The absent view's numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
