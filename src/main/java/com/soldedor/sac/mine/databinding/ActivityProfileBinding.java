/*
 * Binds the activity_profile layout to typed fields under a LinearLayout root. inflate builds the
 * tree and hands it to bind. bind looks up each required child by id and throws on the first one
 * missing. Five of the children, cancelItem, phoneItem, qqItem, userItem and wxItem, are wrapped
 * in ItemProfileBinding, so all five rows expose the same set of inner views through a nested
 * binding.
 */
package com.soldedor.sac.mine.databinding;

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

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout cancelContainer;

  /**
   * Nested binding, not a plain view; the row's inner views are reached through this object, with
   * the same field names as the other four ItemProfileBinding rows.
   */
  @NonNull
  public final ItemProfileBinding cancelItem;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView loginOutBtn;

  @NonNull
  public final ItemProfileBinding phoneItem;

  @NonNull
  public final ItemProfileBinding qqItem;

  @NonNull
  public final SacToolbar toolbar;

  @NonNull
  public final ItemProfileBinding userItem;

  @NonNull
  public final ItemProfileBinding wxItem;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout cancelContainer, @NonNull ItemProfileBinding cancelItem,
      @NonNull LinearLayout infoContainer, @NonNull TextView loginOutBtn,
      @NonNull ItemProfileBinding phoneItem, @NonNull ItemProfileBinding qqItem,
      @NonNull SacToolbar toolbar, @NonNull ItemProfileBinding userItem,
      @NonNull ItemProfileBinding wxItem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancelContainer = cancelContainer;
    this.cancelItem = cancelItem;
    this.infoContainer = infoContainer;
    this.loginOutBtn = loginOutBtn;
    this.phoneItem = phoneItem;
    this.qqItem = qqItem;
    this.toolbar = toolbar;
    this.userItem = userItem;
    this.wxItem = wxItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is manual below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      FrameLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      // The nested bind runs only after the lookup succeeds; a null here takes the missing-id path
      // with id equal to R.id.cancelItem, while an exception from ItemProfileBinding.bind
      // propagates directly without that report.
      id = R.id.cancelItem;
      View cancelItem = ViewBindings.findChildViewById(rootView, id);
      if (cancelItem == null) {
        break missingId;
      }
      ItemProfileBinding binding_cancelItem = ItemProfileBinding.bind(cancelItem);

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.loginOutBtn;
      TextView loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.phoneItem;
      View phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }
      ItemProfileBinding binding_phoneItem = ItemProfileBinding.bind(phoneItem);

      id = R.id.qqItem;
      View qqItem = ViewBindings.findChildViewById(rootView, id);
      if (qqItem == null) {
        break missingId;
      }
      ItemProfileBinding binding_qqItem = ItemProfileBinding.bind(qqItem);

      // This id is toolbar in lower case, unlike the toolBar id used by the other bindings in this
      // package; both spellings must match the layout exactly.
      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userItem;
      View userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }
      ItemProfileBinding binding_userItem = ItemProfileBinding.bind(userItem);

      id = R.id.wxItem;
      View wxItem = ViewBindings.findChildViewById(rootView, id);
      if (wxItem == null) {
        break missingId;
      }
      ItemProfileBinding binding_wxItem = ItemProfileBinding.bind(wxItem);

      // Reached only after every plain lookup and all five nested binds succeed; the LinearLayout
      // cast of the root is the last check.
      return new ActivityProfileBinding((LinearLayout) rootView, avatar, cancelContainer,
          binding_cancelItem, infoContainer, loginOutBtn, binding_phoneItem, binding_qqItem,
          toolbar, binding_userItem, binding_wxItem);
    }
    // Turns the failing numeric id into its resource name so the exception identifies which entry
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
