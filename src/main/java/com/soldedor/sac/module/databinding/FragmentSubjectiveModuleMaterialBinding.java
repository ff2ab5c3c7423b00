/*
 * Binds the fragment_subjective_module_material layout to twelve typed child views plus its
 * LinearLayout root. inflate builds the layout, optionally attaches it, and hands the root to
 * bind. bind resolves each child in turn and calls the private constructor only once all twelve
 * are found. Most field names and types match FragmentSubjectiveMaterialBinding. This class has no
 * tabLayout or viewPager fields and adds position, submitBtn and the RichTextView tvContent, so
 * code written against one binding does not carry over unchanged to the other.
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

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentSubjectiveModuleMaterialBinding implements ViewBinding {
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
  public final TextView position;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * The layout ID tv_content becomes the field tvContent: view binding drops the underscore and
   * uppercases the next letter. R.id.tv_content is therefore the ID that bind looks up for this
   * field.
   */
  @NonNull
  public final RichTextView tvContent;

  /**
   * The arguments follow the field order. Several share the type TextView, so swapping two of them
   * would still compile and silently bind the wrong views.
   */
  private FragmentSubjectiveModuleMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomAnswerCount, @NonNull RelativeLayout bottomContainer,
      @NonNull ImageView cameraBtn, @NonNull TextView checkQuestion, @NonNull ImageView dragView,
      @NonNull EditText editText, @NonNull FrameLayout inputContainer, @NonNull TextView position,
      @NonNull TextView saveBtn, @NonNull TextView submitBtn, @NonNull FrameLayout topContainer,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.bottomAnswerCount = bottomAnswerCount;
    this.bottomContainer = bottomContainer;
    this.cameraBtn = cameraBtn;
    this.checkQuestion = checkQuestion;
    this.dragView = dragView;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.position = position;
    this.saveBtn = saveBtn;
    this.submitBtn = submitBtn;
    this.topContainer = topContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes on the XML root have no container to resolve against
   * while inflating, and the view is not attached until the caller adds it.
   */
  @NonNull
  public static FragmentSubjectiveModuleMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveModuleMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here. The false flag stops the inflater from attaching,
    // leaving that to the addView below.
    View root = inflater.inflate(R.layout.fragment_subjective_module_material, parent, false);
    // If attachToParent is true and parent is null, addView fails, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching. When a break happens, id already names the view that
   * failed, so no other bookkeeping is needed.
   */
  @NonNull
  public static FragmentSubjectiveModuleMaterialBinding bind(@NonNull View rootView) {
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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // tv_content is checked last, so a layout missing only tv_content still runs all eleven
      // earlier lookups before it fails.
      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The lookups do not check the root's type. A root of another class fails here with a
      // ClassCastException, after all twelve lookups have succeeded.
      return new FragmentSubjectiveModuleMaterialBinding((LinearLayout) rootView, bottomAnswerCount,
          bottomContainer, cameraBtn, checkQuestion, dragView, editText, inputContainer, position,
          saveBtn, submitBtn, topContainer, tvContent);
    }
    // id is the first ID whose lookup returned null. It is reported by full resource name, for
    // example com.soldedor.sac.module:id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind are not forced to handle it, and a
    // wrong layout surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
