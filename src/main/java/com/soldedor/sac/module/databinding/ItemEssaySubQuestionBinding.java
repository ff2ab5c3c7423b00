/*
 * Binds the item_essay_sub_question layout to typed final fields. Its FrameLayout root holds a
 * NestedScrollView, frame, image and plain views, and three ViewStub placeholders. inflate
 * delegates to bind, which finds the seven children in field order, throws a NullPointerException
 * naming the first one missing, and otherwise builds the binding. Because three fields are
 * ViewStub references, bind only succeeds while those stubs are still in the tree.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemEssaySubQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * app, def and paper hold the stubs, not the views they turn into. After ViewStub.inflate runs,
   * the stub leaves the hierarchy and these fields point at a detached view, so code must keep the
   * view that inflate returns.
   */
  @NonNull
  public final ViewStub app;

  @NonNull
  public final ViewStub def;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final View maskView;

  @NonNull
  public final ViewStub paper;

  @NonNull
  public final NestedScrollView questionScrollView;

  private ItemEssaySubQuestionBinding(@NonNull FrameLayout rootView, @NonNull ViewStub app,
      @NonNull ViewStub def, @NonNull FrameLayout flDrag, @NonNull ImageView ivDrag,
      @NonNull View maskView, @NonNull ViewStub paper,
      @NonNull NestedScrollView questionScrollView) {
    this.rootView = rootView;
    this.app = app;
    this.def = def;
    this.flDrag = flDrag;
    this.ivDrag = ivDrag;
    this.maskView = maskView;
    this.paper = paper;
    this.questionScrollView = questionScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root; use the three-argument form to
    // get them from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards with addView so the returned binding wraps the inflated root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_sub_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app;
      // bind must run before any stub is inflated. Afterwards this lookup either misses and raises
      // the missing-view error, or finds the inflated view under the same id and fails the
      // ViewStub assignment with a ClassCastException.
      ViewStub app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.def;
      ViewStub def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.paper;
      ViewStub paper = ViewBindings.findChildViewById(rootView, id);
      if (paper == null) {
        break missingId;
      }

      id = R.id.questionScrollView;
      // The NestedScrollView type is checked by this assignment; a plain ScrollView at this id
      // would throw ClassCastException.
      NestedScrollView questionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (questionScrollView == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a FrameLayout.
      return new ItemEssaySubQuestionBinding((FrameLayout) rootView, app, def, flDrag, ivDrag,
          maskView, paper, questionScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
