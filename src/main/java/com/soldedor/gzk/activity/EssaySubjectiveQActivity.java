/*
 * Hosts a subjective essay paper, one question per page, and drives its network flow. onCreate
 * reads the ids and calls request(): with no exam id it first creates an exam, stores the returned
 * id and re-enters request(), then loads the paper and the saved answers before bindView picks the
 * starting question and installs the page adapter. mCurPosition is the shared cursor that getQid,
 * the adapter, replaceQuestion and the card dialog all read. Page fragments call back into submit,
 * redo, nextQuestion and the toolbar setters. Answers are kept in mPaperAnswer and local drafts in
 * EssayAnswerDao, keyed by paper and question id.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.gzk.bean.Mark;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.ESSubmitSuccessDialog;
import com.soldedor.gzk.dialog.GzkEssaySubjectiveCardDialog;
import com.soldedor.gzk.dialog.GzkEssaySubjectiveTypeDialog;
import com.soldedor.gzk.fragment.EssaySubFragment;
import com.soldedor.gzk.fragment.EssaySubQuestionFragment;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.StatusBarUtils;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.FakeBoldSpan;
import com.soldedor.gzk.view.FragmentContainerLayout;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.module.databinding.ActivityEssaySubjectiveQBinding;
import com.soldedor.sac.utils.GsonUtil;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class EssaySubjectiveQActivity extends GzkResourceBaseActivity {
    /**
     * Prefix of the MMKV key for the last viewed question, suffixed with the exam id, e.g. exam 42
     * uses ESSAY_LAST_POSITION_42.
     */
    private static final String ESSAY_LAST_POSITION = "ESSAY_LAST_POSITION_";

    private ActivityEssaySubjectiveQBinding activityBinding;
    private int mResourceId;
    private int mExamId;
    private int mPaperId;
    private int mQid;
    private EssayPaper mPaper;
    private EssayPaperAnswer mPaperAnswer;
    private int mToolbarColor;
    /**
     * Stays -1 until bindView picks a question; putLastPosition skips saving while it is -1.
     */
    private int mCurPosition = -1;

    public static void launch(Context context, int resourceId, int examId, int paperId) {
        Intent intent = new Intent(context, EssaySubjectiveQActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("examId", examId);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    /**
     * Passing qid opens single-question mode, in which bindView trims the paper to that question.
     */
    public static void launch(Context context, int resourceId, int examId, int paperId, int qid) {
        Intent intent = new Intent(context, EssaySubjectiveQActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("examId", examId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("qid", qid);
        context.startActivity(intent);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mResourceId = intent.getIntExtra("resourceId", 0);
        mExamId = intent.getIntExtra("examId", 0);
        mPaperId = intent.getIntExtra("paperId", 0);
        mQid = intent.getIntExtra("qid", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activityBinding = ActivityEssaySubjectiveQBinding.inflate(getLayoutInflater());
        setStatusBarWithKeyboard(activityBinding.toolBar);
        setContentView(activityBinding.getRoot());
        activityBinding.ivBack.setOnClickListener((view) -> {
            hideKeyboard();
            finish();
        });
        handleIntent();
        request();
    }

    /**
     * Applies the colour only when it changes; mToolbarColor starts at 0, so the first non-zero
     * colour is always applied.
     */
    public void setToolbarColor(int toolbarColor) {
        if (mToolbarColor != toolbarColor) {
            this.mToolbarColor = toolbarColor;
            activityBinding.toolBar.setBackgroundColor(toolbarColor);
            StatusBarUtils.setStatusBarFullscreen(this, toolbarColor, true);
        }
    }

    /**
     * Paper type gets a gray bar and shows the download button; learning mode hides the settings
     * button.
     */
    public void setToolbar(boolean isAppType, boolean isLearningMode) {
        setToolbarColor(Color.parseColor(isAppType ? "#FFFFFF" : "#F0F0F2"));
        activityBinding.downLoadBtn.setVisibility(isAppType ? View.GONE : View.VISIBLE);
        activityBinding.settingBtn.setVisibility(isLearningMode ? View.GONE : View.VISIBLE);
    }

    private void request() {
        // An exam id of 0 or less means none exists yet, so one is created first; requestNewPaper
        // then calls back here with the new id.
        if (mExamId <= 0) {
            requestNewPaper();
        } else {
            requestQuestions();
        }
    }

    private void requestQuestions() {
        API.getEssayPaper(this, mPaperId, result -> {
            mPaper = result;
            requestAnswer(true);
            return null;
        });
    }

    /**
     * isFirst true is the initial load and builds the pages. false follows a submit: the refreshed
     * answers decide whether the whole paper is finished before the success feedback is shown.
     */
    public void requestAnswer(boolean isFirst) {
        API.getEssayPaperAnswer(this, mExamId, result -> {
            mPaperAnswer = result;
            if (isFirst) {
                bindView();
            } else {
                if (isAllSubmit()) {
                    requestComponentFinish(mExamId);
                }
                showSubmitSuccessDialog();
            }
            return null;
        });
    }

    private void requestNewPaper() {
        API.requestEssayNewPaper(this, mPaperId, mResourceId, (result) -> {
            mExamId = result.exam_id;
            request();
            return null;
        });
    }

    /**
     * Logs the finish event with the resource id as a string before reporting completion.
     */
    public void requestComponentFinish(int examId) {
        MobEvent.get(GzkEvents.class).onBulkComponentFinish(mResourceId + "", "essay_paper");
        API.componentFinish(this, mResourceId, examId + "", () -> null);
    }

    private void requestComponentClear() {
        API.componentClear(this, mResourceId, () -> null);
    }

    /**
     * Clears the current question's answer on the server, then drops the local draft and the
     * cached answer so replaceQuestion rebuilds the page unanswered, and reports the resource as
     * no longer complete.
     */
    public void redo() {
        int qid = getQid();
        API.essaySaveAnswer(this, mExamId, qid, null, null, 0, () -> {
            EssayAnswerDao dao = new EssayAnswerDao();
            dao.delete(mPaperId, qid);
            dao.close();
            EssayPaperAnswer.Answer answer = getAnswerByQid(qid);
            mPaperAnswer.answers.remove(answer);
            replaceQuestion();
            requestComponentClear();
            return null;
        });
    }

    /**
     * Attaches the locally stored marks for this question as JSON, or an empty string when the DAO
     * returns none, and re-fetches all answers once the server call completes.
     */
    public void submit(String content) {
        int qid = getQid();
        EssayAnswerDao dao = new EssayAnswerDao();
        List<Mark> marks = dao.getMarks(mPaperId, qid, 0);
        String markExt = marks != null ? GsonUtil.arrayToJson(marks) : "";
        dao.close();
        API.essaySaveAnswer(this, mExamId, qid, content, markExt, 0, () -> {
            requestAnswer(false);
            return null;
        });
    }


    /**
     * The local draft is deleted once the answer is on the server. A question_score of 0 gets a
     * brief toast, otherwise the success dialog is shown; both paths end by rebuilding the current
     * page with the submitted answer.
     */
    private void showSubmitSuccessDialog() {
        EssayAnswerDao dao = new EssayAnswerDao();
        dao.delete(mPaperId, getQid());
        dao.close();
        if (getAnswerByQid(getQid()).question_score == 0) {
            ToastUtils.toast(this, "交卷成功");
            replaceQuestion();
        } else {
            new ESSubmitSuccessDialog(this, this::replaceQuestion).show();
        }
    }

    private void bindView() {
        int index;
        // In single-question mode the paper is cut down to that question at index 0, and if the id
        // is not in the paper nothing is bound. Otherwise the first unanswered question is shown,
        // or, when all are answered, the last stored position.
        if (mQid > 0) {
            index = removeOtherQuestion(mQid);
            if (index == -1) {
                return;
            }
        } else {
            index = getFirstUnSubmitPosition();
            if (index == -1) {
                index = getLastPosition();
            }
        }
        mCurPosition = index;
        activityBinding.downLoadBtn.setOnClickListener((view) -> onClickDownLoad());
        activityBinding.cardBtn.setOnClickListener((view) -> onClickCard());
        activityBinding.settingBtn.setOnClickListener((view) -> onClickSetting());

        FragmentContainerLayout.Adapter adapter = new FragmentContainerLayout.Adapter(getSupportFragmentManager()) {

            // Builds the page from mCurPosition, not from position, so callers set mCurPosition
            // before moving the container.
            @Override
            protected Fragment createFragment(int position) {
                return EssaySubFragment.newInstance(mResourceId, mExamId, mPaperId,
                        mPaper.questions.get(mCurPosition),
                        mPaper.materials.get(mCurPosition),
                        getAnswerByQid(getQid()),
                        mCurPosition + 1 == getQuestionCount(),
                        mQid > 0);
            }

            @Override
            protected int getItemCount() {
                return getQuestionCount();
            }
        };
        // On every page change the counter is updated, and the download button shows only when
        // that question has a pdf.
        adapter.setCallback((position, itemCount) -> {
            setProgress(position, getQuestionCount());
            EssayPaper.Question question = mPaper.questions.get(position);
            activityBinding.downLoadBtn.setVisibility(TextUtils.isEmpty(question.pdf) ? View.GONE : View.VISIBLE);
        });
        activityBinding.fragmentContainerView.setAdapter(adapter, index);
    }

    private void onClickDownLoad() {
    }

    /**
     * Each entry is 0 for unanswered or 1 for answered, plus 2 for the current question, e.g. an
     * answered current question is 3; picking one calls switchQuestion.
     */
    private void onClickCard() {
        hideKeyboard();
        List<Integer> states = new ArrayList<>();
        for (int i = 0, n = getQuestionCount(); i < n; i++) {
            int state = getAnswerByQid(mPaper.questions.get(i).id) == null ? 0 : 1;
            if (mCurPosition == i) {
                state += 2;
            }
            states.add(state);
        }
        new GzkEssaySubjectiveCardDialog(this, states, this::switchQuestion).show();
    }

    private void onClickSetting() {
        // Turning the red point off is persisted, so setSettingRedPoint keeps it hidden
        // afterwards.
        MMKV.defaultMMKV().putBoolean("ESSAY_SUBJECTIVE_SETTING_RED_POINT", false);
        activityBinding.redPoint.setVisibility(View.GONE);
        new GzkEssaySubjectiveTypeDialog(this, new GzkEssaySubjectiveTypeDialog.Callback() {
            @Override
            public void onChoseAppType() {
                EssaySubQuestionFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.choseAppType();
                }
            }

            @Override
            public void onChosePaperType() {
                EssaySubQuestionFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.chosePaperType();
                }
            }

            // Resolves the page at mCurPosition; anything that is not an EssaySubFragment yields
            // null, and the choice is ignored.
            private EssaySubQuestionFragment getFragment() {
                Fragment fragment = activityBinding.fragmentContainerView.getFragment(mCurPosition);
                return (fragment instanceof EssaySubFragment) ? ((EssaySubFragment) fragment).getQuestionFragment() : null;
            }
        }).show();
    }

    public void setSettingRedPoint() {
        // Defaults to true, so the point shows until onClickSetting has stored false.
        boolean visible = MMKV.defaultMMKV().getBoolean("ESSAY_SUBJECTIVE_SETTING_RED_POINT", true);
        activityBinding.redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            activityBinding.redPoint.setBackground(ShapeUtils.createFillShape("#FFFF5353", 3));
        }
    }

    private void hideKeyboard() {
        // Uses the container's own current position rather than mCurPosition.
        int position = activityBinding.fragmentContainerView.getCurPosition();
        EssaySubFragment fragment = (EssaySubFragment) activityBinding.fragmentContainerView.getFragment(position);
        if (fragment != null && fragment.questionFragment != null) {
            fragment.questionFragment.hideKeyboard();
        }
    }

    /**
     * Returns false before the paper loads. An answer with empty text counts as not submitted,
     * because getAnswerByQid returns null for it.
     */
    private boolean isAllSubmit() {
        if (mPaper == null) {
            return false;
        }
        for (EssayPaper.Question question : mPaper.questions) {
            if (getAnswerByQid(question.id) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps questions and materials as parallel lists: the material at the matched index is kept
     * with its question. If no question matches, both lists end up empty and -1 is returned.
     */
    private int removeOtherQuestion(int qid) {
        if (mPaper == null) {
            return -1;
        }
        EssayPaper.Question selQuestion = null;
        String selMaterial = null;
        for (int i = 0; i < mPaper.questions.size(); i++) {
            EssayPaper.Question curQuestion = mPaper.questions.get(i);
            if (curQuestion.id == qid) {
                selQuestion = curQuestion;
                selMaterial = mPaper.materials.get(i);
                break;
            }
        }
        mPaper.questions.clear();
        mPaper.materials.clear();
        if (selQuestion != null) {
            mPaper.questions.add(selQuestion);
            mPaper.materials.add(selMaterial);
            return 0;
        } else {
            return -1;
        }
    }

    private int getFirstUnSubmitPosition() {
        if (mPaper == null) {
            return -1;
        }
        for (int i = 0; i < mPaper.questions.size(); i++) {
            if (getAnswerByQid(mPaper.questions.get(i).id) == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first answer with a matching question_id but reports it as missing when its answer
     * text is empty, so blank entries read as unanswered everywhere.
     */
    private EssayPaperAnswer.Answer getAnswerByQid(int qid) {
        if (mPaperAnswer == null) {
            return null;
        }
        EssayPaperAnswer.Answer ans = null;
        for (EssayPaperAnswer.Answer answer : mPaperAnswer.answers) {
            if (answer.question_id == qid) {
                ans = answer;
                break;
            }
        }
        if (ans != null && !TextUtils.isEmpty(ans.answer)) {
            return ans;
        }
        return null;
    }

    /**
     * Returns 0 before the paper loads; otherwise mCurPosition must already be a valid index.
     */
    private int getQid() {
        if (mPaper == null) {
            return 0;
        }
        return mPaper.questions.get(mCurPosition).id;
    }

    private int getLastPosition() {
        // Defaults to 0, the first question, when nothing was stored for this exam.
        return MMKV.defaultMMKV().getInt(ESSAY_LAST_POSITION + mExamId, 0);

    }

    private void putLastPosition() {
        // Nothing is stored until bindView has chosen a position, nor in single-question mode.
        if (mCurPosition == -1 || mQid > 0) {
            return;
        }
        MMKV.defaultMMKV().putInt(ESSAY_LAST_POSITION + mExamId, mCurPosition);

    }

    private int getQuestionCount() {
        return mPaper == null ? 0 : mPaper.questions.size();
    }

    /**
     * Selecting the current index does nothing. mCurPosition is set before setCurPosition because
     * createFragment reads it, and reaching the final index shows a last-question toast.
     */
    public void switchQuestion(int index) {
        if (mCurPosition == index) {
            return;
        }
        mCurPosition = index;
        int questionCount = getQuestionCount();
        activityBinding.fragmentContainerView.setCurPosition(index);
        if (mCurPosition + 1 == questionCount) {
            ToastUtils.toast(this, "当前是最后一题");
        }
    }


    /**
     * Builds text like 3/5 for position 2 of 5. Only the one-based number gets the 18dp size and
     * fake bold, because both spans are set before the slash and count are appended.
     */
    private void setProgress(int position, int count) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        FakeBoldSpan fakeBoldSpan = new FakeBoldSpan();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(position + 1));
        builder.setSpan(sizeSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(fakeBoldSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("/").append(String.valueOf(count));
        activityBinding.tvNum.setText(builder);

    }

    /**
     * Reuses the existing page fragment, giving it fresh answer data and the same last-question
     * and single-mode flags that createFragment passes.
     */
    private void replaceQuestion() {
        EssaySubFragment fragment = (EssaySubFragment) activityBinding.fragmentContainerView.getFragment(mCurPosition);
        fragment.reset(mExamId, mPaperId,
                mPaper.questions.get(mCurPosition),
                mPaper.materials.get(mCurPosition),
                getAnswerByQid(getQid()), mCurPosition + 1 == getQuestionCount(), mQid > 0);
    }

    /**
     * Advances by one from mCurPosition through switchQuestion.
     */
    public void nextQuestion() {
        switchQuestion(mCurPosition + 1);
    }

    public int[] getSettingPosition() {
        return Utils.getWindowLocation(activityBinding.settingBtn);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The position is stored on every stop, so reopening the same exam resumes there once all
        // questions are answered.
        putLastPosition();
        hideKeyboard();
    }
}
