/*
 * Binds pop_ti_setting, which has the same six named children as the manual-setting popup under a
 * TiSettingLayout root: three text-size buttons plus a favorite container with an icon and text.
 * Both inflate overloads end in bind. bind requires every child and reports the first one it
 * cannot find. The returned binding exposes the children as public final fields and the root
 * through getRoot.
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

import com.soldedor.sac.module.R;
import com.soldedor.tk.TiSettingLayout;

public final class PopTiSettingBinding implements ViewBinding {
  @NonNull
  private final TiSettingLayout rootView;

  @NonNull
  public final TextView bigTextSizeBtn;

  @NonNull
  public final TextView defTextSizeBtn;

  @NonNull
  public final LinearLayout favoriteBtn;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TextView middleTextSizeBtn;

  private PopTiSettingBinding(@NonNull TiSettingLayout rootView, @NonNull TextView bigTextSizeBtn,
      @NonNull TextView defTextSizeBtn, @NonNull LinearLayout favoriteBtn,
      @NonNull ImageView favoriteIcon, @NonNull TextView favoriteText,
      @NonNull TextView middleTextSizeBtn) {
    this.rootView = rootView;
    this.bigTextSizeBtn = bigTextSizeBtn;
    this.defTextSizeBtn = defTextSizeBtn;
    this.favoriteBtn = favoriteBtn;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.middleTextSizeBtn = middleTextSizeBtn;
  }

  @Override
  @NonNull
  public TiSettingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its params still come from parent. addView below
    // attaches it only on request, and a request to attach requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_ti_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTiSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches go bigTextSizeBtn, defTextSizeBtn, favoriteBtn, favoriteIcon, favoriteText,
    // middleTextSizeBtn. If only favoriteText is absent, the first four succeed, and id equals
    // R.id.favoriteText when the block is exited.
    missingId: {
      id = R.id.bigTextSizeBtn;
      TextView bigTextSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bigTextSizeBtn == null) {
        break missingId;
      }

      id = R.id.defTextSizeBtn;
      TextView defTextSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (defTextSizeBtn == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      LinearLayout favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favoriteText;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.middleTextSizeBtn;
      TextView middleTextSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (middleTextSizeBtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout root is a TiSettingLayout.
      return new PopTiSettingBinding((TiSettingLayout) rootView, bigTextSizeBtn, defTextSizeBtn,
          favoriteBtn, favoriteIcon, favoriteText, middleTextSizeBtn);
    }
    // The name lookup happens only after a failed search and gives the package:type/entry form of
    // the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
