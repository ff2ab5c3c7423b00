/*
 * Turns the dialog_essay_submit_success layout into one object whose fields are a RelativeLayout
 * root, an ImageView, a Button and a TextView. inflate builds the tree from the layout resource
 * and passes the root to bind. bind checks the three children by id and calls the private
 * constructor only when all are present.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class DialogEssaySubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final Button checkBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind, having found every view, is the only way to build one.
   */
  private DialogEssaySubmitSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImage, @NonNull Button checkBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.checkBtn = checkBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssaySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssaySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without being attached here. Attaching follows only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_essay_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssaySubmitSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Example: if centerImage is found but checkBtn is absent, id holds R.id.checkBtn at the break
    // and the message names it. textView is not looked up.
    missingId: {
      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      // The assignment casts to Button, so a view with this id but of an unrelated type throws
      // ClassCastException instead of reaching the missing-view message.
      Button checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogEssaySubmitSuccessBinding((RelativeLayout) rootView, centerImage, checkBtn,
          textView);
    }
    // getResourceName gives the failed id in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
