/*
 * Binds the fragment_main_1 layout, whose root is a SacScrollView, and exposes a bottomLogo
 * ImageView plus five nested bindings for the views container1 to container5. bind looks up
 * bottomLogo first, then each container view in turn. Each container view that is found goes to
 * the matching item container binding's bind before the next lookup starts. The first absent id
 * stops the walk and is reported by resource name. The inflate overloads only inflate the layout
 * and defer to bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.SacScrollView;

public final class FragmentMain1Binding implements ViewBinding {
  @NonNull
  private final SacScrollView rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final ItemContainer1Binding container1;

  @NonNull
  public final ItemContainer2Binding container2;

  @NonNull
  public final ItemContainer3Binding container3;

  @NonNull
  public final ItemContainer4Binding container4;

  @NonNull
  public final ItemContainer5Binding container5;

  private FragmentMain1Binding(@NonNull SacScrollView rootView, @NonNull ImageView bottomLogo,
      @NonNull ItemContainer1Binding container1, @NonNull ItemContainer2Binding container2,
      @NonNull ItemContainer3Binding container3, @NonNull ItemContainer4Binding container4,
      @NonNull ItemContainer5Binding container5) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
  }

  @Override
  @NonNull
  public SacScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added afterwards, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomLogo;
      ImageView bottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.container1;
      // The container is fetched as a plain View and then wrapped by ItemContainer1Binding.bind.
      // The null check here covers only the container view itself.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ItemContainer1Binding container1 = ItemContainer1Binding.bind(view2);

      id = R.id.container2;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      ItemContainer2Binding container2 = ItemContainer2Binding.bind(view3);

      id = R.id.container3;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      ItemContainer3Binding container3 = ItemContainer3Binding.bind(view4);

      id = R.id.container4;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      ItemContainer4Binding container4 = ItemContainer4Binding.bind(view5);

      // container5 is the last lookup. If it alone is absent, container1 to container4 have
      // already been bound when the exception is thrown, and those local bindings are dropped.
      id = R.id.container5;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ItemContainer5Binding container5 = ItemContainer5Binding.bind(view6);

      // The cast requires the root to be a SacScrollView, which getRoot then returns with that
      // type.
      return new FragmentMain1Binding((SacScrollView) rootView, bottomLogo, container1, container2,
          container3, container4, container5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
