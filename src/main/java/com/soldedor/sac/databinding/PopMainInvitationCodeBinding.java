/*
 * Gives typed access to the views of the invitation-code popup layout. The inflate methods build
 * the view tree from the layout, optionally add it to a parent, then hand the root to bind. bind
 * looks up each required child by ID in a fixed order and keeps the results in final fields. If
 * any lookup fails, bind throws NullPointerException naming the first ID not found. Because bind
 * casts the root to FrameLayout, the layout's root element must be a FrameLayout.
 */
package com.soldedor.sac.databinding;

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

import com.soldedor.sac.R;

/**
 * A view binding for the layout resource {@code
 * R.layout.pop_main_invitation_code}. To get an instance, use the static
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 * methods or use {@link #bind(View)} if you already have the view.
 */
public final class PopMainInvitationCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its FrameLayout type
   * intact.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final ImageView slogan;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View toolBar;

  /**
   * Private: instances come only from bind, and bind calls this only after every lookup has
   * returned a view, so no field is ever null.
   */
  private PopMainInvitationCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView btn,
      @NonNull LinearLayout container, @NonNull LinearLayout content, @NonNull EditText editText,
      @NonNull TextView getCode, @NonNull ImageView logo, @NonNull FrameLayout resultContainer,
      @NonNull ImageView slogan, @NonNull View toolBar) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.content = content;
    this.editText = editText;
    this.getCode = getCode;
    this.logo = logo;
    this.resultContainer = resultContainer;
    this.slogan = slogan;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMainInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMainInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.pop_main_invitation_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMainInvitationCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      // Searches under rootView for the ID and returns null when no match exists, which sends
      // control to the error path below.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.slogan;
      ImageView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, even when
      // every child lookup succeeded.
      return new PopMainInvitationCodeBinding((FrameLayout) rootView, btn, container, content,
          editText, getCode, logo, resultContainer, slogan, toolBar);
    }
    // getResourceName returns the qualified form, e.g. "com.soldedor.sac:id/btn", which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
