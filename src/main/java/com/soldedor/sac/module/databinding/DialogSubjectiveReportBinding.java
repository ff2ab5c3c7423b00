/*
 * Binds the dialog_subjective_report layout: a FrameLayout root over an ImageView, an
 * AppCompatEditText, the project's own RadioGroup view and a TextView. Inflation and binding form
 * one path, inflate then bind. bind either returns a holder with all four views or throws
 * NullPointerException naming the first missing id. A layout edit that drops or renames one of
 * these ids therefore fails at the first bind.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RadioGroup;

public final class DialogSubjectiveReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * This is the com.soldedor.sac.view RadioGroup imported above, not android.widget.RadioGroup, so
   * its API follows that class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reportBtn;

  private DialogSubjectiveReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgView,
      @NonNull AppCompatEditText editText, @NonNull RadioGroup radioGroup,
      @NonNull TextView reportBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.editText = editText;
    this.radioGroup = radioGroup;
    this.reportBtn = reportBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and adding the view below keeps the binding pointed at
    // the layout's root even when attaching.
    View root = inflater.inflate(R.layout.dialog_subjective_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.editText;
      // The lookup is generic, so the declared type decides the cast. A view with this id but
      // another type fails here with ClassCastException instead of the NullPointerException below.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      TextView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a FrameLayout for the cast.
      return new DialogSubjectiveReportBinding((FrameLayout) rootView, bgView, editText,
          radioGroup, reportBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
