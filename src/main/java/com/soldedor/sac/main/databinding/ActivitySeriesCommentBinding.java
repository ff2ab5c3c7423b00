/*
 * Holds typed references to the views of the activity_series_comment layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up eight required child views by ID and builds an instance only when all of them are found;
 * otherwise it throws, naming the first missing ID. All fields are final and set once in the
 * private constructor, so a binding always matches the view tree it was built from.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivitySeriesCommentBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot, which ViewBinding requires; its type is
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputComment;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreText;

  /**
   * This TabLayout is the app's own com.soldedor.sac.view class, not the Material TabLayout used
   * by the search results and series bindings.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SacToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivitySeriesCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView inputComment, @NonNull TextView name, @NonNull TextView num, @NonNull TextView score, @NonNull TextView scoreText, @NonNull TabLayout tabLayout, @NonNull SacToolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.inputComment = inputComment;
    this.name = name;
    this.num = num;
    this.score = score;
    this.scoreText = scoreText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // fit parent without attaching it; attaching, when asked, happens in addView below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_series_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
    // pointing at the view that was not found; lookups run in field order, so if both name and
    // score are absent, the error names name.
    missingId: {
      id = R.id.inputComment;
      TextView inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivitySeriesCommentBinding((LinearLayout) rootView, inputComment, name, num, score, scoreText, tabLayout, toolbar, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
