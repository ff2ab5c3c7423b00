/*
 * Holds typed references to the eight children of the marking-analysis item layout, whose root is
 * a LinearLayout. The inflate overloads inflate the layout and then call bind; bind can also be
 * called on an existing view. bind looks up each child by ID in a fixed order and builds an
 * instance only after all eight are found. Each field is final and is set once by the private
 * constructor, so a binding cannot be built with a view left out.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.view.SLManualCorrectStatusLayout;
import com.soldedor.paper.view.SubjectiveProgressLayout;
import com.soldedor.sac.module.R;

public final class ItemSlManualAnalysisMarkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout manualScoreStatusContainer;

  @NonNull
  public final RichTextView myAnswerText;

  @NonNull
  public final TextView pressBtn;

  @NonNull
  public final SubjectiveProgressLayout progressLayout;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final SLManualCorrectStatusLayout statusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  private ItemSlManualAnalysisMarkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manualScoreStatusContainer, @NonNull RichTextView myAnswerText,
      @NonNull TextView pressBtn, @NonNull SubjectiveProgressLayout progressLayout,
      @NonNull TextView refreshBtn, @NonNull SLManualCorrectStatusLayout statusLayout,
      @NonNull TextView title, @NonNull TextView useTime) {
    // The constructor is private, so bind is the only way to create an instance. Every field it
    // stores has already been checked for null.
    this.rootView = rootView;
    this.manualScoreStatusContainer = manualScoreStatusContainer;
    this.myAnswerText = myAnswerText;
    this.pressBtn = pressBtn;
    this.progressLayout = progressLayout;
    this.refreshBtn = refreshBtn;
    this.statusLayout = statusLayout;
    this.title = title;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualAnalysisMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualAnalysisMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies that parent's layout params. Whether
    // the root joins the parent is decided only by attachToParent.
    View root = inflater.inflate(R.layout.item_sl_manual_analysis_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualAnalysisMarkingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.manualScoreStatusContainer;
      // findChildViewById is generic, so assigning to LinearLayout casts the result here. A view
      // of another type under this ID throws ClassCastException instead of being reported as
      // missing.
      LinearLayout manualScoreStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualScoreStatusContainer == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      RichTextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.pressBtn;
      TextView pressBtn = ViewBindings.findChildViewById(rootView, id);
      if (pressBtn == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      SubjectiveProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      SLManualCorrectStatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // The first eight lookups all passed, so every argument is non-null. The root must also be a
      // LinearLayout, or this cast throws.
      return new ItemSlManualAnalysisMarkingBinding((LinearLayout) rootView,
          manualScoreStatusContainer, myAnswerText, pressBtn, progressLayout, refreshBtn,
          statusLayout, title, useTime);
    }
    // If the first seven children are found but useTime is not, the break leaves id as
    // R.id.useTime. The exception message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
