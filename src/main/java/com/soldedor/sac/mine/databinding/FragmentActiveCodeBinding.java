/*
 * Ties the fragment_active_code layout to typed fields: its LinearLayout root, an EditText named
 * activeCode and a TextView named btn. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by id and builds the binding only when every one is present, so
 * callers can use the fields without null checks.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class FragmentActiveCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText activeCode;

  @NonNull
  public final TextView btn;

  private FragmentActiveCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText activeCode,
      @NonNull TextView btn) {
    this.rootView = rootView;
    this.activeCode = activeCode;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, so a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_active_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.activeCode;
      EditText activeCode = ViewBindings.findChildViewById(rootView, id);
      if (activeCode == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentActiveCodeBinding((LinearLayout) rootView, activeCode, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
