/*
 * Binds fragment_search_def, a LinearLayout root holding an ImageView delHistoryBtn, a
 * FlowTagLayout, a LinearLayout searchHistoryContainer and a RecyclerView named viewPager2. bind
 * looks these up in that order and builds the binding only when all four are present; otherwise it
 * reports the first absent id. The inflate overloads inflate the layout detached and then defer to
 * bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.FlowTagLayout;

/**
 * Holds the views of R.layout.fragment_search_def. searchHistory must be a
 * com.soldedor.sac.view.FlowTagLayout in the layout.
 */
public final class FragmentSearchDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delHistoryBtn;

  @NonNull
  public final FlowTagLayout searchHistory;

  @NonNull
  public final LinearLayout searchHistoryContainer;

  /**
   * Typed as RecyclerView, so the view with id viewPager2 in the layout must be a RecyclerView or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView viewPager2;

  private FragmentSearchDefBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView delHistoryBtn, @NonNull FlowTagLayout searchHistory,
      @NonNull LinearLayout searchHistoryContainer, @NonNull RecyclerView viewPager2) {
    this.rootView = rootView;
    this.delHistoryBtn = delHistoryBtn;
    this.searchHistory = searchHistory;
    this.searchHistoryContainer = searchHistoryContainer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then optionally added with addView. With attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_search_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDefBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.delHistoryBtn;
      ImageView delHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (delHistoryBtn == null) {
        break missingId;
      }

      // If delHistoryBtn was found but this lookup fails, id is R.id.searchHistory, and that name
      // ends up in the exception message.
      id = R.id.searchHistory;
      FlowTagLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.searchHistoryContainer;
      LinearLayout searchHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryContainer == null) {
        break missingId;
      }

      // This is the last lookup, and its success is the only path to the constructor below.
      id = R.id.viewPager2;
      RecyclerView viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchDefBinding((LinearLayout) rootView, delHistoryBtn, searchHistory,
          searchHistoryContainer, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
