/*
 * Holds typed references to the views of the fragment_subjective_analysis layout, so callers can
 * reach them without repeating ID lookups. An instance comes either from inflate, which inflates
 * the layout and can attach it to a parent, or from bind, which takes a root that is already
 * inflated. Both paths end in bind. It looks up each required child by ID and throws at the first
 * one that is absent. Otherwise it passes all the found views to the private constructor. The
 * final fields then keep those references, and getRoot returns the NestedScrollView that contains
 * them.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.view.SubjectiveAnalysisBtn;
import com.soldedor.paper.view.SubjectiveProgressLayout;
import com.soldedor.paper.view.SubjectiveReviewBtn;
import com.soldedor.sac.module.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this class. The class is
 * final and its constructor private, so the static inflate and bind methods are the only ways to
 * obtain an instance.
 */
public final class FragmentSubjectiveAnalysisBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView. bind casts the given root to this type, so the top element of the layout
   * must be a NestedScrollView or that cast fails.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and marked NonNull. bind reaches the constructor only after
   * every lookup has returned a view, so a caller can use any of these fields without a null
   * check.
   */
  @NonNull
  public final LinearLayout aiContainer;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final TextView checkMaterial;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final ImageView correctAvatar;

  @NonNull
  public final ImageView correctImage;

  @NonNull
  public final TextView correctTeacher;

  @NonNull
  public final TextView correctTitle;

  @NonNull
  public final RichTextView defectContent;

  /**
   * Declared as plain View rather than a subclass, so the element with this ID may be of any view
   * type; missDivider, overallDivider and scoreDescDivider are declared the same way.
   */
  @NonNull
  public final View defectDivider;

  /**
   * defectTitle, logicTitle and missTitle are typed SubjectiveAnalysisBtn, while overallTitle,
   * scoreDescTitle and summaryTitle are plain TextView. If the layout changes one of these
   * elements to another class, the field type here and the matching local in bind must change with
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SubjectiveAnalysisBtn defectTitle;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView fullMarks;

  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final LinearLayout guideContent;

  @NonNull
  public final RichTextView guideHeader;

  /**
   * Only the RecyclerView itself is bound. Nothing in this class sets a layout manager or an
   * adapter, so whoever uses the binding must supply them before the list can show items.
   */
  @NonNull
  public final RecyclerView guideList;

  @NonNull
  public final ImageView guideTeacher;

  @NonNull
  public final RelativeLayout guideTop;

  @NonNull
  public final RichTextView logicContent;

  @NonNull
  public final SubjectiveAnalysisBtn logicTitle;

  @NonNull
  public final LinearLayout manualScoreStatusContainer;

  @NonNull
  public final RichTextView missContent;

  @NonNull
  public final View missDivider;

  @NonNull
  public final SubjectiveAnalysisBtn missTitle;

  @NonNull
  public final RichTextView myAnswerText;

  @NonNull
  public final LinearLayout myScoreContainer;

  @NonNull
  public final TextView myScoreText;

  @NonNull
  public final TextView normalRefreshBtn;

  @NonNull
  public final TextView omittedAnswer;

  @NonNull
  public final RichTextView overallContent;

  @NonNull
  public final View overallDivider;

  @NonNull
  public final TextView overallTitle;

  @NonNull
  public final TextView partMarks;

  @NonNull
  public final TextView playBtn;

  /**
   * Typed to the custom SubjectiveProgressLayout, so the layout element with this ID must be that
   * class or a subclass of it for the lookup in bind to succeed.
   */
  @NonNull
  public final SubjectiveProgressLayout progressLayout;

  @NonNull
  public final RichTextView questionText;

  @NonNull
  public final TextView refreshBtn;

  /**
   * Typed to the custom SubjectiveReviewBtn. The same rule applies: the element's class in the
   * layout must be assignable to this type, or binding throws ClassCastException rather than
   * reporting a missing view.
   */
  @NonNull
  public final SubjectiveReviewBtn reviewBtn;

  @NonNull
  public final RichTextView scoreDescContent;

  @NonNull
  public final View scoreDescDivider;

  @NonNull
  public final TextView scoreDescTitle;

  @NonNull
  public final LinearLayout scorePlaceholder;

  @NonNull
  public final TextView scoreTip;

  @NonNull
  public final ImageView scoringGif;

  @NonNull
  public final RichTextView standText;

  @NonNull
  public final RichTextView summaryContent;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final LinearLayout teacherComment;

  @NonNull
  public final LinearLayout teacherContainer;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final ImageView teacherPic;

  @NonNull
  public final RichTextView text1;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoMask;

  @NonNull
  public final LinearLayout vipContainer;

  /**
   * Typed FrameLayout, so the vipTag element must be a FrameLayout or one of its subclasses; a
   * different container class would fail the implicit cast in bind.
   */
  @NonNull
  public final FrameLayout vipTag;

  /**
   * Stores only what it is given, and bind is its sole caller. Many parameters share a type, so a
   * swapped argument would still compile and silently bind the wrong view. Adding or removing a
   * view therefore means keeping the fields, this parameter list and the call in bind aligned by
   * position.
   */
  private FragmentSubjectiveAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aiContainer, @NonNull LinearLayout analysisContainer,
      @NonNull TextView buyVipBtn, @NonNull TextView checkMaterial,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull ImageView correctAvatar, @NonNull ImageView correctImage,
      @NonNull TextView correctTeacher, @NonNull TextView correctTitle,
      @NonNull RichTextView defectContent, @NonNull View defectDivider,
      @NonNull SubjectiveAnalysisBtn defectTitle, @NonNull ImageView expandIcon,
      @NonNull TextView fullMarks, @NonNull LinearLayout guideContainer,
      @NonNull LinearLayout guideContent, @NonNull RichTextView guideHeader,
      @NonNull RecyclerView guideList, @NonNull ImageView guideTeacher,
      @NonNull RelativeLayout guideTop, @NonNull RichTextView logicContent,
      @NonNull SubjectiveAnalysisBtn logicTitle,
      @NonNull LinearLayout manualScoreStatusContainer, @NonNull RichTextView missContent,
      @NonNull View missDivider, @NonNull SubjectiveAnalysisBtn missTitle,
      @NonNull RichTextView myAnswerText, @NonNull LinearLayout myScoreContainer,
      @NonNull TextView myScoreText, @NonNull TextView normalRefreshBtn,
      @NonNull TextView omittedAnswer, @NonNull RichTextView overallContent,
      @NonNull View overallDivider, @NonNull TextView overallTitle, @NonNull TextView partMarks,
      @NonNull TextView playBtn, @NonNull SubjectiveProgressLayout progressLayout,
      @NonNull RichTextView questionText, @NonNull TextView refreshBtn,
      @NonNull SubjectiveReviewBtn reviewBtn, @NonNull RichTextView scoreDescContent,
      @NonNull View scoreDescDivider, @NonNull TextView scoreDescTitle,
      @NonNull LinearLayout scorePlaceholder, @NonNull TextView scoreTip,
      @NonNull ImageView scoringGif, @NonNull RichTextView standText,
      @NonNull RichTextView summaryContent, @NonNull TextView summaryTitle,
      @NonNull LinearLayout teacherComment, @NonNull LinearLayout teacherContainer,
      @NonNull TextView teacherDesc, @NonNull TextView teacherName, @NonNull ImageView teacherPic,
      @NonNull RichTextView text1, @NonNull TextView useTime,
      @NonNull LinearLayout videoContainer, @NonNull ImageView videoCover,
      @NonNull ImageView videoMask, @NonNull LinearLayout vipContainer,
      @NonNull FrameLayout vipTag) {
    // No checks happen here; the NonNull guarantees on the fields rest entirely on bind having
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.aiContainer = aiContainer;
    this.analysisContainer = analysisContainer;
    this.buyVipBtn = buyVipBtn;
    this.checkMaterial = checkMaterial;
    this.container1 = container1;
    this.container2 = container2;
    this.correctAvatar = correctAvatar;
    this.correctImage = correctImage;
    this.correctTeacher = correctTeacher;
    this.correctTitle = correctTitle;
    this.defectContent = defectContent;
    this.defectDivider = defectDivider;
    this.defectTitle = defectTitle;
    this.expandIcon = expandIcon;
    this.fullMarks = fullMarks;
    this.guideContainer = guideContainer;
    this.guideContent = guideContent;
    this.guideHeader = guideHeader;
    this.guideList = guideList;
    this.guideTeacher = guideTeacher;
    this.guideTop = guideTop;
    this.logicContent = logicContent;
    this.logicTitle = logicTitle;
    this.manualScoreStatusContainer = manualScoreStatusContainer;
    this.missContent = missContent;
    this.missDivider = missDivider;
    this.missTitle = missTitle;
    this.myAnswerText = myAnswerText;
    this.myScoreContainer = myScoreContainer;
    this.myScoreText = myScoreText;
    this.normalRefreshBtn = normalRefreshBtn;
    this.omittedAnswer = omittedAnswer;
    this.overallContent = overallContent;
    this.overallDivider = overallDivider;
    this.overallTitle = overallTitle;
    this.partMarks = partMarks;
    this.playBtn = playBtn;
    this.progressLayout = progressLayout;
    this.questionText = questionText;
    this.refreshBtn = refreshBtn;
    this.reviewBtn = reviewBtn;
    this.scoreDescContent = scoreDescContent;
    this.scoreDescDivider = scoreDescDivider;
    this.scoreDescTitle = scoreDescTitle;
    this.scorePlaceholder = scorePlaceholder;
    this.scoreTip = scoreTip;
    this.scoringGif = scoringGif;
    this.standText = standText;
    this.summaryContent = summaryContent;
    this.summaryTitle = summaryTitle;
    this.teacherComment = teacherComment;
    this.teacherContainer = teacherContainer;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.teacherPic = teacherPic;
    this.text1 = text1;
    this.useTime = useTime;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoMask = videoMask;
    this.vipContainer = vipContainer;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the instance handed to the constructor, the same object on every call, not a new or
    // copied view.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent to build layout
   * parameters from; the caller must add the returned root to a hierarchy itself if it needs one.
   */
  @NonNull
  public static FragmentSubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attach off, so this path can
    // never reach the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the attach step calls addView
   * on parent directly.
   */
  @NonNull
  public static FragmentSubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build layout parameters for the root from it. With attach
    // false, the returned View is the layout's own root rather than the parent, which is what bind
    // must search and cast.
    View root = inflater.inflate(R.layout.fragment_subjective_analysis, parent, false);
    // Attaching happens before bind runs, so the inflated view is already inside parent even if
    // bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means the inflated path and the pre-inflated path share exactly the
    // same lookups and failure behaviour.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, as long as it is a NestedScrollView
   * with a child for every required ID. Otherwise it throws ClassCastException or
   * NullPointerException and returns nothing.
   */
  @NonNull
  public static FragmentSubjectiveAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code after the block turns into the error message.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the return, so
    // control falls through to the throw. Only a run in which every lookup succeeds reaches the
    // constructor call.
    missingId: {
      // Lookups run in alphabetical field order and stop at the first miss, so only one absent
      // view is ever reported. For example, with both aiContainer and vipTag gone, the message
      // names aiContainer and vipTag is never checked.
      id = R.id.aiContainer;
      // findChildViewById is generic and takes its type from this assignment. If an element with
      // the ID exists but has an unrelated class, the implicit cast throws ClassCastException here
      // instead of breaking out to the missing-view message.
      LinearLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainer == null) {
        break missingId;
      }

      id = R.id.analysisContainer;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.buyVipBtn;
      TextView buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.checkMaterial;
      TextView checkMaterial = ViewBindings.findChildViewById(rootView, id);
      if (checkMaterial == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.correctAvatar;
      ImageView correctAvatar = ViewBindings.findChildViewById(rootView, id);
      if (correctAvatar == null) {
        break missingId;
      }

      id = R.id.correctImage;
      ImageView correctImage = ViewBindings.findChildViewById(rootView, id);
      if (correctImage == null) {
        break missingId;
      }

      id = R.id.correctTeacher;
      TextView correctTeacher = ViewBindings.findChildViewById(rootView, id);
      if (correctTeacher == null) {
        break missingId;
      }

      id = R.id.correctTitle;
      TextView correctTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctTitle == null) {
        break missingId;
      }

      id = R.id.defectContent;
      RichTextView defectContent = ViewBindings.findChildViewById(rootView, id);
      if (defectContent == null) {
        break missingId;
      }

      id = R.id.defectDivider;
      View defectDivider = ViewBindings.findChildViewById(rootView, id);
      if (defectDivider == null) {
        break missingId;
      }

      id = R.id.defectTitle;
      SubjectiveAnalysisBtn defectTitle = ViewBindings.findChildViewById(rootView, id);
      if (defectTitle == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.fullMarks;
      TextView fullMarks = ViewBindings.findChildViewById(rootView, id);
      if (fullMarks == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      LinearLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guideContent;
      LinearLayout guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.guideHeader;
      RichTextView guideHeader = ViewBindings.findChildViewById(rootView, id);
      if (guideHeader == null) {
        break missingId;
      }

      // The RecyclerView is found by ID like any other view; the rows it may later hold are not
      // part of the inflated layout and are not looked up here.
      id = R.id.guideList;
      RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
      if (guideList == null) {
        break missingId;
      }

      id = R.id.guideTeacher;
      ImageView guideTeacher = ViewBindings.findChildViewById(rootView, id);
      if (guideTeacher == null) {
        break missingId;
      }

      id = R.id.guideTop;
      RelativeLayout guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.logicContent;
      RichTextView logicContent = ViewBindings.findChildViewById(rootView, id);
      if (logicContent == null) {
        break missingId;
      }

      id = R.id.logicTitle;
      SubjectiveAnalysisBtn logicTitle = ViewBindings.findChildViewById(rootView, id);
      if (logicTitle == null) {
        break missingId;
      }

      id = R.id.manualScoreStatusContainer;
      LinearLayout manualScoreStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualScoreStatusContainer == null) {
        break missingId;
      }

      id = R.id.missContent;
      RichTextView missContent = ViewBindings.findChildViewById(rootView, id);
      if (missContent == null) {
        break missingId;
      }

      id = R.id.missDivider;
      View missDivider = ViewBindings.findChildViewById(rootView, id);
      if (missDivider == null) {
        break missingId;
      }

      id = R.id.missTitle;
      SubjectiveAnalysisBtn missTitle = ViewBindings.findChildViewById(rootView, id);
      if (missTitle == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      RichTextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.myScoreContainer;
      LinearLayout myScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (myScoreContainer == null) {
        break missingId;
      }

      id = R.id.myScoreText;
      TextView myScoreText = ViewBindings.findChildViewById(rootView, id);
      if (myScoreText == null) {
        break missingId;
      }

      id = R.id.normalRefreshBtn;
      TextView normalRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalRefreshBtn == null) {
        break missingId;
      }

      id = R.id.omittedAnswer;
      TextView omittedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (omittedAnswer == null) {
        break missingId;
      }

      id = R.id.overallContent;
      RichTextView overallContent = ViewBindings.findChildViewById(rootView, id);
      if (overallContent == null) {
        break missingId;
      }

      id = R.id.overallDivider;
      View overallDivider = ViewBindings.findChildViewById(rootView, id);
      if (overallDivider == null) {
        break missingId;
      }

      id = R.id.overallTitle;
      TextView overallTitle = ViewBindings.findChildViewById(rootView, id);
      if (overallTitle == null) {
        break missingId;
      }

      id = R.id.partMarks;
      TextView partMarks = ViewBindings.findChildViewById(rootView, id);
      if (partMarks == null) {
        break missingId;
      }

      id = R.id.playBtn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      SubjectiveProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.questionText;
      RichTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.reviewBtn;
      SubjectiveReviewBtn reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.scoreDescContent;
      RichTextView scoreDescContent = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescContent == null) {
        break missingId;
      }

      id = R.id.scoreDescDivider;
      View scoreDescDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescDivider == null) {
        break missingId;
      }

      id = R.id.scoreDescTitle;
      TextView scoreDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreDescTitle == null) {
        break missingId;
      }

      id = R.id.scorePlaceholder;
      LinearLayout scorePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (scorePlaceholder == null) {
        break missingId;
      }

      id = R.id.scoreTip;
      TextView scoreTip = ViewBindings.findChildViewById(rootView, id);
      if (scoreTip == null) {
        break missingId;
      }

      id = R.id.scoringGif;
      ImageView scoringGif = ViewBindings.findChildViewById(rootView, id);
      if (scoringGif == null) {
        break missingId;
      }

      id = R.id.standText;
      RichTextView standText = ViewBindings.findChildViewById(rootView, id);
      if (standText == null) {
        break missingId;
      }

      id = R.id.summaryContent;
      RichTextView summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.summaryTitle;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.teacherComment;
      LinearLayout teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

      id = R.id.teacherContainer;
      LinearLayout teacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.teacherDesc;
      TextView teacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacherPic;
      ImageView teacherPic = ViewBindings.findChildViewById(rootView, id);
      if (teacherPic == null) {
        break missingId;
      }

      id = R.id.text1;
      RichTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoMask;
      ImageView videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every required ID was found under rootView, so
      // the constructor below receives no nulls.
      id = R.id.vipTag;
      FrameLayout vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another class that still contains every
      // ID passes all the lookups above and fails here with ClassCastException. The arguments
      // follow the constructor's parameter order exactly, one per found view.
      return new FragmentSubjectiveAnalysisBinding((NestedScrollView) rootView, aiContainer,
          analysisContainer, buyVipBtn, checkMaterial, container1, container2, correctAvatar,
          correctImage, correctTeacher, correctTitle, defectContent, defectDivider, defectTitle,
          expandIcon, fullMarks, guideContainer, guideContent, guideHeader, guideList, guideTeacher,
          guideTop, logicContent, logicTitle, manualScoreStatusContainer, missContent, missDivider,
          missTitle, myAnswerText, myScoreContainer, myScoreText, normalRefreshBtn, omittedAnswer,
          overallContent, overallDivider, overallTitle, partMarks, playBtn, progressLayout,
          questionText, refreshBtn, reviewBtn, scoreDescContent, scoreDescDivider, scoreDescTitle,
          scorePlaceholder, scoreTip, scoringGif, standText, summaryContent, summaryTitle,
          teacherComment, teacherContainer, teacherDesc, teacherName, teacherPic, text1, useTime,
          videoContainer, videoCover, videoMask, vipContainer, vipTag);
    }
    // Turns the numeric ID back into its full resource name so the message is readable. For
    // example, a missing aiContainer would be reported as "com.soldedor.sac.module:id/aiContainer",
    // which is the package:type/entry form that getResourceName returns. This needs the Resources
    // of the view's own context, so rootView must be attached to a valid Context.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing ID ends in this same NullPointerException, told apart only by the message. No
    // partially filled binding is ever returned, so a caller never holds an instance with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
