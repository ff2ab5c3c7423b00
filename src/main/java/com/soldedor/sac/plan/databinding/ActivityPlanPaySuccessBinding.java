/*
 * Binds the activity_plan_pay_success layout: a LinearLayout root holding two TextViews, an
 * ImageView held as qrCode and a SacToolbar. inflate creates the tree and bind resolves the four
 * views by id in a fixed order. bind fails with NullPointerException on the first missing view.
 * The resulting holder's fields never change after construction.
 */
package com.soldedor.sac.plan.databinding;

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

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.plan.R;

public final class ActivityPlanPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityPlanPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView desc, @NonNull ImageView qrCode, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.desc = desc;
    this.qrCode = qrCode;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; adding to it happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanPaySuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // With addBtn and desc present but qrCode absent, the block exits at the qrCode check and
    // skips the toolBar lookup. The message then names qrCode.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ActivityPlanPaySuccessBinding((LinearLayout) rootView, addBtn, desc, qrCode,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
