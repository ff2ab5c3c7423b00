/*
 * Binds the plv_language_switch_popup_window layout, whose FrameLayout root holds three text views
 * and two line views, to typed fields. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all five are
 * found, so every field is non-null once an instance exists. Callers reach the views through these
 * fields and getRoot instead of searching by id themselves.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvLanguageSwitchPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView plvLanguageSwitchCancelTv;

  @NonNull
  public final TextView plvLanguageSwitchEnTv;

  @NonNull
  public final TextView plvLanguageSwitchZhTv;

  @NonNull
  public final View plvLine1;

  @NonNull
  public final View plvLine2;

  private PlvLanguageSwitchPopupWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView plvLanguageSwitchCancelTv, @NonNull TextView plvLanguageSwitchEnTv,
      @NonNull TextView plvLanguageSwitchZhTv, @NonNull View plvLine1, @NonNull View plvLine2) {
    this.rootView = rootView;
    this.plvLanguageSwitchCancelTv = plvLanguageSwitchCancelTv;
    this.plvLanguageSwitchEnTv = plvLanguageSwitchEnTv;
    this.plvLanguageSwitchZhTv = plvLanguageSwitchZhTv;
    this.plvLine1 = plvLine1;
    this.plvLine2 = plvLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvLanguageSwitchPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvLanguageSwitchPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout's own root, not the parent; attaching is done
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_language_switch_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvLanguageSwitchPopupWindowBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; for example,
    // if the English text view is absent, id stays at R.id.plv_language_switch_en_tv and the later
    // lookups are not run.
    missingId: {
      id = R.id.plv_language_switch_cancel_tv;
      TextView plvLanguageSwitchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (plvLanguageSwitchCancelTv == null) {
        break missingId;
      }

      id = R.id.plv_language_switch_en_tv;
      TextView plvLanguageSwitchEnTv = ViewBindings.findChildViewById(rootView, id);
      if (plvLanguageSwitchEnTv == null) {
        break missingId;
      }

      id = R.id.plv_language_switch_zh_tv;
      TextView plvLanguageSwitchZhTv = ViewBindings.findChildViewById(rootView, id);
      if (plvLanguageSwitchZhTv == null) {
        break missingId;
      }

      id = R.id.plv_line_1;
      View plvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (plvLine1 == null) {
        break missingId;
      }

      id = R.id.plv_line_2;
      View plvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (plvLine2 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all children are found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new PlvLanguageSwitchPopupWindowBinding((FrameLayout) rootView,
          plvLanguageSwitchCancelTv, plvLanguageSwitchEnTv, plvLanguageSwitchZhTv, plvLine1,
          plvLine2);
    }
    // getResourceName gives the full "package:id/name" form, so the message ends with something
    // like ":id/plv_line_2" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
