/*
 * Binds the subjective_progress_view layout to typed references for its desc and title text views.
 * The layout's views are inflated straight into a caller-supplied parent, and that parent becomes
 * the binding's root. bind looks up each required child by id and fails with the name of the first
 * id it cannot find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class SubjectiveProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private SubjectiveProgressViewBinding(@NonNull View rootView, @NonNull TextView desc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly to it and it is what
    // getRoot returns, so there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.subjective_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SubjectiveProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, so the error below names
    // that view; if desc is found but title is not, the message names title.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubjectiveProgressViewBinding(rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
