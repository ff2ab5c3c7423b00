/*
 * Binds the fragment_user_persona layout, which has a LinearLayout root rather than a FrameLayout.
 * It exposes ten required views, among them the app's own PersonaExamCountView and
 * RoundedBackgroundTextView, a RecyclerView, and containers and text views for exam count and
 * target exam. inflate builds the tree and hands its root to bind. bind finds the ten views in a
 * fixed order and builds the binding from them and the root. If any view is missing, bind throws
 * with that view's resource name.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;
import com.soldedor.sac.view.PersonaExamCountView;
import com.soldedor.sac.view.RoundedBackgroundTextView;

public final class FragmentUserPersonaBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast and getRoot both need the layout's root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final PersonaExamCountView examCount;

  @NonNull
  public final LinearLayout examCountContainer;

  @NonNull
  public final TextView examCountText;

  @NonNull
  public final RecyclerView examRecyclerView;

  @NonNull
  public final RoundedBackgroundTextView makePlanIntro;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout targetExamContainer;

  @NonNull
  public final TextView targetExamText;

  /**
   * Private; bind calls it only once all ten lookups have succeeded, so every field is non-null.
   */
  private FragmentUserPersonaBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgView,
      @NonNull PersonaExamCountView examCount, @NonNull LinearLayout examCountContainer,
      @NonNull TextView examCountText, @NonNull RecyclerView examRecyclerView,
      @NonNull RoundedBackgroundTextView makePlanIntro, @NonNull TextView skipBtn,
      @NonNull TextView submitBtn, @NonNull LinearLayout targetExamContainer,
      @NonNull TextView targetExamText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.examCount = examCount;
    this.examCountContainer = examCountContainer;
    this.examCountText = examCountText;
    this.examRecyclerView = examRecyclerView;
    this.makePlanIntro = makePlanIntro;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
    this.targetExamContainer = targetExamContainer;
    this.targetExamText = targetExamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_persona, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPersonaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each check breaks out of this block on null, skipping the constructor call and reaching the
    // throw; lookups stop at the first missing view.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.examCount;
      // The result is typed as PersonaExamCountView, so the view under this ID must be that class
      // or a subclass.
      PersonaExamCountView examCount = ViewBindings.findChildViewById(rootView, id);
      if (examCount == null) {
        break missingId;
      }

      id = R.id.examCountContainer;
      LinearLayout examCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (examCountContainer == null) {
        break missingId;
      }

      id = R.id.examCountText;
      TextView examCountText = ViewBindings.findChildViewById(rootView, id);
      if (examCountText == null) {
        break missingId;
      }

      id = R.id.examRecyclerView;
      RecyclerView examRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examRecyclerView == null) {
        break missingId;
      }

      id = R.id.makePlanIntro;
      // Typed as RoundedBackgroundTextView, so the view under this ID must be of that type.
      RoundedBackgroundTextView makePlanIntro = ViewBindings.findChildViewById(rootView, id);
      if (makePlanIntro == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.targetExamContainer;
      LinearLayout targetExamContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetExamContainer == null) {
        break missingId;
      }

      id = R.id.targetExamText;
      TextView targetExamText = ViewBindings.findChildViewById(rootView, id);
      if (targetExamText == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast to LinearLayout throws ClassCastException
      // if the layout's root is another type.
      return new FragmentUserPersonaBinding((LinearLayout) rootView, bgView, examCount,
          examCountContainer, examCountText, examRecyclerView, makePlanIntro, skipBtn, submitBtn,
          targetExamContainer, targetExamText);
    }
    // id keeps the value set just before the failed lookup, so the message names the first missing
    // view, such as examCountText when bgView, examCount and examCountContainer were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
