/*
 * Binds the views of the pop_live_card layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate methods create the layout and pass its root to bind, which
 * resolves each child by ID and builds the instance. A caller that already holds an inflated view
 * can call bind directly. The root view must be a RelativeLayout, because bind casts it to one.
 */
package com.easefun.torlevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.torlevo.livecommon.R;
import com.soldedor.sac.view.ModuleIconView;

public final class PopLiveCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anchor;

  @NonNull
  public final TextView checkModule;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  private PopLiveCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout anchor,
      @NonNull TextView checkModule, @NonNull ImageView close, @NonNull TextView learnNum,
      @NonNull ModuleIconView moduleIconView, @NonNull TextView name) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.checkModule = checkModule;
    this.close = close;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself afterwards, so parent still
    // supplies layout parameters. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_live_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.anchor;
      LinearLayout anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.checkModule;
      TextView checkModule = ViewBindings.findChildViewById(rootView, id);
      if (checkModule == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // The cast fails with a ClassCastException if the layout's root is anything other than a
      // RelativeLayout.
      return new PopLiveCardBinding((RelativeLayout) rootView, anchor, checkModule, close, learnNum,
          moduleIconView, name);
    }
    // Converts the numeric ID into its resource name, so the error message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
