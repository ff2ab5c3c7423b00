/*
 * Binds the dialog_paper_area layout: a LinearLayout root with bottomBtn and title as TextViews,
 * dismissBtn as an ImageView, and a RecyclerView. inflate builds the tree, and bind resolves the
 * four ids in the order bottomBtn, dismissBtn, recyclerView, title. It returns a binding only when
 * all are found and throws on the first absent one.
 */
package com.soldedor.sac.common.databinding;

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

import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class DialogPaperAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView dismissBtn;

  /**
   * Only the view is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogPaperAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBtn,
      @NonNull ImageView dismissBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.dismissBtn = dismissBtn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaperAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root comes back even with a parent. attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_paper_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaperAreaBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the id that failed. For example, it is R.id.recyclerView when bottomBtn
    // and dismissBtn exist but recyclerView does not, and title is then not looked up.
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so a wrong root type surfaces as
      // ClassCastException only here.
      return new DialogPaperAreaBinding((LinearLayout) rootView, bottomBtn, dismissBtn,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
