/*
 * Binds the dialog_export_suc layout: a FrameLayout root with two TextViews, cancelBtn and
 * checkBtn. bind looks both up by id in that order and builds the binding when both are present;
 * otherwise it throws, so neither field is ever null on a returned instance.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class DialogExportSucBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView checkBtn;

  private DialogExportSucBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView checkBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkBtn = checkBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportSucBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the root view. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_export_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportSucBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here with id set to that view's id, for example
    // R.id.checkBtn when only cancelBtn was found.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      return new DialogExportSucBinding((FrameLayout) rootView, cancelBtn, checkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
