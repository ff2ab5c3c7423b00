/*
 * Inflates the fragment_essay_subjective_analysis_material layout and binds its FrameLayout root
 * to four descendants: a plain View, a NestedScrollView, a FrameLayout and a RichTextView. The
 * inflate overloads produce the root and call bind. bind searches the four ids in order and
 * returns a holder only when all are present; otherwise it throws naming the first absent id.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssaySubjectiveAnalysisMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class here. Code that needs more than the
   * View API must cast it.
   */
  @NonNull
  public final View maskView;

  /**
   * The scroll view is a descendant of the FrameLayout root, not the root itself, unlike the item
   * binding whose root is a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView materialScrollView;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final RichTextView tvContent;

  private FragmentEssaySubjectiveAnalysisMaterialBinding(@NonNull FrameLayout rootView,
      @NonNull View maskView, @NonNull NestedScrollView materialScrollView,
      @NonNull FrameLayout topView, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.materialScrollView = materialScrollView;
    this.topView = topView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisMaterialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisMaterialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_essay_subjective_analysis_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisMaterialBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    // Order is maskView, materialScrollView, topView, tv_content. If maskView alone is missing,
    // nothing after it is searched.
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.materialScrollView;
      NestedScrollView materialScrollView = ViewBindings.findChildViewById(rootView, id);
      if (materialScrollView == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The id tv_content is also used in fragment_essay_question. Since lookups stay below this
      // root, the other layout's view is never returned here.
      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all four lookups succeed.
      return new FragmentEssaySubjectiveAnalysisMaterialBinding((FrameLayout) rootView, maskView,
          materialScrollView, topView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
