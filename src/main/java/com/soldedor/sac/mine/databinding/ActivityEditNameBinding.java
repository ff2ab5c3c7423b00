/*
 * Wraps one inflated activity_edit_name view tree and exposes its five required children as final
 * fields. Both inflate overloads end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each child in a fixed order and stops at the first one it cannot
 * find. If every lookup succeeds, it builds the instance through the private constructor, so each
 * field is set once and is never null.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_edit_name: a LinearLayout root with the toolbar, the name field in its container, its counter and the prompt.
 */
public final class ActivityEditNameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind guarantees it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull LinearLayout inputContainer, @NonNull TextView num, @NonNull TextView prompt, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.num = num;
    this.prompt = prompt;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to create layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // false here, because inflate would otherwise return the parent instead of the new root and
    // bind would search the wrong view. Attaching is done by hand below, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The id variable always holds the last id tried, so when several children are missing only
    // the first in this order is reported. For example, with both num and toolBar absent, the
    // block breaks at num and the message names num. A view that has the id but a different type
    // fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityEditNameBinding((LinearLayout) rootView, editText, inputContainer, num, prompt, toolBar);
    }
    // Reached only through a break, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
