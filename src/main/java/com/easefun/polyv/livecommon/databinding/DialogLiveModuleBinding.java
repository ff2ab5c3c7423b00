/*
 * Gives typed access to the dialog_live_module layout. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves six child views by id in a fixed order and
 * stores them with the root in final fields. The root is held as a FrameLayout and one child as a
 * ModuleIconView, so a layout whose tags have other types fails with ClassCastException. A missing
 * child stops binding with a NullPointerException that names the resource.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.soldedor.sac.view.ModuleIconView;

public final class DialogLiveModuleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final TextView checkModule;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  private DialogLiveModuleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout anchor,
      @NonNull TextView checkModule, @NonNull RelativeLayout container,
      @NonNull TextView learnNum, @NonNull ModuleIconView moduleIconView, @NonNull TextView name) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.checkModule = checkModule;
    this.container = container;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root gets no container layout params and the caller
    // attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate step below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run anchor, checkModule, container, learnNum, moduleIconView, name, and id is set
    // before each one. If learnNum and name are both missing, the message names learnNum and name
    // is never searched.
    missingId: {
      id = R.id.anchor;
      LinearLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.checkModule;
      TextView checkModule = ViewBindings.findChildViewById(rootView, id);
      if (checkModule == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.moduleIconView;
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so no field of the new instance is null.
      return new DialogLiveModuleBinding((FrameLayout) rootView, anchor, checkModule, container,
          learnNum, moduleIconView, name);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form so the
    // message shows which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
