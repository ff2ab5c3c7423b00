/*
 * Hosts the answer editor for one essay question and loads any saved answer and elapsed time for
 * its paper and question ids when the view is created. A single text watcher keeps a character
 * counter and the grey over-limit styling current for typed input, text inserted by the host
 * activity and restored text. The activity reads the answer, the limit check and the total seconds
 * spent through the public getters. Button taps and host commands travel through the base
 * fragment's command channel, and a rotate button animates a side panel open or closed.
 */
package com.soldedor.gzk.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldedor.gzk.bean.GzkEssayAnswer;
import com.soldedor.gzk.dao.EssayAnswerDao;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.databinding.FragmentEssayAnswerBinding;

public class EssayAnswerFragment extends BaseFragment {

    private FragmentEssayAnswerBinding binding;
    /**
     * Fetched in onViewCreated, so every keyboard helper below needs the view to exist first.
     */
    private InputMethodManager inputMethodManager;
    /**
     * One span instance is shared across every counter update, so removing it before re-adding
     * keeps at most one grey span on the text.
     */
    private ForegroundColorSpan colorSpan;

    public static EssayAnswerFragment newInstance(int paperId, int questionId, int limitWords) {
        Bundle args = new Bundle();
        args.putInt("paper_id", paperId);
        args.putInt("question_id", questionId);
        args.putInt("limit_words", limitWords);
        EssayAnswerFragment fragment = new EssayAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEssayAnswerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private int mPaperId;
    private int mQuestionId;
    private int mLimitWords;
    private int mUseSec;
    /**
     * Wall-clock time when this screen began timing; seconds from a previous session are kept
     * separately in mUseSec.
     */
    private long mStartTimeStamp;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.ivRotate.setVisibility(View.VISIBLE);
        binding.ivRotate.setOnClickListener(view1 -> onClickRotate());
        binding.tvQuestion.setOnClickListener(view12 -> onClickQuestion());
        binding.tvMaterial.setOnClickListener(view13 -> onClickMaterial());
        binding.tvSubmit.setOnClickListener(view14 -> onClickSubmit());

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mPaperId = bundle.getInt("paper_id", 0);
        mQuestionId = bundle.getInt("question_id", 0);
        mLimitWords = bundle.getInt("limit_words", 0);
        EssayAnswerDao dao = new EssayAnswerDao();
        // If nothing is stored for this paper and question, the editor starts empty and the
        // previous-session seconds stay at 0.
        GzkEssayAnswer answer = dao.get(mPaperId, mQuestionId);
        dao.close();

        if (answer != null) {
            mUseSec = answer.use_sec;
            binding.editText.setText(answer.answer);
        }

        // The watcher is attached only after restoring the text, so the counter for the restored
        // answer has to be drawn by hand here.
        handleTextChange(binding.editText.getText());

        // Timing starts after the saved answer loads; getUseSec adds the new elapsed time on top
        // of the stored seconds.
        mStartTimeStamp = System.currentTimeMillis();
        binding.editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleTextChange(s);
            }
        });

        Utils.showKeyBroad(inputMethodManager, binding.editText);
    }

    public void showTextNum() {
        binding.tvTextNum.setVisibility(View.VISIBLE);
    }

    public String getAnswer() {
        return binding.editText.getText().toString();
    }

    /**
     * Counts characters, not words, against the limit; with no arguments the limit stays 0, so any
     * text counts as over.
     */
    public boolean isOverLimit() {
        return binding.editText.getText().length() > mLimitWords;
    }

    public int getUseSec() {
        // Elapsed milliseconds are truncated to whole seconds before the stored value is added,
        // e.g. 45,500 ms elapsed plus 120 saved gives 45 + 120 = 165.
        return (int) ((System.currentTimeMillis() - mStartTimeStamp) / 1000 + mUseSec);
    }

    private void onClickSubmit() {
        Utils.hideKeyBroad(inputMethodManager, binding.editText);
        sendCmd2Activity("submit", null);
    }

    private void onClickMaterial() {
        Utils.hideKeyBroad(inputMethodManager, binding.editText);
        // The counter is hidden whenever the user leaves for the material or question view;
        // showTextNum is the only call that shows it again.
        binding.tvTextNum.setVisibility(View.GONE);
        sendCmd2Activity("material", null);
    }

    private void onClickQuestion() {
        Utils.hideKeyBroad(inputMethodManager, binding.editText);
        binding.tvTextNum.setVisibility(View.GONE);
        sendCmd2Activity("question", null);
    }

    private void onClickRotate() {
        AnimatorManager.start(getContext(), binding);
    }

    @Override
    public void onReceiveActivityCmd(String cmd, Bundle bundle) {
        super.onReceiveActivityCmd(cmd, bundle);
        if (TextUtils.equals(cmd, "ref_answer")) {
            // This branch expects the bundle to be non-null and to carry the text to insert.
            insertAnswer(bundle.getString("text"));
        } else if (TextUtils.equals(cmd, "hide_keyboard")) {
            Utils.hideKeyBroad(inputMethodManager, binding.editText);
        } else if (TextUtils.equals(cmd, "show_keyboard")) {
            Utils.showKeyBroad(inputMethodManager, binding.editText);
        }
    }

    /**
     * Replaces the current selection, or inserts at the caret, and then puts the caret just after
     * the new text. For example, with "abcdef" and selection 2 to 4, inserting "XY" gives "abXYef"
     * with the caret at 4. setText also fires the watcher, so the counter updates.
     */
    private void insertAnswer(String text) {
        int selStart = binding.editText.getSelectionStart();
        int selEnd = binding.editText.getSelectionEnd();
        // The selection can be reversed when the user drags backwards, so the two ends are ordered
        // before slicing.
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        Editable editable = binding.editText.getText();
        CharSequence charSequence = TextUtils.concat(editable.subSequence(0, start), text,
                editable.subSequence(end, editable.length()));
        binding.editText.setText(charSequence);
        binding.editText.setSelection(start + text.length());
    }

    /**
     * Redraws the "count/limit" label and greys every character past the limit. For example, with
     * a limit of 5 and 7 characters, characters 5 to 7 turn grey and the label reads "7/5" with
     * the single digit "7" in red.
     */
    private void handleTextChange(Editable s) {
        if (colorSpan == null) {
            colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(String.valueOf(s.length()))
                .append("/")
                .append(String.valueOf(mLimitWords));
        s.removeSpan(colorSpan);
        if (s.length() > mLimitWords) {
            s.setSpan(colorSpan, mLimitWords, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the count digits before the slash are coloured, so the span length is the digit
            // count of the current length.
            int length = String.valueOf(s.length()).length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4D4D")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.tvTextNum.setText(spannableStringBuilder);
    }

    /**
     * Toggles the panel using the icon's current rotation: exactly 90 degrees opens the panel, any
     * other angle closes it.
     */
    private static class AnimatorManager {

        static void start(Context context, FragmentEssayAnswerBinding binding) {
            float rotation = binding.ivRotate.getRotation();
            boolean isExpand = rotation == 90f;

            float to = isExpand ? 0 : 90f;
            // A four-point path overshoots and settles back, e.g. 0 to 90 back to 60 then 90, or
            // 90 to 0 back to 30 then 0.
            ValueAnimator rotationAnimator = ValueAnimator.ofFloat(rotation, to, to == 90f ? 60f : 30f, to);
            rotationAnimator.addUpdateListener(valueAnimator -> {
                float v = (float) valueAnimator.getAnimatedValue();
                binding.ivRotate.setRotation(v);
            });

            int expandMaxValue = Utils.dp2px(context, 56);
            int shrinkMaxValue = Utils.dp2px(context, 8);
            // The submit button's right margin moves between 8 dp and 56 dp; opening runs 8, 56,
            // 48 (the difference), 56 so it bounces like the icon.
            int from = isExpand ? shrinkMaxValue : expandMaxValue;
            int toMargin = isExpand ? expandMaxValue : shrinkMaxValue;

            ValueAnimator widthAnimator;
            if (!isExpand) {
                widthAnimator = ValueAnimator.ofInt(
                        from,
                        toMargin
                );
            } else {
                widthAnimator = ValueAnimator.ofInt(
                        from,
                        toMargin,
                        expandMaxValue - shrinkMaxValue,
                        toMargin
                );
            }
            widthAnimator.addUpdateListener(valueAnimator -> {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.tvSubmit.getLayoutParams();
                params.rightMargin = (int) valueAnimator.getAnimatedValue();
                binding.tvSubmit.setLayoutParams(params);
            });
            widthAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The container is shown before it fades in and hidden only after the closing
                    // slide ends, so it stays visible for the whole motion.
                    if (isExpand) {
                        binding.lvContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isExpand) {
                        binding.lvContainer.setVisibility(View.GONE);
                    }
                }
            });

            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(
                    isExpand ? 0.5f : 1f,
                    isExpand ? 1f : 0.5f
            );
            alphaAnimator.addUpdateListener(valueAnimator -> {
                binding.lvContainer.setAlpha((Float) valueAnimator.getAnimatedValue());
            });

            AnimatorSet animatorSet = new AnimatorSet();
            // The duration set on the set applies to each of the three animators, so all of them
            // run for 200 ms side by side.
            animatorSet.setDuration(200);
            animatorSet.playTogether(rotationAnimator, widthAnimator, alphaAnimator);
            animatorSet.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
