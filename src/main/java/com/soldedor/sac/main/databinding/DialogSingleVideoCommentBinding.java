/*
 * Binds the dialog_single_video_comment layout, whose RelativeLayout root must contain six
 * children. These are a close ImageView, an EditText, its RelativeLayout container, a placeholder
 * View, a RecyclerView and a send TextView. inflate creates the tree and hands the root to bind,
 * which finds each child in a fixed order. The binding exists only if every child is found, and
 * its final fields then give callers direct access to the input, the list and the controls.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class DialogSingleVideoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout inputContainer;

  /**
   * placeHolderView is typed as plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendBtn;

  private DialogSingleVideoCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull EditText editText,
      @NonNull RelativeLayout inputContainer, @NonNull View placeHolderView,
      @NonNull RecyclerView recyclerView, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.placeHolderView = placeHolderView;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_single_video_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleVideoCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeIcon, editText, inputContainer, placeHolderView, recyclerView, sendBtn. For
    // example, if inputContainer is missing, id holds R.id.inputContainer and the last three are
    // never searched.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // R.id.recyclerView is the same constant DialogOpenVipBinding looks up, so the id is shared
      // across layouts while each tree holds its own view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // All six lookups succeeded. A root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new DialogSingleVideoCommentBinding((RelativeLayout) rootView, closeIcon, editText,
          inputContainer, placeHolderView, recyclerView, sendBtn);
    }
    // The failed id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
