/*
 * Gives typed access to the plvls_status_bar_network_status_widget layout, whose ConstraintLayout
 * root shows a signal icon, an exclamation-mark icon, a "cannot connect" TextView and a constraint
 * Group that covers the cannot-connect views. bind treats the root itself as the
 * plvsClNetworkStatus field and then resolves the other four views by id. It builds the binding
 * only when all of them are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvlsStatusBarNetworkStatusWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout plvsClNetworkStatus;

  /**
   * A Group from the ConstraintLayout library is a helper that lets the views it references be
   * shown or hidden together.
   */
  @NonNull
  public final Group plvsGroupNetworkStatusCannotConnect;

  @NonNull
  public final ImageView plvsIvNetworkStatusExclamationMark;

  @NonNull
  public final ImageView plvsIvNetworkStatusSignal;

  @NonNull
  public final TextView plvsTvNetworkStatusCannotConnect;

  private PlvlsStatusBarNetworkStatusWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout plvsClNetworkStatus,
      @NonNull Group plvsGroupNetworkStatusCannotConnect,
      @NonNull ImageView plvsIvNetworkStatusExclamationMark,
      @NonNull ImageView plvsIvNetworkStatusSignal,
      @NonNull TextView plvsTvNetworkStatusCannotConnect) {
    this.rootView = rootView;
    this.plvsClNetworkStatus = plvsClNetworkStatus;
    this.plvsGroupNetworkStatusCannotConnect = plvsGroupNetworkStatusCannotConnect;
    this.plvsIvNetworkStatusExclamationMark = plvsIvNetworkStatusExclamationMark;
    this.plvsIvNetworkStatusSignal = plvsIvNetworkStatusSignal;
    this.plvsTvNetworkStatusCannotConnect = plvsTvNetworkStatusCannotConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is this layout's ConstraintLayout. The
    // addView below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.plvls_status_bar_network_status_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvlsStatusBarNetworkStatusWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this field's id, so it is taken directly, with no lookup and no way to
      // fail except a ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout plvsClNetworkStatus = (ConstraintLayout) rootView;

      // From here id is set before each search, so a break leaves it naming the view that was not
      // found. For example, if the group and the exclamation mark are found but the signal icon is
      // not, id is R.id.plvs_iv_network_status_signal.
      id = R.id.plvs_group_network_status_cannot_connect;
      Group plvsGroupNetworkStatusCannotConnect = ViewBindings.findChildViewById(rootView, id);
      if (plvsGroupNetworkStatusCannotConnect == null) {
        break missingId;
      }

      id = R.id.plvs_iv_network_status_exclamation_mark;
      ImageView plvsIvNetworkStatusExclamationMark = ViewBindings.findChildViewById(rootView, id);
      if (plvsIvNetworkStatusExclamationMark == null) {
        break missingId;
      }

      id = R.id.plvs_iv_network_status_signal;
      ImageView plvsIvNetworkStatusSignal = ViewBindings.findChildViewById(rootView, id);
      if (plvsIvNetworkStatusSignal == null) {
        break missingId;
      }

      id = R.id.plvs_tv_network_status_cannot_connect;
      TextView plvsTvNetworkStatusCannotConnect = ViewBindings.findChildViewById(rootView, id);
      if (plvsTvNetworkStatusCannotConnect == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as plvsClNetworkStatus, so both fields
      // point to the same view.
      return new PlvlsStatusBarNetworkStatusWidgetBinding((ConstraintLayout) rootView,
          plvsClNetworkStatus, plvsGroupNetworkStatusCannotConnect,
          plvsIvNetworkStatusExclamationMark, plvsIvNetworkStatusSignal,
          plvsTvNetworkStatusCannotConnect);
    }
    // The message uses the resource name instead of the int id, so a missing view shows up as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
