/*
 * Wraps one inflated item_my_course view tree and exposes its five required children as final
 * fields. Both inflate overloads end in bind, which can also be run on an existing tree. bind
 * looks up each child in a fixed order and throws on the first one it cannot find. Otherwise it
 * builds the instance through the private constructor, so each field is non-null afterward.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

/**
 * Binds item_my_course: a LinearLayout root with the card container, tag, name, expiry text and open button of one course.
 */
public final class ItemMyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tagView;

  private ItemMyCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView checkBtn, @NonNull LinearLayout container, @NonNull TextView expireDate, @NonNull TextView name, @NonNull TextView tagView) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.container = container;
    this.expireDate = expireDate;
    this.name = name;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the course root itself; attaching is done below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order is checkBtn, container, expireDate, name, tagView. With container and tagView
    // both missing, id holds container when the block breaks, so the message names container
    // alone. A view found under one of these ids but of another type throws ClassCastException
    // instead.
    missingId: {
      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws even after every child was
      // found.
      return new ItemMyCourseBinding((LinearLayout) rootView, checkBtn, container, expireDate, name, tagView);
    }
    // Reached only by a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
