/*
 * Shows the outcome of a submitted exam: it fetches the result for the exam id from the launch
 * intent, fills in timing figures and a numbered answer grid, then fades the panels in and
 * animates the score. The three launch helpers put different sets of extras on the intent, and
 * handleIntent reads them back in onCreate before initView and request. Because of that order, the
 * mode and the fromTK/fromH5 flags already decide button labels and visibility before any data
 * arrives. Button clicks are wired only once the result is bound; they lead to a redo, a new exam,
 * the next course resource or the per-question analysis, depending on mode and fromTK.
 */
package com.soldedor.gzk.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.bean.AATPaperResult;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityGzkAatPaperResultBinding;
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding;
import com.soldedor.sac.view.GridCenterDecoration;

import java.util.List;

public class GzkAATPaperResultActivity extends BaseActivity {

    /**
     * Intent extra keys; each launch helper writes only a subset, and handleIntent falls back to
     * defaults for the rest.
     */
    private static final String EXTRA_EXAM_ID = "exam_id";
    private static final String EXTRA_KEY = "key";
    private static final String EXTRA_FROM_H5 = "fromH5";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_FROM_TK = "fromTK";
    private static final String EXTRA_NODE_ID = "node_id";
    private static final String EXTRA_RESOURCE_ID = "resource_id";
    private static final String EXTRA_PAPER_ID = "paper_id";
    private static final String EXTRA_SUBJECT = "subject";

    private ActivityGzkAatPaperResultBinding binding;
    /**
     * Read from the intent, 1 when absent. 0 makes the analysis button move on to the next
     * resource and makes redo reopen an exercise; 2 hides redo and routes analysis to error
     * results; other values open paper results.
     */
    private int mMode;
    private int mResourceId;
    private int mPaperId;
    private int mExamId;
    private int mNodeId;
    private boolean fromTK;
    private boolean fromH5;
    private String key;
    private String subject;

    public static void launch(Context context, int mode, int resourceId, int paperId, int examId) {
        Intent intent = new Intent(context, GzkAATPaperResultActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_RESOURCE_ID, resourceId);
        intent.putExtra(EXTRA_PAPER_ID, paperId);
        intent.putExtra(EXTRA_EXAM_ID, examId);
        context.startActivity(intent);
    }

