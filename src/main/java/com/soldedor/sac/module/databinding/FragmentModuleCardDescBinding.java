/*
 * Connects the fragment_module_card_desc layout, rooted in a RelativeLayout, to typed references
 * for three TextViews and an ImageView. Callers either inflate through one of the inflate
 * overloads or pass an existing view to bind. In both paths, bind resolves the four IDs in order
 * and either returns a binding with all fields set or throws, naming the first missing view.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class FragmentModuleCardDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView quote;

  @NonNull
  public final TextView rememberBtn;

  @NonNull
  public final TextView text;

  /**
   * Private, so the only way to get an instance is through bind, which checks that every argument
   * is non-null before calling it.
   */
  private FragmentModuleCardDescBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView quote, @NonNull TextView rememberBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.desc = desc;
    this.quote = quote;
    this.rememberBtn = rememberBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleCardDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleCardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_module_card_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleCardDescBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the exception after the block can name it.
    int id;
    missingId: {
      // desc is looked up first, so if desc and text were both missing, only desc appears in the
      // message.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.quote;
      ImageView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.rememberBtn;
      TextView rememberBtn = ViewBindings.findChildViewById(rootView, id);
      if (rememberBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type fails on this cast.
      return new FragmentModuleCardDescBinding((RelativeLayout) rootView, desc, quote, rememberBtn,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
