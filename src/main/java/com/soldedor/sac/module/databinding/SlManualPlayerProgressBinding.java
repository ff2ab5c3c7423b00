/*
 * Binds sl_manual_player_progress into a caller's parent and gives access to a SeekBar and two
 * progress TextViews. inflate attaches the layout to the parent and binds against that parent.
 * bind requires all three children and fails with the resource name of the first one it cannot
 * find.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class SlManualPlayerProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvLeftProgress;

  @NonNull
  public final TextView tvRightProgress;

  private SlManualPlayerProgressBinding(@NonNull View rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvLeftProgress, @NonNull TextView tvRightProgress) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvLeftProgress = tvLeftProgress;
    this.tvRightProgress = tvRightProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlManualPlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, so the parent, not a new root, is what bind searches and what
    // getRoot returns.
    inflater.inflate(R.layout.sl_manual_player_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static SlManualPlayerProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run seekBar, then the left label, then the right label. For example, with only
    // tv_right_progress absent, the first two lookups succeed and id ends as
    // R.id.tv_right_progress.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Field names are camel case while the ids keep their underscores, so tvLeftProgress maps to
      // R.id.tv_left_progress.
      id = R.id.tv_left_progress;
      TextView tvLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftProgress == null) {
        break missingId;
      }

      id = R.id.tv_right_progress;
      TextView tvRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRightProgress == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the parent passed in by inflate can be of any View
      // type.
      return new SlManualPlayerProgressBinding(rootView, seekBar, tvLeftProgress, tvRightProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
