/*
 * Binds the dialog_module_filter layout, whose RelativeLayout root must contain nine child views.
 * These are two RecyclerViews, two TextViews named as buttons, two ImageViews, two LinearLayouts
 * and a FrameLayout. inflate creates the tree and hands it to bind, which checks the children one
 * at a time in a fixed order and builds the binding only when all nine exist. The public final
 * fields let callers reach each view directly, and getRoot returns the RelativeLayout to use as
 * the dialog's content view.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class DialogModuleFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnCompleted;

  @NonNull
  public final TextView btnReset;

  /**
   * checkBox is a LinearLayout, not a CheckBox, so it carries no checked state of its own. Its
   * icon is bound separately as checkBoxIcon.
   */
  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final RecyclerView rightRecycler;

  @NonNull
  public final FrameLayout title;

  private DialogModuleFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView btnCompleted,
      @NonNull TextView btnReset, @NonNull LinearLayout checkBox, @NonNull ImageView checkBoxIcon,
      @NonNull ImageView close, @NonNull RecyclerView leftRecycler,
      @NonNull RecyclerView rightRecycler, @NonNull FrameLayout title) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCompleted = btnCompleted;
    this.btnReset = btnReset;
    this.checkBox = checkBox;
    this.checkBoxIcon = checkBoxIcon;
    this.close = close;
    this.leftRecycler = leftRecycler;
    this.rightRecycler = rightRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root.
    // With attachToRoot true, LayoutInflater would return the parent instead. Attaching is then
    // done manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_module_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, bottomContainer through title, and the first absent one
    // stops the block. For example, if close is missing, id is left as R.id.close and
    // leftRecycler, rightRecycler and title are never searched.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnCompleted;
      TextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.checkBox;
      LinearLayout checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxIcon;
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.leftRecycler;
      RecyclerView leftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.rightRecycler;
      RecyclerView rightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only after all nine lookups succeed. The root must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new DialogModuleFilterBinding((RelativeLayout) rootView, bottomContainer, btnCompleted,
          btnReset, checkBox, checkBoxIcon, close, leftRecycler, rightRecycler, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
