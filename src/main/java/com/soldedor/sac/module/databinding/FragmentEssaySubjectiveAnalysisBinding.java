/*
 * Inflates the fragment_essay_subjective_analysis layout and binds its RelativeLayout root to six
 * children. These are two LinearLayouts, a FragmentContainerView, a TextView and a Button used in
 * the same area, and a further TextView. The inflate overloads produce the root and delegate to
 * bind. bind searches the ids in alphabetical order of their names and either returns a complete
 * holder or throws for the first id it cannot find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class FragmentEssaySubjectiveAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 底部打底布局
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Typed as LinearLayout; it sits beside tvSwitch, which is bound as a TextView.
   */
  @NonNull
  public final LinearLayout lvSwitch;

  /**
   * nextBtn is bound as a TextView while redoBtn is a Button. Code that casts or styles them must
   * keep the two types apart.
   */
  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final Button redoBtn;

  /**
   * 切换标志
   */
  @NonNull
  public final TextView tvSwitch;

  private FragmentEssaySubjectiveAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout lvSwitch,
      @NonNull TextView nextBtn, @NonNull Button redoBtn, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.fragmentContainerView = fragmentContainerView;
    this.lvSwitch = lvSwitch;
    this.nextBtn = nextBtn;
    this.redoBtn = redoBtn;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw after inflation has already run.
    View root = inflater.inflate(R.layout.fragment_essay_subjective_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    // Lookup order is bottomContainer, fragmentContainerView, lvSwitch, nextBtn, redoBtn,
    // tv_switch. If nextBtn and tv_switch are both absent, the message names nextBtn.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // The container view is bound like any other child. Whatever fragment it later hosts is not
      // touched by this binding.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.lvSwitch;
      LinearLayout lvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lvSwitch == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      Button redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      // The resource id is tv_switch while the field is tvSwitch. An exception at this step names
      // tv_switch.
      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found.
      return new FragmentEssaySubjectiveAnalysisBinding((RelativeLayout) rootView, bottomContainer,
          fragmentContainerView, lvSwitch, nextBtn, redoBtn, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
