/*
 * Shows the outcome of a subjective exam and lets the user open the analysis or start the exam
 * again. onCreate styles the screen, makes the animated sections transparent, and then fetches the
 * result for examId. bindView fills in the timing, the per-question list and the answer-card grid,
 * wires up both buttons, and staggers the fade-ins. The top section's fade-in callback then shows
 * either the score or a still-scoring state, and the refresh button in that state repeats the
 * whole fetch-and-bind path. Redo asks for confirmation, routes to the paper screen and finishes
 * this one.
 */
package com.soldedor.paper.subjective

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.dialog.BaseDialog
import com.soldedor.gzk.net.API
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadGif
import com.soldedor.paper.entry.SubjectiveLog
import com.soldedor.paper.entry.SubjectiveResult
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivitySubjectiveResultBinding
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding
import com.soldedor.sac.module.databinding.ItemSubjectiveResultBinding
import com.soldedor.sac.module.databinding.PopSubjectiveUpdatingBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridCenterDecoration
import com.soldedor.tk.bean.CreateSLExamInfo

class SubjectiveResultActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView and request, which both read it.
     */
    private lateinit var binding: ActivitySubjectiveResultBinding

    /**
     * The routed fields default to 0 and are forwarded unchanged to the analysis and paper
     * screens.
     */
    @JvmField
    @Autowired
    var resourceId = 0

    @JvmField
    @Autowired
    var paperId = 0

    /**
     * Used for the result request and the redo request.
     */
    @JvmField
    @Autowired
    var examId = 0

    @JvmField
    @Autowired
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectiveResultBinding.inflate(layoutInflater)
        setStatusBar(binding.rvToolbar)
        setContentView(binding.root)

        // initView runs before request so every animated section is already transparent when a
        // result arrives and bindView fades it in.
        initView()
        request()
    }

    /**
     * The loading pop is shown in before and dismissed in complete, so it closes whether or not
     * the call succeeds. Only success calls bindView, and the refresh button calls this again, so
     * bindView can run several times per activity.
     */
    private fun request() {
        val popLoading = API.getPopLoading(this)
        request<SubjectiveResult> {
            before {
                popLoading.show()
            }
            async {
                ApiService.get().getSubjectivePaperResult(examId)
            }
            success {
                bindView(it)
            }
            complete {
                popLoading.dismiss()
            }
        }
    }

    private fun initView() {
        binding.bgView.background = ShapeUtils.createGradientColor(
            arrayOf("#A2F9EB", "#F0F2F5"),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        addTouchArea(binding.ivClose, 8)
        setOnClickListener2(binding.ivClose) {
            finish()
        }
        // These zero alphas are the start state for fadeInWithTranslate. tvScore is never faded by
        // it; its alpha is set only by the progress callback in setTopScore.
        binding.topView.alpha = 0f
        binding.tvScore.alpha = 0f
        binding.resultContainer.alpha = 0f
        binding.bottomView.alpha = 0f
        binding.llBottom.alpha = 0f

        binding.ivGray.background = ShapeUtils.createFillShape("#D8D8D8", 5)
        binding.ivBlack.background = ShapeUtils.createFillShape("#3A3D49", 5)

        binding.btnRedo.background = ShapeUtils.createStrokeShape("#202020", 0.5f.dp(), 22)
        binding.btnAnalysis.background = ShapeUtils.createFillShape("#202020", 22)
    }

    private fun bindView(result: SubjectiveResult) {
        binding.middleView.background = ShapeUtils.createFillShape("#F7F8FA", 8)
        binding.myUseTime.text = result.use_sec.convertToHour()
        binding.avgUseTime.text = result.paper.avg_use_sec.convertToHour()
        // The down arrow appears only when the user's time is strictly longer than the average.
        // For example, 600 s against 480 s shows down, while an equal time shows up.
        binding.myTimeArrow.setImageResource(
            if (result.use_sec > result.paper.avg_use_sec) R.mipmap.ic_subjective_result_down
            else R.mipmap.ic_subjective_result_up
        )

        // Both lists use the same logs, so a position in the card grid is also an index into the
        // result list.
        setResults(result.logs)
        setCard(result.logs)

        setOnClickListener2(binding.btnAnalysis) {
            jumpToAnalysis(0)
        }
        setOnClickListener2(binding.btnRedo) {
            onClickRedo()
        }
        // With start at 300 ms, topView begins at 300, resultContainer at 400, bottomView at 500
        // and llBottom at 700. Each animation lasts 200 ms, so the first three overlap.
        val start = 300L
        fadeInWithTranslate(binding.resultContainer, 100 + start, null)
        fadeInWithTranslate(binding.bottomView, 200 + start, null)
        fadeInWithTranslate(binding.llBottom, 400 + start, null)
        // The score is filled in only once the top section has finished appearing, because
        // setTopScore runs as the end task of this animation.
        fadeInWithTranslate(binding.topView, start) {
            setTopScore(result)
        }
    }

    private fun setTopScore(result: SubjectiveResult) {
        // A status of 1 takes the scored branch; every other value shows the scoring GIF and the
        // refresh button.
        if (result.status == 1) {
            binding.scoredContainer.visibility = View.VISIBLE
            binding.scoringContainer.visibility = View.GONE
            // The progress view drives both the number and the opacity of tvScore through this
            // callback, which is the only place tvScore becomes visible.
            binding.progressView.setProgress(result.score, result.paper_score) { progress, alpha ->
                binding.tvScore.alpha = alpha
                binding.tvScore.text = progress.toString()
            }
            binding.diffContainer.visibility = View.VISIBLE
            // Difficulty values 1 to 3 each select an icon; any other value hides the difficulty
            // row.
            when (result.paper.difficulty) {
                1 -> binding.diffImage.setImageResource(R.mipmap.ic_objective_diffculty_esay)
                2 -> binding.diffImage.setImageResource(R.mipmap.ic_objective_diffculty_mid)
                3 -> binding.diffImage.setImageResource(R.mipmap.ic_objective_diffculty_trouble)
                else -> binding.diffContainer.visibility = View.GONE
            }

        } else {
            binding.scoredContainer.visibility = View.GONE
            binding.scoringContainer.visibility = View.VISIBLE
            binding.scoringGif.loadGif(R.drawable.gif_tk_sl_scoring)
            binding.refreshResult.background = ShapeUtils.createStrokeShape("#FFBBBB", 13)
            // Refreshing re-runs request, which rebinds both lists and replays every fade-in.
            setOnClickListener2(binding.refreshResult) {
                request()
            }
        }
    }

    private fun setCard(logs: List<SubjectiveLog>) {
        // The grid has five columns. The layout manager and adapter are replaced on every bind,
        // but the decoration is added only once, because repeated binds would otherwise stack
        // extra spacing.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 5)
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridCenterDecoration(
                    24.dp(), Rect(
                        16.dp(), 20.dp(), 16.dp(), 20.dp()
                    )
                )
            )
        }

        // The card adapter receives only each log's has_answer flag. Tapping a card opens the
        // analysis at that card's index, whereas the analysis button always opens it at index 0.
        val adapter = SubjectiveCardAdapter(logs.map { it.has_answer }) { position ->
            jumpToAnalysis(position)
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * position is the 0-based question index handed to the analysis screen alongside the routed
     * ids.
     */
    private fun jumpToAnalysis(position: Int) {
        ARouter.getInstance().build("/paper/subjective/analysis")
            .withInt("examId", examId)
            .withInt("resourceId", resourceId)
            .withInt("paperId", paperId)
            .withInt("position", position)
            .withInt("type", type)
            .navigation()
    }

    /**
     * The dialog's local binding shadows the activity binding inside this method. Confirming
     * dismisses the dialog first and then branches on type: MODULE_ZJ clears the component, and
     * every other type asks the server for a redo.
     */
    private fun onClickRedo() {
        val dialog = BaseDialog(this)
        val binding = DialogGzkAatChoseBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvContent.text = "确认将覆盖之前的作答"
        binding.tvDesc.text = "是否确定重做？"
        binding.tvRight.setTextColor(Color.WHITE)
        binding.tvRight.background = com.soldedor.gzk.utils.ShapeUtils.createFillShape("#FF179E7E", 5)
        binding.tvRight.text = "确定"
        binding.tvLeft.setTextColor(Color.parseColor("#FF888888"))
        binding.tvLeft.background = com.soldedor.gzk.utils.ShapeUtils.createStrokeShape(
            "#FF999999",
            5
        )
        binding.tvLeft.text = "不重做"
        setOnClickListener2(binding.tvLeft) {
            dialog.dismiss()
        }
        setOnClickListener2(binding.tvRight) {
            dialog.dismiss()
            if (type == SubjectiveType.MODULE_ZJ) {
                requestComponentClear()
            } else {
                requestRedo()
            }

        }
        dialog.show()
    }

    /**
     * Once the clear finishes, this opens the paper screen with examId 0 and the current paperId,
     * then finishes this screen.
     */
    private fun requestComponentClear() {
        API.componentClear(this, resourceId) {
            ARouter.getInstance().build("/paper/subjective/paper")
                .withInt("resourceId", resourceId)
                .withInt("examId", 0)
                .withInt("paperId", paperId)
                .withInt("type", type)
                .navigation()
            finish()

        }
    }

    /**
     * Unlike the result fetch, this request shows no loading pop. On success it routes with the
     * new exam's id and paper_id from the response instead of the current ones.
     */
    private fun requestRedo() {
        request<CreateSLExamInfo> {
            async {
                ApiService.get().tkSlReDo(examId)
            }
            success {
                ARouter.getInstance().build("/paper/subjective/paper")
                    .withInt("resourceId", resourceId)
                    .withInt("examId", it.exam.id)
                    .withInt("paperId", it.exam.paper_id)
                    .withInt("type", type)
                    .navigation()
                finish()
            }
        }
    }

    private fun setResults(results: List<SubjectiveLog>) {
        binding.resultRecycler.layoutManager = LinearLayoutManager(this)
        binding.resultRecycler.adapter = ResultAdapter(results)
    }

    /**
     * Animates alpha from 0 to 1 and translationY from 100 px to 0 over 200 ms after the given
     * delay. At a value of 0.25, for example, the view is 25% opaque and 75 px below its place.
     */
    private fun fadeInWithTranslate(view: View, delay: Long, endTask: Runnable?) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                view.alpha = value
                val translateY = (1f - value) * 100
                view.translationY = translateY
                // endTask runs from the update listener on a frame that reports exactly 1f, not
                // from an end listener.
                if (value == 1f) {
                    endTask?.run()
                }
            }
            startDelay = delay
        }
        animator.start()
    }


    /**
     * Binds one row per log, showing the question label, score state and time used.
     */
    private class ResultAdapter(datas: List<SubjectiveLog>) :
        BaseQuickAdapter<SubjectiveLog, BaseViewHolder<ItemSubjectiveResultBinding>>(datas) {

        init {
            // The click reacts only for questions whose question_score is 0, the "no score yet"
            // case. It shows a popup anchored to the score view, offset by -5 dp horizontally and
            // -48 dp vertically.
            addOnItemChildClickListener(R.id.score) { _, view, position ->
                if (items[position].question_score == 0f) {
                    BasePop.with(context) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        // Calls the binding's static inflate(LayoutInflater) through reflection,
                        // which is why invoke is given a null receiver.
                        val popBinding = PopSubjectiveUpdatingBinding::class.java
                            .getMethod("inflate", LayoutInflater::class.java)
                            .invoke(null, LayoutInflater.from(this.context)) as PopSubjectiveUpdatingBinding
                        setContentView(popBinding.root)
                        popBinding.textView.background = ShapeUtils.createFillShape("#FFFFFF", 4)
                        setBackgroundDrawable(ColorDrawable(0))
                    }.showAsDropDownDelay(view, -5.dp(), -48.dp())
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemSubjectiveResultBinding>, position: Int,
            item: SubjectiveLog?
        ) {
            if (item == null) return
            val binding = holder.binding
            // Labels are 1-based, so position 0 reads "问题1".
            binding.questionNum.text = "问题${position + 1}"
            setScore(binding, item)
            binding.useTime.text = "用时：${item.use_sec.convertToHour()}"
            // The last row hides its divider so that the list ends without a trailing line.
            binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        }

        /**
         * The checks run in priority order. An unanswered question shows "未作答" whatever its score.
         * An answered one with question_score 0 shows "暂无分数" with a red 12 dp dot, whatever its
         * status. Otherwise status 1 shows the formatted score, and any other status shows orange
         * "批改中".
         */
        private fun setScore(binding: ItemSubjectiveResultBinding, item: SubjectiveLog) {
            var drawable: Drawable? = null
            var color = "#666666"
            val text = if (!item.has_answer) {
                "未作答"
            } else if (item.question_score == 0f) {
                drawable = ShapeUtils.createFillShape("#FF3333", 12)
                "暂无分数"
            } else {

                if (item.status == 1) {
                    "得分：${item.score.beautiful()}分"
                } else {
                    color = "#FF7415"
                    "批改中"
                }

            }
            // The text colour and the start drawable are always reassigned, which resets anything
            // left over from a previous bind of a recycled holder.
            binding.score.text = text
            binding.score.setTextColor(color.color())
            drawable?.setBounds(0, 0, 12.dp(), 12.dp())
            binding.score.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable, null,
                null,
                null
            )
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemSubjectiveResultBinding> {
            val binding =
                ItemSubjectiveResultBinding.inflate(LayoutInflater.from(context), parent, false)
            // The red dot's shape is applied once when the holder is created, not on every bind.
            binding.redPoint.background = ShapeUtils.createFillShape("#FC5353", 3)
            return BaseViewHolder(binding)
        }
    }
}
