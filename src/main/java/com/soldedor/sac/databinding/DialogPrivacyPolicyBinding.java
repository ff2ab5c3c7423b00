/*
 * Binds the dialog_privacy_policy layout: inflate builds the view tree and hands its root to bind.
 * bind fetches five required views (two buttons, the content and title text, and a mask view) and
 * passes them with the FrameLayout root to the private constructor. The first view it cannot find
 * stops the lookups and makes bind throw.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView content;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups have succeeded, so none of the fields can be
   * null.
   */
  private DialogPrivacyPolicyBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnOk, @NonNull TextView content, @NonNull View maskView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.content = content;
    this.maskView = maskView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind needs, even
    // when a parent is given; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup breaks out to the throw; the lookup order sets which ID is reported when
    // several are missing, so btnNo is reported first if every view is absent.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last and fails with ClassCastException if the
      // layout's root is another type.
      return new DialogPrivacyPolicyBinding((FrameLayout) rootView, btnNo, btnOk, content, maskView,
          title);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
