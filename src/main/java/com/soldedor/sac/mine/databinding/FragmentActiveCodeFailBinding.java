/*
 * Ties the fragment_active_code_fail layout to typed fields: a LinearLayout root and two
 * TextViews, btnAsk and btnBack. Callers either inflate a new tree or pass an existing one to
 * bind, which checks btnAsk and then btnBack. It builds the binding only when both exist and
 * otherwise throws, naming the first missing id.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mine.R;

public final class FragmentActiveCodeFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAsk;

  @NonNull
  public final TextView btnBack;

  private FragmentActiveCodeFailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAsk,
      @NonNull TextView btnBack) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveCodeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveCodeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout parameters without adding the view twice;
    // adding happens below, so a null parent must come with false.
    View root = inflater.inflate(R.layout.fragment_active_code_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveCodeFailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnAsk;
      TextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      return new FragmentActiveCodeFailBinding((LinearLayout) rootView, btnAsk, btnBack);
    }
    // id still holds the lookup that failed: if btnAsk is found but btnBack is not, id is
    // R.id.btnBack and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
