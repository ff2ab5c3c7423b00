/*
 * Binds the views of the activity_objective_paper_result layout to typed final fields, so callers
 * reach each view without their own findViewById calls. The inflate overloads build the view tree
 * from that layout resource and pass its root to bind. bind looks up twenty-eight ids under that
 * root, one after another, and builds an instance only when every one is found. If an id is not
 * found, the lookups stop and bind throws a NullPointerException naming that id. A view of the
 * wrong class fails with ClassCastException at its assignment, and the root itself must be a
 * ConstraintLayout because bind casts it to one.
 */
package com.soldedor.sac.module.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkArcProgressView;
import com.soldedor.sac.module.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private and
 * bind calls it only after every lookup returned a view, so each public field is non-null once an
 * instance exists.
 */
public final class ActivityObjectivePaperResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * given root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgRightRate;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final TextView cardInfo;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout diffContainer;

  @NonNull
  public final ImageView diffImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivRed;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup; only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View middleView;

  @NonNull
  public final ImageView myAvgArrow;

  @NonNull
  public final TextView myRightRate;

  @NonNull
  public final TextView numText;

  /**
   * The view with id progressView must be a GzkArcProgressView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GzkArcProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAvgStr;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalStr;

  /**
   * Stores the references exactly as bind passes them; it checks nothing itself and relies on bind
   * having already rejected nulls.
   */
  private ActivityObjectivePaperResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgRightRate, @NonNull ImageView bgView,
      @NonNull ConstraintLayout bottomView, @NonNull TextView btnAnalysis,
      @NonNull TextView btnRedo, @NonNull TextView cardInfo, @NonNull LinearLayout container1,
      @NonNull LinearLayout diffContainer, @NonNull ImageView diffImage, @NonNull ImageView ivClose,
      @NonNull ImageView ivGray, @NonNull ImageView ivGreen, @NonNull ImageView ivRed,
      @NonNull View lineView, @NonNull LinearLayout llBottom, @NonNull View middleView,
      @NonNull ImageView myAvgArrow, @NonNull TextView myRightRate, @NonNull TextView numText,
      @NonNull GzkArcProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rvToolbar, @NonNull TextView timeText,
      @NonNull ConstraintLayout topView, @NonNull TextView tvAvgStr, @NonNull TextView tvCard,
      @NonNull TextView tvScore, @NonNull TextView tvTotalStr) {
    this.rootView = rootView;
    this.avgRightRate = avgRightRate;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.btnAnalysis = btnAnalysis;
    this.btnRedo = btnRedo;
    this.cardInfo = cardInfo;
    this.container1 = container1;
    this.diffContainer = diffContainer;
    this.diffImage = diffImage;
    this.ivClose = ivClose;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.middleView = middleView;
    this.myAvgArrow = myAvgArrow;
    this.myRightRate = myRightRate;
    this.numText = numText;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.rvToolbar = rvToolbar;
    this.timeText = timeText;
    this.topView = topView;
    this.tvAvgStr = tvAvgStr;
    this.tvCard = tvCard;
    this.tvScore = tvScore;
    this.tvTotalStr = tvTotalStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so after inflate it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityObjectivePaperResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the root detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectivePaperResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that the inflater returns the layout root itself rather
    // than the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_objective_paper_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose ids match; ids are checked in the order below and
   * only the first missing one is reported, so adding that id can reveal the next missing one.
   */
  @NonNull
  public static ActivityObjectivePaperResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avgRightRate;
      // ViewBindings.findChildViewById searches the views under rootView and returns a type
      // inferred from the variable, so a view of another class with this id throws
      // ClassCastException on this line instead of returning null.
      TextView avgRightRate = ViewBindings.findChildViewById(rootView, id);
      if (avgRightRate == null) {
        // Skips the remaining lookups and the return, reaching the error path with id still equal
        // to R.id.avgRightRate; the break must come right after the check so that id is not
        // overwritten.
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_analysis;
      TextView btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      TextView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      TextView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.diffContainer;
      LinearLayout diffContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffContainer == null) {
        break missingId;
      }

      id = R.id.diffImage;
      ImageView diffImage = ViewBindings.findChildViewById(rootView, id);
      if (diffImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.middleView;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.myAvgArrow;
      ImageView myAvgArrow = ViewBindings.findChildViewById(rootView, id);
      if (myAvgArrow == null) {
        break missingId;
      }

      id = R.id.myRightRate;
      TextView myRightRate = ViewBindings.findChildViewById(rootView, id);
      if (myRightRate == null) {
        break missingId;
      }

      id = R.id.numText;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The result is assigned to the project arc view type, so this is where a mismatched view
      // class in the layout would fail.
      GzkArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_avg_str;
      TextView tvAvgStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStr == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_str;
      TextView tvTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStr == null) {
        // Last check; once it passes, every local declared above holds a view.
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new ActivityObjectivePaperResultBinding((ConstraintLayout) rootView, avgRightRate,
          bgView, bottomView, btnAnalysis, btnRedo, cardInfo, container1, diffContainer, diffImage,
          ivClose, ivGray, ivGreen, ivRed, lineView, llBottom, middleView, myAvgArrow, myRightRate,
          numText, progressView, recyclerView, rvToolbar, timeText, topView, tvAvgStr, tvCard,
          tvScore, tvTotalStr);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view, for example the avgRightRate id when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout lacking any of these ids fails
    // here at bind time rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
