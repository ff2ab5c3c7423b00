/*
 * Binds the pop_essay_select_up tree, a FrameLayout root, to thirteen typed children with the same
 * names and types as in PopEssaySelectDownBinding: three ImageViews, four EssayMarkColorViews, two
 * LinearLayouts, three TextViews and one RoundedTriangleView. Callers use inflate, which builds
 * the tree and hands it to bind. bind looks the children up one by one in a fixed order and
 * constructs the binding only if every lookup succeeds; otherwise it throws with the first missing
 * view's name.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayMarkColorView;
import com.soldedor.gzk.view.RoundedTriangleView;
import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.pop_essay_select_up.
 */
@SuppressWarnings("all")
public final class PopEssaySelectUpBinding implements ViewBinding {
  /**
   * Reachable only via getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backGroundStyle;

  @NonNull
  public final EssayMarkColorView blueButton;

  @NonNull
  public final LinearLayout colorGroup;

  @NonNull
  public final TextView copyOption;

  @NonNull
  public final ImageView dashLineStyle;

  @NonNull
  public final ImageView fillLineStyle;

  @NonNull
  public final EssayMarkColorView greenButton;

  @NonNull
  public final TextView markOption;

  @NonNull
  public final LinearLayout optionGroup;

  @NonNull
  public final EssayMarkColorView pinkButton;

  @NonNull
  public final TextView refOption;

  @NonNull
  public final RoundedTriangleView triangle;

  @NonNull
  public final EssayMarkColorView yellowButton;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once it
   * exists. Its parameter list must stay in step with the fields and with the call at the end of
   * bind.
   */
  private PopEssaySelectUpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backGroundStyle, @NonNull EssayMarkColorView blueButton,
      @NonNull LinearLayout colorGroup, @NonNull TextView copyOption,
      @NonNull ImageView dashLineStyle, @NonNull ImageView fillLineStyle,
      @NonNull EssayMarkColorView greenButton, @NonNull TextView markOption,
      @NonNull LinearLayout optionGroup, @NonNull EssayMarkColorView pinkButton,
      @NonNull TextView refOption, @NonNull RoundedTriangleView triangle,
      @NonNull EssayMarkColorView yellowButton) {
    this.rootView = rootView;
    this.backGroundStyle = backGroundStyle;
    this.blueButton = blueButton;
    this.colorGroup = colorGroup;
    this.copyOption = copyOption;
    this.dashLineStyle = dashLineStyle;
    this.fillLineStyle = fillLineStyle;
    this.greenButton = greenButton;
    this.markOption = markOption;
    this.optionGroup = optionGroup;
    this.pinkButton = pinkButton;
    this.refOption = refOption;
    this.triangle = triangle;
    this.yellowButton = yellowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEssaySelectUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEssaySelectUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams type to the root's layout attributes without attaching it. A
    // true attachToParent triggers the addView below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_essay_select_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEssaySelectUpBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so when the block is left early it names the view whose
    // lookup returned null.
    int id;
    missingId: {
      // Order matters only for reporting: if, say, both blueButton and refOption are missing, the
      // exception names blueButton because its lookup runs first.
      id = R.id.backGroundStyle;
      // Returns null when no descendant of rootView has this ID; the root itself is not checked. A
      // matching view of another type throws ClassCastException on this assignment.
      ImageView backGroundStyle = ViewBindings.findChildViewById(rootView, id);
      if (backGroundStyle == null) {
        break missingId;
      }

      id = R.id.blueButton;
      EssayMarkColorView blueButton = ViewBindings.findChildViewById(rootView, id);
      if (blueButton == null) {
        break missingId;
      }

      id = R.id.colorGroup;
      LinearLayout colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.copyOption;
      TextView copyOption = ViewBindings.findChildViewById(rootView, id);
      if (copyOption == null) {
        break missingId;
      }

      id = R.id.dashLineStyle;
      ImageView dashLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (dashLineStyle == null) {
        break missingId;
      }

      id = R.id.fillLineStyle;
      ImageView fillLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (fillLineStyle == null) {
        break missingId;
      }

      id = R.id.greenButton;
      EssayMarkColorView greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.markOption;
      TextView markOption = ViewBindings.findChildViewById(rootView, id);
      if (markOption == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      LinearLayout optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.pinkButton;
      EssayMarkColorView pinkButton = ViewBindings.findChildViewById(rootView, id);
      if (pinkButton == null) {
        break missingId;
      }

      id = R.id.refOption;
      TextView refOption = ViewBindings.findChildViewById(rootView, id);
      if (refOption == null) {
        break missingId;
      }

      id = R.id.triangle;
      RoundedTriangleView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.yellowButton;
      EssayMarkColorView yellowButton = ViewBindings.findChildViewById(rootView, id);
      if (yellowButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires rootView to be a
      // FrameLayout.
      return new PopEssaySelectUpBinding((FrameLayout) rootView, backGroundStyle, blueButton,
          colorGroup, copyOption, dashLineStyle, fillLineStyle, greenButton, markOption, optionGroup,
          pinkButton, refOption, triangle, yellowButton);
    }
    // Resolves the failing numeric ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
