/*
 * Connects the fragment_match_paper layout, whose root is a NestedScrollView, to typed references
 * for a MatchPaperLayout and a TextView. The inflate overloads inflate the layout and delegate to
 * bind. bind finds both views by ID and throws, naming the first one missing, so a returned
 * binding never has null fields.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.MatchPaperLayout;
import com.soldedor.sac.module.R;

public final class FragmentMatchPaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MatchPaperLayout matchPaperLayout;

  @NonNull
  public final TextView stem;

  private FragmentMatchPaperBinding(@NonNull NestedScrollView rootView,
      @NonNull MatchPaperLayout matchPaperLayout, @NonNull TextView stem) {
    this.rootView = rootView;
    this.matchPaperLayout = matchPaperLayout;
    this.stem = stem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the NestedScrollView root
    // and not parent. When attaching is requested, the next lines add the root by hand.
    View root = inflater.inflate(R.layout.fragment_match_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // matchPaperLayout is checked first, so if both views are missing, the message names
      // matchPaperLayout and not stem.
      id = R.id.matchPaperLayout;
      MatchPaperLayout matchPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchPaperLayout == null) {
        break missingId;
      }

      id = R.id.stem;
      TextView stem = ViewBindings.findChildViewById(rootView, id);
      if (stem == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentMatchPaperBinding((NestedScrollView) rootView, matchPaperLayout, stem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
