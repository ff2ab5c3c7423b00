/*
 * Gives typed access to the views of the danmu_setting_layout layout: a DanmuSettingView plus
 * title and value text labels under a LinearLayout root. inflate builds the tree and delegates to
 * bind, which looks each child up by id and throws NullPointerException naming the first absent
 * one.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.danmu.DanmuSettingView;
import com.soldedor.sac.module.R;

public final class DanmuSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DanmuSettingView, so a view of a different class carrying the settingView id makes
   * bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final DanmuSettingView settingView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueText;

  private DanmuSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DanmuSettingView settingView, @NonNull TextView title,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.settingView = settingView;
    this.title = title;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.danmu_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuSettingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.settingView;
      DanmuSettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root that is not a LinearLayout.
      return new DanmuSettingLayoutBinding((LinearLayout) rootView, settingView, title, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
