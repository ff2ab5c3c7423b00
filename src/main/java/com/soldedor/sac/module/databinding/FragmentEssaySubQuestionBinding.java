/*
 * Inflates the fragment_essay_sub_question layout, whose RelativeLayout root holds a LinearLayout
 * and three regions that are themselves bound by other binding classes. bind finds each region as
 * a plain View and passes it straight to the matching binding's bind. The resulting nested
 * bindings are stored in place of the views. Callers reach inner views through those bindings, for
 * example bottomContainer's fields, rather than through this class.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * 主观题专项练习页面
 */
public final class FragmentEssaySubQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by ItemEssaySubQuestionBottomBinding.bind for the bottomContainer
   * view, not the view itself.
   */
  @NonNull
  public final ItemEssaySubQuestionBottomBinding bottomContainer;

  /**
   * 试题内容区
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the binding built from the materialContainer view by
   * ItemEssaySubjectiveQMaterialBinding.bind.
   */
  @NonNull
  public final ItemEssaySubjectiveQMaterialBinding materialContainer;

  @NonNull
  public final ItemEssaySubQuestionBinding questionContainer;

  private FragmentEssaySubQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemEssaySubQuestionBottomBinding bottomContainer,
      @NonNull LinearLayout container,
      @NonNull ItemEssaySubjectiveQMaterialBinding materialContainer,
      @NonNull ItemEssaySubQuestionBinding questionContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.materialContainer = materialContainer;
    this.questionContainer = questionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssaySubQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssaySubQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root's layout attributes are resolved against it;
    // attaching happens separately when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_essay_sub_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssaySubQuestionBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // The view is looked up untyped because it is only handed to the nested binding's bind,
      // which works from a View.
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup. This makes
      // the order bottomContainer, then container, then materialContainer, then questionContainer.
      ItemEssaySubQuestionBottomBinding bottomContainerBinding = ItemEssaySubQuestionBottomBinding.bind(bottomContainer);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.materialContainer;
      View materialContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialContainer == null) {
        break missingId;
      }
      ItemEssaySubjectiveQMaterialBinding materialContainerBinding = ItemEssaySubjectiveQMaterialBinding.bind(materialContainer);

      id = R.id.questionContainer;
      View questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }
      ItemEssaySubQuestionBinding questionContainerBinding = ItemEssaySubQuestionBinding.bind(questionContainer);

      // Only container is kept as a raw view. The other three regions reach the constructor as
      // bindings, and the root is cast to RelativeLayout last.
      return new FragmentEssaySubQuestionBinding((RelativeLayout) rootView,
          bottomContainerBinding, container, materialContainerBinding, questionContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
