/*
 * Binds the dialog_video_vote layout, a RelativeLayout root with twelve required views. These are
 * a VoteCloseView, two VoteOptionLayout views, five RichTextView views, two rate TextViews, a
 * RelativeLayout option2Container and a RecyclerView. inflate builds the tree and hands it to
 * bind. bind resolves the twelve ids in the order the fields are declared and builds the holder
 * only when all are present. The constructor takes them in that same order.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.VoteCloseView;
import com.soldedor.gzk.view.VoteOptionLayout;
import com.soldedor.sac.module.R;

public final class DialogVideoVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VoteCloseView closeBtn;

  @NonNull
  public final VoteOptionLayout leftOption;

  @NonNull
  public final TextView option1Rate;

  @NonNull
  public final RichTextView option1Text;

  /**
   * Only option two has a container field; option one's text and rate views are bound without one.
   */
  @NonNull
  public final RelativeLayout option2Container;

  @NonNull
  public final TextView option2Rate;

  @NonNull
  public final RichTextView option2Text;

  @NonNull
  public final RichTextView question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VoteOptionLayout rightOption;

  @NonNull
  public final RichTextView topOption1;

  @NonNull
  public final RichTextView topOption2;

  /**
   * Every final field must be assigned here, so adding a view means a new parameter, an assignment
   * and a lookup in bind, all in the same order.
   */
  private DialogVideoVoteBinding(@NonNull RelativeLayout rootView, @NonNull VoteCloseView closeBtn,
      @NonNull VoteOptionLayout leftOption, @NonNull TextView option1Rate,
      @NonNull RichTextView option1Text, @NonNull RelativeLayout option2Container,
      @NonNull TextView option2Rate, @NonNull RichTextView option2Text,
      @NonNull RichTextView question, @NonNull RecyclerView recyclerView,
      @NonNull VoteOptionLayout rightOption, @NonNull RichTextView topOption1,
      @NonNull RichTextView topOption2) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.leftOption = leftOption;
    this.option1Rate = option1Rate;
    this.option1Text = option1Text;
    this.option2Container = option2Container;
    this.option2Rate = option2Rate;
    this.option2Text = option2Text;
    this.question = question;
    this.recyclerView = recyclerView;
    this.rightOption = rightOption;
    this.topOption1 = topOption1;
    this.topOption2 = topOption2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root RelativeLayout's layout_* attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so bind gets the RelativeLayout root rather than
    // parent; the flag is honoured below.
    View root = inflater.inflate(R.layout.dialog_video_vote, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoVoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeBtn;
      VoteCloseView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.leftOption;
      // Lookups are generic. A view with this id but another type fails with ClassCastException at
      // this assignment rather than with the NullPointerException below.
      VoteOptionLayout leftOption = ViewBindings.findChildViewById(rootView, id);
      if (leftOption == null) {
        break missingId;
      }

      id = R.id.option1Rate;
      TextView option1Rate = ViewBindings.findChildViewById(rootView, id);
      if (option1Rate == null) {
        break missingId;
      }

      id = R.id.option1Text;
      RichTextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2Container;
      RelativeLayout option2Container = ViewBindings.findChildViewById(rootView, id);
      if (option2Container == null) {
        break missingId;
      }

      id = R.id.option2Rate;
      TextView option2Rate = ViewBindings.findChildViewById(rootView, id);
      if (option2Rate == null) {
        break missingId;
      }

      id = R.id.option2Text;
      RichTextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.question;
      RichTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightOption;
      VoteOptionLayout rightOption = ViewBindings.findChildViewById(rootView, id);
      if (rightOption == null) {
        break missingId;
      }

      id = R.id.topOption1;
      RichTextView topOption1 = ViewBindings.findChildViewById(rootView, id);
      if (topOption1 == null) {
        break missingId;
      }

      id = R.id.topOption2;
      RichTextView topOption2 = ViewBindings.findChildViewById(rootView, id);
      if (topOption2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires a RelativeLayout root.
      return new DialogVideoVoteBinding((RelativeLayout) rootView, closeBtn, leftOption, option1Rate,
          option1Text, option2Container, option2Rate, option2Text, question, recyclerView,
          rightOption, topOption1, topOption2);
    }
    // Checks stop at the first miss. If option1Text is absent, id is R.id.option1Text, the message
    // names it, and the eight later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
