/*
 * Binds the layout inflated from R.layout.activity_module_comments: twenty-three required children
 * under a LinearLayout root, one of which is wrapped in its own EmptyContentComViewBinding. The
 * inflate overloads create the tree and call bind. bind resolves each id in a fixed order, binds
 * the emptyContent subtree as soon as it is found, and builds the binding only after the last
 * lookup succeeds. A missing child stops the search and throws a NullPointerException naming that
 * id. Every field is final and assigned once, so the view references stay fixed for the binding's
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.baseres.databinding.EmptyContentComViewBinding;
import com.soldedor.sac.module.R;

public final class ActivityModuleCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * badButton, badIcon and badText are three separate lookups; nothing in this class links a
   * button to its icon or text, and the good, normal and surprise groups follow the same pattern.
   */
  @NonNull
  public final LinearLayout badButton;

  @NonNull
  public final ImageView badIcon;

  @NonNull
  public final TextView badText;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout comment;

  /**
   * Holds the nested binding returned by EmptyContentComViewBinding.bind, not the View found under
   * R.id.emptyContent; that subtree's views are reached through this object.
   */
  @NonNull
  public final EmptyContentComViewBinding emptyContent;

  @NonNull
  public final LinearLayout goodButton;

  @NonNull
  public final ImageView goodIcon;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout inputContainer;

  /**
   * Typed as EditText, so the view under inputText must be an EditText or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView moduleComments;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final LinearLayout normalButton;

  @NonNull
  public final ImageView normalIcon;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout surpriseButton;

  @NonNull
  public final ImageView surpriseIcon;

  @NonNull
  public final TextView surpriseText;

  /**
   * SacToolbar comes from the com.soldedor.sac package; it is looked up last, so its absence is
   * reported only when every other view was found.
   */
  @NonNull
  public final SacToolbar toolBar;

  /**
   * Arguments are positional and many share a type, such as the LinearLayout and TextView groups;
   * swapping two of the same type in the call at the end of bind would compile and wire fields to
   * the wrong views.
   */
  private ActivityModuleCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badButton, @NonNull ImageView badIcon, @NonNull TextView badText,
      @NonNull TextView btnMore, @NonNull LinearLayout comment,
      @NonNull EmptyContentComViewBinding emptyContent, @NonNull LinearLayout goodButton,
      @NonNull ImageView goodIcon, @NonNull TextView goodText, @NonNull LinearLayout iconContainer,
      @NonNull LinearLayout inputContainer, @NonNull EditText inputText,
      @NonNull TextView moduleComments, @NonNull FrameLayout moreContainer,
      @NonNull LinearLayout normalButton, @NonNull ImageView normalIcon,
      @NonNull TextView normalText, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitButton, @NonNull LinearLayout surpriseButton,
      @NonNull ImageView surpriseIcon, @NonNull TextView surpriseText,
      @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.badButton = badButton;
    this.badIcon = badIcon;
    this.badText = badText;
    this.btnMore = btnMore;
    this.comment = comment;
    this.emptyContent = emptyContent;
    this.goodButton = goodButton;
    this.goodIcon = goodIcon;
    this.goodText = goodText;
    this.iconContainer = iconContainer;
    this.inputContainer = inputContainer;
    this.inputText = inputText;
    this.moduleComments = moduleComments;
    this.moreContainer = moreContainer;
    this.normalButton = normalButton;
    this.normalIcon = normalIcon;
    this.normalText = normalText;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.surpriseButton = surpriseButton;
    this.surpriseIcon = surpriseIcon;
    this.surpriseText = surpriseText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params while
    // leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.activity_module_comments, parent, false);
    // Requires a non-null parent in this case, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleCommentsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With twenty-three lookups in a fixed order, only the first absent view is reported; for
    // example, if badIcon and toolBar are both missing, the message names badIcon.
    missingId: {
      id = R.id.badButton;
      LinearLayout badButton = ViewBindings.findChildViewById(rootView, id);
      if (badButton == null) {
        break missingId;
      }

      id = R.id.badIcon;
      ImageView badIcon = ViewBindings.findChildViewById(rootView, id);
      if (badIcon == null) {
        break missingId;
      }

      id = R.id.badText;
      TextView badText = ViewBindings.findChildViewById(rootView, id);
      if (badText == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      // Looked up as a plain View because only the nested binding needs its type; the null check
      // here covers the subtree root alone.
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // Runs before goodButton and the rest are looked up, so a failure inside the nested bind
      // surfaces first, under that binding's own rules, even if later views here are also missing.
      EmptyContentComViewBinding binding_emptyContent = EmptyContentComViewBinding.bind(emptyContent);

      id = R.id.goodButton;
      LinearLayout goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.goodIcon;
      ImageView goodIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodIcon == null) {
        break missingId;
      }

      id = R.id.goodText;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.moduleComments;
      TextView moduleComments = ViewBindings.findChildViewById(rootView, id);
      if (moduleComments == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.normalButton;
      LinearLayout normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = R.id.normalIcon;
      ImageView normalIcon = ViewBindings.findChildViewById(rootView, id);
      if (normalIcon == null) {
        break missingId;
      }

      id = R.id.normalText;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.surpriseButton;
      LinearLayout surpriseButton = ViewBindings.findChildViewById(rootView, id);
      if (surpriseButton == null) {
        break missingId;
      }

      id = R.id.surpriseIcon;
      ImageView surpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (surpriseIcon == null) {
        break missingId;
      }

      id = R.id.surpriseText;
      TextView surpriseText = ViewBindings.findChildViewById(rootView, id);
      if (surpriseText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded; the root cast then throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityModuleCommentsBinding((LinearLayout) rootView, badButton, badIcon, badText,
          btnMore, comment, binding_emptyContent, goodButton, goodIcon, goodText, iconContainer,
          inputContainer, inputText, moduleComments, moreContainer, normalButton, normalIcon,
          normalText, recyclerView, submitButton, surpriseButton, surpriseIcon, surpriseText,
          toolBar);
    }
    // Converts the stored int id into its resource entry name for the message; for example, a
    // missing submitButton gives text ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
