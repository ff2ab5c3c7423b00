/*
 * Wraps an inflated item_coupon_suggest row whose only bound view is its LinearLayout root. The
 * inflate overloads pass the root to bind, which rejects null, casts the root and stores it; no
 * child ids are checked.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.mine.R;

/**
 * Binds item_coupon_suggest: a fixed LinearLayout row with nothing bound.
 */
public final class ItemCouponSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCouponSuggestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root. When attachToParent is true the parent
    // must be non-null, and the root is then added by hand.
    View root = inflater.inflate(R.layout.item_coupon_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSuggestBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation, so a null root still arrives at run time and is rejected here
    // by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout passes, whatever it contains; any other root type throws
    // ClassCastException.
    return new ItemCouponSuggestBinding((LinearLayout) rootView);
  }
}
