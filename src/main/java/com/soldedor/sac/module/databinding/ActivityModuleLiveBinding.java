/*
 * Wraps the view tree of the activity_module_live layout in one object that holds a typed
 * reference to each view with an ID, so callers reach those views through fields instead of
 * repeated lookups. Both inflate methods inflate the layout and then hand its root to bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up each ID in
 * turn under that root, stops at the first one that is absent and throws with that ID's resource
 * name. Only when every lookup succeeds does it build the object through the private constructor,
 * casting the root to FrameLayout.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.CollectButton;
import com.soldedor.sac.view.LinearGroup;

/**
 * Every field is final, so once built the binding always points at the same views, though the
 * views themselves stay mutable and can be changed by callers.
 */
public final class ActivityModuleLiveBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot; it is typed as FrameLayout
   * because bind casts the given root to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as CollectButton from com.soldedor.sac.view, so the view under this ID in the layout
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final CollectButton collectContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout crowdContainer;

  @NonNull
  public final LinearLayout effectContainer;

  @NonNull
  public final TextView enterLiveBtn;

  @NonNull
  public final LinearLayout hasEndedStatus;

  @NonNull
  public final LinearLayout hasStartedStatus;

  /**
   * Typed as LinearGroup from com.soldedor.sac.view; as with the other custom classes, the view
   * under this ID must be of that class, or bind fails at the assignment.
   */
  @NonNull
  public final LinearGroup introImages;

  @NonNull
  public final LinearLayout introOldContainer;

  @NonNull
  public final LinearLayout introduce;

  @NonNull
  public final LinearLayout introduceContainer;

  @NonNull
  public final TextView liveStartTime;

  @NonNull
  public final TextView liveTag;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must declare that class under
   * this ID.
   */
  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView moduleTag;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout notStartedStatus;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final TextView pdfNum;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final RecyclerView resourceListView;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final ConstraintLayout teacherContainer;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final LinearLayout trainContainer;

  @NonNull
  public final ImageView trainIcon;

  @NonNull
  public final TextView trainNum;

  @NonNull
  public final TextView unLockBtn;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final ImageView videoMask;

  @NonNull
  public final TextView videoNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores each reference as given, with no checks of its own.
   */
  private ActivityModuleLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageButton btnBack, @NonNull CollectButton collectContainer,
      @NonNull LinearLayout container, @NonNull LinearLayout crowdContainer,
      @NonNull LinearLayout effectContainer, @NonNull TextView enterLiveBtn,
      @NonNull LinearLayout hasEndedStatus, @NonNull LinearLayout hasStartedStatus,
      @NonNull LinearGroup introImages, @NonNull LinearLayout introOldContainer,
      @NonNull LinearLayout introduce, @NonNull LinearLayout introduceContainer,
      @NonNull TextView liveStartTime, @NonNull TextView liveTag,
      @NonNull LottieAnimationView lottieLiving, @NonNull LinearLayout memberContainer,
      @NonNull ImageView memberIcon, @NonNull TextView memberNum, @NonNull ImageView moduleIcon,
      @NonNull TextView moduleName, @NonNull TextView moduleTag,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout notStartedStatus,
      @NonNull LinearLayout pdfContainer, @NonNull TextView pdfNum, @NonNull TextView playBtn,
      @NonNull TextView recommend, @NonNull RecyclerView resourceListView, @NonNull ImageView shadow,
      @NonNull LinearLayout tagContainer, @NonNull ImageView teacherAvatar,
      @NonNull ConstraintLayout teacherContainer, @NonNull TextView teacherName,
      @NonNull TextView time, @NonNull TextView toolTitle, @NonNull FrameLayout toolbar,
      @NonNull LinearLayout trainContainer, @NonNull ImageView trainIcon,
      @NonNull TextView trainNum, @NonNull TextView unLockBtn,
      @NonNull LinearLayout videoContainer, @NonNull ImageView videoIcon,
      @NonNull ImageView videoImage, @NonNull ImageView videoMask, @NonNull TextView videoNum) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnBack = btnBack;
    this.collectContainer = collectContainer;
    this.container = container;
    this.crowdContainer = crowdContainer;
    this.effectContainer = effectContainer;
    this.enterLiveBtn = enterLiveBtn;
    this.hasEndedStatus = hasEndedStatus;
    this.hasStartedStatus = hasStartedStatus;
    this.introImages = introImages;
    this.introOldContainer = introOldContainer;
    this.introduce = introduce;
    this.introduceContainer = introduceContainer;
    this.liveStartTime = liveStartTime;
    this.liveTag = liveTag;
    this.lottieLiving = lottieLiving;
    this.memberContainer = memberContainer;
    this.memberIcon = memberIcon;
    this.memberNum = memberNum;
    this.moduleIcon = moduleIcon;
    this.moduleName = moduleName;
    this.moduleTag = moduleTag;
    this.nestedScrollView = nestedScrollView;
    this.notStartedStatus = notStartedStatus;
    this.pdfContainer = pdfContainer;
    this.pdfNum = pdfNum;
    this.playBtn = playBtn;
    this.recommend = recommend;
    this.resourceListView = resourceListView;
    this.shadow = shadow;
    this.tagContainer = tagContainer;
    this.teacherAvatar = teacherAvatar;
    this.teacherContainer = teacherContainer;
    this.teacherName = teacherName;
    this.time = time;
    this.toolTitle = toolTitle;
    this.toolbar = toolbar;
    this.trainContainer = trainContainer;
    this.trainIcon = trainIcon;
    this.trainNum = trainNum;
    this.unLockBtn = unLockBtn;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
    this.videoImage = videoImage;
    this.videoMask = videoMask;
    this.videoNum = videoNum;
  }

  /**
   * Narrows the return type of the ViewBinding interface's getRoot to FrameLayout, and returns the
   * same root object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the layout's root
   * are not turned into layout parameters; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityModuleLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root; whether the root is also
   * added to parent depends only on attachToParent.
   */
  @NonNull
  public static ActivityModuleLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching is requested: with true,
    // LayoutInflater would return parent instead of the layout's root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_module_live, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws for a missing view, the root
    // stays attached to parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout holding a view of the right class under every ID below;
   * on success it returns a new binding, and otherwise it throws instead of returning null.
   */
  @NonNull
  public static ActivityModuleLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump straight to the shared throw after the block
    // with a single break; control can leave the block only through a break or through the return
    // at its end.
    missingId: {
      id = R.id.bgView;
      // findChildViewById has a generic return type, so the result is cast to ImageView where it
      // is assigned; a view of another class under this ID throws ClassCastException here rather
      // than yielding null.
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        // Breaking skips every later lookup, so when several views are absent only the first one
        // in this order is reported.
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      CollectButton collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.crowdContainer;
      LinearLayout crowdContainer = ViewBindings.findChildViewById(rootView, id);
      if (crowdContainer == null) {
        break missingId;
      }

      id = R.id.effectContainer;
      LinearLayout effectContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.enterLiveBtn;
      TextView enterLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveBtn == null) {
        break missingId;
      }

      id = R.id.hasEndedStatus;
      LinearLayout hasEndedStatus = ViewBindings.findChildViewById(rootView, id);
      if (hasEndedStatus == null) {
        break missingId;
      }

      id = R.id.hasStartedStatus;
      LinearLayout hasStartedStatus = ViewBindings.findChildViewById(rootView, id);
      if (hasStartedStatus == null) {
        break missingId;
      }

      id = R.id.introImages;
      // LinearGroup is not an Android class, so the view under this ID must be an instance of
      // com.soldedor.sac.view.LinearGroup, or the assignment throws ClassCastException.
      LinearGroup introImages = ViewBindings.findChildViewById(rootView, id);
      if (introImages == null) {
        break missingId;
      }

      id = R.id.introOldContainer;
      LinearLayout introOldContainer = ViewBindings.findChildViewById(rootView, id);
      if (introOldContainer == null) {
        break missingId;
      }

      id = R.id.introduce;
      LinearLayout introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.introduceContainer;
      LinearLayout introduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (introduceContainer == null) {
        break missingId;
      }

      id = R.id.liveStartTime;
      TextView liveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (liveStartTime == null) {
        break missingId;
      }

      id = R.id.liveTag;
      TextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      // This lookup succeeds only if the layout declares a LottieAnimationView under this ID; any
      // other view class throws ClassCastException at the assignment.
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.memberContainer;
      LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.memberIcon;
      ImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.memberNum;
      TextView memberNum = ViewBindings.findChildViewById(rootView, id);
      if (memberNum == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.moduleTag;
      TextView moduleTag = ViewBindings.findChildViewById(rootView, id);
      if (moduleTag == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notStartedStatus;
      LinearLayout notStartedStatus = ViewBindings.findChildViewById(rootView, id);
      if (notStartedStatus == null) {
        break missingId;
      }

      id = R.id.pdfContainer;
      LinearLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.pdfNum;
      TextView pdfNum = ViewBindings.findChildViewById(rootView, id);
      if (pdfNum == null) {
        break missingId;
      }

      id = R.id.playBtn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      // A RecyclerView found here has no adapter or layout manager set by bind; the caller must
      // supply both before the list shows anything.
      id = R.id.resourceListView;
      RecyclerView resourceListView = ViewBindings.findChildViewById(rootView, id);
      if (resourceListView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherContainer;
      ConstraintLayout teacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainContainer;
      LinearLayout trainContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainContainer == null) {
        break missingId;
      }

      id = R.id.trainIcon;
      ImageView trainIcon = ViewBindings.findChildViewById(rootView, id);
      if (trainIcon == null) {
        break missingId;
      }

      id = R.id.trainNum;
      TextView trainNum = ViewBindings.findChildViewById(rootView, id);
      if (trainNum == null) {
        break missingId;
      }

      id = R.id.unLockBtn;
      TextView unLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (unLockBtn == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoMask;
      ImageView videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      // Last lookup: if only this view were absent, every earlier check would pass, id would still
      // hold R.id.videoNum when this check breaks, and the message would end with that ID's full
      // name in getResourceName's package:id/videoNum form.
      id = R.id.videoNum;
      TextView videoNum = ViewBindings.findChildViewById(rootView, id);
      if (videoNum == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the cast to FrameLayout is checked
      // only at run time, so a root of another class throws ClassCastException here, after all the
      // lookups have passed.
      return new ActivityModuleLiveBinding((FrameLayout) rootView, bgView, btnBack,
          collectContainer, container, crowdContainer, effectContainer, enterLiveBtn,
          hasEndedStatus, hasStartedStatus, introImages, introOldContainer, introduce,
          introduceContainer, liveStartTime, liveTag, lottieLiving, memberContainer, memberIcon,
          memberNum, moduleIcon, moduleName, moduleTag, nestedScrollView, notStartedStatus,
          pdfContainer, pdfNum, playBtn, recommend, resourceListView, shadow, tagContainer,
          teacherAvatar, teacherContainer, teacherName, time, toolTitle, toolbar, trainContainer,
          trainIcon, trainNum, unLockBtn, videoContainer, videoIcon, videoImage, videoMask,
          videoNum);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null;
    // getResourceName turns that int into its full name and throws Resources.NotFoundException if
    // the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with a missing
    // view, which the @NonNull fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
