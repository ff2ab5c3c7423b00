/*
 * Binds the item_essay_sub_question_app layout, which has a LinearLayout root, to typed final
 * fields. inflate builds the tree and delegates to bind. bind resolves the five children by id in
 * field order, throws a NullPointerException naming the first one absent, and otherwise constructs
 * the binding. coreText uses the RichTextView class from another package, so the layout's view at
 * that id must be of that class.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemEssaySubQuestionAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkQBtn;

  @NonNull
  public final RichTextView coreText;

  @NonNull
  public final TextView myAnswerContent;

  @NonNull
  public final EditText myAnswerEdit;

  @NonNull
  public final FrameLayout myAnswerTextContainer;

  private ItemEssaySubQuestionAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkQBtn, @NonNull RichTextView coreText,
      @NonNull TextView myAnswerContent, @NonNull EditText myAnswerEdit,
      @NonNull FrameLayout myAnswerTextContainer) {
    this.rootView = rootView;
    this.checkQBtn = checkQBtn;
    this.coreText = coreText;
    this.myAnswerContent = myAnswerContent;
    this.myAnswerEdit = myAnswerEdit;
    this.myAnswerTextContainer = myAnswerTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubQuestionAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be read against, so the
    // caller supplies layout params when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubQuestionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the return value the inflated root rather than the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_sub_question_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubQuestionAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. With checkQBtn present and coreText absent, the
      // exception names coreText even when later ids are missing as well.
      id = R.id.checkQBtn;
      TextView checkQBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkQBtn == null) {
        break missingId;
      }

      id = R.id.coreText;
      RichTextView coreText = ViewBindings.findChildViewById(rootView, id);
      if (coreText == null) {
        break missingId;
      }

      id = R.id.myAnswerContent;
      TextView myAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerContent == null) {
        break missingId;
      }

      id = R.id.myAnswerEdit;
      // The EditText type is enforced by the assignment; a plain TextView at this id throws
      // ClassCastException.
      EditText myAnswerEdit = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerEdit == null) {
        break missingId;
      }

      id = R.id.myAnswerTextContainer;
      FrameLayout myAnswerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTextContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemEssaySubQuestionAppBinding((LinearLayout) rootView, checkQBtn, coreText,
          myAnswerContent, myAnswerEdit, myAnswerTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
