/*
 * Binds the dialog_paper_area layout: a LinearLayout root holding a title, a dismiss image, a
 * RecyclerView and a bottom text button. The constructor is private, so instances come only from
 * inflate or bind. bind checks that every child id resolves before it builds the object, and
 * otherwise throws with the name of the first absent one.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

public final class DialogPaperAreaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView dismissBtn;

  /**
   * No adapter or layout manager is set on this list here.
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
    // Convenience overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paper_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaperAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups share id so that, after a break out of this block, id names the view that
    // was not found.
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

      // Children are passed in constructor order; rootView must be a LinearLayout or the cast
      // fails.
      return new DialogPaperAreaBinding((LinearLayout) rootView, bottomBtn, dismissBtn,
          recyclerView, title);
    }
    // getResourceName yields a name in the form package:id/entry, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
