/*
 * Binds the item_module_detail_chapter_child layout, whose root TextView also serves as the
 * textView field, so getRoot and textView return the same view.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemModuleDetailChapterChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemModuleDetailChapterChildBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleDetailChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleDetailChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_module_detail_chapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleDetailChapterChildBinding bind(@NonNull View rootView) {
    // In Java, casting null to TextView succeeds, so without this check a null root would produce
    // a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as textView instead of being searched for. A root of any other view type
    // throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemModuleDetailChapterChildBinding((TextView) rootView, textView);
  }
}
