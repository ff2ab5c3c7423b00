/*
 * Binds the dialog_user_survey layout, whose FrameLayout root must contain thirteen children.
 * These include question, position and star texts, option containers with their labels, a checkBox
 * TextView, a submit TextView, a content FrameLayout and a topBg view. inflate builds the tree and
 * passes its root to bind, which checks every child in a fixed order. It constructs the binding
 * only when all thirteen exist and otherwise throws naming the first missing id. Callers then read
 * and change the views through the public final fields.
 */
package com.soldedor.sac.main.databinding;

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

import com.soldedor.sac.main.R;

public final class DialogUserSurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * checkBox is a TextView, not a CheckBox, so it has no checked state of its own.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout options1;

  @NonNull
  public final LinearLayout options2;

  /**
   * Field names drop the underscores of their ids: options21 is bound from R.id.options2_1 and
   * options21Text from R.id.options2_1_text. Search the layout by the id, not by the field name.
   */
  @NonNull
  public final LinearLayout options21;

  @NonNull
  public final TextView options21Text;

  @NonNull
  public final LinearLayout options22;

  @NonNull
  public final TextView options22Text;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView submitBtn;

  /**
   * topBg is typed as plain View, so any view class in the layout satisfies it.
   */
  @NonNull
  public final View topBg;

  private DialogUserSurveyBinding(@NonNull FrameLayout rootView, @NonNull TextView checkBox,
      @NonNull FrameLayout content, @NonNull LinearLayout options1,
      @NonNull LinearLayout options2, @NonNull LinearLayout options21,
      @NonNull TextView options21Text, @NonNull LinearLayout options22,
      @NonNull TextView options22Text, @NonNull TextView position, @NonNull TextView question,
      @NonNull TextView starText, @NonNull TextView submitBtn, @NonNull View topBg) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.content = content;
    this.options1 = options1;
    this.options2 = options2;
    this.options21 = options21;
    this.options21Text = options21Text;
    this.options22 = options22;
    this.options22Text = options22Text;
    this.position = position;
    this.question = question;
    this.starText = starText;
    this.submitBtn = submitBtn;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind gets the layout root, then attached manually.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, checkBox through topBg, and the first absent one
    // stops the block. For example, if only submitBtn is missing, the first eleven succeed, id is
    // left as R.id.submitBtn, and topBg is never searched.
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.options1;
      LinearLayout options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      LinearLayout options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      // The id spelling differs from the field: options2_1 here, options21 in the binding.
      id = R.id.options2_1;
      LinearLayout options21 = ViewBindings.findChildViewById(rootView, id);
      if (options21 == null) {
        break missingId;
      }

      id = R.id.options2_1_text;
      TextView options21Text = ViewBindings.findChildViewById(rootView, id);
      if (options21Text == null) {
        break missingId;
      }

      // options2_2 and options2_2_text feed options22 and options22Text, following the same
      // underscore-dropping rule.
      id = R.id.options2_2;
      LinearLayout options22 = ViewBindings.findChildViewById(rootView, id);
      if (options22 == null) {
        break missingId;
      }

      id = R.id.options2_2_text;
      TextView options22Text = ViewBindings.findChildViewById(rootView, id);
      if (options22Text == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.starText;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root must be a FrameLayout or this
      // cast throws ClassCastException.
      return new DialogUserSurveyBinding((FrameLayout) rootView, checkBox, content, options1,
          options2, options21, options21Text, options22, options22Text, position, question,
          starText, submitBtn, topBg);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
