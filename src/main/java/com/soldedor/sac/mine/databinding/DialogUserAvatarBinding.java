/*
 * Binds the dialog_user_avatar layout to its RelativeLayout root, a TextView, a plain View and a
 * RecyclerView. inflate builds the root and passes it to bind, which requires btn, line and
 * recyclerView in that order and throws for the first one missing.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class DialogUserAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * Held as View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogUserAvatarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn,
      @NonNull View line, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btn = btn;
    this.line = line;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the RelativeLayout root itself comes back for bind to
    // cast.
    View root = inflater.inflate(R.layout.dialog_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Example: if btn exists but line does not, the second lookup breaks out and recyclerView is
    // never searched.
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's top element, because getRoot returns that
      // type.
      return new DialogUserAvatarBinding((RelativeLayout) rootView, btn, line, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
