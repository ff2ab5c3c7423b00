/*
 * Gives typed access to the dialog_sl_correct_confirmation layout: a FrameLayout root, a plain
 * View bgView, four TextViews and a LinearLayout wordsContainer. Each inflate call ends in bind,
 * which resolves all six children by id and refuses to build the object if any is missing, so the
 * public fields never hold null.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogSlCorrectConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView limitWords;

  @NonNull
  public final TextView myWorlds;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final LinearLayout wordsContainer;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private DialogSlCorrectConfirmationBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView leftBtn, @NonNull TextView limitWords, @NonNull TextView myWorlds,
      @NonNull TextView rightBtn, @NonNull LinearLayout wordsContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.leftBtn = leftBtn;
    this.limitWords = limitWords;
    this.myWorlds = myWorlds;
    this.rightBtn = rightBtn;
    this.wordsContainer = wordsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlCorrectConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlCorrectConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params for the root here; the addView below
    // attaches it when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_sl_correct_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bgView, leftBtn, limitWords, myWorlds, rightBtn, wordsContainer, and
   * id is set just before each; if the first three exist but myWorlds does not, the block is left
   * with id equal to R.id.myWorlds and that is the name reported. A root that is not a FrameLayout
   * fails the cast.
   */
  @NonNull
  public static DialogSlCorrectConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.limitWords;
      TextView limitWords = ViewBindings.findChildViewById(rootView, id);
      if (limitWords == null) {
        break missingId;
      }

      id = R.id.myWorlds;
      TextView myWorlds = ViewBindings.findChildViewById(rootView, id);
      if (myWorlds == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.wordsContainer;
      LinearLayout wordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordsContainer == null) {
        break missingId;
      }

      return new DialogSlCorrectConfirmationBinding((FrameLayout) rootView, bgView, leftBtn,
          limitWords, myWorlds, rightBtn, wordsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
