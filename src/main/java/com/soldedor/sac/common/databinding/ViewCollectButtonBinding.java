/*
 * Gives typed handles to the collect icon and its label with no root view of its own. inflate adds
 * the layout's children straight into the given parent, and that parent becomes the root that bind
 * searches and getRoot returns. bind looks up collectIcon and then collectText, and stops at the
 * first one it cannot find.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

/**
 * Binds view_collect_button, merged into CollectButton: the collect icon and its text.
 */
public final class ViewCollectButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectText;

  private ViewCollectButtonBinding(@NonNull View rootView, @NonNull ImageView collectIcon, @NonNull TextView collectText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.collectText = collectText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the views bind finds are children
    // of parent.
    inflater.inflate(R.layout.view_collect_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCollectButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id that failed; if collectIcon is
    // found but collectText is not, the message names collectText.
    missingId: {
      id = R.id.collectIcon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collectText;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      return new ViewCollectButtonBinding(rootView, collectIcon, collectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
