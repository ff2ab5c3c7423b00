/*
 * Binds the fragment_subjective_material_child layout, whose NestedScrollView root holds one
 * required RichTextView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up that single child and either builds the binding or throws an exception naming the
 * missing ID.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentSubjectiveMaterialChildBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RichTextView tvContent;

  private FragmentSubjectiveMaterialChildBinding(@NonNull NestedScrollView rootView,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveMaterialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveMaterialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated scroll view as the returned root even when a parent is
    // given. addView then attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subjective_material_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveMaterialChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, so the layout's root element must
      // keep that type.
      return new FragmentSubjectiveMaterialChildBinding((NestedScrollView) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // There is only one lookup, so the only ID this message can name is tv_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
