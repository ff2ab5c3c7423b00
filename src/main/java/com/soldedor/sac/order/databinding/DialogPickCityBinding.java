/*
 * Wraps the dialog_pick_city layout, whose RelativeLayout root holds four text buttons
 * (btnProvince, btnCity, btnArea, btnStreet), two RecyclerViews, a close image, a tabs
 * LinearLayout and a title FrameLayout. Instances come only from bind, which checks the nine views
 * in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * bound instance never has a null field.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.order.R;

public final class DialogPickCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnArea;

  @NonNull
  public final TextView btnCity;

  @NonNull
  public final TextView btnProvince;

  @NonNull
  public final TextView btnStreet;

  @NonNull
  public final RecyclerView cityRV;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView pyRV;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final FrameLayout title;

  /**
   * Private, so it is called only from bind, and only after every argument has been checked for
   * null.
   */
  private DialogPickCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnArea,
      @NonNull TextView btnCity, @NonNull TextView btnProvince, @NonNull TextView btnStreet,
      @NonNull RecyclerView cityRV, @NonNull ImageView close, @NonNull RecyclerView pyRV,
      @NonNull LinearLayout tabs, @NonNull FrameLayout title) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnCity = btnCity;
    this.btnProvince = btnProvince;
    this.btnStreet = btnStreet;
    this.cityRV = cityRV;
    this.close = close;
    this.pyRV = pyRV;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. bind needs the layout root, which inflating
    // with attach set to true would not return.
    View root = inflater.inflate(R.layout.dialog_pick_city, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed.
    missingId: {
      // The buttons are checked in the order btnArea, btnCity, btnProvince, btnStreet, not the
      // order of the constructor's parameters.
      id = R.id.btnArea;
      TextView btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btnCity;
      TextView btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnProvince;
      TextView btnProvince = ViewBindings.findChildViewById(rootView, id);
      if (btnProvince == null) {
        break missingId;
      }

      id = R.id.btnStreet;
      TextView btnStreet = ViewBindings.findChildViewById(rootView, id);
      if (btnStreet == null) {
        break missingId;
      }

      // cityRV and pyRV are separate IDs for two RecyclerViews, each found on its own.
      id = R.id.cityRV;
      RecyclerView cityRV = ViewBindings.findChildViewById(rootView, id);
      if (cityRV == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pyRV;
      RecyclerView pyRV = ViewBindings.findChildViewById(rootView, id);
      if (pyRV == null) {
        break missingId;
      }

      // tabs is bound as a LinearLayout and title as a FrameLayout, to match the types these views
      // have in the layout.
      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogPickCityBinding((RelativeLayout) rootView, btnArea, btnCity, btnProvince,
          btnStreet, cityRV, close, pyRV, tabs, title);
    }
    // Example: if btnArea and btnCity exist but btnProvince does not, the break leaves id at
    // btnProvince, the message ends in id/btnProvince, and the remaining six views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
