/*
 * Binds the fragment_user_path layout: a number text, a RecyclerView and two text buttons for skip
 * and submit, under a FrameLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the four views in order and passes them to the private constructor, or throws naming
 * the first view it could not find.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;

public final class FragmentUserPathBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView submitBtn;

  /**
   * Called only by bind after every lookup has returned non-null.
   */
  private FragmentUserPathBinding(@NonNull FrameLayout rootView, @NonNull TextView number,
      @NonNull RecyclerView recyclerView, @NonNull TextView skipBtn, @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.number = number;
    this.recyclerView = recyclerView;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's root; when a parent is given, it
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_user_path, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPathBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup breaks out of the block, which skips the return and leads to the throw; for
    // example, a missing skipBtn leaves id at R.id.skipBtn even if submitBtn is also missing.
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed and throws ClassCastException for
      // any other root type.
      return new FragmentUserPathBinding((FrameLayout) rootView, number, recyclerView, skipBtn,
          submitBtn);
    }
    // Uses the ID held from the failed lookup to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
