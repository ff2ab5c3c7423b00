/*
 * Full-screen multiple-choice question shown over a video. Arguments carry a VideoChoice and the
 * video id, and onViewCreated fills in the stem, option list and analysis. If the question was
 * already answered, it goes straight to review mode. In answer mode a tap on an option records its
 * mark in OptionAdapter.selectAnswer and enables submit. Submit saves through
 * API.saveVideoChoiceQuestion, and in that call's callback the adapter is locked, the result and
 * analysis are revealed, and the optional OptionCallback is told. Closing goes through a host
 * activity command, and dismissCallback runs from onDestroy.
 */
package com.soldedor.gzk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.soldedor.gzk.bean.ChoiceOption;
import com.soldedor.gzk.bean.ChoiceQuestion;
import com.soldedor.gzk.bean.VideoChoice;
import com.soldedor.gzk.fragment.BaseDialogFragment;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.yta.RichTextBean;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.DialogGzkVideoQuestionBinding;
import com.soldedor.sac.utils.ShapeUtils;
import com.soldedor.sac.view.MarginItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GzkVideoQuestionDialog extends BaseDialogFragment {
    private DialogGzkVideoQuestionBinding binding;
    /**
     * Optional listener set through setCallback; it is told only after a successful submit.
     */
    private OptionCallback callback;
    private ChoiceQuestion question;
    /**
     * Created in setOptions; also read when the dialog opens in review mode.
     */
    private OptionAdapter optionAdapter;
    private int videoId;
    /**
     * Runs from onDestroy, not from a dismiss event.
     */
    private Runnable dismissCallback;

    /**
     * VideoChoice goes into the Bundle as a Parcelable under "question", next to the video id.
     */
    public static GzkVideoQuestionDialog newInstance(int videoId, VideoChoice question) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("question", question);
        bundle.putInt("video_id", videoId);

        GzkVideoQuestionDialog fragment = new GzkVideoQuestionDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGzkVideoQuestionBinding.inflate(inflater);
        setFullScreen();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }

        VideoChoice videoChoice = arguments.getParcelable("question");
        // videoId is read before the question null check, so it is set even when the question is
        // missing.
        videoId = arguments.getInt("video_id");
        if (null == videoChoice) {
            // With no question the dialog stays inflated but empty, and submit stays disabled.
            return;
        }
        question = videoChoice.getQuestion();

        binding.nestedScrollView.setBackground(ShapeUtils.createFillShape("#FFFFFF", 15));
        binding.analysisContainer.setBackground(ShapeUtils.createFillShape("#FFF8F0", 8));

        // Skip and submit start in a faint, translucent style; submit stays disabled until
        // onOptionSelect runs.
        binding.skipBtn.setBackground(ShapeUtils.createStrokeShape("#19FFFFFF", 13));
        binding.skipBtn.setTextColor(AppExtensionKt.color("#33FFFFFF"));

        binding.submitBtn.setBackground(ShapeUtils.createStrokeShape("#19FFFFFF", 18));
        binding.submitBtn.setTextColor(AppExtensionKt.color("#33FFFFFF"));

        binding.submitBtn.setEnabled(false);
        binding.submitBtn.setOnClickListener(v -> {
            // Guards the cast below; submit does nothing if the list has no OptionAdapter.
            if (!(binding.recyclerView.getAdapter() instanceof OptionAdapter))
                return;
            OptionAdapter adapter = (OptionAdapter) binding.recyclerView.getAdapter();
            // Sends the selected option's mark; the UI changes only inside the lambda passed as
            // the success path.
            API.saveVideoChoiceQuestion(requireActivity(), question.getId(), videoId, adapter.selectAnswer, () -> {
                // submitAnswer must run first: it copies selectAnswer into myAnswer, which
                // optionSelected and the row colours then read.
                adapter.submitAnswer();
                // isSelect false marks a fresh submit, so the result GIF plays and a wrong answer
                // may vibrate.
                optionSelected(adapter.myAnswer, adapter.answer, false);
                if (callback != null) {
                    callback.onOptionSelected(adapter.selectAnswer, adapter.answer);
                }
                return null;
            });
        });
        binding.skipBtn.setOnClickListener(v -> {
            sendCmd2Activity("finish_question_dialog", null);
        });

        binding.ivResultGif.setVisibility(View.GONE);
        binding.resultContainer.setVisibility(View.GONE);
        binding.analysisContainer.setVisibility(View.GONE);
        binding.tvQuestion.setContent(question.getStem());
        // is_selected decides whether the adapter is built in answer mode or review mode.
        setOptions(question.getAnswer(), question.getOption(), question.is_selected());
        binding.analysisText.setContent(question.getAnalysis());
        if (question.is_selected()) {
            // Review mode shows the stored result with isSelect true, so there is no GIF and no
            // vibration.
            optionSelected(optionAdapter.myAnswer, optionAdapter.answer, true);
        }
    }

    public void setCallback(OptionCallback callback) {
        this.callback = callback;
    }

    /**
     * One pass over the options does two jobs: any option with more than 14 text characters forces
     * the list layout, and the mark of the last option flagged is_selected becomes myAnswer. An
     * option whose content fails to parse does not affect the layout.
     */
    private void setOptions(String answer, List<ChoiceOption> options, Boolean isSelected) {
        // Short options are laid out in two columns, long ones in a single column
        boolean isGrid = true;
        String myAnswer = "";
        for (ChoiceOption option : options) {
            List<RichTextBean> contents = parseOption(option.getContent());
            if (null != contents && getOptionTextCount(contents) > 14) {
                isGrid = false;
            }
            if (option.is_selected()) {
                myAnswer = option.getMark();
            }
        }
        binding.recyclerView.setLayoutManager(isGrid ?
                new GridLayoutManager(requireContext(), 2) :
                new LinearLayoutManager(requireContext()));
        // Grid and list layouts each get their own margin decoration.
        MarginItemDecoration itemDecoration = isGrid ?
                new MarginItemDecoration(12, 10, new Rect()) :
                new MarginItemDecoration(10);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // The review adapter has no click listeners and starts with its stored answer selected.
        // The answer adapter reports taps to onOptionSelect.
        optionAdapter = isSelected ?
                new OptionAdapter(answer, myAnswer, options) :
                new OptionAdapter(answer, options, this::onOptionSelect);
        binding.recyclerView.setAdapter(optionAdapter);
    }


    /**
     * 解析题目中的选项
     *
     * @param content 选项内容
     * @return 富文本
     */
    private List<RichTextBean> parseOption(String content) {
        // Content must be a JSON array; any parse error, or a value that is not an array, returns
        // null. Null elements are skipped.
        try {
            JsonArray array = new JsonParser().parse(content).getAsJsonArray();
            Gson gson = new Gson();
            List<RichTextBean> contents = new ArrayList<>();
            for (JsonElement item : array) {
                RichTextBean text = gson.fromJson(item, RichTextBean.class);
                if (text == null) {
                    continue;
                }
                // For type 2 or 3 parts the URL moves to img_url and content becomes an "[img
                // url]" placeholder.
                if (text.type == 2 || text.type == 3) {
                    text.img_url = text.content;
                    text.content = "[img " + text.img_url + "]";
                }
                contents.add(text);
            }
            return contents;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only type 1 parts are counted, so image placeholders never count toward the layout choice.
     * Parts "abc" and "defghijklmno" give 15, which is over 14, so the list layout is used.
     */
    private int getOptionTextCount(List<RichTextBean> options) {
        StringBuilder builder = new StringBuilder();
        for (RichTextBean bean : options) {
            if (bean.type == 1) {
                builder.append(bean.content);
            }
        }
        return builder.length();
    }

    private void onOptionSelect(String answer, String myAnswer) {
        // Both arguments are ignored; the only effect is to switch submit to its enabled white
        // style.
        binding.submitBtn.setBackground(ShapeUtils.createStrokeShape("#FFFFFF", 18));
        binding.submitBtn.setTextColor(AppExtensionKt.color("#FFFFFF"));
        binding.submitBtn.setEnabled(true);
    }

    /**
     * Shared by a fresh submit (isSelect false) and review mode (true). It hides submit, sets the
     * scroll view's bottom margin to 30 dp, and turns skip into a close button.
     */
    private void optionSelected(String myAnswer, String answer, boolean isSelect) {
        binding.submitBtn.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.nestedScrollView.getLayoutParams();
        layoutParams.bottomMargin = AppExtensionKt.dp(30);
        binding.nestedScrollView.setLayoutParams(layoutParams);
        binding.skipBtn.setText("关闭");
        binding.skipBtn.setBackground(ShapeUtils.createStrokeShape("#FFFFFF", 13));
        binding.skipBtn.setTextColor(AppExtensionKt.color("#FFFFFF"));
        boolean isEmptyAnswer = TextUtils.isEmpty(answer);
        // The match is an exact string comparison, so myAnswer "B" against answer "A" is wrong and
        // shows red text ending in "A".
        boolean isRight = TextUtils.equals(myAnswer, answer);
        if (!isSelect) {
            binding.ivResultGif.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asGif()
                    .load(isRight ? R.drawable.ic_video_answer_right : R.drawable.ic_video_answer_wrong)
                    .into(binding.ivResultGif);
            // The result GIF hides itself after 1000 ms.
            binding.ivResultGif.postDelayed(() -> binding.ivResultGif.setVisibility(View.GONE), 1000);
        }
        binding.resultContainer.setVisibility(View.VISIBLE);
        binding.resultIcon.setImageResource(isRight ? R.mipmap.ic_video_choice_q_v : R.mipmap.ic_video_choice_q_x);
        binding.resultText.setText(isRight ? "👍nice，回答正确" : "选错了哦，正确选项为" + answer);
        binding.resultText.setTextColor(Color.parseColor(isRight ? "#28A17B" : "#FF4646"));
        binding.analysisContainer.setVisibility(View.VISIBLE);

        // Vibrates only for a fresh, wrong submit to a question that has a non-empty correct
        // answer.
        if (!isEmptyAnswer && !isRight && !isSelect) {
            Utils.openVibration(requireContext());
        }
    }


    /**
     * Holds the selection state for the option rows. selectAnswer is the highlighted mark, and
     * myAnswer stays empty until submit in answer mode, or is preset in review mode.
     */
    private static class OptionAdapter extends BaseQuickAdapter<ChoiceOption, QuickViewHolder> {
        public String myAnswer;
        public final String answer;
        private String selectAnswer;
        private OptionCallback callback;

        /**
         * Taps on the row and on the tv_option child both go to onClickOption, so tapping the rich
         * text also selects the option.
         */
        public OptionAdapter(String answer, List<ChoiceOption> data, OptionCallback callback) {
            super(data);
            this.answer = answer;
            this.callback = callback;
            addOnItemChildClickListener(R.id.tv_option, (adapter, view, position) -> onClickOption(position));
            setOnItemClickListener((adapter, view, position) -> onClickOption(position));
        }

        /**
         * Review mode: no listeners, no callback, and selectAnswer equals myAnswer so the stored
         * pick shows as selected.
         */
        public OptionAdapter(String answer, String myAnswer, List<ChoiceOption> data) {
            super(data);
            this.answer = answer;
            this.myAnswer = myAnswer;
            this.selectAnswer = myAnswer;
        }

        private void onClickOption(int position) {
            ChoiceOption option = getItem(position);
            // A null item is ignored and the selection stays unchanged.
            if (null == option) {
                return;
            }
            selectAnswer = option.getMark();
            // Rebinds every row so the previous highlight is cleared.
            notifyDataSetChanged();
            if (null != callback) {
                callback.onOptionSelected(myAnswer, answer);
            }
        }

        /**
         * Copying selectAnswer into myAnswer switches onBindViewHolder from selection colours to
         * result colours.
         */
        public void submitAnswer() {
            myAnswer = selectAnswer;
            notifyDataSetChanged();
            // After submit, neither row nor option-text taps change the selection.
            setOnItemClickListener(null);
            removeOnItemChildClickListener(R.id.tv_option);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, ChoiceOption option) {
            if (null == option) {
                return;
            }
            // Before submit, every row has dark text and only the selected row gets the select
            // background. After submit, the right row is green and a wrong pick is red. With
            // answer "A" and pick "C", row A gets right_2 and row C gets wrong.
            boolean isSelectItem = TextUtils.equals(selectAnswer, option.getMark());
            boolean isRightItem = TextUtils.equals(answer, option.getMark());
            boolean isEmptyAnswer = TextUtils.isEmpty(answer);
            boolean isEmptyMyAnswer = TextUtils.isEmpty(myAnswer);
            RichTextView textView = holder.getView(R.id.tv_option);
            textView.setContent(option.getContent());
            String colorHexStr = "#333333";
            if (!isEmptyMyAnswer) {
                if (isRightItem) {
                    colorHexStr = "#28A17B";
                } else if (isSelectItem) {
                    colorHexStr = "#FF3333";
                }
            }
            @ColorInt int color = Color.parseColor(colorHexStr);
            holder.setTextColor(R.id.tv_option, color);
            holder.setText(R.id.mark, option.getMark() + ". ");
            holder.setTextColor(R.id.mark, color);
            if (isEmptyMyAnswer) {
                holder.setBackgroundResource(R.id.optionContainer, isSelectItem ? R.drawable.shape_gzk_option_select : R.drawable.shape_gzk_option_normal);
            } else if (isSelectItem) {
                if (isRightItem) {
                    holder.setBackgroundResource(R.id.optionContainer, R.drawable.shape_gzk_option_right);
                } else if (isEmptyAnswer) {
                    holder.setBackgroundResource(R.id.optionContainer, R.drawable.shape_gzk_option_right);
                } else {
                    holder.setBackgroundResource(R.id.optionContainer, R.drawable.shape_gzk_option_wrong);
                }
            } else if (!isRightItem) {
                holder.setBackgroundResource(R.id.optionContainer, R.drawable.shape_gzk_option_normal);
            } else {
                holder.setBackgroundResource(R.id.optionContainer, R.drawable.shape_gzk_option_right_2);
            }
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            // All rows use the same item layout; viewType is not used.
            return new QuickViewHolder(R.layout.item_gzk_video_option, parent);
        }
    }

    public interface OptionCallback {
        void onOptionSelected(String myAnswer, String answer);
    }

    /**
     * The runnable fires when this fragment instance is destroyed, whatever the cause.
     */
    public void setOnDismissListener(Runnable callback) {
        dismissCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dismissCallback) {
            // Runs after super.onDestroy(), only if a runnable was set.
            dismissCallback.run();
        }
    }
}
