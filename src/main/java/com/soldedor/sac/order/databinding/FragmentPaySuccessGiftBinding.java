/*
 * Wraps a LinearLayout-rooted layout with ten required children: seven text views, two nested
 * LinearLayouts and a plain View, all exposed as final fields. Callers inflate the layout,
 * attaching it to a parent on request, or pass an existing tree to bind. bind checks every child
 * in a fixed order before the constructor runs, so an instance never holds a null field. The first
 * missing child ends binding with an exception that names its id.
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
 * Binding for R.layout.fragment_pay_success_gift: the gift pay-success card with its activation code.
 */
public final class FragmentPaySuccessGiftBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView code;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final LinearLayout container;

  /**
   * Looked up as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView wish;

  /**
   * Private: reached only from bind after all ten lookups succeed.
   */
  private FragmentPaySuccessGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBtn,
      @NonNull TextView code,
      @NonNull LinearLayout codeContainer,
      @NonNull LinearLayout container,
      @NonNull View divider,
      @NonNull TextView download,
      @NonNull TextView myOrder,
      @NonNull TextView name,
      @NonNull TextView shareBtn,
      @NonNull TextView wish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.code = code;
    this.codeContainer = codeContainer;
    this.container = container;
    this.divider = divider;
    this.download = download;
    this.myOrder = myOrder;
    this.name = name;
    this.shareBtn = shareBtn;
    this.wish = wish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySuccessGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySuccessGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root, and parent
    // only supplies layout params. Attaching waits for the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pay_success_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySuccessGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip the remaining lookups and the constructor, and id
    // keeps the last id tried. For example, if name is absent, backBtn through myOrder were found,
    // shareBtn and wish are never searched, and the message names name.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.myOrder;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.wish;
      TextView wish = ViewBindings.findChildViewById(rootView, id);
      if (wish == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even when all
      // ten children were found.
      return new FragmentPaySuccessGiftBinding((LinearLayout) rootView, backBtn, code, codeContainer, container, divider, download, myOrder, name, shareBtn, wish);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
