/*
 * Wraps one inflated activity_message_info view tree, holding the toolbar and a nested binding for
 * the message card that the layout includes. bind resolves the card's view first and hands it to
 * ItemMessageChildBinding.bind, then looks up the toolbar. It fails on the first problem it meets;
 * otherwise it builds the instance, so both fields are non-null.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_message_info: a LinearLayout root with the toolbar and the included message card.
 */
public final class ActivityMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the card's parts are reached through message.avatar,
   * message.name and so on.
   */
  @NonNull
  public final ItemMessageChildBinding message;

  @NonNull
  public final SacToolbar toolbar;

  private ActivityMessageInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemMessageChildBinding message, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.message;
      View message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming whichever child inside the card is
      // missing, and that exception is not caught here. It also casts the card's root to
      // LinearLayout. Because it runs before the toolbar lookup, a broken card is reported even
      // when the toolbar is missing too.
      ItemMessageChildBinding binding_message = ItemMessageChildBinding.bind(message);

      // This layout uses the id toolbar in lower case, not the toolBar id used by the other
      // activity layouts shown.
      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMessageInfoBinding((LinearLayout) rootView, binding_message, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
