/*
 * Shows the analysis of one question of an essay paper, switching one container between an
 * analysis fragment and a material fragment. The paper and answer either come in the intent, or
 * are fetched in order: the answer by exam id first, then the paper by paper id, and the view is
 * bound after that. While the current question's answer has a nonzero question_score and is not
 * yet marked, a score dialog is shown and the answer is polled every 5 seconds on the main thread.
 * Once marked, the answer is sent to the fragments with the "answer" command and the dialog is
 * closed. Redo clears the component on the server, deletes the local answers for the paper and
 * reopens the answering screen at the same question.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.EssayPaperAnswer;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.dialog.EssayScoreDialog;
import com.soldedor.gzk.fragment.EssayAnalysisFragment;
import com.soldedor.gzk.fragment.EssayMaterialFragment;
import com.soldedor.gzk.net.API;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityEssayAnalysisBinding;
import com.soldedor.sac.module.databinding.DialogEssayRedoBinding;

import java.util.List;

public class EssayAnalysisActivity extends BaseActivity {

    private ActivityEssayAnalysisBinding binding;
    /**
     * Bound to the main looper, so each poll runs on the UI thread; onDestroy removes any poll
     * still pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mResourceId;
    private int mExamId;
    private int mPaperId;
    /**
     * Zero-based index into both mPaper.questions and mPaper.materials.
     */
    private int mPosition;
    private EssayPaper mPaper;
    private EssayPaperAnswer mPaperAnswer;
    /**
     * Answer entry for the question at mPosition, or null when none matches.
     */
    private EssayPaperAnswer.Answer mAnswer;
    /**
     * Page currently shown; set only by replaceFragment, and null until the first bind.
     */
    private Page mPage;
    private EssayMaterialFragment mEssayMaterialFragment;
    private EssayAnalysisFragment mEssayAnalysisFragment;
    private EssayScoreDialog essayScoreDialog;

    /**
     * Passes null paper and answer, so the new instance fetches both in onCreate.
     */
    public static void launch(Context context, int resourceId, int examId, int paperId, int position) {
        launch(context, resourceId, examId, paperId, position, null, null);
    }

    public static void launch(Context context, int resourceId, int examId, int paperId, int position, EssayPaper paper, EssayPaperAnswer answer) {
        Intent starter = new Intent(context, EssayAnalysisActivity.class);
        starter.putExtra("resource_id", resourceId);
        starter.putExtra("exam_id", examId);
        starter.putExtra("paper_id", paperId);
        starter.putExtra("position", position);
        starter.putExtra("paper", paper);
        starter.putExtra("answer", answer);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEssayAnalysisBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);
        setContentView(binding.getRoot());

        handleIntent();
        // Network loading is skipped only when both are present; if either is missing, both are
        // fetched, because requestAnswer(true) chains into requestQuestion.
        if (mPaper == null || mPaperAnswer == null) {
            requestAnswer(true);
        } else {
            // getAnswer reads mPaper and mPosition, so it must run after handleIntent.
            mAnswer = getAnswer();
            bindView();
        }
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mResourceId = intent.getIntExtra("resource_id", 0);
        mExamId = intent.getIntExtra("exam_id", 0);
        mPaperId = intent.getIntExtra("paper_id", 0);
        mPosition = intent.getIntExtra("position", 0);
        mPaper = intent.getParcelableExtra("paper");
        mPaperAnswer = intent.getParcelableExtra("answer");
    }

    private void bindView() {
        binding.ivClose.setOnClickListener(v -> {
            finish();
        });

        binding.tvRedo.setOnClickListener(v -> {
            onClickRedo();
        });
        binding.tvNextQuestion.setOnClickListener(v -> {
            onClickNextQuestion();
        });
        binding.lvSwitch.setOnClickListener(v -> {
            onClickSwitch();
        });

        int numberQuestion = mPaper.questions.size();
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(String.valueOf(mPosition + 1));
        // The grey span covers only the current number: at index 2 of 5 questions the text is
        // "3/5" with "3" in #646464.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("/").append(String.valueOf(numberQuestion));
        binding.tvPosition.setText(text);
        binding.tvNextQuestion.setVisibility(numberQuestion == 1 ? View.GONE : View.VISIBLE);
        // On the last question the button steps back: with 5 questions and mPosition 4 it reads
        // "上一题", and onClickNextQuestion moves to index 3.
        binding.tvNextQuestion.setText(mPosition >= numberQuestion - 1 ? "上一题" : "下一题");

        // Materials are indexed by the same position as questions, so the list needs at least
        // mPosition + 1 entries.
        mEssayMaterialFragment = EssayMaterialFragment.newInstance(mPaper.materials.get(mPosition));
        mEssayAnalysisFragment = EssayAnalysisFragment.newInstance(mPaper.questions.get(mPosition), mAnswer);
        // Only the analysis fragment is added now; the material fragment is added the first time
        // the user switches.
        replaceFragment(mEssayAnalysisFragment, Page.ANALYSIS);
    }

    private void onClickRedo() {
        BaseDialog baseDialog = new BaseDialog(this);
        DialogEssayRedoBinding dialogEssayRedoBinding = DialogEssayRedoBinding.inflate(baseDialog.getLayoutInflater());
        baseDialog.setContentView(dialogEssayRedoBinding.getRoot());
        dialogEssayRedoBinding.tvUnRedo.setOnClickListener(v -> {
            baseDialog.dismiss();
        });

        dialogEssayRedoBinding.tvSure.setOnClickListener(v -> {
            baseDialog.dismiss();
            requestComponentClear();
        });

        baseDialog.show();
    }

    private void requestComponentClear() {
        // Local answers are deleted only inside the callback given to componentClear, after the
        // server call.
        API.componentClear(this, mResourceId, () -> {
            EssayAnswerDao dao = new EssayAnswerDao();
            dao.deleteByPaperId(mPaperId);
            dao.close();

            // Reopens the answering screen with the loaded paper at the same question index.
            EssayAnswerActivity.launchByData(this, mResourceId, mPaper, mPosition);
            finish();
            return null;
        });
    }

    private void onClickSwitch() {
        if (mPage == Page.MATERIAL) {
            replaceFragment(mEssayAnalysisFragment, Page.ANALYSIS);
            // The label names the page the next tap will show.
            binding.tvSwitch.setText("材料");
        } else if (mPage == Page.ANALYSIS) {//显示材料模式
            replaceFragment(mEssayMaterialFragment, Page.MATERIAL);
            binding.tvSwitch.setText("问题");
        }
    }

    private void onClickNextQuestion() {
        int numberQuestion = mPaper.questions.size();
        if (mPosition < numberQuestion - 1) {
            mPosition++;
        } else {
            mPosition--;
        }
        // Relaunches with ids only, so the new instance fetches the paper and answer again.
        EssayAnalysisActivity.launch(this, mResourceId, mExamId, mPaperId, mPosition);
        finish();
    }

    /**
     * Hides every other fragment in the manager, then shows the target if it is already added, or
     * adds it otherwise. Each fragment is added once and kept, so its state survives switching.
     */
    private void replaceFragment(Fragment fragment, Page page) {
        FragmentManager menu = getSupportFragmentManager();
        FragmentTransaction transaction = menu.beginTransaction();

        boolean isAdd = false;
        List<Fragment> list = menu.getFragments();
        for (Fragment f : list) {
            if (f != fragment) {
                transaction.hide(f);
            } else {
                isAdd = true;
            }
        }

        if (isAdd) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container_view, fragment);
        }
        transaction.commit();
        mPage = page;
    }

    private void loopPoints() {
        // Schedules a single delayed poll; another is scheduled only when requestAnswer finds the
        // answer still unmarked.
        handler.postDelayed(action, 5000);
    }

    /**
     * Kept in a field so onDestroy can remove this same instance from the handler.
     */
    Runnable action = () -> {
        requestAnswer(false);
    };

    private void showEssayScoreDialog() {
        essayScoreDialog = new EssayScoreDialog(this);
        // A dismiss by the user tells the fragments to show the score; when the result arrives,
        // the listener is cleared first so that path sends "answer" instead.
        essayScoreDialog.setOnDismissListener(dialog -> {
            sendCmd2Fragment("make_essay_score_visible", null);
        });
        essayScoreDialog.show();
    }

    /**
     * isFirst is true only for the initial load, which chains into the paper fetch; polls pass
     * false.
     */
    private void requestAnswer(boolean isFirst) {
        API.getEssayPaperAnswer(this, mExamId, paperAnswer -> {
            mPaperAnswer = paperAnswer;
            if (isFirst) {
                requestQuestion();
            } else {
                // mPaper is set by the time a poll returns, because polling starts only from
                // requestQuestion. If no answer matches, no further poll is scheduled.
                mAnswer = getAnswer();
                if (mAnswer != null) {
                    if (mAnswer.is_mark == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", mAnswer);
                        sendCmd2Fragment("answer", bundle);

                        if (essayScoreDialog != null && essayScoreDialog.isShowing()) {
                            essayScoreDialog.setOnDismissListener(null);
                            // The dialog is checked again inside the callback because it may have
                            // been closed before the callback runs.
                            essayScoreDialog.onGetResult(() -> {
                                if (essayScoreDialog != null && essayScoreDialog.isShowing()) {
                                    essayScoreDialog.dismiss();
                                }
                            });
                        }
                    } else {
                        loopPoints();
                    }
                }
            }
            return null;
        });
    }

    private void requestQuestion() {
        API.getEssayPaper(this, mPaperId, paper -> {
            mPaper = paper;

            mAnswer = getAnswer();

            bindView();
            if (mAnswer == null) {
                return null;
            }
            // A zero question_score means no dialog and no polling.
            if (mAnswer.question_score == 0) {
                return null;
            }
            // Already marked answers are only bound; polling and the dialog start only for
            // unmarked ones.
            if (mAnswer.is_mark != 1) {
                loopPoints();
                showEssayScoreDialog();
            }
            return null;
        });
    }

    /**
     * Returns the first answer whose question_id equals the id of the question at mPosition. It
     * returns null when there is no answer data or no match. mPaper must be set before this is
     * called.
     */
    private EssayPaperAnswer.Answer getAnswer() {
        if (mPaperAnswer == null) {
            return null;
        }
        if (mPaperAnswer.answers == null) {
            return null;
        }
        int id = mPaper.questions.get(mPosition).id;
        for (EssayPaperAnswer.Answer temp : mPaperAnswer.answers) {
            if (temp.question_id == id) {
                return temp;
            }
        }
        return null;
    }

    private enum Page {
        ANALYSIS, MATERIAL
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(action);
        if (essayScoreDialog != null && essayScoreDialog.isShowing()) {
            essayScoreDialog.dismiss();
        }
    }
}
