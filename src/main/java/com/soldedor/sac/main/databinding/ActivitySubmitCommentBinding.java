/*
 * Binds the activity_submit_comment layout, whose LinearLayout root must contain ten identified
 * children, among them an EditText, two RecyclerViews and a StarContainerLayout. bind is the only
 * way to get an instance: both inflate overloads end in it, and it returns only after every lookup
 * succeeds, so no public field is null once a binding exists. A failed lookup ends in a
 * NullPointerException whose message names the missing view's resource.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.StarContainerLayout;

public final class ActivitySubmitCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * rvDiff and rvHaves are two separate RecyclerViews; each needs its own adapter and layout
   * manager, set by the caller, before it shows any items.
   */
  @NonNull
  public final RecyclerView rvDiff;

  @NonNull
  public final RecyclerView rvHaves;

  @NonNull
  public final StarContainerLayout starContainer;

  @NonNull
  public final TextView starDesc;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tag;

  /**
   * toolbar has the app's SacToolbar type, so the layout element with this ID must be that class
   * or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final SacToolbar toolbar;

  private ActivitySubmitCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull ImageView icon, @NonNull TextView name, @NonNull RecyclerView rvDiff, @NonNull RecyclerView rvHaves, @NonNull StarContainerLayout starContainer, @NonNull TextView starDesc, @NonNull TextView submitBtn, @NonNull TextView tag, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.name = name;
    this.rvDiff = rvDiff;
    this.rvHaves = rvHaves;
    this.starContainer = starContainer;
    this.starDesc = starDesc;
    this.submitBtn = submitBtn;
    this.tag = tag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params until it is added somewhere, as with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitCommentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, so later views are not searched; if editText and tag are
    // both absent, only editText is reported.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rvDiff;
      RecyclerView rvDiff = ViewBindings.findChildViewById(rootView, id);
      if (rvDiff == null) {
        break missingId;
      }

      id = R.id.rvHaves;
      RecyclerView rvHaves = ViewBindings.findChildViewById(rootView, id);
      if (rvHaves == null) {
        break missingId;
      }

      id = R.id.starContainer;
      StarContainerLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.starDesc;
      TextView starDesc = ViewBindings.findChildViewById(rootView, id);
      if (starDesc == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; several arguments
      // share the TextView type, so a swap would still compile.
      return new ActivitySubmitCommentBinding((LinearLayout) rootView, editText, icon, name, rvDiff, rvHaves, starContainer, starDesc, submitBtn, tag, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
