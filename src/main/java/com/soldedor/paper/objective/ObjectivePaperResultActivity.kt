/*
 * Shows the result screen for an objective practice session. onCreate inflates the layout, and
 * initView styles the static views and hides the animated sections. request then fetches the
 * result by mExamId, and bindView fills in the difficulty, rates, times and answer card, then
 * fades the sections in. The generic launchRequest helper serves both the result fetch and the
 * server redo call. mMode decides the button label, the card layout and which screen a redo or
 * continue opens, while mResourceId decides how a redo is carried out.
 */
package com.soldedor.paper.objective

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.activity.GzkModuleActivity
import com.soldedor.gzk.dialog.BaseDialog
import com.soldedor.gzk.net.API
import com.soldedor.gzk.net.ApiService
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.paper.entry.ObjectiveLog
import com.soldedor.paper.entry.ObjectiveResult
import com.soldedor.paper.entry.PaperCard
import com.soldedor.paper.entry.PaperCards
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ActivityObjectivePaperResultBinding
import com.soldedor.sac.module.databinding.DialogGzkAatChoseBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.GridCenterDecoration
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.tk.bean.PaperRedoInfo

import kotlinx.coroutines.launch

class ObjectivePaperResultActivity : BaseActivity() {

    private lateinit var binding: ActivityObjectivePaperResultBinding

    /**
     * Compared against the ObjectivePaperFragment mode constants to pick the button label, the
     * answer-card layout, the line colour and the screen a redo relaunches.
     */
    @JvmField
    @Autowired(name = "mode")
    var mMode = 0

    /**
     * Zero sends a confirmed redo to requestRedo; any other value clears the component and
     * relaunches by mode.
     */
    @JvmField
    @Autowired(name = "resource_id")
    var mResourceId = 0

    @JvmField
    @Autowired(name = "paper_id")
    var mPaperId = 0

    /**
     * Keys the result fetch and the server redo, and is passed on when opening the analysis.
     */
    @JvmField
    @Autowired(name = "exam_id")
    var mExamId = 0

    /**
     * Passed unchanged to every ObjectivePaperActivity launch from this screen.
     */
    @JvmField
    @Autowired(name = "subject")
    var subject: String = "xc"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityObjectivePaperResultBinding.inflate(layoutInflater)
        setStatusBar(binding.rvToolbar)
        setContentView(binding.root)

