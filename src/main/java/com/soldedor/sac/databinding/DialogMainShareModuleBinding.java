/*
 * Binds the dialog_main_share_module layout to typed fields, so callers reach its views without
 * their own findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up thirteen required views by ID, in a fixed order, and hands them with the
 * FrameLayout root to the private constructor. The fields are final and set once, so a binding
 * stays tied to the one tree it was made from. If any required view is absent, bind throws and no
 * binding is returned.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;

public final class DialogMainShareModuleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to FrameLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView rageNum;

  @NonNull
  public final TextView studyNum;

  @NonNull
  public final TextView suggestName;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has returned
   * non-null; this is what makes the NonNull field annotations hold.
   */
  private DialogMainShareModuleBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull View bg, @NonNull LinearLayout centerContainer, @NonNull TextView checkBtn,
      @NonNull ImageView closeBtn, @NonNull FrameLayout container, @NonNull TextView moduleDesc,
      @NonNull ImageView moduleIcon, @NonNull TextView moduleName, @NonNull TextView rageNum,
      @NonNull TextView studyNum, @NonNull TextView suggestName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.centerContainer = centerContainer;
    this.checkBtn = checkBtn;
    this.closeBtn = closeBtn;
    this.container = container;
    this.moduleDesc = moduleDesc;
    this.moduleIcon = moduleIcon;
    this.moduleName = moduleName;
    this.rageNum = rageNum;
    this.studyNum = studyNum;
    this.suggestName = suggestName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static DialogMainShareModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainShareModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and it makes inflate return the layout's own root; with true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_main_share_module, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainShareModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below; the success path can only leave by returning.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Example: if avatar and bg are found but centerContainer is not, the break leaves id set to
      // R.id.centerContainer, and the thrown message names that view rather than a later one.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.moduleDesc;
      TextView moduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleDesc == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.rageNum;
      TextView rageNum = ViewBindings.findChildViewById(rootView, id);
      if (rageNum == null) {
        break missingId;
      }

      id = R.id.studyNum;
      TextView studyNum = ViewBindings.findChildViewById(rootView, id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.suggestName;
      TextView suggestName = ViewBindings.findChildViewById(rootView, id);
      if (suggestName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast comes only after all thirteen lookups succeed; it throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new DialogMainShareModuleBinding((FrameLayout) rootView, avatar, bg, centerContainer,
          checkBtn, closeBtn, container, moduleDesc, moduleIcon, moduleName, rageNum, studyNum,
          suggestName, userName);
    }
    // getResourceName turns the ID held from the failed lookup into its full resource name, in
    // package:type/entry form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
