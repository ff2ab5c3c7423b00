/*
 * Gives typed access to the dialog_live_setting layout, whose LinearLayout root holds three
 * SwitchButton views and a close ImageView. inflate builds the tree and defers to bind. bind
 * resolves the four children by id and either wraps them in a new instance or throws a
 * NullPointerException naming the first absent id. Field names follow the R.id names as spelled,
 * including msgSwith.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.soldedor.sac.view.SwitchButton;

public final class DialogLiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton audioSwitch;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final SwitchButton msgSwith;

  @NonNull
  public final SwitchButton voiceSwitch;

  private DialogLiveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton audioSwitch, @NonNull ImageView closeBtn,
      @NonNull SwitchButton msgSwith, @NonNull SwitchButton voiceSwitch) {
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.closeBtn = closeBtn;
    this.msgSwith = msgSwith;
    this.voiceSwitch = voiceSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Check order audioSwitch, closeBtn, msgSwith, voiceSwitch decides which id is reported; with
    // msgSwith and voiceSwitch both absent, the message names msgSwith.
    missingId: {
      id = R.id.audioSwitch;
      SwitchButton audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.msgSwith;
      SwitchButton msgSwith = ViewBindings.findChildViewById(rootView, id);
      if (msgSwith == null) {
        break missingId;
      }

      id = R.id.voiceSwitch;
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new DialogLiveSettingBinding((LinearLayout) rootView, audioSwitch, closeBtn, msgSwith,
          voiceSwitch);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
