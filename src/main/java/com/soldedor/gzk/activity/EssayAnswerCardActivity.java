/*
 * Shows the answer card for a finished essay exam. The resource and exam ids come from the launch
 * intent. Each time the screen resumes, the card is fetched from the server and bound. The header
 * is inflated from a view stub: an unscored layout when the paper's total score is zero, or a
 * scored layout with an accuracy ring otherwise. Below it a six-column grid shows one numbered
 * cell per question, highlighted when that question's id is among the answered ids. Tapping a cell
 * opens the analysis for that question index, and the bottom button moves to the next module
 * resource, when one exists, before closing.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.bean.EssayCardBean;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.utils.Utils;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.ActivityEssayAnswerCardBinding;
import com.soldedor.sac.module.databinding.ItemEssayAnswerCardBinding;
import com.soldedor.sac.module.databinding.ItemEssayAnswerCardScoreBinding;
import com.soldedor.sac.view.GridCenterDecoration;
import com.soldedor.sac.view.RingView;

import java.util.ArrayList;
import java.util.List;

public class EssayAnswerCardActivity extends BaseActivity {
    private ActivityEssayAnswerCardBinding binding;

    /**
     * Binding for the unscored header. It stays null until the stub is first inflated with that
     * layout, and later binds reuse it.
     */
    private ItemEssayAnswerCardBinding bindUnScore;

    private ItemEssayAnswerCardScoreBinding scoreBind;
    /**
     * Size span shared by every setRightRate call. It is created lazily, so each update of the
     * rate label reuses one 30 dp span.
     */
    private AbsoluteSizeSpan sizeSpan;

    private int mResourceId;
    private int mExamId;

    /**
     * Both ids travel as int extras under "resource_id" and "exam_id", the same keys handleIntent
     * reads back, with 0 when absent.
     */
    public static void launch(Context context, int resourceId, int examId) {
        Intent intent = new Intent(context, EssayAnswerCardActivity.class);
        intent.putExtra("resource_id", resourceId);
        intent.putExtra("exam_id", examId);

        context.startActivity(intent);
    }

    private void handleIntent() {
        Intent intent = getIntent();

        mResourceId = intent.getIntExtra("resource_id", 0);
        mExamId = intent.getIntExtra("exam_id", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEssayAnswerCardBinding.inflate(getLayoutInflater());
        setStatusBar(binding.rvToolbar);

        setContentView(binding.getRoot());

        fixToolbarMargin();

        handleIntent();

        binding.ivClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting here rather than in onCreate reloads the card each time the screen returns to
        // the foreground, for example after coming back from the analysis screen.
        request();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the exam id is taken from the new intent; the resource id keeps its first value.
        // The onResume that follows then requests the card for the new exam.
        mExamId = intent.getIntExtra("exam_id", 0);
    }

    private void request() {
        API.getEssayCard(this, mExamId, bean -> {
            bindView(bean);
            return null;
        });
    }

    private void bindView(EssayCardBean bean) {
        // A paper score of zero selects the unscored header; any other value selects the scored
        // header with the accuracy ring.
        if (bean.paper_score == 0) {
            if (bindUnScore == null) {
                binding.viewStub.setLayoutResource(R.layout.item_essay_answer_card);
                bindUnScore = ItemEssayAnswerCardBinding.bind(binding.viewStub.inflate());
            }
            setCompleteNum(bindUnScore.tvCompleteNum, bean.answer_ids.size(), bean.question_ids.size());
            setTime(bindUnScore.tvTime, bean.use_sec);

        } else {
            if (scoreBind == null) {
                binding.viewStub.setLayoutResource(R.layout.item_essay_answer_card_score);
                scoreBind = ItemEssayAnswerCardScoreBinding.bind(binding.viewStub.inflate());
            }

            // Status 1 shows the ring and its label; any other status hides both and shows the
            // empty placeholder instead.
            scoreBind.ringView.setVisibility(bean.status == 1 ? View.VISIBLE : View.GONE);
            scoreBind.lvRing.setVisibility(bean.status == 1 ? View.VISIBLE : View.GONE);
            scoreBind.lvEmpty.setVisibility(bean.status == 1 ? View.GONE : View.VISIBLE);

            setCompleteNum(scoreBind.tvCompleteNum, bean.answer_ids.size(), bean.question_ids.size());
            setTime(scoreBind.tvTime, bean.use_sec);
            // The accuracy percentage is score divided by paper score, times 100, truncated to an
            // int. For example, score 30 of 40 gives 0.75 * 100 = 75.
            setRightProgress(scoreBind.ringView, scoreBind.tvRightRate, (int) (bean.score * 1f / bean.paper_score * 100));
        }

        setCards(bean);

        // The next resource is looked up from this screen's resource id. Without one the button is
        // hidden, and its click handler would only close the screen.
        GzkModuleBean.Node.Resource nextResource = GzkModuleActivity.getNextResource(mResourceId);
        if (nextResource == null) {
            binding.btnAnswer.setVisibility(View.GONE);
        }
        binding.btnAnswer.setOnClickListener(v -> {
            if (nextResource != null) {
                GzkModuleActivity.jumpToResource(v.getContext(), nextResource);
            }
            finish();
        });

        binding.ivClose.setOnClickListener(v -> finish());
    }

    private void fixToolbarMargin() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rvToolbar.getLayoutParams();

        layoutParams.topMargin = Utils.getStatusBarHeight(this);
        binding.rvToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Builds "answered/total" with only the answered count enlarged to 28 dp. For example, 3 of 10
     * gives "3/10" with the span on "3".
     */
    private void setCompleteNum(TextView textView, int curIndex, int allNum) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(28, true);

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(curIndex));

        // The span is set before "/" and the total are appended, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over the appended text.
        builder.setSpan(sizeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("/").append(String.valueOf(allNum));
        textView.setText(builder);
    }

    private void setTime(TextView textView, int sec) {
        String sb = Utils.formatTime(sec);
        textView.setText(sb);
    }

    private void setRightProgress(RingView view, TextView textView, int rightRate) {
        // The ring animates toward the given rate, and its callback passes a rate that
        // setRightRate writes into the label.
        view.setProgressAndStartAni(rightRate, rate -> setRightRate(textView, rate));
    }

    private void setRightRate(TextView rightRateTv, int rate) {
        if (sizeSpan == null) {
            sizeSpan = new AbsoluteSizeSpan(30, true);
        }

        // When the label already holds a SpannableStringBuilder, that builder is cleared and
        // refilled instead of a new one being allocated.
        final CharSequence text = rightRateTv.getText();
        SpannableStringBuilder builder;
        if (text instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) text;
        } else {
            builder = new SpannableStringBuilder();
        }
        builder.clear();

        builder.append(String.valueOf(rate));

        // Only the number gets the 30 dp span; the "%" appended afterwards keeps the default size,
        // so 75 shows as "75%" with the span on "75".
        builder.setSpan(sizeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("%");
        rightRateTv.setText(builder);
    }

    private void setCards(EssayCardBean bean) {
        // The decoration is added only when none exists, because every resume rebinds the grid and
        // repeated decorations would stack their spacing.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new GridCenterDecoration(Utils.dp2px(this, 16), null));
        }

        CardAdapter adapter = new CardAdapter(bean);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener<Integer>) (baseAdapter, view, position) -> {
            // The position passed on is the zero-based question index, which is also the adapter's
            // item value.
            EssayAnalysisActivity.launch(this, mResourceId, mExamId, bean.paper_id, position);
        });

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Items are the indices 0 to n-1 of question_ids. The bean is kept so each bind can check that
     * question's id against answer_ids.
     */
    private static class CardAdapter extends BaseQuickAdapter<Integer, QuickViewHolder> {
        private final EssayCardBean data;

        public CardAdapter(EssayCardBean data) {
            this.data = data;

            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < data.question_ids.size(); i++) {
                positions.add(i);
            }

            addAll(positions);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, Integer item) {
            // Cell labels are one-based, so index 0 shows "1".
            holder.setText(R.id.textView, String.valueOf(position + 1));

            // A cell counts as answered when the question id at its position appears in
            // answer_ids. Answered cells get the primary drawable with white text; the others get
            // the white drawable with black text.
            final boolean containsQid = data.answer_ids.contains(data.question_ids.get(position));

            holder.setBackgroundResource(R.id.textView, containsQid ? R.drawable.shape_primary_12 : R.drawable.shape_ffffff_12);
            holder.setTextColor(R.id.textView, Utils.getColor(getContext(), containsQid ? R.color.White : R.color.common_black_text));
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_essay_analysis_card, parent);
        }
    }
}
