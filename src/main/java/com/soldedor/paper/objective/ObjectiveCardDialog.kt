/*
 * Shows a bottom-dialog answer card for objective questions. It reads the question list from
 * ObjectiveViewModel and reports back only by writing command pairs to the view model's cmd value.
 * onCreate inflates the layout, picks a layout manager and adapter by mode, and only then fills
 * the adapter through setCardDatas. Tapping a card posts "select_question" with the card's index,
 * the submit button posts "submit", and every dismissal goes through the overridden dismiss, which
 * posts "reset_status_bar".
 */
package com.soldedor.paper.objective

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.paper.entry.PaperCard
import com.soldedor.paper.entry.PaperCards
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogObjectiveCardBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.view.GridCenterDecoration
import com.soldedor.sac.view.MarginItemDecoration

/**
 * 答题卡弹窗
 * @param activity Activity
 * @param objectiveViewModel ObjectiveViewModel
 * @param paperInfo PaperInfo?  试卷信息
 * @param mode Int  模式 1考试 2试卷
 * @param isAnalysis Boolean  是否为解析 解析时隐藏底部提交栏
 * @param height Int  弹窗高度
 */
@SuppressLint("SetTextI18n")
class ObjectiveCardDialog(
    activity: Activity,
    private val objectiveViewModel: ObjectiveViewModel,
    private val paperInfo: PaperInfo?,
    private val mode: Int,
    private val isAnalysis: Boolean,
    private val height: Int
) : BottomDialog(activity) {
    /**
     * This is set only in onCreate, so getRootView or setCardDatas called before onCreate would
     * throw.
     */
    private lateinit var binding: DialogObjectiveCardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogObjectiveCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.dismissView.setOnClickListener2 {
            dismiss()
        }
        // For any other mode the button text is empty, no adapter is set, and setCardDatas only
        // fills the two counters.
        binding.tvSubmit.text = when (mode) {
            ObjectivePaperFragment.MODE_MULTIPLE -> "提交答案"
            ObjectivePaperFragment.MODE_PAPER -> "交卷"
            else -> ""
        }
        binding.tvSubmit.background = ShapeUtils.createFillShape("#FF3333", 20)

        binding.bottomContainer.isVisible = !isAnalysis
        binding.tvSubmit.setOnClickListener2 {
            onClickSubmit()
        }
        // This must run before setCardDatas, because setCardDatas casts whatever adapter is
        // present, and the submitList call is skipped when there is none.
        if (mode == ObjectivePaperFragment.MODE_PAPER) {
            setPaperCard()
        } else if (mode == ObjectivePaperFragment.MODE_MULTIPLE) {
            setMultipleCard()
        }
        setCardDatas()
    }

    /**
     * 试卷答题卡
     */
    private fun setPaperCard() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                14,
                Rect(16, 14, 16, 14)
            )
        )
        // The callback receives the index of the tapped question. It posts that index before
        // dismiss, so "select_question" reaches cmd before "reset_status_bar".
        val adapter = ObjectivePaperCardAdapter(mode, false, isAnalysis, {
            objectiveViewModel.cmd.value = Pair(
                "select_question",
                Bundle().apply {
                    putInt("position", it)
                })
            dismiss()
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * 考试答题卡
     */
    private fun setMultipleCard() {
        // Five columns, with spacing converted by dp, unlike the raw numbers the paper layout
        // passes.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.addItemDecoration(
            GridCenterDecoration(
                dp(24),
                Rect(dp(28), dp(28), dp(28), dp(28))
            )
        )
        val adapter = ObjectiveMultipleCardAdapter(mode, isAnalysis) {
            objectiveViewModel.cmd.value = Pair(
                "select_question", Bundle().apply {
                    putInt("position", it)
                })
            dismiss()
        }
        binding.recyclerView.adapter = adapter
    }

    private fun setCardDatas() {
        // With no question list, the counters keep whatever text the layout gives them and the
        // adapter stays empty.
        val questions = objectiveViewModel.questions.value?.questions ?: return
        var unCompletedNum = 0
        val cards = mutableListOf<PaperCard>()
        questions.forEachIndexed { index, aatQuestion ->
            //答题卡状态 0未作答 1对 2错
            var status = 0
            if (!aatQuestion.isDone) {
                unCompletedNum += 1
            } else {
                status = if (aatQuestion.isRight) {
                    1
                } else {
                    2
                }
            }
            cards.add(PaperCard(aatQuestion.id, status))
        }
        // The answered count is the total minus the unanswered count, so 20 questions with 6 not
        // done show 已答14 and 未答6.
        binding.completedNum.text = "已答${questions.size - unCompletedNum}"
        binding.unCompletedNum.text = "未答${unCompletedNum}"
        if (mode == ObjectivePaperFragment.MODE_PAPER) {
            // Without paper info the counters are still shown, but the section list is never
            // submitted.
            paperInfo ?: return
            val list = mutableListOf<PaperCards>()
            var index = 0
            // Sections take consecutive runs of questions in order. The section sizes must add up
            // to no more than the question count, or the indexing throws.
            paperInfo.sections.forEach { section ->
                var completeCount = 0
                var count = 0
                // Only answered questions add to the time total. For example, answered times of 30
                // and 45 seconds give 75 / 2 = 37 with integer division.
                for (i in index until (index + section.ti_num)) {
                    if (questions[i].isDone) {
                        completeCount += 1
                        count += questions[i].use_seconds
                    }
                }
                // subList returns a view over cards, not a copy. A section where nothing is
                // answered gets an average of 0 instead of dividing by zero.
                list.add(
                    PaperCards(
                        section.name,
                        cards.subList(index, index + section.ti_num),
                        if (completeCount == 0) 0 else count / completeCount
                    )
                )
                index += section.ti_num
            }
            (binding.recyclerView.adapter as? BaseQuickAdapter<PaperCards, *>)?.submitList(list)
        } else if (mode == ObjectivePaperFragment.MODE_MULTIPLE) {
            (binding.recyclerView.adapter as? BaseQuickAdapter<PaperCard, *>)?.submitList(cards)
        }
    }

    /**
     * dismiss runs first, so "reset_status_bar" is posted before "submit".
     */
    private fun onClickSubmit() {
        dismiss()
        objectiveViewModel.cmd.value = Pair(
            "submit", null
        )
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight() = height

    override fun getBackground(): Drawable {
        return com.soldedor.sac.utils.ShapeUtils.createFillShape("#F7F7F7", floatArrayOf(20f, 20f, 0f, 0f))
    }

    /**
     * Every close path passes through here, whether from the dismiss view, a card tap or submit,
     * so the status-bar reset is always sent after super.dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        objectiveViewModel.cmd.value = Pair("reset_status_bar", null)
    }
}
