/*
 * Binds the dialog_plan_subject_filter layout: a LinearLayout root holding dismissBtn, two
 * WheelPicker views, resetBtn, sureBtn and title. Both inflate overloads end in bind, which
 * resolves the six ids one by one in that order and builds the binding only when all are present.
 * A missing id ends the search and throws a NullPointerException naming it, so callers never see a
 * binding with null fields.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.soldedor.sac.common.R;

/**
 * This class holds a reference to the inflated layout and provides access to its views.
 */
public final class DialogPlanSubjectFilterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissBtn;

  /**
   * The type comes from the wheelpicker library. Each lookup result is cast to its field type at
   * assignment, so a view of another type with this id throws ClassCastException.
   */
  @NonNull
  public final WheelPicker leftWheelPicker;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final WheelPicker rightWheelPicker;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView title;

  private DialogPlanSubjectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissBtn, @NonNull WheelPicker leftWheelPicker,
      @NonNull TextView resetBtn, @NonNull WheelPicker rightWheelPicker, @NonNull TextView sureBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.leftWheelPicker = leftWheelPicker;
    this.resetBtn = resetBtn;
    this.rightWheelPicker = rightWheelPicker;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSubjectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSubjectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_plan_subject_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSubjectFilterBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message. If dismissBtn and leftWheelPicker exist but resetBtn does
    // not, id is R.id.resetBtn, and rightWheelPicker, sureBtn and title are skipped.
    missingId: {
      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.leftWheelPicker;
      WheelPicker leftWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftWheelPicker == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rightWheelPicker;
      WheelPicker rightWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightWheelPicker == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // here even when all six children are present.
      return new DialogPlanSubjectFilterBinding((LinearLayout) rootView, dismissBtn,
          leftWheelPicker, resetBtn, rightWheelPicker, sureBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
