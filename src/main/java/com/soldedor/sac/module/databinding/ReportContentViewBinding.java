/*
 * Binds report_content_view, whose views are inflated straight into a parent the caller supplies,
 * so the parent itself becomes the binding root. The only inflate overload requires that parent.
 * bind then finds the content-type container, description, selection icon and title beneath it and
 * throws on the first one that is absent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ReportContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentType;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView title;

  private ReportContentViewBinding(@NonNull View rootView, @NonNull LinearLayout contentType,
      @NonNull TextView desc, @NonNull ImageView selectIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.desc = desc;
    this.selectIcon = selectIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be present because the layout is always inflated into it; null fails here
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it. That is why bind receives parent
    // rather than a separate inflated result, and why the root stays a plain View.
    inflater.inflate(R.layout.report_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReportContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is contentType, desc, selectIcon, title. For example, a missing selectIcon
    // leaves id at R.id.selectIcon, and the exception names that id.
    missingId: {
      id = R.id.contentType;
      LinearLayout contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is made here, so any View type is accepted as the root.
      return new ReportContentViewBinding(rootView, contentType, desc, selectIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
