/*
 * Binds an essay answer comparison layout, rooted in a RelativeLayout, with a question text, two
 * NestedScrollViews each paired with a RichTextView, a split view, a bottom container and two
 * TextView buttons. inflate creates the tree from the layout resource and passes it to bind, which
 * resolves all nine children by ID in a fixed order. A binding is returned only when every child
 * is found; otherwise bind throws naming the first absent ID. Callers can therefore use any field
 * without null checks.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssayDlAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final RichTextView myAnswerText;

  @NonNull
  public final NestedScrollView myScrollView;

  @NonNull
  public final TextView questionText;

  /**
   * splitView is kept as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final RichTextView standAnswerText;

  @NonNull
  public final NestedScrollView standScrollView;

  private FragmentEssayDlAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomBtn, @NonNull LinearLayout bottomContainer,
      @NonNull TextView btnRedo, @NonNull RichTextView myAnswerText,
      @NonNull NestedScrollView myScrollView, @NonNull TextView questionText,
      @NonNull View splitView, @NonNull RichTextView standAnswerText,
      @NonNull NestedScrollView standScrollView) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomContainer = bottomContainer;
    this.btnRedo = btnRedo;
    this.myAnswerText = myAnswerText;
    this.myScrollView = myScrollView;
    this.questionText = questionText;
    this.splitView = splitView;
    this.standAnswerText = standAnswerText;
    this.standScrollView = standScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayDlAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayDlAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; when attachToParent is true the view is attached
    // below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_essay_dl_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayDlAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of field name, and the first null breaks out with id still
    // set; so with myScrollView and standScrollView both missing, only myScrollView is reported.
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      TextView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      // myAnswerText and standAnswerText are typed RichTextView; a view of another type under
      // either ID makes the assignment throw ClassCastException.
      id = R.id.myAnswerText;
      RichTextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.myScrollView;
      NestedScrollView myScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.standAnswerText;
      RichTextView standAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (standAnswerText == null) {
        break missingId;
      }

      id = R.id.standScrollView;
      NestedScrollView standScrollView = ViewBindings.findChildViewById(rootView, id);
      if (standScrollView == null) {
        break missingId;
      }

      // All nine children are non-null here; the cast throws ClassCastException unless the root is
      // a RelativeLayout.
      return new FragmentEssayDlAnswerBinding((RelativeLayout) rootView, bottomBtn, bottomContainer,
          btnRedo, myAnswerText, myScrollView, questionText, splitView, standAnswerText,
          standScrollView);
    }
    // getResourceName converts the integer ID back into its package:type/entry name so the message
    // names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
