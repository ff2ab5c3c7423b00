/*
 * Collects the six required child views of the layout inflated from R.layout.activity_module_card
 * into public final fields behind a LinearLayout root. The inflate overloads create the tree and
 * defer to bind. bind resolves each id in turn and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Construction happens only at the end
 * of bind, so a caller never receives a binding with a null field.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.ModuleBottomBtnLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class ActivityModuleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleBottomBtnLayout bottomBtnLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final RelativeLayout unRememberContainer;

  @NonNull
  public final TextView unRememberCount;

  /**
   * Private, so bind is the only way to create an instance; arguments are positional and must
   * follow the order used at the return in bind.
   */
  private ActivityModuleCardBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleBottomBtnLayout bottomBtnLayout, @NonNull ImageView icon,
      @NonNull RecyclerView recylerView, @NonNull SacToolbar toolBar,
      @NonNull RelativeLayout unRememberContainer, @NonNull TextView unRememberCount) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.icon = icon;
    this.recylerView = recylerView;
    this.toolBar = toolBar;
    this.unRememberContainer = unRememberContainer;
    this.unRememberCount = unRememberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_module_card, parent, false);
    // When true, parent must be non-null; addView then places the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With six lookups in sequence, a missing toolBar is reported only if bottomBtnLayout, icon
    // and recylerView were all found first.
    missingId: {
      id = R.id.bottomBtnLayout;
      ModuleBottomBtnLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.unRememberContainer;
      RelativeLayout unRememberContainer = ViewBindings.findChildViewById(rootView, id);
      if (unRememberContainer == null) {
        break missingId;
      }

      id = R.id.unRememberCount;
      TextView unRememberCount = ViewBindings.findChildViewById(rootView, id);
      if (unRememberCount == null) {
        break missingId;
      }

      return new ActivityModuleCardBinding((LinearLayout) rootView, bottomBtnLayout, icon,
          recylerView, toolBar, unRememberContainer, unRememberCount);
    }
    // Builds the exception message from the resource entry name; for example, a missing
    // unRememberCount yields text ending in id/unRememberCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
