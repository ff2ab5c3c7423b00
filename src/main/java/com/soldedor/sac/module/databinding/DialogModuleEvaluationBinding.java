/*
 * Holds typed references to the views of the dialog_module_evaluation layout, so callers reach
 * them as fields instead of doing repeated id lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind can also be called directly on a view that is already inflated.
 * bind resolves all twenty-one child ids in a fixed order and builds an instance only when each
 * one is found, so every public field is set once and is never null. A root that is not a
 * RelativeLayout fails at the cast in bind.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogModuleEvaluationBinding implements ViewBinding {
  /**
   * The layout's own root is kept private and exposed only through getRoot, which returns it typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four sets share one shape: badButton, goodButton, normalButton and surpriseButton are
   * LinearLayouts, and each has an ImageView and a TextView named with the same prefix.
   */
  @NonNull
  public final LinearLayout badButton;

  @NonNull
  public final ImageView badIcon;

  @NonNull
  public final TextView badText;

  /**
   * Typed only as View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout goodButton;

  @NonNull
  public final ImageView goodIcon;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout normalButton;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final TextView normalText;

  /**
   * Bound as a TextView; if the layout gives this id a view that is not a TextView, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout surpriseButton;

  @NonNull
  public final ImageView surpriseIcon;

  @NonNull
  public final TextView surpriseText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private DialogModuleEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout badButton, @NonNull ImageView badIcon, @NonNull TextView badText,
      @NonNull View bgView, @NonNull ImageView closeBtn, @NonNull LinearLayout goodButton,
      @NonNull ImageView goodIcon, @NonNull TextView goodText,
      @NonNull LinearLayout iconContainer, @NonNull LinearLayout inputContainer,
      @NonNull EditText inputText, @NonNull LinearLayout normalButton,
      @NonNull ImageView normalIcon, @NonNull TextView normalText, @NonNull TextView submitButton,
      @NonNull LinearLayout surpriseButton, @NonNull ImageView surpriseIcon,
      @NonNull TextView surpriseText, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.badButton = badButton;
    this.badIcon = badIcon;
    this.badText = badText;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.goodButton = goodButton;
    this.goodIcon = goodIcon;
    this.goodText = goodText;
    this.iconContainer = iconContainer;
    this.inputContainer = inputContainer;
    this.inputText = inputText;
    this.normalButton = normalButton;
    this.normalIcon = normalIcon;
    this.normalText = normalText;
    this.submitButton = submitButton;
    this.surpriseButton = surpriseButton;
    this.surpriseIcon = surpriseIcon;
    this.surpriseText = surpriseText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent. Passing the parent still lets its LayoutParams be built from the XML, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_module_evaluation, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted when
      // attachToParent is false.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so its cast to RelativeLayout checks the
    // layout's own root element.
    return bind(root);
  }

  @NonNull
  public static DialogModuleEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in a fixed order and the first missing id wins. For example, if both badIcon
    // and text3 were absent, id would hold R.id.badIcon when the break lands, and the error would
    // name only badIcon.
    missingId: {
      id = R.id.badButton;
      LinearLayout badButton = ViewBindings.findChildViewById(rootView, id);
      if (badButton == null) {
        break missingId;
      }

      id = R.id.badIcon;
      ImageView badIcon = ViewBindings.findChildViewById(rootView, id);
      if (badIcon == null) {
        break missingId;
      }

      id = R.id.badText;
      TextView badText = ViewBindings.findChildViewById(rootView, id);
      if (badText == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goodButton;
      LinearLayout goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.goodIcon;
      ImageView goodIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodIcon == null) {
        break missingId;
      }

      id = R.id.goodText;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.normalButton;
      LinearLayout normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = R.id.normalIcon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.normalText;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.surpriseButton;
      LinearLayout surpriseButton = ViewBindings.findChildViewById(rootView, id);
      if (surpriseButton == null) {
        break missingId;
      }

      id = R.id.surpriseIcon;
      ImageView surpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (surpriseIcon == null) {
        break missingId;
      }

      id = R.id.surpriseText;
      TextView surpriseText = ViewBindings.findChildViewById(rootView, id);
      if (surpriseText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogModuleEvaluationBinding((RelativeLayout) rootView, badButton, badIcon,
          badText, bgView, closeBtn, goodButton, goodIcon, goodText, iconContainer, inputContainer,
          inputText, normalButton, normalIcon, normalText, submitButton, surpriseButton,
          surpriseIcon, surpriseText, text1, text2, text3);
    }
    // getResourceName turns the int id back into its package:type/name form, so a missing closeBtn
    // is reported by its resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
