/*
 * Binds R.layout.item_container4, a LinearLayout root with title, desc and btn text views, a
 * FrameLayout container, a RecyclerView and a RelativeLayout bottomRect. inflate builds the tree
 * and bind resolves the six views by ID in field order. bind creates the binding only after all
 * six are found, and otherwise throws with the resource name of the first ID it could not find.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemContainer4Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomRect;

  @NonNull
  public final TextView btn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, after every view has been checked for null.
   */
  private ItemContainer4Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomRect, @NonNull TextView btn, @NonNull FrameLayout container,
      @NonNull TextView desc, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomRect = bottomRect;
    this.btn = btn;
    this.container = container;
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainer4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only once, through the addView below. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_container4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainer4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the view that was
    // missing. The order of the lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.bottomRect;
      RelativeLayout bottomRect = ViewBindings.findChildViewById(rootView, id);
      if (bottomRect == null) {
        break missingId;
      }

      id = R.id.btn;
      // Typed as TextView, so any TextView subclass such as Button under this ID also binds.
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      // R.id.container is resolved inside this layout's tree only, and here it must be a
      // FrameLayout or the assignment throws ClassCastException.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when none of the six lookups returned null. The cast requires the root element
      // to be a LinearLayout.
      return new ItemContainer4Binding((LinearLayout) rootView, bottomRect, btn, container, desc,
          recyclerView, title);
    }
    // getResourceName converts the failing int ID into a readable package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
