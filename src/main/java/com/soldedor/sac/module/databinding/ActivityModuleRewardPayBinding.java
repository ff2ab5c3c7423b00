/*
 * Maps the activity_module_reward_pay layout onto eight typed views under a LinearLayout root.
 * inflate produces the tree and hands it to bind. bind resolves each view by id in order and
 * builds the immutable holder, or throws naming the first absent id. The check images and
 * containers come in pairs whose fields share classes. The two ImageViews are wx_check and
 * zfb_check in the layout, and wxCheck and zfbCheck as fields.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class ActivityModuleRewardPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final LinearLayout wxContainer;

  @NonNull
  public final ImageView zfbCheck;

  @NonNull
  public final LinearLayout zfbContainer;

  /**
   * The constructor is private and only called from bind once all eight lookups have succeeded.
   */
  private ActivityModuleRewardPayBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView leftTime, @NonNull TextView payBtn, @NonNull SacToolbar toolBar,
      @NonNull ImageView wxCheck, @NonNull LinearLayout wxContainer, @NonNull ImageView zfbCheck,
      @NonNull LinearLayout zfbContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.leftTime = leftTime;
    this.payBtn = payBtn;
    this.toolBar = toolBar;
    this.wxCheck = wxCheck;
    this.wxContainer = wxContainer;
    this.zfbCheck = zfbCheck;
    this.zfbContainer = zfbContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleRewardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached and with no parent, so no container supplies LayoutParams
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleRewardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the layout root itself. A true
    // attachToParent requires a non-null parent because addView is invoked on it.
    View root = inflater.inflate(R.layout.activity_module_reward_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleRewardPayBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves id holding the id being searched. For example, if payBtn is
    // absent, amount and leftTime are found, id becomes R.id.payBtn, and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The layout id is wx_check while the field is wxCheck, so a missing view is reported under
      // the underscore name, not the field name.
      id = R.id.wx_check;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wxContainer;
      // wxContainer and zfbContainer are both LinearLayout, and wxCheck and zfbCheck are both
      // ImageView. The checks would pass even if the ids within either pair were swapped in the
      // layout.
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      id = R.id.zfb_check;
      // A view under zfb_check that is not an ImageView fails with ClassCastException at this
      // assignment instead of the missing-id exception.
      ImageView zfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (zfbCheck == null) {
        break missingId;
      }

      id = R.id.zfbContainer;
      LinearLayout zfbContainer = ViewBindings.findChildViewById(rootView, id);
      if (zfbContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which getRoot then returns as that
      // type.
      return new ActivityModuleRewardPayBinding((LinearLayout) rootView, amount, leftTime, payBtn,
          toolBar, wxCheck, wxContainer, zfbCheck, zfbContainer);
    }
    // The resource name comes from the id of the failed lookup and gives the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
