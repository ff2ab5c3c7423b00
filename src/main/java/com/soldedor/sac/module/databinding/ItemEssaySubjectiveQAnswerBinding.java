/*
 * Binds the item_essay_subjective_q_answer layout and gives typed access to five of its child
 * views: a TextView, a FrameLayout, a RichTextView, an ImageView and an EditText. Both inflate
 * overloads end in bind, and bind can also wrap a view inflated elsewhere. Each child is looked up
 * once when the binding is created, so later access is a plain field read with no repeated
 * searches.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemEssaySubjectiveQAnswerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as a LinearLayout, so callers get the layout type
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkQBtn;

  @NonNull
  public final FrameLayout contextContainer;

  @NonNull
  public final RichTextView coreText;

  @NonNull
  public final ImageView expandBtn;

  @NonNull
  public final EditText myAnswerText;

  /**
   * Private, so each instance comes from bind, which only calls this after all five children were
   * found.
   */
  private ItemEssaySubjectiveQAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkQBtn, @NonNull FrameLayout contextContainer,
      @NonNull RichTextView coreText, @NonNull ImageView expandBtn,
      @NonNull EditText myAnswerText) {
    this.rootView = rootView;
    this.checkQBtn = checkQBtn;
    this.contextContainer = contextContainer;
    this.coreText = coreText;
    this.expandBtn = expandBtn;
    this.myAnswerText = myAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubjectiveQAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubjectiveQAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so the root's layout attributes can become layout params,
    // but attaching is done explicitly below. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_essay_subjective_q_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubjectiveQAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id before the lookup, so breaking out of this labeled block
    // leaves id naming the first view not found. The lookups run in the listed order, starting
    // with checkQBtn.
    missingId: {
      id = R.id.checkQBtn;
      TextView checkQBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkQBtn == null) {
        break missingId;
      }

      id = R.id.contextContainer;
      FrameLayout contextContainer = ViewBindings.findChildViewById(rootView, id);
      if (contextContainer == null) {
        break missingId;
      }

      id = R.id.coreText;
      RichTextView coreText = ViewBindings.findChildViewById(rootView, id);
      if (coreText == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      EditText myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemEssaySubjectiveQAnswerBinding((LinearLayout) rootView, checkQBtn,
          contextContainer, coreText, expandBtn, myAnswerText);
    }
    // getResourceName gives the full name of the id. For example, if only myAnswerText is absent,
    // the message ends with the id/myAnswerText entry of the module's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
