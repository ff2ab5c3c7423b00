/*
 * Exposes the pop_essay_draw_line tree as final typed fields: a LinearLayout root with two
 * RoundedTriangleView children, a FrameLayout and a TextView. inflate builds the tree, optionally
 * attaches it, and passes it to bind. bind resolves the four children by ID and constructs the
 * binding, or throws naming the first child it cannot find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RoundedTriangleView;
import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.pop_essay_draw_line.
 */
@SuppressWarnings("all")
public final class PopEssayDrawLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedTriangleView bottomTriangle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView drawLineText;

  @NonNull
  public final RoundedTriangleView topTriangle;

  private PopEssayDrawLineBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedTriangleView bottomTriangle, @NonNull FrameLayout container,
      @NonNull TextView drawLineText, @NonNull RoundedTriangleView topTriangle) {
    this.rootView = rootView;
    this.bottomTriangle = bottomTriangle;
    this.container = container;
    this.drawLineText = drawLineText;
    this.topTriangle = topTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEssayDrawLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEssayDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the explicit addView below is the only attachment; a
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.pop_essay_draw_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEssayDrawLineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it still holds the failing view's ID for the
    // message.
    int id;
    missingId: {
      id = R.id.bottomTriangle;
      RoundedTriangleView bottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drawLineText;
      TextView drawLineText = ViewBindings.findChildViewById(rootView, id);
      if (drawLineText == null) {
        break missingId;
      }

      id = R.id.topTriangle;
      RoundedTriangleView topTriangle = ViewBindings.findChildViewById(rootView, id);
      if (topTriangle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new PopEssayDrawLineBinding((LinearLayout) rootView, bottomTriangle, container,
          drawLineText, topTriangle);
    }
    // Turns the numeric ID into its package:type/entry resource name, giving a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
