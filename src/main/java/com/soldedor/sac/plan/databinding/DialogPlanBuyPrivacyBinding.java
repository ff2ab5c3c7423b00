/*
 * Binds an agreement layout: a LinearLayout root holding a RecyclerView and five TextViews. Both
 * inflate overloads build the tree and pass it to bind. bind resolves the six children in
 * declaration order and throws at the first missing id. Callers reach the texts and the list
 * through the public final fields and take getRoot as the view to show.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

/**
 * Binds dialog_plan_buy_privacy: the purchase agreement, its parties, date, clauses and the two buttons.
 */
public final class DialogPlanBuyPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recyclerView is the only child that is not a TextView. If a view with this id is of another
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvData;

  /**
   * The constructor takes each child in the same order that bind finds them, so instances exist
   * only after all six checks pass.
   */
  private DialogPlanBuyPrivacyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView tvAgreement, @NonNull TextView tvBoth, @NonNull TextView tvCancel, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvBoth = tvBoth;
    this.tvCancel = tvCancel;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanBuyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanBuyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the returned view the LinearLayout
    // itself, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_plan_buy_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanBuyPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // For example, if recyclerView, title and tvAgreement resolve but tvBoth is absent, id is
    // R.id.tvBoth at the break, and tvCancel and tvData are never searched.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      return new DialogPlanBuyPrivacyBinding((LinearLayout) rootView, recyclerView, title, tvAgreement, tvBoth, tvCancel, tvData);
    }
    // This line is reached only through a break, and getResourceName reports the full name of the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
