/*
 * Ties the fragment_active_code_success layout to fifteen typed child views under a FrameLayout
 * root. These include the giver, goods and VIP text and image views, the date and sayContent
 * texts, the container, quote and divider views, and the checkBtn and inputBtn TextViews. Callers
 * either inflate a new tree or hand an existing one to bind, which looks up every child by id in a
 * fixed order and builds the binding only when all fifteen are found. The instance then exposes
 * them as final fields that stay tied to that one tree.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class FragmentActiveCodeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView date;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView giverAvatar;

  @NonNull
  public final LinearLayout giverContainer;

  @NonNull
  public final TextView giverName;

  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView inputBtn;

  @NonNull
  public final FrameLayout quote;

  @NonNull
  public final TextView sayContent;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final TextView vipName;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentActiveCodeSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView checkBtn, @NonNull FrameLayout container, @NonNull TextView date,
      @NonNull View divider, @NonNull ImageView giverAvatar,
      @NonNull LinearLayout giverContainer, @NonNull TextView giverName,
      @NonNull LinearLayout goodsContainer, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView inputBtn, @NonNull FrameLayout quote,
      @NonNull TextView sayContent, @NonNull ImageView vipBg, @NonNull TextView vipName) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.container = container;
    this.date = date;
    this.divider = divider;
    this.giverAvatar = giverAvatar;
    this.giverContainer = giverContainer;
    this.giverName = giverName;
    this.goodsContainer = goodsContainer;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.inputBtn = inputBtn;
    this.quote = quote;
    this.sayContent = sayContent;
    this.vipBg = vipBg;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCodeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no parent layout parameters and is not
    // attached; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCodeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below, and a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_active_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCodeSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, so the first missing view in that order is the one reported: if
    // both date and vipName are absent, id stops at R.id.date.
    missingId: {
      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      // The typed lookups around this one fail with ClassCastException if the view at their id has
      // another type; this one accepts any view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.giverAvatar;
      ImageView giverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giverAvatar == null) {
        break missingId;
      }

      id = R.id.giverContainer;
      LinearLayout giverContainer = ViewBindings.findChildViewById(rootView, id);
      if (giverContainer == null) {
        break missingId;
      }

      id = R.id.giverName;
      TextView giverName = ViewBindings.findChildViewById(rootView, id);
      if (giverName == null) {
        break missingId;
      }

      id = R.id.goodsContainer;
      LinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.goodsImg;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.inputBtn;
      TextView inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.quote;
      FrameLayout quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.sayContent;
      TextView sayContent = ViewBindings.findChildViewById(rootView, id);
      if (sayContent == null) {
        break missingId;
      }

      id = R.id.vipBg;
      ImageView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vipName;
      // vipName is the last check; reaching the return means all fifteen lookups succeeded.
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout; by this point every child
      // has passed its null check.
      return new FragmentActiveCodeSuccessBinding((FrameLayout) rootView, checkBtn, container, date,
          divider, giverAvatar, giverContainer, giverName, goodsContainer, goodsImg, goodsName,
          inputBtn, quote, sayContent, vipBg, vipName);
    }
    // getResourceName turns the failing id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
