/*
 * Binds the second interact layout, a FrameLayout root holding a PLVInteractWebView2. The root
 * doubles as plvlcInteractFlContainer, so bind looks up only the web view by id and throws naming
 * it when absent; inflate builds the tree and delegates to bind.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.pelrinex.livescenes.feature.interact.PLVInteractWebView2;

@SuppressWarnings("ALL")
public final class PlvInteractLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout plvlcInteractFlContainer;

  @NonNull
  public final PLVInteractWebView2 plvlcInteractWeb;

  private PlvInteractLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout plvlcInteractFlContainer,
      @NonNull PLVInteractWebView2 plvlcInteractWeb) {
    this.rootView = rootView;
    this.plvlcInteractFlContainer = plvlcInteractFlContainer;
    this.plvlcInteractWeb = plvlcInteractWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvInteractLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvInteractLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent supplies layout params and addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_interact_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvInteractLayout2Binding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the web view is checked.
    FrameLayout plvlcInteractFlContainer = (FrameLayout) rootView;
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.plvlc_interact_web;
      // Only the root's descendants are searched, so the root itself cannot match this id.
      PLVInteractWebView2 plvlcInteractWeb = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractWeb == null) {
        break missingId;
      }

      return new PlvInteractLayout2Binding((FrameLayout) rootView, plvlcInteractFlContainer,
          plvlcInteractWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
