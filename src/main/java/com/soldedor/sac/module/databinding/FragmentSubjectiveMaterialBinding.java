/*
 * Binds the views of the fragment_subjective_material layout to typed fields, so callers reach
 * them without repeated findViewById calls. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up eleven child views in a fixed order and passes them, with the
 * root, to the private constructor. bind can also be called directly on a view that was inflated
 * elsewhere. Every field is final, so an instance holds the same view references for its whole
 * lifetime.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.TabLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete class.
 */
public final class FragmentSubjectiveMaterialBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which narrows the return type to
   * LinearLayout. bind casts the root it is given to this type, so a root of any other class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomAnswerCount;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView checkQuestion;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView saveBtn;

  /**
   * This is the project's own TabLayout from com.soldedor.sac.view, not a platform widget. The
   * view with this ID in the layout must be of that class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private FragmentSubjectiveMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomAnswerCount, @NonNull RelativeLayout bottomContainer,
      @NonNull ImageView cameraBtn, @NonNull TextView checkQuestion, @NonNull ImageView dragView,
      @NonNull EditText editText, @NonNull FrameLayout inputContainer, @NonNull TextView saveBtn,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout topContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAnswerCount = bottomAnswerCount;
    this.bottomContainer = bottomContainer;
    this.cameraBtn = cameraBtn;
    this.checkQuestion = checkQuestion;
    this.dragView = dragView;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.saveBtn = saveBtn;
    this.tabLayout = tabLayout;
    this.topContainer = topContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root is not attached to anything and the caller
   * must add getRoot() to a view tree.
   */
  @NonNull
  public static FragmentSubjectiveMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params during inflation, because the inflater
   * is told not to attach. Attaching happens afterwards with addView, and only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentSubjectiveMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subjective_material, parent, false);
    // Attaching here instead of through the inflater keeps root as the layout's own root view
    // rather than the parent. bind needs that view in order to cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view that already holds this layout. It checks each required child in the
   * order the fields are declared, and the first missing one ends the search.
   */
  @NonNull
  public static FragmentSubjectiveMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomAnswerCount;
      TextView bottomAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnswerCount == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.checkQuestion;
      TextView checkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (checkQuestion == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Because lookups stop at the first failure, only one view is ever reported. For example, if
      // both saveBtn and viewPager are absent, saveBtn is reached first and is the only one named.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast still assumes the
      // layout root is a LinearLayout.
      return new FragmentSubjectiveMaterialBinding((LinearLayout) rootView, bottomAnswerCount,
          bottomContainer, cameraBtn, checkQuestion, dragView, editText, inputContainer, saveBtn,
          tabLayout, topContainer, viewPager);
    }
    // id still holds the lookup that returned null. getResourceName turns it into a full name such
    // as com.soldedor.sac.module:id/saveBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with an unchecked exception, instead of producing a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
