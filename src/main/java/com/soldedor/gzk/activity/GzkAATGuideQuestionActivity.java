/*
 * Runs a multiple-choice quiz for one paper, one question at a time, either as an answerable
 * session or as a read-only review of an earlier attempt. onCreate reads the intent, fetches the
 * questions through API, and merges in earlier answers: saved local results when answering, or the
 * answers of an exam from the server when reviewing. bindView then shows the question at
 * mPosition. The bottom button moves through Status: choosing an option enables checking, checking
 * grades and saves the answer locally, and continuing advances or opens the closing dialog. Once
 * all questions are answered, the answers are submitted, the component is marked finished and the
 * local results are deleted.
 */
package com.soldedor.gzk.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldedor.gzk.bean.AATQuestion;
import com.soldedor.gzk.bean.AATQuestions;
import com.soldedor.gzk.bean.GzkAATQuestionResult;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.dao.GzkAATQuestionResultDao;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.dialog.GzkAATGuideDialog;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.RichTextViewInsertKt;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityAatQuestionGuideBinding;
import com.soldedor.sac.module.databinding.DialogEssayRedoBinding;
import com.soldedor.sac.view.MarginItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * AAT 选择题
 */
public class GzkAATGuideQuestionActivity extends GzkResourceBaseActivity implements GzkAATGuideDialog.Callback {
    private int mResourceId;
    private int mPaperId;
    private int mExamId;//获取答题结果的id
    private boolean isAnalysis;
    /**
     * Zero-based index into mQuestions; on entry in answering mode it points at the first
     * unanswered question.
     */
    private int mPosition;//当前第几题
    private List<AATQuestion> mQuestions;
    private ActivityAatQuestionGuideBinding binding;
    private OptionAdapter optionAdapter;
    /**
     * Mirrors the status last passed to setBottomButton; onClickCheck reads it to decide between
     * grading and advancing.
     */
    private Status mStatus;

    /**
     * Opens answering mode; no exam_id is passed, so mExamId stays 0.
     */
    public static void launch(Context context, int resourceId, int paperId) {
        Intent intent = new Intent(context, GzkAATGuideQuestionActivity.class);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("isAnalysis", false);
        context.startActivity(intent);
    }

    /**
     * Opens review mode; examId picks the earlier attempt whose answers are fetched and shown.
     */
    public static void launchResult(Context context, int resourceId, int paperId,int examId) {
        Intent intent = new Intent(context, GzkAATGuideQuestionActivity.class);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("isAnalysis", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAatQuestionGuideBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onClickBack());
        // handleIntent must run before request, because request reads mPaperId and isAnalysis.
        handleIntent();
        request();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mResourceId = intent.getIntExtra("resource_id", 0);
        mPaperId = intent.getIntExtra("paper_id", 0);
        mExamId = intent.getIntExtra("exam_id", 0);
        isAnalysis = intent.getBooleanExtra("isAnalysis", false);
    }

    private void request() {
        API.getQuestions(this, mPaperId, entity -> {
            //如果是查看解析模式请求答案
            if (isAnalysis) {
                // In review mode nothing is bound until both the questions request and the answers
                // request have returned.
                requestQuestionResult(entity);
            } else {
                //获取本地存储的答案数据，有则直接答题
                getLocalResult(entity);
                bindView();
            }
            return null;
        });
    }

    private void requestQuestionResult(AATQuestions data){
        API.getAnswers(this, mExamId, answers -> {
            setQuestionResult(data,answers.answers);
            bindView();
            return null;
        });
    }
    /**
     * Reads this paper's saved answers from the local store and closes it before merging them into
     * the fetched questions.
     */
    private void getLocalResult(AATQuestions data) {
        //跳过查看解析模式
        if (isAnalysis) {
            return;
        }
        GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
        List<GzkAATQuestionResult> results = dao.getByPaperId(mPaperId);
        dao.close();
        setQuestionResult(data, results);
    }

