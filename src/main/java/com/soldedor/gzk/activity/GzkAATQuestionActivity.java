/*
 * Shows a set of questions in a ViewPager2 in three modes (0, 1 or 2, taken from launch extras),
 * either for answering or as a read-only report. Questions are fetched from the server first.
 * Saved answers are then merged into them: from the local DAO while answering, or from the
 * server's answer list for a report. bindView then builds the pager, the optional timer and the
 * guide. Fragments report back through onReceiveFragmentCmd. The activity keeps the timer seconds,
 * the correct-answer streak and the draft dialogs. QuestionAdapter owns the question list, whose
 * myAnswer and use_seconds fields are later saved locally or submitted; a successful submit
 * deletes the local copy and opens a result screen.
 */
package com.soldedor.gzk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldedor.gzk.bean.AATQuestion;
import com.soldedor.gzk.bean.AATQuestions;
import com.soldedor.gzk.bean.GzkAATQuestionResult;
import com.soldedor.gzk.dao.GzkAATQuestionResultDao;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.dialog.CommonSaveDialog;
import com.soldedor.gzk.dialog.GzkAATCardDialog;
import com.soldedor.gzk.dialog.GzkAATQuestionGuide;
import com.soldedor.gzk.fragment.GzkAATCardFragment;
import com.soldedor.gzk.fragment.GzkAATQuestionFragment;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.paper.entry.PaperSubmitAnswer;
import com.soldedor.paper.entry.PaperSubmitInfo;
import com.soldedor.paper.objective.ObjectiveDraftDialog;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.down.DownloadUtils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityGzkAatQuestionBinding;
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding;
import com.soldedor.sac.module.databinding.PopGzkAatAnswerContinuousRightBinding;
import com.soldedor.tk.TiSettingPop;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is driven entirely by the extras written by the static launch helpers and read back
 * in handleIntent.
 */
public class GzkAATQuestionActivity extends GzkResourceBaseActivity {

    private ActivityGzkAatQuestionBinding binding;

    /**
     * fromTK switches the question source, the local storage key and the submit call to the
     * exam-id variants; fromH5 is only forwarded to the TK result screen.
     */
    private boolean fromTK, fromH5;
    /**
     * Either flag set turns the screen into a read-only report: back finishes at once, and no card
     * page or page callback is added.
     */
    private boolean isAnalysis, isExerciseSubmit;
    /**
     * mExamId, not mPaperId, is the local storage key whenever fromTK is set or mMode is 2.
     */
    private int mResourceId, mPaperId, mExamId;
    /**
     * mNodeId is only forwarded to the result screens after a TK or error submit.
     */
    private int mMode, mNodeId; // 0-epl, 1-paper, 2-error
    /**
     * Stays null until bindView runs after the network reply, so click handlers that may fire
     * earlier guard against null.
     */
    private QuestionAdapter questionAdapter;
    /**
     * Count of consecutive correct answers in modes 0 and 2, reset to zero by any wrong answer; it
     * picks the celebration animation.
     */
    private int continuousRightNum;

    /**
     * Indexed by pager position and grown with null slots, so each page keeps its own draft dialog
     * once created.
     */
    private List<ObjectiveDraftDialog> mDraftDialogs;

    /**
     * Page shown first; while answering it is overwritten with the first unfinished question.
     */
    private int mStartPosition;

    /**
     * True only while a tick is scheduled; the page callback reads it to decide whether the time
     * display is shown.
     */
    private boolean isTimeStarted = false;
    /**
     * Elapsed seconds shown in the time display; startTimer seeds it and each tick adds one.
     */
    private int mUseTime;
    private Handler mTimer;
    private Runnable mTimerTask;
    /**
     * key and subject are only forwarded to the TK result screen, and subject also names the
     * export.
     */
    private String key;
    private String subject;// 科目

