/*
 * Binds the greeting layout by inflating it directly into a parent the caller supplies. That
 * parent then serves as the binding's root, and the binding exposes its single TextView.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecChatGreetingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView greetTv;

  private PlvecChatGreetingLayoutBinding(@NonNull View rootView, @NonNull TextView greetTv) {
    this.rootView = rootView;
    this.greetTv = greetTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatGreetingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This explicit check makes a null parent
    // fail with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then searches parent's
    // descendants, so a greet_tv already present in parent could be matched.
    inflater.inflate(R.layout.plvec_chat_greeting_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvecChatGreetingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.greet_tv;
      TextView greetTv = ViewBindings.findChildViewById(rootView, id);
      if (greetTv == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, because it is whatever parent was passed
      // in.
      return new PlvecChatGreetingLayoutBinding(rootView, greetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
