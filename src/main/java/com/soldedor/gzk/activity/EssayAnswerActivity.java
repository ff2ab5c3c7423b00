/*
 * Lets the user answer an essay paper one question at a time, switching one container between
 * question, material and answer-editing fragments. The paper is either passed with a position
 * (launchByData) or fetched by id and started at position 0 (launchById). Answers are saved
 * locally per paper id and question id through EssayAnswerDao. Moving to another question
 * relaunches the activity and finishes the current one. Fragments send commands through
 * onReceiveFragmentCmd. "submit" checks the saved answers, asks for confirmation, saves the
 * current text, then uploads all saved answers as JSON, marks the component finished and opens the
 * answer card.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soldedor.gzk.bean.EssayPaper;
import com.soldedor.gzk.bean.GzkEssayAnswer;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.dialog.BaseDialog;
import com.soldedor.gzk.fragment.EssayAnswerFragment;
import com.soldedor.gzk.fragment.EssayMaterialFragment;
import com.soldedor.gzk.fragment.EssayQuestionFragment;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityEssayAnswerBinding;
import com.soldedor.sac.module.databinding.DialogEssayRedoBinding;
import com.soldedor.sac.module.databinding.DialogEssaySubmitBinding;
import com.soldedor.sac.utils.GsonUtil;

import java.util.List;

public class EssayAnswerActivity extends BaseActivity {

    /**
     * Which fragment is visible; ANSWER also shows the save button and hides navigation.
     */
    enum Page {
        QUESTION, MATERIAL, ANSWER
    }

    private ActivityEssayAnswerBinding binding;

    private int mResourceId;
    /**
     * Paper id; -1 read from the intent means the paper was passed as data.
     */
    private int mId;
    private EssayPaper mPaper;
    private int mPosition;
    private Page mPage;

    private EssayQuestionFragment mEssayQuestionFragment;
    private EssayAnswerFragment mEssayAnswerFragment;
    private EssayMaterialFragment mEssayMaterialFragment;

    /**
     * No position extra is sent; request starts at position 0.
     */
    public static void launchById(Context context, int resourceId, int id) {
        Intent intent = new Intent(context, EssayAnswerActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * No id extra is sent, so handleIntent reads -1 and takes the paper from the intent.
     */
    public static void launchByData(Context context, int resourceId, EssayPaper paper, int position) {
        Intent intent = new Intent(context, EssayAnswerActivity.class);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("paper", paper);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEssayAnswerBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);
        setContentView(binding.getRoot());

        binding.ivClose.setOnClickListener(v -> {
            finish();
        });

        binding.tvAnswer.setOnClickListener(v -> {
            onClickAnswer();
        });

        binding.lvSwitch.setOnClickListener(v -> {
            onClickSwitch();
        });

        binding.ivSwitch.setOnClickListener(v -> {
            onClickSwitchAnswer();
        });

        binding.tvSave.setOnClickListener(v -> {
            onClickSave();
        });

        binding.tvNext.setOnClickListener(v -> {
            onClickNext();
        });

        binding.tvPre.setOnClickListener(v -> {
            onClickPre();
        });
        // Listeners are set before handleIntent because, on a data launch, bindView runs
        // synchronously inside it.
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mId = intent.getIntExtra("id", -1);
        mResourceId = intent.getIntExtra("resourceId", 0);
        if (mId == -1) {
            mPaper = intent.getParcelableExtra("paper");
            mPosition = intent.getIntExtra("position", 0);
            // mId is taken from the paper so save and submit use the same key as a launch by id.
            mId = mPaper.id;
            bindView();
        } else {
            request();
        }
    }

    private void request() {
        API.getEssayPaper(this, mId, paper -> {
            mPaper = paper;
            mPosition = 0;
            bindView();
            return null;
        });
    }

    private void bindView() {
        int numberQuestion = mPaper.questions.size();
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(String.valueOf(mPosition + 1));
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("/").append(String.valueOf(numberQuestion));
        binding.tvPosition.setText(text);

        mEssayQuestionFragment = EssayQuestionFragment.newInstance(mPaper.questions.get(mPosition));
        mEssayMaterialFragment = EssayMaterialFragment.newInstance(mPaper.materials.get(mPosition));
        // The editor gets the paper id, the question id and the word limit it checks in
        // isOverLimit.
        mEssayAnswerFragment = EssayAnswerFragment.newInstance(mId, mPaper.questions.get(mPosition).id, mPaper.questions.get(mPosition).limit_words);
        // The question page is shown first; the other two fragments are added the first time they
        // are requested.
        replaceFragment(mEssayQuestionFragment, Page.QUESTION);
    }


    private void onClickNext() {
        // Pre-increment passes the next index: position 1 launches position 2. onClickSave hides
        // this button on the last question.
        launchByData(this, mResourceId, mPaper, ++mPosition);
        finish();
    }

    private void onClickPre() {
        launchByData(this, mResourceId, mPaper, --mPosition);
        finish();
    }

    private void onClickSave() {
        // The keyboard is hidden before the limit dialog or the toast appears.
        sendCmd2Fragment("hide_keyboard", null);
        // Text over the limit is never saved; the dialog states the limit, and both buttons only
        // close it.
        if (mEssayAnswerFragment.isOverLimit()) {
            BaseDialog baseDialog = new BaseDialog(this);
            DialogEssayRedoBinding dialogEssayRedoBinding = DialogEssayRedoBinding.inflate(baseDialog.getLayoutInflater());
            baseDialog.setContentView(dialogEssayRedoBinding.getRoot());
            dialogEssayRedoBinding.tvContent.setText("本题限制的字数为" + mPaper.questions.get(mPosition).limit_words + "字");
            dialogEssayRedoBinding.tvUnRedo.setText("返回修改");
            dialogEssayRedoBinding.tvSure.setText("我知道了");
            dialogEssayRedoBinding.tvUnRedo.setOnClickListener(v -> {
                baseDialog.dismiss();
            });

            dialogEssayRedoBinding.tvSure.setOnClickListener(v -> {
                baseDialog.dismiss();
            });

            baseDialog.show();
            return;
        }
        // Empty text is ignored: nothing is saved and no toast is shown.
        if (TextUtils.isEmpty(mEssayAnswerFragment.getAnswer())) {
            return;
        }
        EssayAnswerDao essayAnswerDao = new EssayAnswerDao();
        boolean isSuccess = essayAnswerDao.save(mId, mPaper.questions.get(mPosition).id, mEssayAnswerFragment.getAnswer(), mEssayAnswerFragment.getUseSec());
        essayAnswerDao.close();

        // After a successful save the view returns to the question, ivSwitch reopens the editor,
        // and navigation follows the position: with 3 questions at index 0, next is visible and
        // previous is hidden.
        if (isSuccess) {
            replaceFragment(mEssayQuestionFragment, Page.QUESTION);
            binding.ivSwitch.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(mPosition >= mPaper.questions.size() - 1 ? View.GONE : View.VISIBLE);
            binding.tvPre.setVisibility(mPosition <= 0 ? View.GONE : View.VISIBLE);
        }

        ToastUtils.toast(this, isSuccess ? "保存成功" : "保存失败");
    }

    /**
     * Hides every other fragment in the manager, then shows the target or adds it once. The ANSWER
     * page also zeroes the container's bottom margin, shows save and hides both navigation
     * buttons; any other page hides save.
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

        if (page == Page.ANSWER) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.fragmentContainerView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            binding.fragmentContainerView.setLayoutParams(layoutParams);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.GONE);
            binding.tvPre.setVisibility(View.GONE);
        } else {
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles only between question and material; on the ANSWER page neither branch runs.
     */
    private void onClickSwitch() {
        if (mPage == Page.QUESTION) {
            replaceFragment(mEssayMaterialFragment, Page.MATERIAL);
            binding.tvSwitch.setText("题目");
        } else if (mPage == Page.MATERIAL) {//显示试题
            replaceFragment(mEssayQuestionFragment, Page.QUESTION);
            binding.tvSwitch.setText("材料");
        }
    }

    /**
     * Hides the switch and answer buttons for the rest of this instance; the editor is then
     * reached through ivSwitch or fragment commands.
     */
    private void onClickAnswer() {
        binding.lvSwitch.setVisibility(View.GONE);
        binding.tvAnswer.setVisibility(View.GONE);
        replaceFragment(mEssayAnswerFragment, Page.ANSWER);
    }

    /**
     * Reopens the editor after a save, showing the word count and asking the fragments to show the
     * keyboard.
     */
    private void onClickSwitchAnswer() {
        binding.ivSwitch.setVisibility(View.GONE);
        mEssayAnswerFragment.showTextNum();
        sendCmd2Fragment("show_keyboard", null);
        replaceFragment(mEssayAnswerFragment, Page.ANSWER);
    }

    /**
     * Scans the saved answers per question. isFinish turns false on any missing or empty answer,
     * and isNoAnswer turns false on any non-empty one. With 3 questions and only the second saved,
     * both are false, so the prompt is "有题目未完成".
     */
    private void onClickSubmit() {
        EssayAnswerDao essayAnswerDao = new EssayAnswerDao();
        boolean isFinish = true;
        boolean isNoAnswer = true;
        for (EssayPaper.Question question : mPaper.questions) {
            GzkEssayAnswer answer = essayAnswerDao.get(mId, question.id);
            if (isFinish && (answer == null || TextUtils.isEmpty(answer.answer))) {
                isFinish = false;
            }

            if (isNoAnswer && (answer != null && !TextUtils.isEmpty(answer.answer))) {
                isNoAnswer = false;
            }
        }
        essayAnswerDao.close();

        // When nothing is saved, unsaved text in the editor still counts as an answer.
        if (isNoAnswer) {
            isNoAnswer = TextUtils.isEmpty(mEssayAnswerFragment.getAnswer());
        }

        BaseDialog baseDialog = new BaseDialog(this);
        DialogEssaySubmitBinding binding = DialogEssaySubmitBinding.inflate(baseDialog.getLayoutInflater());

        binding.tvDesc.setText(isNoAnswer ? "您还未做答，不能交卷~" : (isFinish ? "是否确认交卷？" : "有题目未完成\n是否确认交卷？"));
        baseDialog.setContentView(binding.getRoot());

        // With no answer at all, only an acknowledge button is shown and nothing is submitted.
        if (isNoAnswer) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvSubmit.setText("我知道了");
            binding.tvSubmit.setOnClickListener(v -> {
                baseDialog.dismiss();
            });
        } else {
            binding.tvCancel.setOnClickListener(v -> {
                baseDialog.dismiss();
            });
            binding.tvSubmit.setOnClickListener(v -> {
                baseDialog.dismiss();
                // The current text is saved first; submission goes ahead only if
                // isCurrentAnswerSaved confirms the save.
                onClickSave();
                if (isCurrentAnswerSaved()) {
                    requestSubmit();
                }
            });
        }

        baseDialog.show();
    }

    /**
     * False when the text is over the limit or the stored text differs from the editor. True when
     * the editor is empty, since there is nothing to save.
     */
    private boolean isCurrentAnswerSaved() {
        if (mEssayAnswerFragment.isOverLimit()) {
            return false;
        }
        if (TextUtils.isEmpty(mEssayAnswerFragment.getAnswer())) {
            return true;
        }
        EssayAnswerDao essayAnswerDao = new EssayAnswerDao();
        GzkEssayAnswer saved = essayAnswerDao.get(mId, mPaper.questions.get(mPosition).id);
        essayAnswerDao.close();
        return saved != null && TextUtils.equals(saved.answer, mEssayAnswerFragment.getAnswer());
    }

    private void requestSubmit() {
        EssayAnswerDao essayAnswerDao = new EssayAnswerDao();
        // The upload holds every answer stored for this paper, not only the current one.
        List<GzkEssayAnswer> list = essayAnswerDao.getByPaperId(mId);
        essayAnswerDao.close();
        final String questionData = GsonUtil.arrayToJsonWithExpose(list);
        // The exam id in the response is used both to finish the component and to open the answer
        // card.
        API.submitEssayPaper(this, mId, questionData, essaySubmit -> {
            requestComponentFinish(essaySubmit.exam_id);
            ToastUtils.toast(this, "提交成功");
            EssayAnswerCardActivity.launch(this, mResourceId, essaySubmit.exam_id);
            finish();
            return null;
        });
    }

    private void requestComponentFinish(int examId) {
        API.componentFinish(this, mResourceId, examId + "", () -> {
            return null;
        });
    }

    @Override
    public void finish() {
        // Runs on every finish, including the relaunch for next or previous question, so the
        // keyboard never stays open.
        sendCmd2Fragment("hide_keyboard", null);
        super.finish();
    }

    @Override
    public void onReceiveFragmentCmd(String cmd, Bundle bundle) {
        super.onReceiveFragmentCmd(cmd, bundle);
        switch (cmd) {
            case "question":
                replaceFragment(mEssayQuestionFragment, Page.QUESTION);
                binding.ivSwitch.setVisibility(View.VISIBLE);
                break;
            case "ref_answer":
                onClickAnswer();
                sendCmd2Fragment("ref_answer", bundle);
                break;
            case "material":
                replaceFragment(mEssayMaterialFragment, Page.MATERIAL);
                binding.ivSwitch.setVisibility(View.VISIBLE);
                break;
            case "submit":
                onClickSubmit();
                break;
        }
    }
}
