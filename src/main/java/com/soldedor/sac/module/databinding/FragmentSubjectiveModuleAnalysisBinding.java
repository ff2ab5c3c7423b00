/*
 * Holds typed references to the 67 child views of the fragment_subjective_module_analysis layout
 * under a LinearLayout root, so callers read fields instead of looking views up by id. Creation
 * runs inflate, then bind, then the private constructor: inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, and hands the root to bind. bind looks up
 * every id in a fixed order inside a labeled block and builds the object only when all lookups
 * succeed. The first id that finds nothing ends the block, and its resource name goes into a
 * NullPointerException. Every field is final and set once, so a binding stays tied to the tree it
 * was bound to, and a different tree needs a new bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.view.SubjectiveAnalysisBtn;
import com.soldedor.paper.view.SubjectiveFloatingBtn;
import com.soldedor.paper.view.SubjectiveProgressLayout;
import com.soldedor.paper.view.SubjectiveReviewBtn;
import com.soldedor.sac.module.R;

/**
 * Instances come only through bind, since the constructor is private; both inflate overloads end
 * in bind too. Implementing ViewBinding lets generic code reach the root through getRoot without
 * knowing this concrete type.
 */
public final class FragmentSubjectiveModuleAnalysisBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayout; bind casts the given root to that type, and getRoot
     * is the only way callers reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aiContainer;

    @NonNull
    public final LinearLayout analysisContainer;

    @NonNull
    public final LinearLayout bottomContainer;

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

    /**
     * Typed with a custom view class, so the view under this id in the layout must be that class
     * or a subclass, and this is checked when bind runs, not when the layout is compiled.
     */
    @NonNull
    public final RichTextView defectContent;

    /**
     * Typed as plain View, so whatever view class sits under this id satisfies the lookup; the
     * same holds for the other divider fields.
     */
    @NonNull
    public final View defectDivider;

    @NonNull
    public final SubjectiveAnalysisBtn defectTitle;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final SubjectiveFloatingBtn floatingBtn;

    @NonNull
    public final TextView fullMarks;

    @NonNull
    public final LinearLayout guideContainer;

    @NonNull
    public final LinearLayout guideContent;

    @NonNull
    public final RichTextView guideHeader;

    /**
     * This class sets neither an adapter nor a layout manager on the list; it only hands out the
     * reference.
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
    public final TextView nextBtn;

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

    @NonNull
    public final TextView position;

    @NonNull
    public final SubjectiveProgressLayout progressLayout;

    @NonNull
    public final RichTextView questionText;

    @NonNull
    public final TextView redoBtn;

    @NonNull
    public final TextView refreshBtn;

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
     * Last field; field order, constructor parameter order and lookup order in bind all follow the
     * same alphabetical sequence. Adding or removing a view means changing all three lists, plus
     * the id in the layout file.
     */
    @NonNull
    public final FrameLayout vipTag;

    /**
     * Takes the root plus one argument per public field, in the same order as the call in bind.
     * Many parameters share a type, so swapping two same-typed arguments would still compile and
     * would wire the fields to the wrong views.
     */
    private FragmentSubjectiveModuleAnalysisBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aiContainer, @NonNull LinearLayout analysisContainer,
            @NonNull LinearLayout bottomContainer, @NonNull TextView buyVipBtn,
            @NonNull TextView checkMaterial, @NonNull LinearLayout container1,
            @NonNull LinearLayout container2, @NonNull ImageView correctAvatar,
            @NonNull ImageView correctImage, @NonNull TextView correctTeacher,
            @NonNull TextView correctTitle, @NonNull RichTextView defectContent,
            @NonNull View defectDivider, @NonNull SubjectiveAnalysisBtn defectTitle,
            @NonNull ImageView expandIcon, @NonNull SubjectiveFloatingBtn floatingBtn,
            @NonNull TextView fullMarks, @NonNull LinearLayout guideContainer,
            @NonNull LinearLayout guideContent, @NonNull RichTextView guideHeader,
            @NonNull RecyclerView guideList, @NonNull ImageView guideTeacher,
            @NonNull RelativeLayout guideTop, @NonNull RichTextView logicContent,
            @NonNull SubjectiveAnalysisBtn logicTitle,
            @NonNull LinearLayout manualScoreStatusContainer, @NonNull RichTextView missContent,
            @NonNull View missDivider, @NonNull SubjectiveAnalysisBtn missTitle,
            @NonNull RichTextView myAnswerText, @NonNull LinearLayout myScoreContainer,
            @NonNull TextView myScoreText, @NonNull TextView nextBtn,
            @NonNull TextView normalRefreshBtn, @NonNull TextView omittedAnswer,
            @NonNull RichTextView overallContent, @NonNull View overallDivider,
            @NonNull TextView overallTitle, @NonNull TextView partMarks, @NonNull TextView playBtn,
            @NonNull TextView position, @NonNull SubjectiveProgressLayout progressLayout,
            @NonNull RichTextView questionText, @NonNull TextView redoBtn,
            @NonNull TextView refreshBtn, @NonNull SubjectiveReviewBtn reviewBtn,
            @NonNull RichTextView scoreDescContent, @NonNull View scoreDescDivider,
            @NonNull TextView scoreDescTitle, @NonNull LinearLayout scorePlaceholder,
            @NonNull TextView scoreTip, @NonNull ImageView scoringGif,
            @NonNull RichTextView standText, @NonNull RichTextView summaryContent,
            @NonNull TextView summaryTitle, @NonNull LinearLayout teacherComment,
            @NonNull LinearLayout teacherContainer, @NonNull TextView teacherDesc,
            @NonNull TextView teacherName, @NonNull ImageView teacherPic,
            @NonNull RichTextView text1, @NonNull TextView useTime,
            @NonNull LinearLayout videoContainer, @NonNull ImageView videoCover,
            @NonNull ImageView videoMask, @NonNull LinearLayout vipContainer,
            @NonNull FrameLayout vipTag) {
        // Plain assignments with no checks; non-null rests on bind having tested every lookup
        // before calling this.
        this.rootView = rootView;
        this.aiContainer = aiContainer;
        this.analysisContainer = analysisContainer;
        this.bottomContainer = bottomContainer;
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
        this.floatingBtn = floatingBtn;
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
        this.nextBtn = nextBtn;
        this.normalRefreshBtn = normalRefreshBtn;
        this.omittedAnswer = omittedAnswer;
        this.overallContent = overallContent;
        this.overallDivider = overallDivider;
        this.overallTitle = overallTitle;
        this.partMarks = partMarks;
        this.playBtn = playBtn;
        this.position = position;
        this.progressLayout = progressLayout;
        this.questionText = questionText;
        this.redoBtn = redoBtn;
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

    /**
     * Returns the same LinearLayout that was passed to bind, which is the top view of the inflated
     * layout, not any parent it was attached to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): with no parent, the inflater has no container
     * to derive layout params from, so layout_ attributes on the root element of the layout file
     * may be ignored, and nothing is attached.
     */
    @NonNull
    public static FragmentSubjectiveModuleAnalysisBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true. With attachToParent
     * false, parent may be null; when it is given, it only shapes the layout params of the root.
     */
    @NonNull
    public static FragmentSubjectiveModuleAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching separately keeps the return value the inflated root itself;
        // inflating with attachToRoot true would return the parent instead, which bind could not
        // use as the root of this layout.
        View root = inflater.inflate(R.layout.fragment_subjective_module_analysis, parent, false);
        // Checked after inflation, so a null parent with attachToParent true fails in addView with
        // a NullPointerException only once the whole layout has been built.
        if (attachToParent) {
            // addView appends the root as the last child of the parent; bind runs on the same root
            // whether or not it was attached.
            parent.addView(root);
        }
        // A missing id surfaces here as a NullPointerException from bind, after the tree was
        // inflated; when attachToParent was true, the root stays attached to parent in that case.
        return bind(root);
    }

    /**
     * Works on a view tree from any source, such as one inflated elsewhere, as long as every
     * required id exists below rootView and rootView is a LinearLayout. Failures are a
     * NullPointerException naming the first missing id, or a ClassCastException when a found view
     * or the root is not of the expected class.
     */
    @NonNull
    public static FragmentSubjectiveModuleAnalysisBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed and the code after the block can read it.
        int id;
        // The labeled block gives all failures one exit: each null check breaks out of it and
        // skips the constructor call, while the success path returns from inside. Code after the
        // block therefore runs only when a lookup has failed.
        missingId: {
            // Lookups run in alphabetical order of field name, and that order decides which id is
            // reported when several are missing, since only the first is ever reported. For
            // example, if aiContainer and vipTag are both absent, the message names aiContainer
            // and vipTag is never checked.
            id = R.id.aiContainer;
            // findChildViewById searches the views below rootView, asking each child in turn, and
            // returns the first match or null. The result type is inferred from the variable, so a
            // view found under this id whose class is not LinearLayout throws ClassCastException
            // here rather than taking the null path.
            LinearLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
            // Null means no view below the root has this id; breaking here leaves id at
            // R.id.aiContainer for the message.
            if (aiContainer == null) {
                break missingId;
            }

            id = R.id.analysisContainer;
            LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (analysisContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.buyVipBtn;
            // TextView lookups also accept any subclass of TextView, so a widget in the layout
            // that extends TextView still binds to a TextView field.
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
            // A View variable accepts any view class, so this lookup can fail only by returning
            // null, never by a class cast.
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

            id = R.id.floatingBtn;
            SubjectiveFloatingBtn floatingBtn = ViewBindings.findChildViewById(rootView, id);
            if (floatingBtn == null) {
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

            id = R.id.guideList;
            // A RecyclerView subclass under this id also passes, since the inferred cast accepts
            // subclasses; the same is true of every typed lookup in this method.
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

            id = R.id.nextBtn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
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

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Same pattern for the custom view types: the view under this id must be a
            // SubjectiveProgressLayout or a subclass of it, or the assignment throws
            // ClassCastException.
            SubjectiveProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.questionText;
            RichTextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.redoBtn;
            TextView redoBtn = ViewBindings.findChildViewById(rootView, id);
            if (redoBtn == null) {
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

            // Last lookup; getting past this check means all 67 child lookups returned non-null.
            // If vipTag alone were missing, all 66 earlier lookups would already have run before
            // this break.
            id = R.id.vipTag;
            FrameLayout vipTag = ViewBindings.findChildViewById(rootView, id);
            if (vipTag == null) {
                break missingId;
            }

            // The root cast happens only here, after every child lookup. So a root that is not a
            // LinearLayout throws ClassCastException even when all children are present, and a
            // missing child is reported before the root type is ever checked. Argument order
            // mirrors the constructor parameter list.
            return new FragmentSubjectiveModuleAnalysisBinding((LinearLayout) rootView, aiContainer,
                    analysisContainer, bottomContainer, buyVipBtn, checkMaterial, container1,
                    container2, correctAvatar, correctImage, correctTeacher, correctTitle,
                    defectContent, defectDivider, defectTitle, expandIcon, floatingBtn, fullMarks,
                    guideContainer, guideContent, guideHeader, guideList, guideTeacher, guideTop,
                    logicContent, logicTitle, manualScoreStatusContainer, missContent, missDivider,
                    missTitle, myAnswerText, myScoreContainer, myScoreText, nextBtn, normalRefreshBtn,
                    omittedAnswer, overallContent, overallDivider, overallTitle, partMarks, playBtn,
                    position, progressLayout, questionText, redoBtn, refreshBtn, reviewBtn,
                    scoreDescContent, scoreDescDivider, scoreDescTitle, scorePlaceholder, scoreTip,
                    scoringGif, standText, summaryContent, summaryTitle, teacherComment,
                    teacherContainer, teacherDesc, teacherName, teacherPic, text1, useTime,
                    videoContainer, videoCover, videoMask, vipContainer, vipTag);
        }
        // Reached only through a break, so id is always one of the R.id values assigned above.
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.soldedor.sac.module:id/aiContainer" when that first lookup fails. It throws
        // Resources.NotFoundException if the id is not in the loaded resources.
        String missingId = rootView.getResources().getResourceName(id);
        // String.concat joins the fixed prefix with the resource name. Every missing view is
        // reported as this same exception type, whichever id failed, so callers can tell cases
        // apart only by the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
