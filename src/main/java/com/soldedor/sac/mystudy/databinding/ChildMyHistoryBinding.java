/*
 * Binds the child_my_history layout, a FrameLayout root holding a LinearLayout container, the
 * moduleName, nodeName and time text views, and an rvTag RecyclerView. inflate creates the tree
 * without attaching, optionally adds it to a parent, and then bind resolves all five children in a
 * fixed order. The first child it cannot find stops the lookup and is reported by resource name in
 * a NullPointerException, so a binding exists only when every field is non-null.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mystudy.R;

public final class ChildMyHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView time;

  private ChildMyHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView moduleName, @NonNull TextView nodeName, @NonNull RecyclerView rvTag,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.moduleName = moduleName;
    this.nodeName = nodeName;
    this.rvTag = rvTag;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.child_my_history, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildMyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run container, moduleName, nodeName, rvTag, time; if the first four succeed
    // and time is absent, id still holds R.id.time at the break and that name appears in the
    // message.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.nodeName;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is reached only once all five lookups succeed, and the cast assumes the layout's root
      // is a FrameLayout.
      return new ChildMyHistoryBinding((FrameLayout) rootView, container, moduleName, nodeName,
          rvTag, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
