/*
 * Binds a layout whose LinearLayout root holds seven required children, three ImageViews and four
 * TextViews. inflate creates the root and optionally attaches it. bind looks the seven up by ID,
 * stopping at the first missing one, then casts the root and builds the binding.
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

/**
 * Binds item_module_pdf_resource_default, whose root must be a LinearLayout.
 */
public final class ItemModulePdfResourceDefaultBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView rightDefault;

  @NonNull
  public final ImageView rightUnSelect;

  @NonNull
  public final ImageView rightSelected;

  @NonNull
  public final TextView downloadedText;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ItemModulePdfResourceDefaultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView subTitle, @NonNull TextView rightDefault, @NonNull ImageView rightUnSelect, @NonNull ImageView rightSelected, @NonNull TextView downloadedText) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.subTitle = subTitle;
    this.rightDefault = rightDefault;
    this.rightUnSelect = rightUnSelect;
    this.rightSelected = rightSelected;
    this.downloadedText = downloadedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePdfResourceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePdfResourceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachToParent alone decides whether parent receives the view; parent
    // must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_module_pdf_resource_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePdfResourceDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, name, subTitle, rightDefault, rightUnSelect, rightSelected,
    // downloadedText. Because id is set before each search, a missing rightUnSelect leaves id
    // equal to R.id.rightUnSelect and the two after it are never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.rightDefault;
      TextView rightDefault = ViewBindings.findChildViewById(rootView, id);
      if (rightDefault == null) {
        break missingId;
      }

      id = R.id.rightUnSelect;
      ImageView rightUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightUnSelect == null) {
        break missingId;
      }

      id = R.id.rightSelected;
      ImageView rightSelected = ViewBindings.findChildViewById(rootView, id);
      if (rightSelected == null) {
        break missingId;
      }

      id = R.id.downloadedText;
      TextView downloadedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadedText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups, so a missing child is reported
      // before a wrong root type, which throws ClassCastException.
      return new ItemModulePdfResourceDefaultBinding((LinearLayout) rootView, icon, name, subTitle, rightDefault, rightUnSelect, rightSelected, downloadedText);
    }
    // The resource name of the failed ID forms the message, so a missing subTitle gives one ending
    // in id/subTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
