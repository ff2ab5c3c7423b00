/*
 * Gives typed access to the views of the dialog_danmu_send layout: an EditText for input, its
 * LinearLayout container, an overText label and a sendBtn label. inflate builds the tree from that
 * resource and passes it to bind, which resolves all four children by id and throws naming the
 * first one absent.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

public final class DialogDanmuSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so bind requires the view with id editText to be one; a view of another
   * class there throws ClassCastException.
   */
  @NonNull
  public final EditText editText;

  /**
   * A child layout found by id, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView overText;

  @NonNull
  public final TextView sendBtn;

  private DialogDanmuSendBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout inputContainer, @NonNull TextView overText,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.overText = overText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDanmuSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDanmuSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only so the root's layout params fit it.
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_danmu_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDanmuSendBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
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

      id = R.id.overText;
      TextView overText = ViewBindings.findChildViewById(rootView, id);
      if (overText == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DialogDanmuSendBinding((LinearLayout) rootView, editText, inputContainer, overText,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
