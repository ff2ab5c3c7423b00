/*
 * Wraps a dialog's LinearLayout root with a close ImageView, continue and remake TextViews, and a
 * RecyclerView. Callers get an instance from inflate or bind. The public fields then expose the
 * widgets for listeners and an adapter, and getRoot supplies the view to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds dialog_continue_make_plan: the saved answers list with close, remake and continue buttons.
 */
public final class DialogContinueMakePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView continueBtn;

  /**
   * No adapter is set here, so the list shows nothing until a caller assigns one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remakeBtn;

  private DialogContinueMakePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView continueBtn, @NonNull RecyclerView recyclerView, @NonNull TextView remakeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.recyclerView = recyclerView;
    this.remakeBtn = remakeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueMakePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its layout_ attributes from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueMakePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout's own root rather than parent;
    // bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_continue_make_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueMakePlanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is closeBtn, continueBtn, recyclerView, remakeBtn. If recyclerView is
    // absent, the error names recyclerView even when remakeBtn is also absent.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remakeBtn;
      TextView remakeBtn = ViewBindings.findChildViewById(rootView, id);
      if (remakeBtn == null) {
        break missingId;
      }

      return new DialogContinueMakePlanBinding((LinearLayout) rootView, closeBtn, continueBtn, recyclerView, remakeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
