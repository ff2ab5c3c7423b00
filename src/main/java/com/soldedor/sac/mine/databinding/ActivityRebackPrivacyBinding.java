/*
 * Binds the activity_reback_privacy layout, a RelativeLayout root holding a check box image, its
 * container, a content text, a confirm button and a toolbar. inflate builds the tree from the
 * layout and passes the root to bind. bind finds each child by id in declaration order and throws
 * a NullPointerException naming the first one that is absent. The checked state is not held here;
 * the binding only hands out the views.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

public final class ActivityRebackPrivacyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type is RelativeLayout because bind casts the root to
   * that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ensureBtn;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityRebackPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox,
      @NonNull LinearLayout checkBoxContainer, @NonNull TextView content, @NonNull TextView ensureBtn,
      @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxContainer = checkBoxContainer;
    this.content = content;
    this.ensureBtn = ensureBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRebackPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRebackPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned root is this
    // layout's own top view; the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reback_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRebackPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // With checkBox present but checkBoxContainer missing, id is left at R.id.checkBoxContainer,
      // content and the later ids are skipped, and that name appears in the message.
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxContainer;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ensureBtn;
      TextView ensureBtn = ViewBindings.findChildViewById(rootView, id);
      if (ensureBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Every lookup has passed by this point; the RelativeLayout cast can still throw
      // ClassCastException if the root is another type.
      return new ActivityRebackPrivacyBinding((RelativeLayout) rootView, checkBox, checkBoxContainer,
          content, ensureBtn, toolBar);
    }
    // getResourceName gives the full name of the missing id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
