/*
 * Binds the item_main_live layout. inflate builds the view tree, then bind looks up four required
 * children (icon, liveText, lottieLiving and name) by ID under the FrameLayout root and stores
 * them in public final fields. Lookups run in a fixed order, and the first one that is missing
 * stops the search, so only that ID appears in the error. A complete set yields a binding whose
 * fields are all non-null.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.main.R;

public final class ItemMainLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final TextView name;

  private ItemMainLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView liveText, @NonNull LottieAnimationView lottieLiving,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.liveText = liveText;
    this.lottieLiving = lottieLiving;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLiveBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call. No partly
    // filled binding is made, and id still names the child that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.liveText;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      // The generic lookup is cast to the assigned type, so a view with this ID that is not a
      // LottieAnimationView throws ClassCastException instead of the missing-view error.
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMainLiveBinding((FrameLayout) rootView, icon, liveText, lottieLiving, name);
    }
    // getResourceName turns the numeric id into its resource name. For example, if liveText is
    // absent, the message ends with a name of the form package:id/liveText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
