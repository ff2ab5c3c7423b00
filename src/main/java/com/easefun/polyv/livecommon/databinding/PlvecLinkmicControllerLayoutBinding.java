/*
 * Binds the link-mic controller layout, whose views are inflated straight into a caller-supplied
 * container, so that container becomes the binding root. inflate adds the layout's views to parent
 * and hands parent to bind. bind finds each of eight required views by id below the root and
 * builds the binding only when all are present. The first missing view stops the search and is
 * reported by its resource name.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVNoConsumeTouchEventButton;
import com.easefun.polyv.livecommon.ui.widget.PLVTouchFloatingView;
import com.easefun.polyv.liveecommerce.modules.linkmic.widget.PLVECLinkMicRingButton;

public final class PlvecLinkmicControllerLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent container, which is why it is
   * typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraFrontBack;

  @NonNull
  public final PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraOpen;

  @NonNull
  public final PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCollapse;

  @NonNull
  public final PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnMicrophoneOpen;

  @NonNull
  public final PLVECLinkMicRingButton plvecLinkmicControlBarBtnRingAction;

  @NonNull
  public final LinearLayout plvecLinkmicControlBarLl4BtnParent;

  @NonNull
  public final TextView plvecLinkmicControlBarTvRequestTip;

  /**
   * Found by id below rootView like the other fields, so it is a descendant of the root and never
   * the root itself.
   */
  @NonNull
  public final PLVTouchFloatingView plvecLinkmicControllerFloatingViewPortraitRoot;

  private PlvecLinkmicControllerLayoutBinding(@NonNull View rootView,
      @NonNull PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraFrontBack,
      @NonNull PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraOpen,
      @NonNull PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCollapse,
      @NonNull PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnMicrophoneOpen,
      @NonNull PLVECLinkMicRingButton plvecLinkmicControlBarBtnRingAction,
      @NonNull LinearLayout plvecLinkmicControlBarLl4BtnParent,
      @NonNull TextView plvecLinkmicControlBarTvRequestTip,
      @NonNull PLVTouchFloatingView plvecLinkmicControllerFloatingViewPortraitRoot) {
    this.rootView = rootView;
    this.plvecLinkmicControlBarBtnCameraFrontBack = plvecLinkmicControlBarBtnCameraFrontBack;
    this.plvecLinkmicControlBarBtnCameraOpen = plvecLinkmicControlBarBtnCameraOpen;
    this.plvecLinkmicControlBarBtnCollapse = plvecLinkmicControlBarBtnCollapse;
    this.plvecLinkmicControlBarBtnMicrophoneOpen = plvecLinkmicControlBarBtnMicrophoneOpen;
    this.plvecLinkmicControlBarBtnRingAction = plvecLinkmicControlBarBtnRingAction;
    this.plvecLinkmicControlBarLl4BtnParent = plvecLinkmicControlBarLl4BtnParent;
    this.plvecLinkmicControlBarTvRequestTip = plvecLinkmicControlBarTvRequestTip;
    this.plvecLinkmicControllerFloatingViewPortraitRoot = plvecLinkmicControllerFloatingViewPortraitRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLinkmicControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other layouts here, there is no attach flag and no parent-free overload, so the
    // views can only be inflated into an existing container; parent is checked even though it is
    // annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent and returns parent, so bind runs on
    // parent rather than on a new root view.
    inflater.inflate(R.layout.plvec_linkmic_controller_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvecLinkmicControllerLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null and the block is left, it
    // still names the view that was not found.
    int id;
    // Leaving this labeled block early is the only way to reach the error path below, because a
    // full pass returns from inside it.
    missingId: {
      id = R.id.plvec_linkmic_controlBar_btn_camera_front_back;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // local's declared type, so a view with this id but another class throws ClassCastException
      // instead of taking the missing-view path.
      PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraFrontBack = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarBtnCameraFrontBack == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_btn_camera_open;
      PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarBtnCameraOpen == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_btn_collapse;
      PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarBtnCollapse == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_btn_microphone_open;
      PLVNoConsumeTouchEventButton plvecLinkmicControlBarBtnMicrophoneOpen = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarBtnMicrophoneOpen == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_btn_ring_action;
      PLVECLinkMicRingButton plvecLinkmicControlBarBtnRingAction = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarBtnRingAction == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_ll_4_btn_parent;
      LinearLayout plvecLinkmicControlBarLl4BtnParent = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarLl4BtnParent == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controlBar_tv_request_tip;
      TextView plvecLinkmicControlBarTvRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControlBarTvRequestTip == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_controller_floating_view_portrait_root;
      PLVTouchFloatingView plvecLinkmicControllerFloatingViewPortraitRoot = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicControllerFloatingViewPortraitRoot == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new PlvecLinkmicControllerLayoutBinding(rootView, plvecLinkmicControlBarBtnCameraFrontBack, plvecLinkmicControlBarBtnCameraOpen, plvecLinkmicControlBarBtnCollapse, plvecLinkmicControlBarBtnMicrophoneOpen, plvecLinkmicControlBarBtnRingAction, plvecLinkmicControlBarLl4BtnParent, plvecLinkmicControlBarTvRequestTip, plvecLinkmicControllerFloatingViewPortraitRoot);
    }
    // Example: if the ring button is missing, the first four lookups pass, id holds
    // plvec_linkmic_controlBar_btn_ring_action, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