        // initView runs before request so the animated sections are already transparent when
        // bindView starts fading them in.
        initView()
        request()
    }

    private fun request() {
        // The popup is shown in the before callback and dismissed in complete, so it frames the
        // whole request.
        val loading = API.getPopLoading(this)
        launchRequest<ObjectiveResult> {
            before {
                loading.show()
            }
            async {
                ApiService.get().getPaperResultV2(mExamId)
            }
            success {
                bindView(it)
            }
            complete {
                loading.dismiss()
            }
        }
    }

    // 注册回调、显示加载状态，然后在协程中执行请求并把结果交给 StateLiveData
    private fun <T> launchRequest(block: RequestListenerBuilder<T>.() -> Unit) {
        val activity: ComponentActivity = this
        // When rootView is null, the status-page updates are skipped and only the listener
        // callbacks run.
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = getViewModelScope(activity)
        getViewModel(viewModelScope)
        val data = StateLiveData<T>()
        val builder = RequestListenerBuilder<T>()
        // The builder is filled first so that observeState sees every registered callback.
        builder.block()
        // The observer is attached before the coroutine starts, so the value set below is
        // delivered to the builder's callbacks.
        data.observeState(getOwner(viewModelScope), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The before action runs synchronously here, ahead of the launched request.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // Whatever executeHttp returns for the async block becomes the LiveData value that
            // observeState dispatches.
            data.value = getRepository().executeHttp {
                builder.mAsync.invoke(this@launch)
            }
        }
    }

    private fun initView(): Unit = binding.run {
        bgView.background = ShapeUtils.createGradientColor(
            arrayOf("#A2F9EB", "#F0F2F5"),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        addTouchArea(ivClose, 8)
        setOnClickListener2(ivClose) {
            finish()
        }

        // These four views are faded in by fadeInWithTranslate in bindView; tvScore's alpha is
        // instead driven by the progress callback.
        topView.alpha = 0f
        tvScore.alpha = 0f
        bottomView.alpha = 0f
        llBottom.alpha = 0f

        ivGray.background = ShapeUtils.createFillShape("#D8D8D8", 5)
        ivGreen.background = ShapeUtils.createFillShape("#FF179E7E", 5)
        ivRed.background = ShapeUtils.createFillShape("#FFF65D59", 5)

        btnRedo.background = ShapeUtils.createStrokeShape("#202020", dp(0.5f), 22)
        btnAnalysis.text = if (mMode == ObjectivePaperFragment.MODE_PAPER) "查看解析" else "进入下一节学习"
        btnAnalysis.background = ShapeUtils.createFillShape("#202020", 22)
    }

    private fun bindView(data: ObjectiveResult) {
        binding.run {
            middleView.background = ShapeUtils.createFillShape("#F7F8FA", 8)
            container1.background = ShapeUtils.createFillShape("#FFFFFF", 6)

            // 难度等级
            diffContainer.visibility = View.VISIBLE
            // Difficulty 1, 2 and 3 each map to an icon; any other value hides the whole
            // difficulty container.
            when (data.paper.difficulty) {
                1 ->
                    diffImage.setImageResource(com.soldedor.sac.module.R.mipmap.ic_objective_diffculty_esay)
                2 ->
                    diffImage.setImageResource(com.soldedor.sac.module.R.mipmap.ic_objective_diffculty_mid)
                3 ->
                    diffImage.setImageResource(com.soldedor.sac.module.R.mipmap.ic_objective_diffculty_trouble)
                else -> {
                    diffContainer.visibility = View.GONE
                }
            }

            // 我
            myRightRate.text = SpannableStringBuilder()
                .bold(beautiful(data.right_rate), 28)
                .append("%")

            /// 平均值
            avgRightRate.text = SpannableStringBuilder()
                .bold(beautiful(data.paper.avg_right_rate), 28)
                .append("%")
            // The comparison is strict, so a rate equal to the average, e.g. 60 and 60, shows the
            // up arrow.
            myAvgArrow.setImageResource(
                if (data.right_rate < data.paper.avg_right_rate) {
                    com.soldedor.sac.module.R.mipmap.ic_subjective_result_down
                } else {
                    com.soldedor.sac.module.R.mipmap.ic_subjective_result_up
                }
            )

            // 文本描述-1
            numText.text = SpannableStringBuilder("训练共计${data.ti_num}题，答对")
                .textColor("${data.right_num}题", "#27C29A")
                .append("，正确率")
                .textColor("${beautiful(data.right_rate)}%", "#27C29A")
            timeText.text = SpannableStringBuilder("共计用时")
                .textColor(convertToMinutes(data.use_sec), "#27C29A")
                .append("，单题平均用时")
                .textColor(convertToMinutes(data.avg_use_sec), "#27C29A")

            // card-info
            cardInfo.visibility = if (mMode == ObjectivePaperFragment.MODE_MULTIPLE) View.VISIBLE else View.GONE
            // The wrong count is derived rather than read: with ti_num 20 and right_num 15, the
            // text reads 答错5道.
            cardInfo.text = "共" + data.ti_num + "道，答对" + data.right_num + "道，答错" + (data.ti_num - data.right_num) + "道"
            // The divider is green in multiple mode and red in every other mode.
            lineView.background = ShapeUtils.createFillShape(
                if (mMode == ObjectivePaperFragment.MODE_MULTIPLE) "#27C29A" else "#FC5353",
                2
            )

            // Fills the answer card from the per-section logs; only paper and multiple modes give
            // the list an adapter.
            setCard(data.logs)

            setOnClickListener2(btnAnalysis) {
                // Modes 0 and 1 move on to the next resource and close this screen; mode 2
                // opens the analysis at position 0.
                if (mMode != ObjectivePaperFragment.MODE_PAPER) {
                    val nextResource = GzkModuleActivity.getNextResource(mResourceId)
                    GzkModuleActivity.jumpToResource(this@ObjectivePaperResultActivity, nextResource)
                    finish()
                } else {
                    jumpToAnalysis(0)
                }
            }
            setOnClickListener2(btnRedo) {
                onClickRedo()
            }

            // Start delays are 300 ms for topView, 400 ms for bottomView and 600 ms for llBottom,
            // each lasting 200 ms. The score count-up only begins once topView's fade ends, at
            // about 500 ms.
            bottomView.fadeInWithTranslate(100 + 300L, null)
            llBottom.fadeInWithTranslate(300 + 300L, null)
            topView.fadeInWithTranslate(300L) {
                // The callback reports the current value and a fraction, so the score text counts
                // up while fading in.
                progressView.setProgress(data.score, data.paper.score) { value, progress ->
                    tvScore.alpha = progress
                    tvScore.text = value.toString()
                }
            }
        }
    }

    /**
     * Animates alpha from 0 to 1 and translationY from 100 to 0 over 200 ms. For example, value
     * 0.25 gives alpha 0.25 and translationY 75.
     */
    private fun View.fadeInWithTranslate(delay: Long, endTask: Runnable?) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200L
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            this.alpha = value
            this.translationY = (1 - value) * 100
            // endTask runs only on an update whose value equals exactly 1f.
            if (value == 1f) {
                endTask?.run()
            }
        }
        animator.startDelay = delay
        animator.start()
    }

    private fun onClickRedo() {
        val dialog = BaseDialog(this)
        // This local binding shadows the activity binding for the rest of this method.
        val binding = DialogGzkAatChoseBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.tvContent.text = "确认将覆盖之前的作答"
        binding.tvDesc.text = "是否确定重做？"

        binding.tvRight.setTextColor(Color.WHITE)
        binding.tvRight.background = ShapeUtils.createFillShape("#FF179E7E", 5)
        binding.tvRight.text = "确定"
        binding.tvLeft.setTextColor(Color.parseColor("#FF888888"))
        binding.tvLeft.background = ShapeUtils.createStrokeShape("#FF999999", 5)
        binding.tvLeft.text = "不重做"

        setOnClickListener2(binding.tvLeft) {
            dialog.dismiss()
        }
        setOnClickListener2(binding.tvRight) {
            dialog.dismiss()

            // The dialog is dismissed before either request, so the follow-up screen launches with
            // no dialog open.
            if (mResourceId == 0) {
                requestRedo()
            } else {
                requestComponentClear()
            }
        }

        dialog.show()
    }

    private fun requestComponentClear() {
        API.componentClear(this, mResourceId) {
            // The when has no else branch, so a mode matching none of the constants launches
            // nothing but still closes this screen.
            when (mMode) {
                ObjectivePaperFragment.MODE_SINGLE -> ObjectivePaperActivity.launchSingle(mResourceId, mPaperId, 0, subject)
                ObjectivePaperFragment.MODE_MULTIPLE -> ObjectivePaperActivity.launchMultiple(mResourceId, mPaperId, 0, subject)
                ObjectivePaperFragment.MODE_PAPER -> ObjectivePaperActivity.launchPaper(mResourceId, mPaperId, 0, subject)
            }
            finish()
        }
    }

    /**
     * No before or complete callbacks are set, so this request shows no loading popup. On success,
     * the paper relaunches with the exam_id returned by the server.
     */
    private fun requestRedo() {
        launchRequest<PaperRedoInfo> {
            async {
                ApiService.get().tkReDo(mExamId)
            }
            success {
                ObjectivePaperActivity.launchPaper(mResourceId, mPaperId, it.exam_id, subject)
                finish()
            }
        }
    }

    /**
     * Pairs each qid with the state at the same index, so each log's states must be at least as
     * long as its qids. flatList joins all logs in order, while recyList keeps one group per log
     * with its name and average time.
     */
    private fun setCard(data: List<ObjectiveLog>) {
        val recyList = arrayListOf<PaperCards>()
        val flatList = arrayListOf<PaperCard>()
        data.forEach { log ->
            val states = arrayListOf<PaperCard>()
            log.qids.forEachIndexed { index, qid ->
                states.add(PaperCard(qid, log.states[index]))
            }
            flatList.addAll(states)
            recyList.add(PaperCards(log.name, states, log.avg_use_sec))
        }

        binding.run {
            recyclerView.setNestedScrollingEnabled(false)
            // The casts use as?, so an adapter of an unexpected type silently skips submitList.
            if (mMode == ObjectivePaperFragment.MODE_PAPER) {
                setPaperCard()
                (recyclerView.adapter as? BaseQuickAdapter<PaperCards, *>)?.submitList(recyList)
            } else if (mMode == ObjectivePaperFragment.MODE_MULTIPLE) {
                setMultipleCard()
                (recyclerView.adapter as? BaseQuickAdapter<PaperCard, *>)?.submitList(flatList)
            }
        }
    }

    private fun setPaperCard() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@ObjectivePaperResultActivity)
            // Decorations are added rather than replaced, so each call stacks another margin and
            // divider.
            recyclerView.addItemDecoration(MarginItemDecoration(16, Rect(0, 0, 0, 5)))
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    color("#E5E5E5"),
                    dp(0.5f),
                    false,
                    dp(16)
                )
            )
            // The clicked value is converted with toInt and used as the analysis start position.
            recyclerView.adapter = ObjectivePaperCardAdapter(mMode, true, true) {
                jumpToAnalysis(it.toInt())
            }
        }
    }

    private fun setMultipleCard() {
        binding.run {
            // Lays the flat card list out five cells per row.
            recyclerView.layoutManager = GridLayoutManager(this@ObjectivePaperResultActivity, 5)
            recyclerView.addItemDecoration(
                GridCenterDecoration(
                    dp(24),
                    Rect(dp(16), dp(40), dp(16), dp(20))
                )
            )
            recyclerView.adapter = ObjectiveMultipleCardAdapter(mMode, true) {
                jumpToAnalysis(it.toInt())
            }
        }
    }

    /**
     * Opens the analysis at the given position for the current resource, paper and exam.
     */
    private fun jumpToAnalysis(position: Int) {
        ObjectivePaperActivity.launchPaperResult(
            mResourceId,
            mPaperId,
            mExamId,
            position,
            subject
        )
    }

}
