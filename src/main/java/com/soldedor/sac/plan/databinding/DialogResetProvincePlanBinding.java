/*
 * Gives typed access to a confirmation layout: a LinearLayout root with cancelBtn and sureBtn
 * TextViews. inflate builds the tree and hands it to bind, which checks both ids before the
 * private constructor runs. Callers can therefore use both fields without null checks.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds dialog_reset_province_plan: the reset confirmation with cancel and sure buttons.
 */
public final class DialogResetProvincePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView sureBtn;

  /**
   * The constructor takes views that bind has already verified, and nothing here checks them
   * again.
   */
  private DialogResetProvincePlanBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetProvincePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetProvincePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root that bind casts to
    // LinearLayout. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_reset_province_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetProvincePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // If cancelBtn resolves and sureBtn does not, id is R.id.sureBtn when the break runs, and
      // the exception names sureBtn.
      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      return new DialogResetProvincePlanBinding((LinearLayout) rootView, cancelBtn, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
