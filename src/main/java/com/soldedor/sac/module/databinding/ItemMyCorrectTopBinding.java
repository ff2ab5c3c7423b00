/*
 * Binds item_my_correct_top: a LinearLayout root with name, num and progressText TextViews and a
 * RingView. Construction goes inflate then bind, and bind requires all four views to exist below
 * the root before it builds the holder, whose fields are final.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RingView;

/**
 * Binds item_my_correct_top, whose root must be a LinearLayout.
 */
public final class ItemMyCorrectTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RingView ringView;

  private ItemMyCorrectTopBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView num, @NonNull TextView progressText, @NonNull RingView ringView) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
    this.progressText = progressText;
    this.ringView = ringView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCorrectTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCorrectTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what reaches bind; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_my_correct_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCorrectTopBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being searched, so a break reports exactly which one was absent;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.ringView;
      // findChildViewById is generic, so a view with this id that is not a RingView fails with
      // ClassCastException on assignment rather than taking the break path.
      RingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      return new ItemMyCorrectTopBinding((LinearLayout) rootView, name, num, progressText, ringView);
    }
    // Converts the missing id into its resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
