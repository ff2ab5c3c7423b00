/*
 * Binds the view_address_layout layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id and builds the
 * binding, or throws if one is absent. The binding holds the root LinearLayout plus eight child
 * views (text fields, containers, an arrow image and a SeparatorPhoneEditView), and getRoot hands
 * back the root.
 */
package com.soldedor.sac.order.databinding;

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

import com.soldedor.sac.order.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class ViewAddressLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final FrameLayout addressContainer;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EditText autoAddress;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText details;

  @NonNull
  public final SeparatorPhoneEditView phone;

  @NonNull
  public final EditText user;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ViewAddressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull FrameLayout addressContainer, @NonNull ImageView arrow,
      @NonNull EditText autoAddress, @NonNull LinearLayout container, @NonNull EditText details,
      @NonNull SeparatorPhoneEditView phone, @NonNull EditText user) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.arrow = arrow;
    this.autoAddress = autoAddress;
    this.container = container;
    this.details = details;
    this.phone = phone;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach step to the explicit addView below. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching. When a lookup returns null and breaks out of
    // this block, id therefore names the first missing view in the order address,
    // addressContainer, arrow, autoAddress, container, details, phone, user. For example, if
    // address is found but addressContainer is not, the exception carries the resource name of
    // R.id.addressContainer.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      FrameLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.autoAddress;
      EditText autoAddress = ViewBindings.findChildViewById(rootView, id);
      if (autoAddress == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.phone;
      SeparatorPhoneEditView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.user;
      EditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ViewAddressLayoutBinding((LinearLayout) rootView, address, addressContainer, arrow,
          autoAddress, container, details, phone, user);
    }
    // Runs only after a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
