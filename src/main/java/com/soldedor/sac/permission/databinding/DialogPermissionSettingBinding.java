/*
 * Binds the dialog_permission_setting layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which resolves each required child by id. bind then constructs the
 * binding, or throws naming the first absent view. The root RelativeLayout doubles as the
 * container field, so both refer to the same view object.
 */
package com.soldedor.sac.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.permission.R;

public final class DialogPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Same object as rootView; bind takes it from the root itself instead of from a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewDivider;

  private DialogPermissionSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout container, @NonNull TextView desc,
      @NonNull TextView settingBtn, @NonNull TextView title, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.desc = desc;
    this.settingBtn = settingBtn;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; it must be non-null if attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup, control breaks out here with id still holding the id just searched, so
    // the error names that view. The lookup order is cancelBtn, desc, settingBtn, title,
    // view_divider.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The container is the root, so it needs no lookup and can never be reported missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogPermissionSettingBinding((RelativeLayout) rootView, cancelBtn, container,
          desc, settingBtn, title, viewDivider);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
