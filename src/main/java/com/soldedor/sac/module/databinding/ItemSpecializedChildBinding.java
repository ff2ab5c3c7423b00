/*
 * Binds item_specialized_child, a LinearLayout root with desc, lastDo and title TextViews. inflate
 * makes the views and passes the root to bind, which looks up the three ids in that order and
 * either returns a holder with all of them or throws naming the first one missing.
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

public final class ItemSpecializedChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lastDo;

  @NonNull
  public final TextView title;

  private ItemSpecializedChildBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView lastDo, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.lastDo = lastDo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecializedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecializedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-made layout params; addView
    // then attaches by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_specialized_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecializedChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips construction; id then holds the first id whose lookup
    // returned null, because later lookups never run.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.lastDo;
      TextView lastDo = ViewBindings.findChildViewById(rootView, id);
      if (lastDo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSpecializedChildBinding((LinearLayout) rootView, desc, lastDo, title);
    }
    // The resource name, not the raw id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
