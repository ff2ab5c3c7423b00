/*
 * Binds the activity_sl_manual layout, whose root must be a LinearLayout, to twenty-one typed
 * fields. The fields mix platform widgets, a FragmentContainerView, and two project classes,
 * ToggleButton and SacToolbar. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks each id in declaration order and builds the instance only when all are present;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.paper.view.ToggleButton;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

/**
 * Every public field is non-null, because the private constructor is reached only from bind after
 * all twenty-one lookups succeed.
 */
public final class ActivitySlManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomContainer and bottomContainer2 are FrameLayouts while bottomContainer1 is a
   * LinearLayout, so putting these three ids on views of other classes in the layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainer1;

  @NonNull
  public final FrameLayout bottomContainer2;

  @NonNull
  public final LinearLayout bottomLeftBtn;

  @NonNull
  public final TextView bottomLeftBtnText;

  @NonNull
  public final TextView bottomRightBtn;

  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final ImageView dragView;

  /**
   * Typed as EditText, so the view with this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageButton ivSetting;

  @NonNull
  public final TextView leftNum;

  /**
   * Plain View type; any view class with this id passes the lookup.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ImageButton reportBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Project toolbar class; the view with id toolBar must be a SacToolbar or a subclass of it,
   * unlike the toolBar fields of the other bindings.
   */
  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Only stores the arguments; null checks happen in bind before this is called.
   */
  private ActivitySlManualBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout bottomContainer1,
      @NonNull FrameLayout bottomContainer2, @NonNull LinearLayout bottomLeftBtn,
      @NonNull TextView bottomLeftBtnText, @NonNull TextView bottomRightBtn,
      @NonNull LinearLayout cameraBtn, @NonNull LinearLayout centerContainer,
      @NonNull ImageView dragView, @NonNull EditText editText,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout inputContainer,
      @NonNull ImageButton ivSetting, @NonNull TextView leftNum, @NonNull View placeHolderView,
      @NonNull ImageButton reportBtn, @NonNull TextView saveBtn, @NonNull TextView textNum,
      @NonNull ToggleButton toggleButton, @NonNull SacToolbar toolBar,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainer1 = bottomContainer1;
    this.bottomContainer2 = bottomContainer2;
    this.bottomLeftBtn = bottomLeftBtn;
    this.bottomLeftBtnText = bottomLeftBtnText;
    this.bottomRightBtn = bottomRightBtn;
    this.cameraBtn = cameraBtn;
    this.centerContainer = centerContainer;
    this.dragView = dragView;
    this.editText = editText;
    this.fragmentContainer = fragmentContainer;
    this.inputContainer = inputContainer;
    this.ivSetting = ivSetting;
    this.leftNum = leftNum;
    this.placeHolderView = placeHolderView;
    this.reportBtn = reportBtn;
    this.saveBtn = saveBtn;
    this.textNum = textNum;
    this.toggleButton = toggleButton;
    this.toolBar = toolBar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySlManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_sl_manual, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException; attaching happens
      // before bind validates the ids.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as that tree holds every id below with a
   * matching view class.
   */
  @NonNull
  public static ActivitySlManualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // The variable's type fixes the cast, so a bottomContainer view that is not a FrameLayout
      // throws ClassCastException here rather than reaching the null check.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer1;
      LinearLayout bottomContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer1 == null) {
        break missingId;
      }

      id = R.id.bottomContainer2;
      FrameLayout bottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer2 == null) {
        break missingId;
      }

      id = R.id.bottomLeftBtn;
      LinearLayout bottomLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBtn == null) {
        break missingId;
      }

      id = R.id.bottomLeftBtnText;
      TextView bottomLeftBtnText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftBtnText == null) {
        break missingId;
      }

      id = R.id.bottomRightBtn;
      TextView bottomRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightBtn == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      LinearLayout cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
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

      id = R.id.fragment_container;
      // R.id.fragment_container is looked up only under this rootView, so the same id name in the
      // OCR layout does not affect this lookup.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageButton ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.leftNum;
      TextView leftNum = ViewBindings.findChildViewById(rootView, id);
      if (leftNum == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ImageButton reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // This is com.soldedor.paper.view.ToggleButton, not the platform widget. The view with this id
      // must be that class or a subclass, or the assignment throws ClassCastException.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // A view with id toolBar that is not a SacToolbar fails with ClassCastException at this
      // assignment.
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one views are found; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivitySlManualBinding((LinearLayout) rootView, bottomContainer, bottomContainer1,
          bottomContainer2, bottomLeftBtn, bottomLeftBtnText, bottomRightBtn, cameraBtn,
          centerContainer, dragView, editText, fragmentContainer, inputContainer, ivSetting,
          leftNum, placeHolderView, reportBtn, saveBtn, textNum, toggleButton, toolBar,
          topContainer);
    }
    // The id holds the value set just before the failing lookup, for example R.id.saveBtn if that
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so a layout missing any required id fails at bind time instead of
    // leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
