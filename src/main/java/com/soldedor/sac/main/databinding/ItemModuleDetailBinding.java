/*
 * Binds the item_module_detail layout, a NestedScrollView whose 28 named descendants are resolved
 * into public final fields. These include containers, icons and counter text views for the member,
 * pdf, train and video groups, a teacher block, intro and chapter areas, two RecyclerViews and a
 * btnMore text view. inflate builds the tree and passes it to bind, which resolves every child by
 * ID in a fixed order. It either returns a fully populated binding or throws an error that names
 * the first absent ID. The extra nestedScrollView field is not looked up: it is the root itself.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.LinearGroup;

public final class ItemModuleDetailBinding implements ViewBinding {
  /**
   * Holds the same object as nestedScrollView, because bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final LinearLayout chapter;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout crowdContainer;

  @NonNull
  public final LinearLayout effectContainer;

  /**
   * LinearGroup is a view type from com.soldedor.sac.view. bind only requires that the view with
   * R.id.introImages can be cast to it.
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
  public final LinearLayout memberContainer;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final FrameLayout moreContainer;

  /**
   * Not a separate view in the layout: it is set from the root cast in bind, so it is identical to
   * getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final TextView pdfNum;

  @NonNull
  public final TextView recommend;

  /**
   * Bound from R.id.recyclerView. It is distinct from rvChapter, which comes from R.id.rv_chapter,
   * so the two lists in the layout can be handled separately.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final ConstraintLayout teacherContainer;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final LinearLayout trainContainer;

  @NonNull
  public final ImageView trainIcon;

  @NonNull
  public final TextView trainNum;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoNum;

  /**
   * Parameters follow the field declaration order one for one. Swapping two arguments of the same
   * type at the call in bind would compile and silently wire the wrong views.
   */
  private ItemModuleDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnMore,
      @NonNull LinearLayout chapter, @NonNull LinearLayout comment,
      @NonNull LinearLayout crowdContainer, @NonNull LinearLayout effectContainer,
      @NonNull LinearGroup introImages, @NonNull LinearLayout introOldContainer,
      @NonNull LinearLayout introduce, @NonNull LinearLayout introduceContainer,
      @NonNull LinearLayout memberContainer, @NonNull ImageView memberIcon,
      @NonNull TextView memberNum, @NonNull FrameLayout moreContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout pdfContainer,
      @NonNull ImageView pdfIcon, @NonNull TextView pdfNum, @NonNull TextView recommend,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvChapter,
      @NonNull ImageView teacherAvatar, @NonNull ConstraintLayout teacherContainer,
      @NonNull TextView teacherName, @NonNull LinearLayout trainContainer,
      @NonNull ImageView trainIcon, @NonNull TextView trainNum, @NonNull LinearLayout videoContainer,
      @NonNull ImageView videoIcon, @NonNull TextView videoNum) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.chapter = chapter;
    this.comment = comment;
    this.crowdContainer = crowdContainer;
    this.effectContainer = effectContainer;
    this.introImages = introImages;
    this.introOldContainer = introOldContainer;
    this.introduce = introduce;
    this.introduceContainer = introduceContainer;
    this.memberContainer = memberContainer;
    this.memberIcon = memberIcon;
    this.memberNum = memberNum;
    this.moreContainer = moreContainer;
    this.nestedScrollView = nestedScrollView;
    this.pdfContainer = pdfContainer;
    this.pdfIcon = pdfIcon;
    this.pdfNum = pdfNum;
    this.recommend = recommend;
    this.recyclerView = recyclerView;
    this.rvChapter = rvChapter;
    this.teacherAvatar = teacherAvatar;
    this.teacherContainer = teacherContainer;
    this.teacherName = teacherName;
    this.trainContainer = trainContainer;
    this.trainIcon = trainIcon;
    this.trainNum = trainNum;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
    this.videoNum = videoNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is supplied. The view joins parent only through
    // the explicit addView below, and bind runs after that.
    View root = inflater.inflate(R.layout.item_module_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order only affects the error message. When several children are missing, only the
   * earliest in this sequence is reported. For example, if both pdfIcon and videoNum are absent,
   * the exception names pdfIcon.
   */
  @NonNull
  public static ItemModuleDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor call, so no
    // half-bound instance can escape.
    missingId: {
      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.chapter;
      LinearLayout chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.introImages;
      // Like every lookup here, the generic result is cast to the declared type on assignment, so
      // a wrong view type with this ID throws ClassCastException instead of breaking to the error
      // path.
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

      id = R.id.moreContainer;
      FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the scroll view itself. This step
      // leaves id unchanged and throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.pdfContainer;
      LinearLayout pdfContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.pdfIcon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.pdfNum;
      TextView pdfNum = ViewBindings.findChildViewById(rootView, id);
      if (pdfNum == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The resource name is rv_chapter in snake case while the field is rvChapter. Renaming the
      // layout ID requires changing this constant to match.
      id = R.id.rv_chapter;
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.teacherAvatar;
      ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacherContainer;
      // teacherContainer is the only ConstraintLayout among the bound views. Its children
      // teacherAvatar and teacherName are still looked up from rootView, since the search covers
      // the whole tree.
      ConstraintLayout teacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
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

      id = R.id.videoNum;
      TextView videoNum = ViewBindings.findChildViewById(rootView, id);
      if (videoNum == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have succeeded. The root appears twice in the argument
      // list, as rootView and as nestedScrollView.
      return new ItemModuleDetailBinding((NestedScrollView) rootView, btnMore, chapter, comment,
          crowdContainer, effectContainer, introImages, introOldContainer, introduce,
          introduceContainer, memberContainer, memberIcon, memberNum, moreContainer,
          nestedScrollView, pdfContainer, pdfIcon, pdfNum, recommend, recyclerView, rvChapter,
          teacherAvatar, teacherContainer, teacherName, trainContainer, trainIcon, trainNum,
          videoContainer, videoIcon, videoNum);
    }
    // getResourceName converts the stored id into a name of the form package:id/entry, which is
    // appended to the message. For example, a missing teacherName ends with id/teacherName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
