/*
 * Holds typed references to one row layout: a LinearLayout root with a nested container, a delete
 * button image, a star layout, a module icon view, a progress view and four text views. The
 * inflate overloads create the row and call bind, and bind may also be given a row that already
 * exists. bind finds the nine children one by one. It either builds the object with all of them or
 * throws for the first one it cannot find.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mystudy.R;
import com.soldedor.sac.view.ModuleIconView;
import com.soldedor.sac.view.SacProgressView;
import com.soldedor.sac.view.StarLayout;

public final class ItemMyModuleChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type. container is a separate
   * inner LinearLayout found by id, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final StarLayout diffStars;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SacProgressView progressView;

  @NonNull
  public final TextView time;

  /**
   * Called only from bind with views that were all found, so none of the ten arguments is null.
   */
  private ItemMyModuleChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView delBtn, @NonNull StarLayout diffStars, @NonNull TextView learnNum, @NonNull ModuleIconView moduleIconView, @NonNull TextView name, @NonNull TextView progressText, @NonNull SacProgressView progressView, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.delBtn = delBtn;
    this.diffStars = diffStars;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
    this.progressText = progressText;
    this.progressView = progressView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyModuleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyModuleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the row layout params that match its type. Attaching happens below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_my_module_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyModuleChildBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and each sets id first. The first failure therefore leaves
    // id naming that view; for example, if time fails after eight successes, the message names
    // time.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself, so this lookup
      // cannot return the root even though both are LinearLayouts.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.diffStars;
      StarLayout diffStars = ViewBindings.findChildViewById(rootView, id);
      if (diffStars == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.moduleIconView;
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      SacProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ItemMyModuleChildBinding((LinearLayout) rootView, container, delBtn, diffStars, learnNum, moduleIconView, name, progressText, progressView, time);
    }
    // The message uses the resource name rather than the number, so the failing view is readable
    // in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
