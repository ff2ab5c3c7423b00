/*
 * Gives a logistics-event row typed access to its desc, event and time TextViews under a
 * LinearLayout root. Callers either inflate a fresh row or bind an existing view. Every path ends
 * in bind, so a row missing any of the three ids is rejected.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.order.R;

/**
 * Binding for R.layout.item_logistics_info: one logistics event.
 */
public final class ItemLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView event;

  @NonNull
  public final TextView time;

  private ItemLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc,
      @NonNull TextView event,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.desc = desc;
    this.event = event;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, because there is no
    // container to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.event;
      TextView event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Binding any other view throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemLogisticsInfoBinding((LinearLayout) rootView, desc, event, time);
    }
    // getResourceName turns the int id into its full package:type/name form for the message. For
    // example, a missing time view reports the id entry named time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
