/*
 * Binds dialog_gzk_essay_long_press, a LinearLayout with a single required TextView, btn. inflate
 * creates the tree and bind wraps it, throwing if btn is missing.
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

/**
 * Binding for dialog_gzk_essay_long_press: the long-press guide and its button.
 */
public final class DialogGzkEssayLongPressBinding implements ViewBinding {
  /**
   * The root as given to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  private DialogGzkEssayLongPressBinding(@NonNull LinearLayout rootView, @NonNull TextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, which leaves the root without parent LayoutParams.
   */
  @NonNull
  public static DialogGzkEssayLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false so that the inflated root, not parent, reaches bind. attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogGzkEssayLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_essay_long_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkEssayLongPressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new DialogGzkEssayLongPressBinding((LinearLayout) rootView, btn);
    }
    // Only btn is looked up, so this message always names btn, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
