/*
 * Binds the pop_sl_manual_setting layout, whose root is a TiSettingLayout, to three text-size
 * buttons and to a favorite button with its icon and label. inflate creates the layout and hands
 * the root to bind. bind looks up the six children in a fixed order and builds the binding only
 * when all of them are found. The fields are final, so a binding stays tied to the views that were
 * present when bind ran.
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

public final class PopSlManualSettingBinding implements ViewBinding {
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

  private PopSlManualSettingBinding(@NonNull TiSettingLayout rootView,
      @NonNull TextView bigTextSizeBtn, @NonNull TextView defTextSizeBtn,
      @NonNull LinearLayout favoriteBtn, @NonNull ImageView favoriteIcon,
      @NonNull TextView favoriteText, @NonNull TextView middleTextSizeBtn) {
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
  public static PopSlManualSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSlManualSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens below, so the root is
    // added at most once. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_sl_manual_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSlManualSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first absent id. If both defTextSizeBtn and
    // favoriteIcon are missing, only defTextSizeBtn is reported, because id was last set to
    // R.id.defTextSizeBtn.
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

      // The root cast throws ClassCastException if the layout root is not a TiSettingLayout.
      return new PopSlManualSettingBinding((TiSettingLayout) rootView, bigTextSizeBtn,
          defTextSizeBtn, favoriteBtn, favoriteIcon, favoriteText, middleTextSizeBtn);
    }
    // Runs only on the failure path and converts the id that failed into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
