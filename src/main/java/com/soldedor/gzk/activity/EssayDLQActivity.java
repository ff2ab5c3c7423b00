/*
 * Runs a paged essay exercise in which each saved answer is a list of start/end index ranges.
 * Loading is a chain. With no exam id a new exam is created first, then the paper's questions are
 * fetched, then the saved answers, and only then is the fragment container built. It opens at the
 * first question without an answer or, when all have one, at the position remembered for this
 * exam. A successful save updates the in-memory answers, refreshes the current fragment, and
 * deletes the local stored answer for that question. Once every question has an answer, the
 * component is reported finished. The current position is persisted per exam whenever the screen
 * stops.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.Fragment;

import com.soldedor.gzk.bean.EssayDLAnswers;
import com.soldedor.gzk.bean.EssayDLPaper;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.GzkEssaySubjectiveCardDialog;
import com.soldedor.gzk.fragment.EssayDLFragment;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.gzk.view.FakeBoldSpan;
import com.soldedor.gzk.view.FragmentContainerLayout;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.module.databinding.ActivityEssayDrawLineQBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EssayDLQActivity extends GzkResourceBaseActivity {
    private ActivityEssayDrawLineQBinding binding;
    /**
     * Prefix for MMKV keys. The exam id is appended to it, giving one stored position per exam.
     */
    private static final String ESSAY_DL_LAST_POSITION = "ESSAY_DL_LAST_POSITION_";

    /**
     * Null until requestPaper's callback sets it. Every method below except getItemCount assumes
     * it is loaded.
     */
    private List<EssayDLPaper.Question> mQuestions;
    /**
     * May be null or empty until answers load or the first save succeeds.
     */
    private List<EssayDLAnswers.Answer> mAnswers;

    private int mResourceId;
    private int mPaperId;
    private int mExamId;

    public static void launch(Context context, int resourceId, int paperId, int examId) {
        Intent intent = new Intent(context, EssayDLQActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("examId", examId);

        context.startActivity(intent);
    }

    private void handleIntent() {
        Intent intent = getIntent();

        mResourceId = intent.getIntExtra("resourceId", 0);
        mPaperId = intent.getIntExtra("paperId", 0);
        mExamId = intent.getIntExtra("examId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEssayDrawLineQBinding.inflate(getLayoutInflater());
        setStatusBar(binding.toolBar);

        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> finish());

        handleIntent();
        request();
    }

    private void request() {
        // An exam id of zero or below means no exam exists yet, so one is created and its id
        // stored before the paper is fetched.
        if (mExamId <= 0) {
            requestNewPaper();
        } else {
            requestPaper();
        }
    }

    private void requestNewPaper() {
        API.essayDLNewPaper(this, mPaperId, mResourceId, paper -> {
            mExamId = paper.exam_id;
            requestPaper();

            return null;
        });
    }

    private void requestPaper() {
        // The paper is fetched by paper id and the answers afterwards by exam id. bindView runs
        // only at the end of this chain because it needs both lists.
        API.essayDrawLinePaper(this, mPaperId, paper -> {
            mQuestions = paper.questions;
            requestAnswers();

            return null;
        });
    }

    private void requestAnswers() {
        API.essayDrawLineAnswers(this, mExamId, answers -> {
            mAnswers = answers.answers;
            bindView();

            return null;
        });
    }

    public void nextQuestion() {
        // Does nothing when already on the last question.
        int curItem = binding.fragmentContainerLayout.getCurPosition();
        if (curItem == mQuestions.size() - 1) {
            return;
        }

        initQuestion(curItem + 1);
    }

    private void bindView() {
        // Returns -1 only when every question has a non-empty answer; the stored position,
        // defaulting to 0, is then used instead.
        int curItem = getFirstUnSubmitPosition();
        if (curItem == -1) {
            curItem = getLastPosition();
        }

        binding.ivCard.setOnClickListener(v -> onClickCard());

        setProgress(curItem, mQuestions.size());

        binding.fragmentContainerLayout.setAdapter(new FragmentContainerLayout.Adapter(getSupportFragmentManager()) {
            @Override
            protected Fragment createFragment(int position) {
                final EssayDLPaper.Question question = mQuestions.get(position);
                final EssayDLAnswers.Answer answer = getAnswerByQid(question.id);
                // The last flag is true only for the final position, for example position 9 of 10
                // questions.
                return EssayDLFragment.newInstance(mResourceId, mPaperId, question, answer, position == getItemCount() - 1);
            }

            @Override
            protected int getItemCount() {
                return mQuestions == null ? 0 : mQuestions.size();
            }
        }, curItem);
    }

    private int getLastPosition() {
        return MMKV.defaultMMKV().getInt(ESSAY_DL_LAST_POSITION + mExamId, 0);
    }

    private void putLastPosition() {
        // Stored under the current exam id. onStop calls it, so the latest page is remembered each
        // time the screen stops.
        MMKV.defaultMMKV().putInt(ESSAY_DL_LAST_POSITION + mExamId, binding.fragmentContainerLayout.getCurPosition());
    }

    private int getFirstUnSubmitPosition() {
        // With no answers at all, question 0 is the first unanswered one.
        if (mAnswers == null || mAnswers.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mQuestions.size(); i++) {
            final EssayDLPaper.Question question = mQuestions.get(i);
            final EssayDLAnswers.Answer answer = getAnswerByQid(question.id);
            // A question counts as unsubmitted when it has no entry, a null range list, or an
            // empty one.
            if (answer == null || answer.answer == null || answer.answer.size() <= 0) {
                return i;
            }
        }

        return -1;
    }

    private void onClickCard() {
        List<Integer> states = new ArrayList<>();
        for (int i = 0; i < mQuestions.size(); i++) {
            final EssayDLPaper.Question question = mQuestions.get(i);
            // State codes: 0 means no answer entry and 1 means an entry exists, with 2 added for
            // the current question. A current answered question is therefore 3. Here any entry
            // counts, even one with an empty range list.
            int state = getAnswerByQid(question.id) == null ? 0 : 1;
            if (binding.fragmentContainerLayout.getCurPosition() == i) {
                state += 2;
            }
            states.add(state);
        }

        // The dialog receives initQuestion as its callback, so picking a cell jumps straight to
        // that question.
        new GzkEssaySubjectiveCardDialog(this, states, this::initQuestion).show();
    }

    /**
     * Linear scan that skips null entries and returns the first answer whose question id matches,
     * or null.
     */
    private EssayDLAnswers.Answer getAnswerByQid(int qid) {
        if (mAnswers == null || mAnswers.size() == 0) {
            return null;
        }

        for (int i = 0; i < mAnswers.size(); i++) {
            final EssayDLAnswers.Answer answer = mAnswers.get(i);
            if (answer == null) {
                continue;
            }

            if (answer.question_id == qid) {
                return answer;
            }
        }

        return null;
    }

    private void initQuestion(int position) {
        // Selecting the current position again is ignored, so neither the progress nor the toast
        // is redone.
        if (binding.fragmentContainerLayout.getCurPosition() == position) {
            return;
        }

        binding.fragmentContainerLayout.setCurPosition(position);

        setProgress(position, mQuestions.size());

        // Shows a toast when the chosen question is the final one.
        if (position + 1 == mQuestions.size()) {
            ToastUtils.toast(this, "当前是最后一题");
        }
    }

    private void setProgress(int curIndex, int allNum) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        FakeBoldSpan boldSpan = new FakeBoldSpan();

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // The shown number is one-based. For example, index 4 of 10 shows "5/10", with "5" at 18
        // dp and fake-bold.
        builder.append(String.valueOf(curIndex + 1));

        builder.setSpan(sizeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("/").append(String.valueOf(allNum));
        binding.tvNum.setText(builder);
    }

    /**
     * The answer is a JSON string of ranges. The local list, the fragment and the stored answer
     * change only inside the success callback of the server save.
     */
    public void save(int qid, String answer) {
        API.essayDLSave(this, mExamId, qid, answer, () -> {
            // For example, "[[3,8],[12,20]]" becomes the ranges (3,8) and (12,20). Malformed JSON
            // is rethrown as a RuntimeException from inside this callback.
            EssayDLAnswers.Answer answer1 = new EssayDLAnswers.Answer(qid, getRanges(answer));
            if (mAnswers == null) {
                mAnswers = new ArrayList<>();
            }
            EssayDLAnswers.Answer old = getAnswerByQid(qid);
            if (old != null) {
                // An existing answer is replaced in place and a new one is appended. The list size
                // therefore counts answered questions, which the completion check below relies on.
                mAnswers.set(mAnswers.indexOf(old), answer1);
            } else {
                mAnswers.add(answer1);
            }

            int curItem = binding.fragmentContainerLayout.getCurPosition();
            // Fragments all come from createFragment, so the one at the current position is an
            // EssayDLFragment.
            EssayDLFragment fragment = (EssayDLFragment) binding.fragmentContainerLayout.getFragment(curItem);
            fragment.showAnswer(answer1);

            // Completion is reported whenever the answer count equals the question count. Because
            // replacement keeps the size, re-saving after all answers are in reports it again.
            if (mAnswers.size() == mQuestions.size()) {
                requestComponentFinish();
            }

            EssayAnswerDao dao = new EssayAnswerDao();
            dao.delete(mPaperId, qid);
            dao.close();

            return null;
        });
    }

    /**
     * Each element of the outer array must be a two-int array holding a range's start and end.
     */
    private List<EssayDLAnswers.Range> getRanges(String answer) {
        try {
            JSONArray array = new JSONArray(answer);
            List<EssayDLAnswers.Range> ranges = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                JSONArray array1 = array.getJSONArray(i);

                ranges.add(new EssayDLAnswers.Range(array1.getInt(0), array1.getInt(1)));
            }

            return ranges;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void requestComponentFinish() {
        // Logs the finish event, then reports completion with the exam id as a string; the server
        // callback ignores its result.
        MobEvent.get(GzkEvents.class).onBulkComponentFinish(mResourceId + "", "mark_paper");

        API.componentFinish(this, mResourceId, mExamId + "", () -> null);
    }

    @Override
    protected void onStop() {
        super.onStop();

        putLastPosition();
    }
}
