/*
 * Binds the dialog_module_tool_box layout to its FrameLayout root and four FrameLayout children:
 * btnComment, btnNote, btnPDF and btnPG. inflate creates the layout and calls bind. bind looks the
 * four up in that order and fails with a NullPointerException naming the first absent one;
 * otherwise it returns an instance with all fields set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogModuleToolBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four child fields and the root share the FrameLayout type; each child is a separate view
   * found by its own id.
   */
  @NonNull
  public final FrameLayout btnComment;

  @NonNull
  public final FrameLayout btnNote;

  @NonNull
  public final FrameLayout btnPDF;

  @NonNull
  public final FrameLayout btnPG;

  private DialogModuleToolBoxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnComment, @NonNull FrameLayout btnNote, @NonNull FrameLayout btnPDF,
      @NonNull FrameLayout btnPG) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnNote = btnNote;
    this.btnPDF = btnPDF;
    this.btnPG = btnPG;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleToolBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the tool box root itself, which bind casts to FrameLayout; when
    // attachToParent is true, addView attaches it to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_module_tool_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleToolBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With btnNote and btnPG both missing, the break happens at btnNote and btnPG is never
    // searched for.
    missingId: {
      id = R.id.btnComment;
      FrameLayout btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnNote;
      FrameLayout btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnPDF;
      FrameLayout btnPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.btnPG;
      FrameLayout btnPG = ViewBindings.findChildViewById(rootView, id);
      if (btnPG == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new DialogModuleToolBoxBinding((FrameLayout) rootView, btnComment, btnNote, btnPDF,
          btnPG);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
