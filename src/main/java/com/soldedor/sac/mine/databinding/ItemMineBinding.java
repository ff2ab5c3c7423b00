/*
 * Wraps one inflated item_mine row and exposes its icon, text and extra view as final fields. Both
 * inflate overloads end in bind, which can also bind an existing row. bind looks up the three
 * children in a fixed order and throws on the first one it cannot find. Otherwise it builds the
 * instance through the private constructor, so no field is ever null.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

/**
 * Binds item_mine: a LinearLayout root with the icon, text and highlight mark of one Me-tab row.
 */
public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget with this id is accepted and only its View methods are
   * available here.
   */
  @NonNull
  public final View extra;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemMineBinding(@NonNull LinearLayout rootView, @NonNull View extra, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.extra = extra;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the row rather than the parent; when attachToParent
    // is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Tried in the order extra, icon, text. If icon and text are both missing, id holds icon at
    // the break and the message names icon.
    missingId: {
      id = R.id.extra;
      View extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemMineBinding((LinearLayout) rootView, extra, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