    /**
     * Question-bank entry: forces fromTK to true and carries key and subject, which onClickAgain
     * needs to create a fresh exam; resource and paper ids stay 0.
     */
    public static void launchTK(Context context, int mode, int nodeId, int examId, String key, String subject, boolean fromH5) {
        Intent intent = new Intent(context, GzkAATPaperResultActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_NODE_ID, nodeId);
        intent.putExtra(EXTRA_EXAM_ID, examId);
        intent.putExtra(EXTRA_FROM_TK, true);
        intent.putExtra(EXTRA_FROM_H5, fromH5);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_SUBJECT, subject);
        context.startActivity(intent);
    }

    /**
     * Sets no resource or paper id and neither flag, so these read back as 0 and false; analysis
     * goes to error results only when mode is 2.
     */
    public static void launchError(Context context, int mode, int nodeId, int examId) {
        Intent intent = new Intent(context, GzkAATPaperResultActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_NODE_ID, nodeId);
        intent.putExtra(EXTRA_EXAM_ID, examId);
        context.startActivity(intent);
    }

    /**
     * Copies every extra into fields: missing ints read as 0 except mode, which reads as 1, and
     * missing strings stay null. Must run before initView, which reads mode and the flags.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mMode = intent.getIntExtra(EXTRA_MODE, 1);
        mResourceId = intent.getIntExtra(EXTRA_RESOURCE_ID, 0);
        mPaperId = intent.getIntExtra(EXTRA_PAPER_ID, 0);
        mNodeId = intent.getIntExtra(EXTRA_NODE_ID, 0);
        mExamId = intent.getIntExtra(EXTRA_EXAM_ID, 0);
        fromTK = intent.getBooleanExtra(EXTRA_FROM_TK, false);
        fromH5 = intent.getBooleanExtra(EXTRA_FROM_H5, false);
        key = intent.getStringExtra(EXTRA_KEY);
        subject = intent.getStringExtra(EXTRA_SUBJECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGzkAatPaperResultBinding.inflate(getLayoutInflater());

        setStatusBar(binding.rvToolbar);
        setContentView(binding.getRoot());
        handleIntent();
        initView();
        // The fetch comes after initView, so the result callback always overwrites the placeholder
        // state initView set, and the fading views are already at alpha 0.
        request();
    }

    private void request() {
        // The result is looked up by exam id only; the lambda returns null because the callback
        // expects a return value.
        API.getPaperResult(this, mExamId, it -> {
            bindView(it);
            return null;
        });
    }

    private void initView() {
        binding.bgView.setBackground(ShapeUtils.createGradientColor(new String[]{
                "#FFB9FFE7", "#00FFFFFF",
        }, GradientDrawable.Orientation.TOP_BOTTOM));

        binding.ivClose.setOnClickListener(v -> finish());
        // Panels start invisible; bindView fades them in once the result arrives.
        binding.topView.setAlpha(0f);
        binding.tvScore.setAlpha(0f);
        binding.bottomView.setAlpha(0f);
        binding.llBottom.setAlpha(0f);
        binding.ivGray.setBackground(ShapeUtils.createFillShape("#D8D8D8", 5));
        binding.ivGreen.setBackground(ShapeUtils.createFillShape("#FF179E7E", 5));
        binding.ivRed.setBackground(ShapeUtils.createFillShape("#FFF65D59", 5));
        binding.btnRedo.setBackground(ShapeUtils.createStrokeShape("#FF000000", 6));
        // Default labels by mode; the fromTK branch below overrides both labels, so it must stay
        // after this line.
        binding.btnAnalysis.setText(mMode == 1 || mMode == 2 ? "查看解析" : "进入下一节学习");
        binding.btnAnalysis.setBackground(ShapeUtils.createFillShape("#FF000000", 6));
        if (fromTK) {
            binding.btnAnalysis.setText("再来一组");
            binding.btnRedo.setText("查看解析");
            // From the H5 entry, the start-another-set button is hidden entirely.
            if (fromH5) {
                binding.btnAnalysis.setVisibility(View.GONE);
            }
        }
        // In mode 2 the redo button is hidden and the analysis button's left margin is zeroed,
        // leaving a single button.
        if (mMode == 2) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.btnAnalysis.getLayoutParams();
            layoutParams.leftMargin = 0;
            binding.btnAnalysis.setLayoutParams(layoutParams);
            binding.btnRedo.setVisibility(View.GONE);
        }
    }

    /**
     * Click handlers are attached only here, so taps before the result loads do nothing.
     */
    private void bindView(AATPaperResult it) {
        binding.tvTime.setText("交卷时间：" + it.submit_at);
        setBoldText(binding.tvTotalTime, "" + it.use_sec, "秒");
        setBoldText(binding.tvAvgTime, "" + it.avg_use_sec, "秒");
        setBoldText(binding.tvTiNum, "" + it.chain_right_num, "题");
        setCard(it.answers);
        // With fromTK the two buttons swap roles: this one starts another set and the redo button
        // opens the analysis. Otherwise this one opens the analysis (or the next resource) and the
        // other one redoes.
        binding.btnAnalysis.setOnClickListener(v -> {
            if (fromTK) {
                onClickAgain();
            } else {
                onClickAnalysis();
            }
        });
        binding.btnRedo.setOnClickListener(v -> {
            if (fromTK) {
                onClickAnalysis();
            } else {
                onClickRedo();
            }
        });
        // Staggered entrances, each lasting 200 ms: top panel at 300 ms, bottom view at 400 ms,
        // bottom row at 600 ms. Only the top panel's end callback starts the score progress, and
        // its updates also fade in and set the score text.
        fadeInWithTranslate(binding.bottomView, 400, null);
        fadeInWithTranslate(binding.llBottom, 600, null);
        fadeInWithTranslate(binding.topView, 300, () -> {
            binding.progressView.setProgress(it.score, it.paper_score, (current, factor) -> {
                binding.tvScore.setAlpha(factor);
                binding.tvScore.setText("" + current);
            });
        });
    }

    /**
     * Fades a view in while sliding it up from 100 px over 200 ms, after the given delay; at value
     * 0.5, alpha is 0.5 and translationY is 50. end runs from the update listener on the frame
     * whose value is exactly 1f.
     */
    public static void fadeInWithTranslate(View view, long delay, Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            view.setAlpha(value);
            float startTranslation = 100f;
            view.setTranslationY((1 - value) * startTranslation);
            if (value == 1f && end != null) {
                end.run();
            }
        });
        animator.setStartDelay(delay);
        animator.start();
    }

    /**
     * Creates a new exam for the same node, key and subject, opens its questions with the value
     * returned (passing whether mode is 0), then closes this screen.
     */
    private void onClickAgain() {
        API.createExam(this, mNodeId, key, subject, it -> {
            if (fromTK) {
                GzkAATQuestionActivity.launchTK(this, mNodeId, it, mMode == 0, key, subject, fromH5);
            }
            finish();
            return null;
        });
    }

    /**
     * Mode 0 outside the question bank moves on to the module's next resource and closes; every
     * other case opens the analysis at the first question.
     */
    private void onClickAnalysis() {
        if (mMode == 0 && !fromTK) {
            GzkModuleBean.Node.Resource next = GzkModuleActivity.getNextResource(mResourceId);
            GzkModuleActivity.jumpToResource(this, next);
            finish();
        } else {
            jumpToAnalysis(0);
        }
    }

    /**
     * Asks for confirmation before clearing the earlier answers. The local binding shadows the
     * field, so inside this method binding is the dialog layout.
     */
    private void onClickRedo() {
        BaseDialog dialog = new BaseDialog(this);
        DialogGzkAatChoseBinding binding = DialogGzkAatChoseBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvContent.setText("确认将覆盖之前的作答");
        binding.tvDesc.setText("是否确定重做？");
        binding.tvRight.setTextColor(Color.WHITE);
        binding.tvRight.setBackground(ShapeUtils.createFillShape("#FF179E7E", 5));
        binding.tvRight.setText("确定");
        binding.tvLeft.setTextColor(Color.parseColor("#FF888888"));
        binding.tvLeft.setBackground(ShapeUtils.createStrokeShape("#FF999999", 5));
        binding.tvLeft.setText("不重做");
        binding.tvLeft.setOnClickListener(v -> dialog.dismiss());
        // The dialog closes first; the relaunch happens only later, in the clear request's
        // callback.
        binding.tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            requestComponentClear();
        });
        dialog.show();
    }

    private void requestComponentClear() {
        // Clears the stored answers for the resource, then reopens it as an exercise in mode 0 or
        // as a paper otherwise. It then finishes, so back does not return to the old result.
        API.componentClear(this, mResourceId, () -> {
            if (mMode == 0) {
                GzkAATQuestionActivity.launchExercise(this, mResourceId, mPaperId);
            } else {
                GzkAATQuestionActivity.launchPaper(this, mResourceId, mPaperId);
            }
            finish();
            return null;
        });
    }

    private void setCard(List<AATPaperResult.Answer> cards) {
        // Layout manager and decoration are set up only while no adapter exists; adding the
        // decoration on every call would stack the spacing.
        if (binding.recyclerView.getAdapter() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.addItemDecoration(new GridCenterDecoration(24, null));
        }
        // A new adapter is built on each call and replaces any previous one.
        BaseQuickAdapter<AATPaperResult.Answer, QuickViewHolder> adapter = new BaseQuickAdapter<AATPaperResult.Answer, QuickViewHolder>(cards) {
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_gzk_aat_question_card, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, AATPaperResult.Answer item) {
                TextView tvCard = holder.findView(R.id.tv_card);
                if (tvCard == null) {
                    return;
                }
                // Reads the item again by position instead of using the item argument; a null item
                // leaves the cell unchanged.
                AATPaperResult.Answer it = getItem(position);
                if (it == null) {
                    return;
                }
                tvCard.setText(String.valueOf(position + 1));
                // State 0 gets a light gray fill with dark text; 1 gets a green fill and any other
                // value a red fill, both with white text.
                tvCard.setTextColor(Color.parseColor(it.state == 0 ? "#333333" : "#FFFFFF"));
                tvCard.setBackground(ShapeUtils.createFillShape(it.state == 0 ? "#FFF0F0F2" : (it.state == 1 ? "#FF179E7E" : "#FFF65D59"), 12));
            }
        };
        // Tapping a cell opens the analysis at that zero-based position.
        adapter.setOnItemClickListener((ada, v, p) -> jumpToAnalysis(p));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * fromTK is checked before mode, so a question-bank result with mode 2 still opens the TK
     * result view.
     */
    private void jumpToAnalysis(int position) {
        if (fromTK) {
            GzkAATQuestionActivity.launchTKResult(this, mExamId, position, subject);
        } else if (mMode == 2) {
            GzkAATQuestionActivity.launchErrorResult(this, mExamId, position);
        } else {
            GzkAATQuestionActivity.launchPaperResult(this, mResourceId, mPaperId, mExamId, position);
        }
    }

    /**
     * Builds "left right" and enlarges only the left part to 20 dp; no bold style is applied. For
     * "35" and "秒" the text is "35 秒", with the span over indices 0 to 2.
     */
    private void setBoldText(TextView textView, String left, String right) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(left).append(" ").append(right);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        builder.setSpan(sizeSpan, 0, left.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