    /**
     * Copies each result's answer and seconds onto the question with the same id; results that
     * match no question are ignored. In answering mode it then moves mPosition to the first
     * question that is not done. Example: with questions 1 and 2 saved and 3 not, mPosition
     * becomes 2 and the counter shows "3/N". If every question is done, mPosition keeps its
     * earlier value.
     */
    private void setQuestionResult(AATQuestions data, List<GzkAATQuestionResult> results) {
        if (results != null && !results.isEmpty()) {
            for (GzkAATQuestionResult result : results) {
                for (AATQuestion question : data.questions) {
                    if (question.id == result.question_id) {
                        question.myAnswer = result.myAnswer;
                        question.use_seconds = result.use_sec;
                        break;
                    }
                }
            }
        }
        mQuestions = data.questions;
        //跳过查看解析模式
        if (isAnalysis) {
            return;
        }
        for (int i = 0; i < mQuestions.size(); i++) {
            if (!mQuestions.get(i).isDone()) {
                mPosition = i;
                break;
            }
        }
    }

    /**
     * Shows the question at mPosition. Example: mPosition 2 of 10 gives "3/10" and progress 30.
     */
    private void bindView() {
        AATQuestion question = mQuestions.get(mPosition);
        binding.tvNum.setText(String.format(Locale.getDefault(), "%d/%d", mPosition + 1, mQuestions.size()));
        // The float multiply keeps the fraction until the final cast, which truncates: question 1
        // of 3 gives 33.
        binding.progressBar.setProgress((int) ((mPosition + 1) * 100.0F / mQuestions.size()));
        binding.tvQuestion.setContent(question.stem);
        binding.tvCheck.setOnClickListener(v -> onClickCheck());
        binding.flResult.setVisibility(View.GONE);
        // The adapter is created once and reused; each later question only resets its data, which
        // also restarts its timer.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.addItemDecoration(new MarginItemDecoration(Utils.dp2px(this, 16)));
            optionAdapter = new OptionAdapter(isAnalysis,this::selectOption);
            binding.recyclerView.setAdapter(optionAdapter);
        }
        optionAdapter.reset(question.option,question.right_options,question.myAnswer);
        //是查看解析模式，直接展示结果
        Status status = Status.CHECK_DEFAULT;
        if (isAnalysis){
            if (question.isRight()) {
                status = Status.CONTINUE_RIGHT;
            } else {
                status = Status.CONTINUE_WRONG;
            }
        }
        setBottomButton(status);
    }

    /**
     * With an ungraded choice (CHECK) this grades and records it; in the continue states it moves
     * on. CHECK_DEFAULT leaves the button unclickable, so it does not reach here.
     */
    private void onClickCheck() {
        if (mStatus == Status.CHECK) {
            //选择选项后，先判断答案，展示结果，存储答题结果，判断是否答完题
            if (optionAdapter.isRight()) {
                // setBottomButton also passes the status to the adapter, which redraws the chosen
                // row in the right or wrong colour.
                setBottomButton(Status.CONTINUE_RIGHT);
            } else {
                Utils.openVibration(this);
                setBottomButton(Status.CONTINUE_WRONG);
            }
            showBottomResult(optionAdapter.isRight(), optionAdapter.getRightAnswer());
            //存储答题结果
            AATQuestion question = mQuestions.get(mPosition);
            // The nested adapter's private fields can be read here, as Java allows within one
            // outer class.
            question.myAnswer = optionAdapter.selectAnswer;
            // Seconds since this question was bound, because reset stamps the start time.
            question.use_seconds = optionAdapter.getSeconds();
            GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
            // Saved at once, so leaving the activity later still keeps this answer.
            dao.save(mPaperId, question.id, question.myAnswer, question.use_seconds);
            dao.close();
            //判断是否已经答完题
            if (isAllAnswered()) {
                requestSubmit();
            }
        } else {
            // On the last question, continue opens the closing dialog instead of advancing.
            if (mPosition < mQuestions.size() - 1) {
                mPosition++;
                bindView();
            } else {
                showDialog();
            }
        }
    }

    private boolean isAllAnswered() {
        for (AATQuestion question : mQuestions) {
            if (!question.isDone()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one JSON object per question with question_id, use_sec and an answer array of marks;
     * a question with no answers gets an empty array. sec totals the time, for example 12 s and 30
     * s give 42.
     */
    private void requestSubmit() {
        int sec = 0;
        JsonArray array = new JsonArray();
        for (AATQuestion question : mQuestions) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("question_id", question.id);
            jsonObject.addProperty("use_sec", question.use_seconds);
            JsonArray answer = new JsonArray();
            List<String> myAnswers = question.getMyAnswers();
            if (myAnswers != null && !myAnswers.isEmpty()) {
                for (String myAnswer : myAnswers) {
                    answer.add(myAnswer);
                }
            }
            jsonObject.add("answer", answer);
            array.add(jsonObject);
            sec += question.use_seconds;
        }
        String answers = array.toString();
        // Submitting, finishing the component and deleting local results run as a chain, each step
        // inside the previous one's callback.
        API.submitPaper(this, mPaperId, answers, sec, data -> {
            requestComponentFinish(data.exam_id);
            return null;
        });
    }

    private void requestComponentFinish(int exam_id) {
        // The event is logged before the finish request is sent.
        MobEvent.get(GzkEvents.class).onBulkComponentFinish(""+mResourceId, "choice_paper");
        API.componentFinish(this, mResourceId, exam_id + "", () -> {
            deleteQuestionResult();
            return null;
        });
    }

    private void deleteQuestionResult() {
        GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
        dao.deleteByPaperId(mPaperId);
        dao.close();
    }

    /**
     * Fills the result panel for the graded answer and animates its height open.
     */
    private void showBottomResult(boolean isRight, String rightAnswer) {
        String color = isRight ? "#DBFFC9" : "#FFDFE2";
        binding.flResult.setBackgroundColor(Color.parseColor(color));
        binding.ivResult.setImageResource(isRight ? R.mipmap.ic_gzk_aat_result_right : R.mipmap.ic_gzk_aat_result_wrong);
        binding.tvResult.setText(isRight ? "不错哦" : "不正确");
        binding.tvResult.setTextColor(Color.parseColor(isRight ? "#28A206" : "#D82733"));
        // The correct-answer line is filled in either way but shown only for a wrong answer.
        binding.tvRightAnswer.setVisibility(isRight ? View.GONE : View.VISIBLE);
        RichTextViewInsertKt.setContentWithInsert(binding.tvRightAnswer, "正确答案：", rightAnswer);
        // 测量结果区域高度
        binding.rvResult.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int heightHint = 0;

        int itemHeight = binding.rvResult.getMeasuredHeight();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvCheck.getLayoutParams();
        // The target height also covers the button, its bottom margin and 14dp, so the opened
        // panel sits behind the button.
        itemHeight += binding.tvCheck.getHeight() + lp.bottomMargin + Utils.dp2px(this, 14);

        // Grows from 0 and bounces past the target by 20, 10 and 5 px. Example: itemHeight 300
        // gives 0, 300, 320, 300, 310, 300, 305, 300 over 500 ms.
        int[] values = new int[]{heightHint, itemHeight, itemHeight+20, itemHeight, itemHeight+10, itemHeight, itemHeight+5, itemHeight};

        ValueAnimator animator = ValueAnimator.ofInt(values).setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(va -> {
            int height = (int) va.getAnimatedValue();
            ViewGroup.LayoutParams params = binding.flResult.getLayoutParams();
            params.height = height;
            binding.flResult.setLayoutParams(params);
        });
        animator.start();
        // bindView hides the panel again when the next question is shown.
        binding.flResult.setVisibility(View.VISIBLE);
    }

    private void selectOption() {
        setBottomButton(Status.CHECK);
    }

    /**
     * Defaults to the grey, unclickable "提交" used by CHECK_DEFAULT. CHECK enables it in the
     * primary style, and the two continue states turn it green or red with "继续".
     */
    private void setBottomButton(Status status) {
        // The field is stored before the adapter is told, because click handlers in both read the
        // current status.
        mStatus = status;
        optionAdapter.setStatus(status);
        String text = "提交";
        int color = Color.parseColor("#A6A6A6");
        int res = R.drawable.shape_ebebeb_24;
        boolean enable = false;
        switch (status) {
            case CHECK:
                enable = true;
                res = R.drawable.shape_primary_26;
                color = Color.WHITE;
                break;
            case CONTINUE_RIGHT:
                enable = true;
                res = R.drawable.shape_green_26;
                color = Color.WHITE;
                text = "继续";
                break;
            case CONTINUE_WRONG:
                enable = true;
                res = R.drawable.shape_red_26;
                color = Color.WHITE;
                text = "继续";
                break;
        }
        binding.tvCheck.setClickable(enable);
        binding.tvCheck.setTextColor(color);
        binding.tvCheck.setBackgroundResource(res);
        binding.tvCheck.setText(text);
    }

    /**
     * A screenshot of the current screen is handed to the dialog, and this activity is its
     * callback.
     */
    private void showDialog() {
        Bitmap bitmap = Utils.getScreenShot(this);
        GzkAATGuideDialog dialog = new GzkAATGuideDialog(this, bitmap, this);
        dialog.show();
    }

    /**
     * Opens the next resource if there is one, and closes this screen either way.
     */
    @Override
    public void onClickListener() {
        GzkModuleBean.Node.Resource resource = GzkModuleActivity.getNextResource(mResourceId);
        if (resource != null) {
            GzkModuleActivity.jumpToResource(this, resource);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    /**
     * Review mode, or a screen whose questions have not loaded, closes without asking. Otherwise a
     * dialog asks first: "确认退出" saves and closes, and "再看看" only dismisses.
     */
    private void onClickBack() {
        if (isAnalysis || mQuestions == null || mQuestions.isEmpty()) {
            finish();
            return;
        }
        BaseDialog dialog = new BaseDialog(this);
        // This local binding hides the activity's binding field inside this method.
        DialogEssayRedoBinding binding = DialogEssayRedoBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.tvContent.setText("退出后，会保存你的答案\n下次进入可以继续作答");
        binding.tvUnRedo.setText("确认退出");
        binding.tvSure.setText("再看看");
        binding.tvUnRedo.setOnClickListener(v -> {
            dialog.dismiss();
            saveAnswer();
            finish();
        });
        binding.tvSure.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Writes every question, answered or not, with its current myAnswer and use_seconds.
     */
    private void saveAnswer() {
        GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
        for (AATQuestion question : mQuestions) {
            dao.save(mPaperId, question.id, question.myAnswer, question.use_seconds);
        }
        dao.close();
    }

    /**
     * CHECK_DEFAULT: nothing chosen yet. CHECK: an option is chosen but not graded. CONTINUE_RIGHT
     * and CONTINUE_WRONG: graded.
     */
    private enum Status {
        CHECK_DEFAULT,
        CHECK,
        CONTINUE_RIGHT,
        CONTINUE_WRONG,
    }

    /**
     * Lists the options of the current question and keeps its right and chosen marks. Clicking
     * keeps a single chosen mark. Row positions are taken from mark letters, so 'A' maps to 0 and
     * 'C' to 2 (mark - 65).
     */
    public static class OptionAdapter extends BaseQuickAdapter<AATQuestion.Option, QuickViewHolder>
            implements BaseQuickAdapter.OnItemClickListener<AATQuestion.Option> {

        private final Callback callback;
        private final boolean isAnalysis;
        private Status status;
        private long startTime;
        private List<String> rightAnswer;
        private List<String> selectAnswer;

        public OptionAdapter(boolean isAnalysis,Callback callback) {
            this.callback = callback;
            this.isAnalysis = isAnalysis;
            setOnItemClickListener(this);
        }

        /**
         * Stores the given lists by reference, so the chosen list can be the question's own
         * myAnswer list.
         */
        public void reset(List<AATQuestion.Option> data,List<String> rightAnswer,List<String> selectAnswer) {
            this.rightAnswer = rightAnswer;
            this.selectAnswer = selectAnswer;
            submitList(data);
            startTime = System.currentTimeMillis();
        }

        /**
         * Only the row of the first chosen mark is redrawn. Example: chosen "B" redraws row 1.
         * With no choice, nothing is redrawn.
         */
        public void setStatus(Status status) {
            this.status = status;
            if (selectAnswer == null || selectAnswer.isEmpty()){
                return;
            }
            char mark = selectAnswer.get(0).charAt(0);// A B C D
            notifyItemChanged(mark - 65);
        }

        /**
         * A null choice or a different count is wrong. Otherwise both lists are sorted in place,
         * which reorders the lists held by the question too, and then compared pairwise. Example:
         * chosen [C] against right [A, C] fails on size.
         */
        public boolean isRight() {
            if (selectAnswer == null || selectAnswer.size() != rightAnswer.size()) {
                return false;
            }
            Collections.sort(selectAnswer);
            Collections.sort(rightAnswer);
            for (int i = 0; i < rightAnswer.size(); i++) {
                if (!TextUtils.equals(selectAnswer.get(i),rightAnswer.get(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Uses only the first right mark. Example: right ["C"] returns the content of row 2.
         */
        public String getRightAnswer() {
            char mark = rightAnswer.get(0).charAt(0);// A B C D
            return Objects.requireNonNull(getItem(mark - 65)).content;
        }

        /**
         * Whole seconds, truncated: 2.9 s gives 2.
         */
        public int getSeconds() {
            return (int) ((System.currentTimeMillis() - startTime) / 1000);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, AATQuestion.Option item) {
            RichTextView textView = holder.findView(R.id.tv_option);
            if (textView == null) {
                return;
            }
            textView.setContent(item.content);
            int underColor_un = com.soldedor.sac.module.R.drawable.shape_f7f7f7_26;
            int underColor_check = com.soldedor.sac.module.R.drawable.shape_stroke_8de1ff_26;
            int underColor_wrong = com.soldedor.sac.module.R.drawable.shape_stroke_ff9494_26;
            int underColor_right = com.soldedor.sac.module.R.drawable.shape_stroke_2ec265_26;
            int color_un = Color.parseColor("#333333");
            int color_check = Color.parseColor("#3ACBFF");
            int color_right = Color.parseColor("#2EC265");
            int color_wrong = Color.parseColor("#F8595A");
            int drawableRes = underColor_un;
            int color = color_un;
            // A chosen row is blue while ungraded, then green if its mark is among the right
            // marks, otherwise red. Rows that are not chosen always stay neutral, even the correct
            // one.
            boolean isSelect = selectAnswer!=null && selectAnswer.contains(item.mark);
            boolean isRight = rightAnswer.contains(item.mark);
            if (isSelect) {
                drawableRes = status == Status.CHECK ? underColor_check :
                        (isRight ? underColor_right : underColor_wrong);
                color = status == Status.CHECK ? color_check :
                        (isRight ? color_right : color_wrong);
            }
            holder.setBackgroundResource(R.id.tv_option, drawableRes);
            textView.setColor(color);
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_aat_guide_option, parent);
        }

        @Override
        public void onClick(BaseQuickAdapter<AATQuestion.Option, ?> adapter, View view, int position) {
            // Choices are locked once graded, and always in review mode.
            if ((status == Status.CONTINUE_WRONG || status == Status.CONTINUE_RIGHT) || isAnalysis) {
                return;
            }
            if (selectAnswer != null && !selectAnswer.isEmpty()){
                // Redraws the row of the earlier choice, which the new mark replaces.
                char mark = selectAnswer.get(0).charAt(0);// A B C D
                notifyItemChanged(mark - 65);
            }
            // A new list replaces the old one, so the list held by the question is left unchanged
            // until checking copies the choice across.
            selectAnswer = new ArrayList<>();
            selectAnswer.add(Objects.requireNonNull(getItem(position)).mark);
            notifyItemChanged(position);
            if (callback != null) {
                callback.onSelectOption();
            }
        }

        /**
         * The activity supplies selectOption, which enables the check button.
         */
        public interface Callback {
            void onSelectOption();
        }
    }
}