    /**
     * Opens mode 1 for answering, with questions fetched by paper id.
     */
    public static void launchPaper(Context context, int resourceId, int paperId) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("isAnalysis", false);
        context.startActivity(intent);
    }

    /**
     * Opens a mode 1 report that fetches the saved answers of examId and starts at position.
     */
    public static void launchPaperResult(Context context, int resourceId, int paperId, int examId, int position) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("isAnalysis", true);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Opens mode 0 for answering; isSubmit false keeps it editable.
     */
    public static void launchExercise(Context context, int resourceId, int paperId) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 0);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("isSubmit", false);
        context.startActivity(intent);
    }

    /**
     * Opens mode 2 for answering; questions are fetched by exam id, and answers are stored under
     * the exam id.
     */
    public static void launchError(Context context, int nodeId, int examId) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("exam_id", examId);
        context.startActivity(intent);
    }

    /**
     * Opens a TK session in mode 0 or 1 depending on isEpl; fromTK routes fetching and submitting
     * through the exam-id API calls.
     */
    public static void launchTK(Context context, int nodeId, int examId, boolean isEpl, String key, String subject, boolean fromH5) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", isEpl ? 0 : 1);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("fromTK", true);
        intent.putExtra("fromH5", fromH5);
        intent.putExtra("key", key);
        intent.putExtra("subject", subject);
        context.startActivity(intent);
    }

    /**
     * Both isAnalysis and isSubmit are set, so this report is read-only whichever flag a later
     * check reads.
     */
    public static void launchTKResult(Context context, int examId, int position, String subject) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("exam_id", examId);
        intent.putExtra("isAnalysis", true);
        intent.putExtra("isSubmit", true);
        intent.putExtra("position", position);
        intent.putExtra("fromTK", true);
        intent.putExtra("subject", subject);
        context.startActivity(intent);
    }

    /**
     * Mode 2 report; requestQuestion and the back handler read isAnalysis, while the pager reads
     * isSubmit, so both must be true.
     */
    public static void launchErrorResult(Context context, int examId, int position) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("exam_id", examId);
        intent.putExtra("isAnalysis", true);
        intent.putExtra("isSubmit", true);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Mode 0 report: isSubmit true makes requestQuestion load the server answers for examId.
     */
    public static void launchExerciseResult(Context context, int resourceId, int paperId, int examId) {
        Intent intent = new Intent(context, GzkAATQuestionActivity.class);
        intent.putExtra("mode", 0);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("paper_id", paperId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("isSubmit", true);
        context.startActivity(intent);
    }

    /**
     * Absent extras fall back to 0, false or null, so a bare intent opens mode 0 for answering
     * with every id set to 0.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        mMode = intent.getIntExtra("mode", 0);
        isAnalysis = intent.getBooleanExtra("isAnalysis", false);

        mResourceId = intent.getIntExtra("resource_id", 0);
        mPaperId = intent.getIntExtra("paper_id", 0);
        mExamId = intent.getIntExtra("exam_id", 0);
        mNodeId = intent.getIntExtra("node_id", 0);
        mStartPosition = intent.getIntExtra("position", 0);
        isExerciseSubmit = intent.getBooleanExtra("isSubmit", false);
        fromTK = intent.getBooleanExtra("fromTK", false);
        fromH5 = intent.getBooleanExtra("fromH5", false);
        key = intent.getStringExtra("key");
        subject = intent.getStringExtra("subject");
    }

    /**
     * handleIntent has to run before requestQuestion, because the request picks its API call from
     * the mode and ids it fills in.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGzkAatQuestionBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);

        AppExtensionKt.setOnClickListener2(binding.ivBack, v -> {
            onClickBack();
            return null;
        });

        setContentView(binding.getRoot());

        handleIntent();

        requestQuestion();
    }

    /**
     * Routes to one of two fetches. TK and error sessions load by exam id; the others load by
     * paper id. Each then either merges local answers and binds (answering) or first loads server
     * answers (report).
     */
    private void requestQuestion() {
        if (fromTK || mMode == 2) {
            API.getTKQuestions(this, mExamId, questions -> {
                if (!isAnalysis) {
                    getLocalResult(questions);
                    bindView(questions);
                } else {
                    requestQuestionResult(questions);
                }
                return null;
            });
        } else {
            API.getQuestions(this, mPaperId, questions -> {
                // Mode 1 decides report versus answering by isAnalysis, while mode 0 uses
                // isExerciseSubmit.
                if (mMode == 1) {
                    if (!isAnalysis) {
                        getLocalResult(questions);
                        bindView(questions);
                    } else {
                        requestQuestionResult(questions);
                    }
                } else {
                    if (!isExerciseSubmit) {
                        getLocalResult(questions);
                        bindView(questions);
                    } else {
                        requestQuestionResult(questions);
                    }
                }
                return null;
            });
        }
    }

    /**
     * Fetches the submitted answers of mExamId, removes blank entries from each myAnswer, then
     * merges them into the questions and binds the view.
     */
    private void requestQuestionResult(AATQuestions questions) {
        API.getAnswers(this, mExamId, results -> {
            for (GzkAATQuestionResult result : results.answers) {
                if (result.myAnswer != null && !result.myAnswer.isEmpty()) {
                    List<Integer> emptyPositions = new ArrayList<>();
                    for (int i = 0; i < result.myAnswer.size(); i++) {
                        if (TextUtils.isEmpty(result.myAnswer.get(i))) {
                            emptyPositions.add(i);
                        }
                    }

                    // remove from the end so earlier indices stay valid
                    for (int i = emptyPositions.size() - 1; i >= 0; i--) {
                        // Example: ["A", "", "C", ""] gives emptyPositions [1, 3]; removing index
                        // 3 and then index 1 leaves ["A", "C"]. The cast picks remove(int index)
                        // rather than remove(Object).
                        result.myAnswer.remove((int) emptyPositions.get(i));
                    }
                }
            }

            setQuestionResult(questions, results.answers);
            bindView(questions);
            return null;
        });
    }

    /**
     * Restores answers saved by saveAnswer. The key must match the one used by saveAnswer and
     * deleteQuestionResult.
     */
    private void getLocalResult(AATQuestions questions) {
        if (isAnalysis) {
            return;
        }
        GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
        List<GzkAATQuestionResult> localResults = dao.getByPaperId(fromTK || mMode == 2 ? mExamId : mPaperId);
        // The DAO is closed before merging; the merge only reads the returned list.
        dao.close();
        setQuestionResult(questions, localResults);
    }

    /**
     * For each stored result, copies myAnswer and use_seconds onto the first question with the
     * same id. Results whose ids match no question are ignored. If one id appears twice, the later
     * result wins. A null or empty list leaves the questions untouched.
     */
    private static void setQuestionResult(AATQuestions questions, List<GzkAATQuestionResult> localResults) {
        if (localResults != null && !localResults.isEmpty()) {
            for (GzkAATQuestionResult localResult : localResults) {
                for (AATQuestion question : questions.questions) {
                    if (question.id == localResult.question_id) {
                        question.myAnswer = localResult.myAnswer;
                        question.use_seconds = localResult.use_sec;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Called exactly once per fetch, after answers have been merged, because the pager and the
     * timer seed both read the merged fields.
     */
    private void bindView(AATQuestions questions) {
        initView();

        initViewPager2(questions.questions);

        // Only mode 1 while answering runs the clock. It resumes from the sum of stored
        // use_seconds, e.g. 30 + 45 + 0 gives 75 seconds.
        if (mMode == 1 && !isAnalysis) {
            int useTime = 0;
            for (AATQuestion question : questions.questions) {
                useTime += question.use_seconds;
            }
            startTimer(useTime);
        }

        // The guide waits about two seconds, so showGuide has to cope with the activity being
        // destroyed by then.
        binding.getRoot().postDelayed(this::showGuide, 2050);
    }

    private void initView() {
        AppExtensionKt.setOnClickListener2(binding.ivDraft, v -> {
            onClickDraft();
            return null;
        });

        AppExtensionKt.setOnClickListener2(binding.ivCard, v -> {
            onClickCard();
            return null;
        });

        // Opens the settings popup for the current question and writes the returned favourite
        // state back onto that question object.
        AppExtensionKt.setOnClickListener2(binding.ivSetting, v -> {
            if (questionAdapter == null) return null;
            AATQuestion question = questionAdapter.getQuestion(binding.viewPager.getCurrentItem());
            if (question == null) return null;
            new TiSettingPop(this, "choice", mPaperId, question.id, question.is_fav, isFav -> {
                question.is_fav = isFav;
                return null;
            }).show(v);
            return null;
        });

        // Routes to the report screen with the current question id as a string.
        AppExtensionKt.setOnClickListener2(binding.reportBtn, v -> {
            if (questionAdapter == null) return null;
            AATQuestion question = questionAdapter.getQuestion(binding.viewPager.getCurrentItem());
            if (question == null) return null;
            ARouter.getInstance().build("/module/report")
                    .withString("group", "choice")
                    .withString("target_id", question.id + "")
                    .navigation();
            return null;
        });

        // Export is offered only for TK and error sessions, since it exports by exam id.
        binding.ivExport.setVisibility(fromTK || mMode == 2 ? View.VISIBLE : View.GONE);
        AppExtensionKt.setOnClickListener2(binding.ivExport, v -> {
            onClickExport();
            return null;
        });
    }

    /**
     * Falls back to a fixed default name when subject is null or empty.
     */
    private void onClickExport() {
        String s = "xc";
        if (subject != null && !subject.isEmpty()) {
            s = subject;
        }
        DownloadUtils.exportPaper(this, s, mExamId);
    }

    /**
     * Builds the adapter over the merged questions, chooses the start page, and, unless in report
     * mode, hides toolbar controls on the trailing card page.
     */
    private void initViewPager2(List<AATQuestion> questions) {
        questionAdapter = new QuestionAdapter(this, mMode, mExamId, isAnalysis, isExerciseSubmit, questions);
        binding.viewPager.setAdapter(questionAdapter);

        // While answering, the first question whose isDone is false wins over the position extra;
        // if every question is done, the extra (default 0) stays.
        if (!isAnalysis && !isExerciseSubmit) {
            for (int i = 0; i < questions.size(); i++) {
                AATQuestion question = questions.get(i);
                if (!question.isDone()) {
                    mStartPosition = i;
                    break;
                }
            }
        }

        binding.viewPager.setCurrentItem(mStartPosition);

        // Report mode has no card page and no page callback, so the toolbar keeps the visibility
        // set in initView.
        if ((mMode == 1 && isAnalysis) || (mMode == 0 && isExerciseSubmit) || (mMode == 2 && isExerciseSubmit)) {
            // 答题报告页
            return;
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With 10 questions the adapter has 11 pages; at position 10 the card page is
                // shown, so the text label replaces the card, draft, report and export icons.
                binding.tvCard.setVisibility(position == questionAdapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                binding.ivCard.setVisibility(position != questionAdapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                binding.ivDraft.setVisibility(position != questionAdapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                binding.reportBtn.setVisibility(position != questionAdapter.getItemCount() - 1 ? View.VISIBLE : View.GONE);
                binding.ivExport.setVisibility((!fromTK && mMode != 2) || position == questionAdapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
                // The time display hides on the card page and also whenever the clock is stopped.
                binding.timeContainer.setVisibility(position == questionAdapter.getItemCount() - 1 || !isTimeStarted ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Restarts the clock from useTime seconds. Pending ticks are cleared first, so repeated calls
     * never produce two ticks per second. The same Handler and Runnable are reused so that
     * removeCallbacks can find the queued task.
     */
    private void startTimer(int useTime) {
        mUseTime = useTime;

        binding.tvTime.setText(Utils.formatMinutesSeconds(mUseTime));

        stopTimer(false);

        if (mTimer == null) {
            mTimer = new Handler(Looper.getMainLooper());
        }

        if (mTimerTask == null) {
            mTimerTask = new Runnable() {
                @Override
                public void run() {
                    mUseTime++;
                    binding.tvTime.setText(Utils.formatMinutesSeconds(mUseTime));
                    // Each tick reposts itself on the main looper, so the count runs until
                    // stopTimer removes it.
                    mTimer.postDelayed(this, 1000);
                }
            };
        }

        binding.timeContainer.setVisibility(View.VISIBLE);
        mTimer.postDelayed(mTimerTask, 1000);
        isTimeStarted = true;

        // Tapping the time display pauses both the activity clock and the current fragment's own
        // timing, then shows the pause dialog.
        AppExtensionKt.setOnClickListener2(binding.timeContainer, v -> {
            GzkAATQuestionFragment fragment = questionAdapter.getFragment(binding.viewPager.getCurrentItem());
            if (isTimeStarted) {
                stopTimer(true);
                showPauseTimeDialog();
                if (fragment != null) {
                    fragment.pauseTime();
                }
            }
            return null;
        });
    }

    /**
     * Dismissing the dialog restarts the clock from the mUseTime kept while paused, and resumes
     * the timing of whichever question is current then.
     */
    private void showPauseTimeDialog() {
        API.showPauseTimeDialog(this).setOnDismissListener(dialog1 -> {
            startTimer(mUseTime);
            GzkAATQuestionFragment fragment = questionAdapter.getFragment(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.resumeTime();
            }
        });
    }

    /**
     * Removes any pending tick and clears the flag; passing true keeps the time display visible
     * during a pause.
     */
    private void stopTimer(boolean isStayTimeContainer) {
        if (!isStayTimeContainer) {
            binding.timeContainer.setVisibility(View.GONE);
        }

        if (mTimer != null) {
            mTimer.removeCallbacks(mTimerTask);
        }

        isTimeStarted = false;
    }

    private void showGuide() {
        // Guards against the delayed post from bindView running after the activity has been
        // destroyed.
        if(isDestroyed()){
            return;
        }
        // When the guide completes, the current question fragment shows its own prompt guide.
        GzkAATQuestionGuide questionGuide = new GzkAATQuestionGuide(this, () -> {
            int currentItem = binding.viewPager.getCurrentItem();
            GzkAATQuestionFragment fragment = questionAdapter.getFragment(currentItem);
            if (fragment != null) {
                fragment.showPromptGuide();
            }
        });
        binding.getRoot().post(questionGuide::show);
    }

    /**
     * Report screens just close. While answering, closing saves the answers, asking first if
     * questions remain undone. An empty or missing adapter closes without saving.
     */
    private void onClickBack() {
        if (isAnalysis || isExerciseSubmit) {
            finish();
            return;
        }

        if (questionAdapter == null || questionAdapter.getItemCount() == 0) {
            finish();
            return;
        }

        final int undoCount = questionAdapter.getUndoCount();
        if (undoCount == 0) {
            saveAnswer();
            return;
        }
        BaseDialog dialog = new BaseDialog(this);
        DialogGzkAatChoseBinding diaBinding = DialogGzkAatChoseBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(diaBinding.getRoot());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("还有");
        // The span covers only the digits: the prefix has length 2, so with 12 undone questions
        // the span runs from 2 to 4.
        int undoCountStart = ssb.length();
        ssb.append(String.valueOf(undoCount));
        int undoCountEnd = ssb.length();
        ssb.append("题就练习完成啦！");
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF179E7E")), undoCountStart, undoCountEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        diaBinding.tvContent.setText(ssb);

        diaBinding.tvDesc.setText("退出后，会保存你的答案\n下次进入可以继续作答");

        diaBinding.tvRight.setTextColor(Color.WHITE);
        diaBinding.tvRight.setBackground(ShapeUtils.createFillShape("#FF179E7E", 5));
        diaBinding.tvRight.setText("再看看");

        diaBinding.tvLeft.setTextColor(Color.parseColor("#FF888888"));
        diaBinding.tvLeft.setBackground(ShapeUtils.createStrokeShape("#FF999999", 5));
        diaBinding.tvLeft.setText("确定退出");

        // Here the left button confirms leaving and saves; the right one keeps the user on the
        // page.
        AppExtensionKt.setOnClickListener2(diaBinding.tvLeft, v -> {
            dialog.dismiss();
            saveAnswer();
            return null;
        });

        AppExtensionKt.setOnClickListener2(diaBinding.tvRight, v -> {
            dialog.dismiss();
            return null;
        });

        dialog.show();
    }

    /**
     * Hands a write task and a finish task to CommonSaveDialog. Every question is written,
     * answered or not, under the same key that getLocalResult reads.
     */
    private void saveAnswer() {
        new CommonSaveDialog(this, () -> {
            GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
            for (AATQuestion question : questionAdapter.questions) {
                dao.save(fromTK || mMode == 2 ? mExamId : mPaperId, question.id, question.myAnswer, question.use_seconds);
            }
            dao.close();
        }, () -> {
            finish();
        }).show(binding.getRoot());
    }

    /**
     * Each page gets its own lazily created draft dialog, kept for the life of the activity.
     */
    private void onClickDraft() {
        if (questionAdapter == null) {
            return;
        }

        if (mDraftDialogs == null) {
            mDraftDialogs = new ArrayList<>();
        }

        final int currentItem = binding.viewPager.getCurrentItem();

        // Pads the list with nulls up to the current index: at position 2 with an empty list,
        // three null slots are added.
        while (currentItem >= mDraftDialogs.size())
            mDraftDialogs.add(null);

        ObjectiveDraftDialog dialog = mDraftDialogs.get(currentItem);
        if (dialog == null) {
            dialog = new ObjectiveDraftDialog(this);
            mDraftDialogs.set(currentItem, dialog);
        }

        dialog.show();
    }

    private void onClickCard() {
        if (questionAdapter == null) {
            return;
        }

        // The card needs one status per question, so a null or empty list means no dialog.
        List<Integer> results = questionAdapter.getResults();
        if (results == null || results.size() == 0) return;

        GzkAATCardDialog dialog;
        // The dialog can jump to a question or trigger the same submit flow as the card page.
        dialog = new GzkAATCardDialog(this, mMode == 1, isAnalysis, results, new GzkAATCardDialog.Callback() {
            @Override
            public void onClickQuestion(int position) {
                jumpQuestion(position);
            }

            @Override
            public void onClickSubmit() {
                onSubmit();
            }
        });

        dialog.show();
    }

    /**
     * Navigates to the resource that follows mResourceId, then closes this screen.
     */
    private void onClickNext() {
        GzkModuleActivity.jumpToResource(this, GzkModuleActivity.getNextResource(mResourceId));

        finish();
    }

    /**
     * Confirms before submitting when questions are undone; otherwise submits at once.
     */
    private void onSubmit() {
        if (questionAdapter == null) {
            return;
        }

        final int undoCount = questionAdapter.getUndoCount();
        if (undoCount != 0) {
            BaseDialog dialog = new BaseDialog(this);
            DialogGzkAatChoseBinding diaBinding = DialogGzkAatChoseBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(diaBinding.getRoot());

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("你还有");
            int undoCountStart = ssb.length();
            ssb.append(String.valueOf(undoCount));
            int undoCountEnd = ssb.length();
            ssb.append("题未做完");
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF179E7E")), undoCountStart, undoCountEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            diaBinding.tvContent.setText(ssb);

            diaBinding.tvDesc.setText("是否确定交卷");

            // The buttons are swapped compared with the back dialog: left cancels here and right
            // confirms the submit.
            diaBinding.tvLeft.setTextColor(Color.WHITE);
            diaBinding.tvLeft.setBackground(ShapeUtils.createFillShape("#FF179E7E", 5));
            diaBinding.tvLeft.setText("再看看");

            diaBinding.tvRight.setTextColor(Color.parseColor("#FF888888"));
            diaBinding.tvRight.setBackground(ShapeUtils.createStrokeShape("#FF999999", 5));
            diaBinding.tvRight.setText("确定");

            AppExtensionKt.setOnClickListener2(diaBinding.tvRight, v -> {
                dialog.dismiss();
                requestSubmit();
                return null;
            });

            AppExtensionKt.setOnClickListener2(diaBinding.tvLeft, v -> {
                dialog.dismiss();
                return null;
            });

            dialog.show();
        } else {
            requestSubmit();
        }
    }

    /**
     * Sends the answers and, on success, deletes the local copy before moving to a result screen.
     */
    private void requestSubmit() {
        if (questionAdapter == null) {
            return;
        }

        // Mode 1 reports the activity clock, while modes 0 and 2 report the summed per-question
        // seconds.
        int useTime = mUseTime;
        if (mMode == 0 || mMode == 2) {
            useTime = questionAdapter.getTotalTime();
        }
        // A time of zero is sent as one second, e.g. an exercise submitted with every use_seconds
        // still at 0.
        if (useTime == 0) {
            useTime = 1;
        }

        // TK and error sessions submit only answered questions as typed objects; other sessions
        // send a JSON string covering every question, followed by a component-finish call.
        if (fromTK || mMode == 2) {
            API.submitTKPaper(this, new PaperSubmitInfo(mExamId, useTime, questionAdapter.getAnswers2()), () -> {
                deleteQuestionResult();
                if (fromTK) {
                    GzkAATPaperResultActivity.launchTK(this, mMode, mNodeId, mExamId, key, subject, fromH5);
                } else {
                    GzkAATPaperResultActivity.launchError(this, mMode, mNodeId, mExamId);
                }
                finish();
                return null;
            });
        } else {
            String aat = questionAdapter.getAnswers();
            API.submitPaper(this, mPaperId, aat, useTime, bean -> {
                deleteQuestionResult();
                requestComponentFinish(bean.exam_id);
                return null;
            });
        }
    }

    /**
     * Uses the same key choice as getLocalResult and saveAnswer, so all three operate on one
     * stored set.
     */
    private void deleteQuestionResult() {
        GzkAATQuestionResultDao dao = new GzkAATQuestionResultDao();
        dao.deleteByPaperId(fromTK || mMode == 2 ? mExamId : mPaperId);
        dao.close();
    }

    /**
     * Logs the completion event, reports the component as finished with the new exam id, and only
     * then opens the result screen and closes.
     */
    private void requestComponentFinish(int examId) {
        MobEvent.get(GzkEvents.class).onBulkComponentFinish(mResourceId + "", "choice_paper");
        API.componentFinish(this, mResourceId, examId + "", () -> {
            GzkAATPaperResultActivity.launch(this, mMode, mResourceId, mPaperId, examId);
            finish();
            return null;
        });
    }

    /**
     * Advances one page from the current item.
     */
    private void jumpNextQuestion() {
        if (binding.viewPager.getAdapter() == null) {
            return;
        }

        final int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem < binding.viewPager.getAdapter().getItemCount()) {
            binding.viewPager.setCurrentItem(currentItem + 1);
        }
    }

    /**
     * Positions at or beyond the page count are ignored.
     */
    private void jumpQuestion(int position) {
        if (binding.viewPager.getAdapter() == null) {
            return;
        }

        if (position < binding.viewPager.getAdapter().getItemCount()) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Commands sent by child fragments; unknown commands are ignored. start_timer and
     * select_answer read their values from the bundle.
     */
    @Override
    public void onReceiveFragmentCmd(String cmd, Bundle bundle) {
        super.onReceiveFragmentCmd(cmd, bundle);
        switch (cmd) {
            case "stop_timer":
                stopTimer(false);
                break;
            case "start_timer":
                startTimer(bundle.getInt("time"));
                break;
            case "submit":
                onSubmit();
                break;
            case "setToolbarWhite":
                setToolbarWhite();
                break;
            case "setToolbarGray":
                setToolbarGray();
                break;
            case "select_question":
                int position = bundle.getInt("position");
                binding.viewPager.setCurrentItem(position);
                break;
            case "select_answer":
                boolean isRight = bundle.getBoolean("data");
                onSelectAnswer(bundle.getInt("position"), isRight);
                break;
        }
    }

    private void setToolbarWhite() {
        binding.rvToolbar.setBackgroundColor(Color.WHITE);
        Utils.setStatusBarColor(this, Color.WHITE);
    }

    private void setToolbarGray() {
        int gray = Color.parseColor("#FFF5F5F7");
        binding.rvToolbar.setBackgroundColor(gray);
        Utils.setStatusBarColor(this, gray);
    }

    /**
     * Modes 0 and 2 give immediate feedback with a sound, a streak animation or a wrong-answer
     * animation. Mode 1 moves on to the next question, or opens the card once everything is done.
     * Every mode then marks the card page with 1 for right or 2 for wrong.
     */
    private void onSelectAnswer(int position, boolean isRight) {
        if (mMode == 0 || mMode == 2) {
            if (isRight) {
                continuousRightNum++;
            } else {
                continuousRightNum = 0;
            }

            Utils.playPromptVoice(isRight);

            if (isRight) {
                PopupWindow popupWindow = new PopupWindow(binding.getRoot());
                PopGzkAatAnswerContinuousRightBinding diaBinding = PopGzkAatAnswerContinuousRightBinding.inflate(getLayoutInflater());

                popupWindow.setContentView(diaBinding.getRoot());
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // -1 is MATCH_PARENT, so the popup covers the whole root view.
                popupWindow.setWidth(-1);
                popupWindow.setHeight(-1);

                // A streak of exactly 3 or exactly 5 picks the special animations; 1, 2, 4, 6 and
                // above use the basic one.
                int resId = continuousRightNum == 3 ? R.raw.lottie_gzk_aat_right_3
                        : continuousRightNum == 5 ? R.raw.lottie_gzk_aat_right_5 : R.raw.lottie_gzk_aat_right_1;
                diaBinding.getRoot().setAnimation(resId);
                // The popup has no other dismissal path, so it closes when the animation ends.
                diaBinding.getRoot().addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        popupWindow.dismiss();
                    }
                });

                popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            } else {
                GzkAATQuestionFragment questionFragment = questionAdapter.getFragment(binding.viewPager.getCurrentItem());
                questionFragment.startWrongAnimator();
            }
        } else {
            if (questionAdapter.isAllDone()) {
                onClickCard();
            } else {
                jumpNextQuestion();
            }
        }

        questionAdapter.getCardFragment().setData(position, isRight ? 1 : 2);
    }

    @Override
    public void onBackPressed() {
        onClickBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer(false);
    }

    /**
     * Builds every page fragment up front in the constructor, and createFragment hands back those
     * same instances, so the activity can reach any question fragment directly by index.
     */
    private static class QuestionAdapter extends FragmentStateAdapter {

        private final List<AATQuestion> questions;
        private final List<Fragment> fragments;
        private final boolean isAnalysis, isExerciseSubmit;
        private final int mMode;


        public QuestionAdapter(@NonNull FragmentActivity fragmentActivity, int mode, int examId, boolean isAnalysis, boolean isExerciseSubmit, List<AATQuestion> questions) {
            super(fragmentActivity);
            this.questions = questions;
            this.isAnalysis = isAnalysis;
            this.isExerciseSubmit = isExerciseSubmit;
            this.mMode = mode;
            this.fragments = new ArrayList<>();

            for (int i = 0; i < questions.size(); i++) {
                // Each fragment receives its index, the total count and the mode flags, and shares
                // the question object itself, so its edits show up in the adapter's list.
                GzkAATQuestionFragment questionFragment = GzkAATQuestionFragment.newInstance(i, questions.size(), mode, examId, isAnalysis, isExerciseSubmit);
                AppExtensionKt.log("GzkAATQuestionFragment new " + (i) + " :" + questionFragment);
                questionFragment.setQuestion(questions.get(i));
                fragments.add(questionFragment);
            }

            // Same report-mode test as getItemCount; when it matches, no card fragment is added
            // and the page count equals the question count.
            if ((mode == 1 && isAnalysis) || (mode == 0 && isExerciseSubmit) || (mode == 2 && isExerciseSubmit)) {
                // 答题报告页
                return;
            }

            GzkAATCardFragment cardFragment = GzkAATCardFragment.newInstance(mode == 1, isAnalysis);
            // The card starts from the merged answers, so restored progress shows immediately.
            cardFragment.setDatas(getResults());
            fragments.add(cardFragment);
        }

        /**
         * One status code per question, in order; null when there are no questions.
         */
        public List<Integer> getResults() {
            if (questions == null || questions.isEmpty()) {
                return null;
            }

            List<Integer> results = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                results.add(getResult(questions.get(i)));
            }

            return results;
        }

        /**
         * Returns 0 for unanswered questions. In mode 1 while answering, an answered question
         * gives 1. Elsewhere, right gives 1 and wrong gives 2. For example, in mode 0 a wrong
         * answer gives 2, but in mode 1 while answering it gives 1.
         */
        public int getResult(AATQuestion question) {
            boolean isDone = question.myAnswer != null && !question.myAnswer.isEmpty();

            if (mMode == 1) {
                if (isAnalysis) {
                    return isDone ? question.isRight() ? 1 : 2 : 0;
                } else {
                    return isDone ? 1 : 0;
                }
            } else {
                return isDone ? question.isRight() ? 1 : 2 : 0;
            }
        }

        /**
         * Relies on each question's isDone; an empty or null list counts as not done.
         */
        public boolean isAllDone() {
            if (questions == null || questions.isEmpty()) {
                return false;
            }

            for (AATQuestion question : questions) {
                if (!question.isDone()) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Counts questions whose isDone is false; a null or empty list gives 0, which onClickBack
         * treats as "save without asking".
         */
        public int getUndoCount() {
            int undoCount = 0;
            if (questions == null || questions.isEmpty()) {
                return undoCount;
            }

            for (AATQuestion question : questions) {
                if (!question.isDone()) {
                    ++undoCount;
                }
            }

            return undoCount;
        }

        public GzkAATQuestionFragment getFragment(int position) {
            // Only question indices are accepted, because while answering the card fragment follows
            // them.
            if (position < 0 || position >= questions.size()) {
                return null;
            }

            return (GzkAATQuestionFragment) fragments.get(position);
        }

        /**
         * The card page is always the last element when it exists.
         */
        public GzkAATCardFragment getCardFragment() {
            return (GzkAATCardFragment) fragments.get(fragments.size() - 1);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            if (questions == null) {
                return 0;
            }

            if ((mMode == 1 && isAnalysis) || (mMode == 0 && isExerciseSubmit) || (mMode == 2 && isExerciseSubmit)) {
                // 答题报告页
                return questions.size();
            }

            return questions.size() + 1;
        }

        /**
         * Produces one object per question, answered or not, e.g.
         * [{"question_id":7,"use_sec":12,"answer":["A"]}], with an empty answer array for
         * unanswered ones.
         */
        public String getAnswers() {
            JsonArray array = new JsonArray();
            for (AATQuestion question : questions) {
                JsonObject object = new JsonObject();
                object.addProperty("question_id", question.id);
                object.addProperty("use_sec", question.use_seconds);
                JsonArray array2 = new JsonArray();
                List<String> answers = question.getMyAnswers();
                if (answers != null && !answers.isEmpty()) {
                    for (String answer : answers) {
                        array2.add(answer);
                    }
                }
                object.add("answer", array2);
                array.add(object);
            }

            return array.toString();
        }

        /**
         * Skips unanswered questions and sends a time of 0 seconds as 1.
         */
        public List<PaperSubmitAnswer> getAnswers2() {
            List<PaperSubmitAnswer> answers = new ArrayList<>();

            for (AATQuestion question : questions) {
                List<String> myAnswer = question.getMyAnswers();
                if (myAnswer == null || myAnswer.isEmpty()) {
                    // 题目不提交
                    continue;
                }

                answers.add(new PaperSubmitAnswer(question.id, question.use_seconds == 0 ? 1 : question.use_seconds, myAnswer));
            }

            return answers;
        }

        /**
         * Sums use_seconds over all questions; requestSubmit uses it as the total time in modes 0
         * and 2.
         */
        public int getTotalTime() {
            if (questions == null) {
                return 0;
            }

            int totalTime = 0;
            for (AATQuestion question : questions) {
                totalTime += question.use_seconds;
            }

            return totalTime;
        }

        /**
         * Out-of-range indices, including the card page index, return null, so toolbar actions on
         * the card page do nothing.
         */
        public AATQuestion getQuestion(int index) {
            if (index < 0 || index >= questions.size()) {
                return null;
            }

            return questions.get(index);
        }
    }
}
