/*
 * Binds the fragment_h5 layout: a RelativeLayout root holding a back button, a toolbar frame, a
 * title TextView, a WapProgressView and a WebView. Both inflate overloads pass the new view to
 * bind. bind resolves the five children by id in declaration order and returns a binding only when
 * every one is present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first child it did not find.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;
import com.soldedor.sac.view.WapProgressView;

public final class FragmentH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WapProgressView wapProgressView;

  @NonNull
  public final WebView webView;

  /**
   * Reached only through bind, so all six references are non-null once set.
   */
  private FragmentH5Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FrameLayout toolBar, @NonNull TextView tvTitle,
      @NonNull WapProgressView wapProgressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.wapProgressView = wapProgressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root and not the parent; attaching, if
    // requested, is done by the addView call just after.
    View root = inflater.inflate(R.layout.fragment_h5, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5Binding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Each null lookup breaks out of this block with id naming the missing view, so later lookups
    // are skipped.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wapProgressView;
      WapProgressView wapProgressView = ViewBindings.findChildViewById(rootView, id);
      if (wapProgressView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentH5Binding((RelativeLayout) rootView, btnBack, toolBar, tvTitle,
          wapProgressView, webView);
    }
    // getResourceName yields a name such as package:id/webView, which makes the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
