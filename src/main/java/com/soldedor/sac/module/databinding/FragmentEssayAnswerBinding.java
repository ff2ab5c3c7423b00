/*
 * Binds the essay answer layout, rooted in a RelativeLayout, with an EditText, a rotate ImageView,
 * a LinearLayout container, a bottom RelativeLayout and four TextViews. inflate builds the tree
 * from the layout resource and hands it to bind, which fetches the eight children by ID in a fixed
 * order. bind returns only when all of them exist; otherwise it throws a NullPointerException
 * naming the first missing ID. Callers can then use every field without null checks.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class FragmentEssayAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout lvContainer;

  @NonNull
  public final RelativeLayout rvBottom;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextNum;

  private FragmentEssayAnswerBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivRotate, @NonNull LinearLayout lvContainer,
      @NonNull RelativeLayout rvBottom, @NonNull TextView tvMaterial,
      @NonNull TextView tvQuestion, @NonNull TextView tvSubmit, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivRotate = ivRotate;
    this.lvContainer = lvContainer;
    this.rvBottom = rvBottom;
    this.tvMaterial = tvMaterial;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields layout params for that parent; the view is
    // attached by the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_essay_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out with id set to the ID just tried; for example, with tv_submit
    // absent, the first six lookups succeed, id becomes R.id.tv_submit, and tv_text_num is never
    // searched.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.lv_container;
      LinearLayout lvContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvContainer == null) {
        break missingId;
      }

      // rv_bottom is fetched as a RelativeLayout; if the view under that ID has another type, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.rv_bottom;
      RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // The child fields are all known to be non-null here; the root cast requires a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentEssayAnswerBinding((RelativeLayout) rootView, editText, ivRotate,
          lvContainer, rvBottom, tvMaterial, tvQuestion, tvSubmit, tvTextNum);
    }
    // getResourceName maps the integer ID back to its package:type/entry name, so the message
    // shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
