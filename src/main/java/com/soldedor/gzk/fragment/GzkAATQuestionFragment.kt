/*
 * Shows one choice question on a pager page, with an optional material pane, step-by-step hints, a
 * result block, an analysis and a video, and tracks the seconds spent on it. The host must call
 * setQuestion before the view is built. onViewCreated reads the arguments that newInstance packed,
 * and the first onResume builds every view from the question through initView. OptionAdapter turns
 * taps into onOptionSubmit or onMultiOptionChanged calls. onOptionSubmit writes the answer and
 * elapsed time back into the shared AATQuestion, switches to the result view in modes 0 and 2, and
 * reports to the activity with sendCmd2Activity. DragTouchListener splits the layout's weightSum
 * between the question and material panes, and Animators runs the fades and pulses that hints and
 * analysis share.
 */
package com.soldedor.gzk.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.adapter.OnOptionSelectListener
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.bean.AATQuestion.Metrics
import com.soldedor.gzk.bean.AATQuestion.Option
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.utils.ToastUtils
import com.soldedor.gzk.view.FakeBoldSpan
import com.soldedor.gzk.view.GzkLinearLayout.Adapter
import com.soldedor.gzk.view.GzkLinearLayout.Callback
import com.soldedor.gzk.view.RoundedCornerSpan
import com.soldedor.gzk.view.setContentWithInsert
import com.soldedor.image.loadImage
import com.soldedor.paper.objective.ObjectiveAnalysisAdapter
import com.soldedor.paper.objective.setContent
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.dash
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentObjectiveQuestionBinding
import com.soldedor.sac.module.databinding.GzkPopAatQuestionDragBinding
import com.soldedor.sac.module.databinding.ItemGzkAatQuestionPromptBinding
import com.soldedor.sac.module.databinding.ItemObjectiveQuestionOptionBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.MarginItemDecoration
import kotlin.math.abs

/**
 * Implements OnOptionSelectListener so the nested OptionAdapter can report a submitted answer, or
 * a change in multi-choice selection, back to this fragment.
 */
class GzkAATQuestionFragment : BaseFragment(), OnOptionSelectListener {

    /**
     * Must be set through setQuestion before onResume, because initView, the timing code and
     * onOptionSubmit read it with !!. The fragment writes use_seconds, myAnswer and promptIndex
     * back into this same object, so the caller's reference sees those changes.
     */
    internal var question: AATQuestion? = null
    /**
     * Modes 0 and 2 lock the question after one answer and drive the activity timer. In mode 1 a
     * single-choice answer can still be moved. Mode 2 also saves the answer and shows the
     * wrong-count tip.
     */
    private var mMode = 0

    internal var mExamId = 0
    private var mPosition = 0
    /**
     * Restored from saved state in onViewCreated and applied once, after the first layout, in
     * onResume.
     */
    private var scrollY = 0
    /**
     * Weight of the question pane out of the container's weightSum; it is restored together with
     * scrollY and handed to the drag listener after the first layout.
     */
    private var weight = 50f
    private var mTotalCount = 0
    /**
     * True while the result and analysis are shown instead of an answerable question. In modes 0
     * and 2 it follows question.isDone, and it turns true on submit. While it is true, no time is
     * counted.
     */
    private var isAnalysis = false
    /**
     * Set once when the user opens the analysis after the last hint. It stops onClickShowAnalysis
     * from running twice and makes a rebuilt view show the analysis again.
     */
    private var isClickShowAnalysis = false

    /**
     * When true, the mode 2 wrong-count tip shows wrong_num unchanged; otherwise the current wrong
     * attempt is added to it.
     */
    private var isExerciseSubmit = false
    private lateinit var binding: FragmentObjectiveQuestionBinding
    private var mPromptAdapter: PromptAdapter? = null
    private var mDragTouchListener: DragTouchListener? = null
    private var optionAdapter: OptionAdapter? = null
    /**
     * Makes onResume build the views only once. It is cleared only in onDestroy.
     */
    private var isInit = false

    // 计时
    private var startTime: Long = 0
    /**
     * Sub-second remainder carried across pauses so fractions are not lost. For example, 2.7 s of
     * active time adds 2 to use_seconds and keeps 700 here, and the next resume sets startTime 700
     * ms in the past.
     */
    private var leftMillis: Long = 0
    /**
     * Keeps one interval from being added twice when both pauseTime and onPause run before the
     * next resume.
     */
    private var isTimePaused = false
    override fun onResume() {
        super.onResume()
        // Builds the views on the first resume only. The post waits for layout, because the drag
        // listener's maxWeight divides by the root height and the scroll needs measured content.
        if (!isInit) {
            log("GzkAATQuestionFragment onResume $mPosition $this")
            isInit = true
            initView()
            binding.root.post {
                mDragTouchListener?.setWeight(weight)
                binding.questionContainer.nestedScrollView.scrollTo(0, scrollY)
            }
        }
        // Timing restarts on every resume unless the question is answered, with startTime moved
        // back by leftMillis. In modes 0 and 2 the activity timer is started from the seconds
        // already spent.
        if (!isAnalysis) {
            startTime = System.currentTimeMillis() - leftMillis
            isTimePaused = false
            if (mMode == 0 || mMode == 2) {
                val bundle = Bundle()
                bundle.putInt("time", question!!.use_seconds)
                sendCmd2Activity("start_timer", bundle)
            }
        } else {
            sendCmd2Activity("stop_timer", null)
        }
    }

    // 重新计时
    fun resumeTime() {
        // Restarts local timing without sending a timer command; it is the counterpart of
        // pauseTime.
        if (!isAnalysis) {
            startTime = System.currentTimeMillis() - leftMillis
            isTimePaused = false
        }
    }

    // 暂停计时
    fun pauseTime() {
        // Adds the whole seconds since startTime to use_seconds and keeps the leftover
        // milliseconds. It does nothing when timing is already paused or the question is answered.
        if (!isAnalysis && !isTimePaused) {
            isTimePaused = true
            val question = question!!
            question.use_seconds += ((System.currentTimeMillis() - startTime) / 1000).toInt()
            leftMillis = (System.currentTimeMillis() - startTime) % 1000
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isAnalysis) {
            val question = question!!
            // Adds time only if pauseTime has not already done so, so an interval is counted once.
            // It always leaves isTimePaused true, so a later pauseTime is ignored until the next
            // resume.
            if (!isTimePaused) question.use_seconds += ((System.currentTimeMillis() - startTime) / 1000).toInt()
            log("GzkAATQuestion pauseTime:$mPosition-用时：${question.use_seconds}")
            if (!isTimePaused) leftMillis = (System.currentTimeMillis() - startTime) % 1000
            isTimePaused = true
            if (mMode == 0 || mMode == 2) sendCmd2Activity("stop_timer", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentObjectiveQuestionBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isInit = false
        log("GzkAATQuestionFragment onDestroy$mPosition :$this")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a question the mode, position and flags keep their defaults.
        val arguments = arguments ?: return
        val question = question ?: return
        mMode = arguments.getInt("mode")
        mExamId = arguments.getInt("examId")
        mPosition = arguments.getInt("position")
        mTotalCount = arguments.getInt("totalCount")
        isAnalysis = arguments.getBoolean("isAnalysis")
        isExerciseSubmit = arguments.getBoolean("isExerciseSubmit")
        // In modes 0 and 2 the stored isDone flag overrides the argument, so a question that was
        // already answered reopens in the result view.
        if (mMode == 0 || mMode == 2) {
            isAnalysis = question.isDone
        }
        // Both areas stay hidden until initView has filled them; it makes them visible again as
        // its last step.
        binding.linerContainer.visibility = View.GONE
        binding.flType.visibility = View.GONE
        if (savedInstanceState != null) {
            scrollY = savedInstanceState.getInt("scrollY", 0)
            weight = savedInstanceState.getFloat("weight", 50f)
        }
    }

    /**
     * Resets promptIndex to -1, meaning no hint is revealed, each time a question is attached.
     */
    fun setQuestion(question: AATQuestion) {
        this.question = question
        question.promptIndex = -1
    }

    /**
     * A missing list or exactly one right option means single choice; for example, ["A","C"] makes
     * the question multi-choice.
     */
    private val isSingle: Boolean
        get() = question?.right_options == null || question!!.right_options.size == 1

    /**
     * initMaterial runs before initDrag, because with no material it first gives the whole
     * weightSum to the question pane. Which lower section is built depends on isAnalysis at this
     * moment.
     */
    private fun initView() {
        val question = question!!
        val showMaterial = !TextUtils.isEmpty(question.materials)
        initMaterial(question.materials)
        initDrag(showMaterial)
        initQuestionType()
        initPosition()
        initPromptButton()
        initQuestion(question.stem)
        initOptions(question.option)
        initPrompt()
        initBottomSure()
        if (isAnalysis) {
            setResult(
                question.myAnswer,
                question.right_options,
                question.use_seconds,
                question.metrics,
                question.wrong_num
            )
            setVideo()
            setAnalysis(question.analysis, false)
            setExpand()
        } else {
            binding.questionContainer.apply {
                flResult.visibility = View.GONE
                videoContainer.visibility = View.GONE
                analysisContainer.visibility = View.GONE
                expandContainer.visibility = View.GONE
            }
            // Still answering, but the analysis was already opened through the hints on an earlier
            // build, so it is shown again together with the retry button.
            if (isClickShowAnalysis) {
                setAnalysis(question.analysis, true)
            }
        }
        binding.flType.visibility = View.VISIBLE
        binding.linerContainer.visibility = View.VISIBLE
    }

    /**
     * With no material, the question pane takes the full weightSum and fills the height.
     */
    private fun initMaterial(material: String) {
        if (TextUtils.isEmpty(material)) {
            binding.materialContainer.root.visibility = View.GONE
            val params =
                binding.questionContainer.root.layoutParams as LinearLayout.LayoutParams
            params.weight = binding.linerContainer.weightSum
            binding.questionContainer.root.layoutParams = params
        } else {
            binding.materialContainer.root.visibility = View.VISIBLE
            binding.materialContainer.tvContent.setContent(material)
        }
    }

    /**
     * The drag listener exists only when there is material. Callers check materials before using
     * mDragTouchListener with !!.
     */
    private fun initDrag(showMaterial: Boolean) {
        if (!showMaterial) {
            binding.materialContainer.ivDrag.visibility = View.GONE
            var params = binding.questionContainer.tvQuestion.layoutParams as MarginLayoutParams
            params.topMargin = dp(20)
            binding.questionContainer.tvQuestion.layoutParams = params
            params = binding.questionContainer.nestedScrollView.layoutParams as MarginLayoutParams
            params.topMargin = 0
            binding.questionContainer.nestedScrollView.layoutParams = params
        } else {
            binding.materialContainer.ivDrag.visibility = View.VISIBLE
            mDragTouchListener = DragTouchListener(
                requireContext(),
                binding.linerContainer,
                binding.questionContainer.root,
                binding.materialContainer.root,
                binding.materialContainer.ivDrag
            )
            binding.materialContainer.ivDrag.setOnTouchListener(mDragTouchListener)
        }
    }

    private fun initPromptButton() {
        val question = question!!
        // The hint button is hidden when there are no hints, the question is answered, or the last
        // hint is already shown. For example, with 3 hints and promptIndex 2, 2 >= 2 hides it.
        if (question.hints == null || question.hints.size == 0 || isAnalysis) {
            binding.promptBtnContainer.visibility = View.GONE
            binding.ivPrompt.visibility = View.GONE
        } else if (question.promptIndex >= question.hints.size - 1) {
            binding.promptBtnContainer.visibility = View.GONE
            binding.ivPrompt.visibility = View.GONE
        } else {
            binding.promptBtnContainer.visibility = View.VISIBLE
            binding.ivPrompt.visibility = View.VISIBLE
            binding.ivPrompt.isEnabled = !isAnalysis
            // The click first plays the shared scale pulse, and onClickPrompt runs only when the
            // pulse ends.
            binding.ivPrompt.setOnClickListener2 { v ->
                Animators.onClickPromptButton(v) {
                    onClickPrompt()
                }
            }
        }
    }

    /**
     * Plays the guide animation under the same conditions that show the hint button, and returns
     * when the fragment is not attached to a context.
     */
    fun showPromptGuide() {
        if (context == null) return
        val question = question!!
        if (question.hints == null || question.hints.size == 0 || isAnalysis) {
            return
        } else if (question.promptIndex >= question.hints.size - 1) {
            return
        } else {
            // Returning while it plays keeps a second call from restarting the animation midway.
            if (binding.lottiePrompt.isAnimating) return
            binding.lottiePrompt.visibility = View.VISIBLE
            binding.lottiePrompt.playAnimation()
            binding.lottiePrompt.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.lottiePrompt.visibility = View.GONE
                }
            })
        }
    }

    private fun initQuestionType() {
        binding.tvQuestionType.text = if (isSingle) "单选题" else "多选题"
        binding.tvQuestionType.setTextColor(color(if (isSingle) "#818181" else "#FF17739E"))
        binding.tvQuestionType.background =
            ShapeUtils.createFillShape(if (isSingle) "#F2F2F2" else "#FFEAF5FF", 2)
    }

    private fun initQuestion(question: String) {
        binding.questionContainer.tvQuestion.setContent(question, "【题干】", "#222222", true)
    }

    /**
     * The adapter marks options as selected from myAnswer when it is created and reports back to
     * this fragment as its listener.
     */
    private fun initOptions(options: List<Option>) {
        optionAdapter = OptionAdapter(
            requireContext(),
            options,
            question!!.right_options,
            question!!.myAnswer,
            mMode,
            isAnalysis,
            isSingle,
            this
        )
        binding.questionContainer.llOptions.setAdapter(optionAdapter)
    }

    /**
     * Rebuilds the hints already revealed after the view is rebuilt. It reuses the container's
     * adapter if there is one and inserts hints 0 through promptIndex inclusive; for example,
     * promptIndex 1 inserts hints[0] and hints[1].
     */
    private fun initPrompt() {
        if (isAnalysis || question!!.hints == null || question!!.hints.size == 0 || question!!.promptIndex == -1) {
            binding.questionContainer.llPromptContainer.visibility = View.GONE
            return
        }
        val question = question!!
        binding.questionContainer.llPromptContainer.visibility = View.VISIBLE
        val promptContainer = binding.questionContainer.promptContainer
        mPromptAdapter = promptContainer.adapter as? PromptAdapter
        if (mPromptAdapter == null) {
            mPromptAdapter = PromptAdapter(requireContext())
            promptContainer.setMargin(14)
            promptContainer.setAdapter(mPromptAdapter)
        }
        if (question.promptIndex >= 0) {
            for (i in question.hints.indices) {
                mPromptAdapter!!.notifyItemInserted(question.hints[i])
                if (i == question.promptIndex) {
                    break
                }
            }
        }
        // Once the last hint is on screen and the analysis has not been opened, the button that
        // opens the analysis is shown.
        if (question.promptIndex == question.hints.size - 1 && !isClickShowAnalysis) {
            binding.questionContainer.tvGetAnalysis.visibility = View.VISIBLE
            binding.questionContainer.tvGetAnalysis.background =
                ShapeUtils.createStrokeShape("#FF179E7E", 6)
            binding.questionContainer.tvGetAnalysis.setOnClickListener2 {
                onClickShowAnalysis()
            }
        } else {
            binding.questionContainer.tvGetAnalysis.visibility = View.GONE
        }
    }

    /**
     * The confirm bar appears only for multi-choice questions that are still being answered. Its
     * first enabled state comes from isDone, and after that onMultiOptionChanged updates it.
     */
    private fun initBottomSure() {
        if (isSingle || isAnalysis) {
            binding.questionContainer.bottomSure.visibility = View.GONE
        } else {
            binding.questionContainer.bottomSure.visibility = View.VISIBLE
            binding.questionContainer.bottomSure.background = ShapeUtils.createGradientColor(
                arrayOf("#D9FFFFFF", "#FFFFFFFF"),
                0,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            binding.questionContainer.sureBtn.setOnClickListener2 {
                // The adapter locks the options in modes 0 and 2 and then calls back
                // onOptionSubmit.
                optionAdapter!!.onMultiOptionSelected()
            }
            setMultiSureBtn(question!!.isDone)
        }
    }

    /**
     * Colours and isEnabled change together, so a grey button never accepts taps.
     */
    private fun setMultiSureBtn(enable: Boolean) {
        binding.questionContainer.sureBtn.background =
            ShapeUtils.createFillShape(if (enable) "#FF333333" else "#FFF2F2F2", 6)
        binding.questionContainer.sureBtn.setTextColor(color(if (enable) "#FFFFFFFF" else "#FFA2A2A2"))
        binding.questionContainer.sureBtn.isEnabled = enable
    }

    /**
     * Shows the 1-based position over the total; position 4 of 20 gives "5/20". Flag 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE, so the "/20" appended afterwards does not pick up the size, colour
     * or bold spans.
     */
    private fun initPosition() {
        val span = SpannableStringBuilder((mPosition + 1).toString())
        val size = AbsoluteSizeSpan(15, true)
        val fakeBoldSpan = FakeBoldSpan()
        span.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, span.length, 33)
        span.setSpan(size, 0, span.length, 33)
        span.setSpan(fakeBoldSpan, 0, span.length, 33)
        span.append("/").append(mTotalCount.toString())
        binding.tvPosition.text = span
    }

    /**
     * Sorts the answer into unanswered, right or wrong, then fills the answer line, the time line
     * and the rate tip.
     */
    private fun setResult(
        myAnswer: List<String?>?,
        rightAnswer: List<String?>,
        seconds: Int,
        metrics: Metrics?,
        wrongNum: Int
    ) {
        binding.questionContainer.flResult.visibility = View.VISIBLE
        val empty = myAnswer == null || myAnswer.isEmpty()
        // Right requires equal length and an equal mark at each index, so the order counts:
        // ["A","B"] against ["A","B"] is right, while ["B","A"] is not.
        var right = myAnswer != null && (myAnswer.size == rightAnswer.size) && rightAnswer.indices.all {
            TextUtils.equals(myAnswer[it], rightAnswer[it])
        }
        binding.questionContainer.rlResult.background = ShapeUtils.createFillShape("#F4F6F9", 10)
        val answer = SpannableStringBuilder("正确答案：")
            .textColor(getAnswerStr(rightAnswer), "#179E7E", true)
        val text: String
        val color: Int
        when {
            empty -> {
                color = color("#FF6A00")
                text = "你未作答"
            }

            right -> {
                color = color("#179E7E")
                text = "太棒了了！回答正确"
                answer.append("     你选择了：")
                    .textColor(getAnswerStr(myAnswer), "#F65D59", true)
            }

            else -> {
                color = color("#F65D59")
                text = "啊哦！答错了"
                answer.append("     你选择了：")
                    .textColor(getAnswerStr(myAnswer), "#F65D59", true)
            }
        }
        binding.questionContainer.tvResult.text = text
        binding.questionContainer.tvResult.setTextColor(color)
        binding.questionContainer.tvAnswer.text = answer
        binding.questionContainer.divider.background = "#D8D8D8".dash()
        binding.questionContainer.useTimeContainer.background =
            ShapeUtils.createFillShape("#FFFFFF", 6)
        binding.questionContainer.myUseTime.visibility = if (empty) View.GONE else View.VISIBLE
        binding.questionContainer.myUseTimeArrow.visibility = View.GONE
        val useTime = SpannableStringBuilder("我的用时：")
        // Without metrics only the user's own time is shown, and the average line is hidden.
        if (metrics == null) {
            useTime.textColor(convertToMinutes(seconds), "#F65D59")
            binding.questionContainer.myUseTimeArrow.visibility = View.GONE
            binding.questionContainer.avgUseTime.visibility = View.GONE
        } else {
            // The user's time turns green only when it is strictly below the average; equal or
            // slower turns red.
            if (seconds < metrics.avg_use_sec) {
                useTime.textColor(convertToMinutes(seconds), "#179E7E")
            } else {
                useTime.textColor(convertToMinutes(seconds), "#F65D59")
            }
            binding.questionContainer.myUseTimeArrow.apply {
                visibility = View.GONE
                setImageResource(
                    if (seconds > metrics.avg_use_sec) R.mipmap.ic_subjective_result_down
                    else R.mipmap.ic_subjective_result_up
                )
            }
            binding.questionContainer.avgUseTime.apply {
                visibility = View.VISIBLE
                setText(SpannableStringBuilder("岸友平均用时：")
                    .textColor(convertToMinutes(metrics.avg_use_sec), "#179E7E"))
            }
        }
        binding.questionContainer.myUseTime.text = useTime
        setRightRate(metrics, right, empty, wrongNum)
    }

    /**
     * In mode 2 this shows a mastery tip; in other modes it shows the site-wide right rate, or
     * nothing when metrics is missing. For example, with wrong_num 2, a wrong answer and
     * isExerciseSubmit false, cnt is 3. A blank answer keeps 2, and a right answer shows the
     * mastered text.
     */
    private fun setRightRate(metrics: Metrics?, right: Boolean, empty: Boolean, wrongNum: Int) {
        if (mMode == 2) { // 错题本模式
            binding.questionContainer.avgRightRate.visibility = View.VISIBLE
            val textColor = if (right || empty) "#626B79" else "#F65D59"
            val bgColor = if (right || empty) "#E9ECF2" else "#FFE7E6"
            val cnt: Int = if (isExerciseSubmit) {
                wrongNum
            } else {
                if (empty) wrongNum else wrongNum + 1
            }
            val tip: String = if (right) {
                "错题已掌握"
            } else {
                "错误${cnt}次，未掌握"
            }
            binding.questionContainer.avgRightRate.setTextColor(color(textColor))
            binding.questionContainer.avgRightRate.background =
                ShapeUtils.createFillShape(bgColor, floatArrayOf(13f, 0f, 0f, 13f))
            binding.questionContainer.avgRightRate.text = tip
        } else if (metrics == null) {
            binding.questionContainer.avgRightRate.visibility = View.GONE
        } else {
            binding.questionContainer.avgRightRate.visibility = View.VISIBLE
            binding.questionContainer.avgRightRate.background =
                ShapeUtils.createFillShape("#E9ECF2", floatArrayOf(13f, 0f, 0f, 13f))
            binding.questionContainer.avgRightRate.text =
                "全站正确率：" + beautiful(metrics.right_rate) + "%"
        }
    }

    /**
     * Joins the marks with no separator, so ["A","C"] gives "AC". A null or empty list gives an
     * empty string.
     */
    private fun getAnswerStr(answers: List<String?>?): String {
        if (answers == null || answers.isEmpty()) return ""
        val builder = StringBuilder()
        for (answer in answers) {
            builder.append(answer)
        }
        return builder.toString()
    }

    /**
     * Hides the block when there is no video. A VIP video for a non-VIP user shows a buy button
     * that hands video.url to SchemeService. Otherwise a play button shows the duration and opens
     * GzkVideoActivity with video_id.
     */
    private fun setVideo() {
        val video = question?.analysis_video
        if (video == null) {
            binding.questionContainer.videoContainer.visibility = View.GONE
            return
        }
        binding.questionContainer.apply {
            videoContainer.visibility = View.VISIBLE
            videoCover.loadImage(video.cover ?: "", dp(10))
            videoMask.background = ShapeUtils.createFillShape("#8C000000", 10)
            if (video.is_vip && !Utils.isVipUser()) {
                vipTag.visibility = View.VISIBLE
                vipContainer.visibility = View.VISIBLE
                playBtn.visibility = View.GONE
                vipTag.background = ShapeUtils.createGradientColor(
                    arrayOf("#FFECD5", "#FFC278"),
                    floatArrayOf(0f, 8f, 0f, 8f),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                buyVipBtn.background = ShapeUtils.createGradientColor(
                    arrayOf("#FFECD5", "#FFC278"),
                    20,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                buyVipBtn.setOnClickListener2 {
                    val service = ARouter.getInstance().build("/scheme/service")
                        .navigation() as SchemeService
                    service.jump(requireContext(), video.url)
                }
            } else {
                vipTag.visibility = View.GONE
                vipContainer.visibility = View.GONE
                playBtn.apply {
                    visibility = View.VISIBLE
                    text = "解析时长：${convertToMinutes(video.duration)}"
                    setOnClickListener2 {
                        GzkVideoActivity.launch(requireContext(), video.video_id)
                    }
                }
            }
        }
    }

    /**
     * Prefers the structured analysis_arr in a list and falls back to rich text. showBtn decides
     * whether the retry button, which scrolls back to the top, is shown.
     */
    private fun setAnalysis(analysis: String, showBtn: Boolean) {
        binding.questionContainer.analysisContainer.visibility = View.VISIBLE
        val analysisArr = question?.analysis_arr
        if (!analysisArr.isNullOrEmpty()) {
            binding.questionContainer.apply {
                analysisContainer.visibility = View.VISIBLE
                tvAnalysis.visibility = View.GONE
                analysisList.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    // The decoration is added only while none is present, so rebuilding the
                    // analysis does not stack margins.
                    if (itemDecorationCount == 0) addItemDecoration(MarginItemDecoration(20))
                    adapter = ObjectiveAnalysisAdapter(analysisArr)
                }
            }
        } else {
            binding.questionContainer.analysisList.visibility = View.GONE
            binding.questionContainer.tvAnalysis.apply {
                visibility = View.VISIBLE
                setContent(analysis)
            }
        }
        binding.questionContainer.tryAnswerContainer.visibility =
            if (showBtn) View.VISIBLE else View.GONE
        binding.questionContainer.tryAnswerContainer.background =
            ShapeUtils.createStrokeShape("#FF179E7E", 6)
        binding.questionContainer.tryAnswerContainer.setOnClickListener2 {
            onClickTryAnswer()
        }
    }

    /**
     * Shows the extra note in a bordered box only when expand has text.
     */
    private fun setExpand() {
        binding.questionContainer.apply {
            val expand = question?.expand
            if (expand.isNullOrEmpty()) {
                expandContainer.visibility = View.GONE
            } else {
                expandContainer.visibility = View.VISIBLE
                expandTextContainer.background = ShapeUtils.createShape(
                    "#FFF9F9",
                    floatArrayOf(6f, 6f, 6f, 6f),
                    dp(.5f),
                    "#E93A3A"
                )
                expandText.setContent(expand)
            }
        }
    }

    /**
     * Stops the guide animation if it is playing. If there is material and isTop holds, it
     * animates the question pane toward weight 100, which setWeight clamps to maxWeight. It then
     * advances promptIndex and inserts that hint.
     */
    private fun onClickPrompt() {
        if (binding.lottiePrompt.isAnimating) {
            binding.lottiePrompt.cancelAnimation()
            binding.lottiePrompt.visibility = View.GONE
        }
        val question = question!!
        if (!TextUtils.isEmpty(question.materials) && mDragTouchListener!!.isTop) {
            Animators.setWeight(
                mDragTouchListener!!.getWeight(),
                100f
            ) { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                mDragTouchListener!!.setWeight(value)
            }
        }
        binding.questionContainer.llPromptContainer.visibility = View.VISIBLE
        val promptContainer = binding.questionContainer.promptContainer
        mPromptAdapter = promptContainer.adapter as PromptAdapter?
        if (mPromptAdapter == null) {
            mPromptAdapter = PromptAdapter(requireContext())
            promptContainer.setMargin(14)
            promptContainer.setAdapter(mPromptAdapter)
        }
        // The pre-increment means promptIndex points at the hint being added, and the callbacks
        // below compare against that new value.
        mPromptAdapter!!.notifyItemInserted(
            question.hints[++question.promptIndex],
            object : Callback {
                override fun onViewAdded(view: View) {
                    // The new hint starts transparent, so it does not show before its fade.
                    view.alpha = 0f
                }

                override fun onViewBind(view: View) {
                    if (question.promptIndex == question.hints.size - 1) {
                        // The button is laid out but transparent before the scroll, so the scroll
                        // target already includes it.
                        binding.questionContainer.tvGetAnalysis.alpha = 0f
                        binding.questionContainer.tvGetAnalysis.visibility = View.VISIBLE
                    }
                    scrollToBottom()
                    // This value is the fade's start delay: 400 ms for the first hint and 200 ms
                    // after that.
                    val duration = if (question.promptIndex == 0) 400L else 200L
                    Animators.fadeInWithTranslate(view, duration) { // 提示消耗后，提示按钮渐隐，【查看答案】的按钮渐显
                        // With 3 hints, revealing index 1 shows the "one hint left" toast.
                        // Revealing index 2 fades out the hint button and fades in the button that
                        // opens the analysis.
                        if (question.promptIndex == question.hints.size - 2) {
                            ToastUtils.toast(requireContext(), "提示还剩一次")
                        }
                        if (question.promptIndex == question.hints.size - 1) {
                            Animators.fadeOut(binding.ivPrompt, null)
                            Animators.fadeIn(binding.questionContainer.tvGetAnalysis)
                            binding.questionContainer.tvGetAnalysis.background =
                                ShapeUtils.createStrokeShape("#FF179E7E", 6)
                            binding.questionContainer.tvGetAnalysis.setOnClickListener2 {
                                onClickShowAnalysis()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Posted so the new hint is laid out first. The offset is the child's bottom plus its margin
     * plus the bottom padding, minus the viewport height, and the duration in ms equals the
     * distance in px. For example, bottom 2000, margin 0, padding 40 and height 1200 give offset
     * 840, and scrolling there from 300 takes 540 ms.
     */
    private fun scrollToBottom() {
        binding.questionContainer.nestedScrollView.post {
            val child = binding.questionContainer.nestedScrollView.getChildAt(0)
            val params =
                child.layoutParams as FrameLayout.LayoutParams
            val offset = (child.bottom + params.bottomMargin).let {
                it + binding.questionContainer.nestedScrollView.paddingBottom
            }.let {
                it - binding.questionContainer.nestedScrollView.height
            }
            val time = abs((binding.questionContainer.nestedScrollView.scrollY - offset).toDouble())
                .toInt()
            binding.questionContainer.nestedScrollView.smoothScrollTo(0, offset, time)
        }
    }

    /**
     * Runs only once. It fades out the button, then slides in the analysis, then shows the retry
     * button and scrolls to the analysis, taking half its top offset in ms (a top of 800 gives 400
     * ms).
     */
    private fun onClickShowAnalysis() {
        if (isClickShowAnalysis) return
        isClickShowAnalysis = true
        val question = question!!
        if (!TextUtils.isEmpty(question.materials) && mDragTouchListener!!.isTop) {
            Animators.setWeight(
                mDragTouchListener!!.getWeight(),
                100f
            ) { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                mDragTouchListener!!.setWeight(value)
            }
        }
        // The container becomes transparent before setAnalysis makes it visible, so it does not
        // flash before the fade.
        binding.questionContainer.analysisContainer.alpha = 0f
        setAnalysis(question.analysis, false)
        Animators.fadeOut(binding.questionContainer.tvGetAnalysis) {
            Animators.fadeInWithTranslate(binding.questionContainer.analysisContainer, 200L) {
                binding.questionContainer.tryAnswerContainer.alpha = 0f
                binding.questionContainer.tryAnswerContainer.visibility = View.VISIBLE
                val top = binding.questionContainer.analysisContainer.top
                binding.questionContainer.nestedScrollView.smoothScrollTo(0, top, (top * 0.5).toInt())
                Animators.fadeIn(binding.questionContainer.tryAnswerContainer)
            }
        }
    }

    /**
     * Only scrolls back to the question; the selection and revealed hints stay as they are.
     */
    private fun onClickTryAnswer() {
        binding.questionContainer.nestedScrollView.smoothScrollTo(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no material there is no drag listener and 0 is saved, but onResume applies weight
        // only through that listener, so the 0 has no effect.
        val weight = if (mDragTouchListener != null) mDragTouchListener!!.getWeight() else 0f
        val scrollY = binding.questionContainer.nestedScrollView.scrollY
        outState.putFloat("weight", weight)
        outState.putInt("scrollY", scrollY)
    }

    /**
     * Called by the host to shake the wrong selected options. It does nothing while no adapter
     * exists.
     */
    fun startWrongAnimator() {
        optionAdapter?.startWrongAnimator() ?: return
    }

    /**
     * Replaces the contents of myAnswer with the selected marks and reads isRight from the
     * question. In modes 0 and 2 it locks the question, adds the elapsed time, swaps the answering
     * controls for the result and analysis, vibrates on a wrong answer and stops the timer. The
     * select_answer command is sent in every mode.
     */
    override fun onOptionSubmit() {
        val question = question!!
        if (question.myAnswer == null) {
            question.myAnswer = ArrayList()
        }
        question.myAnswer.clear()
        question.myAnswer.addAll(optionAdapter!!.selectedAnswer)
        val right = question.isRight
        if (mMode == 0 || mMode == 2) {
            isAnalysis = true
            question.use_seconds += ((System.currentTimeMillis() - startTime) / 1000).toInt()
            // A submission under one second still records 1, so a 0.4 s answer is stored as 1
            // second rather than 0.
            if (question.use_seconds == 0) question.use_seconds = 1
            binding.ivPrompt.visibility = View.GONE
            binding.questionContainer.bottomSure.visibility = View.GONE
            binding.questionContainer.llPromptContainer.visibility = View.GONE
            setResult(
                question.myAnswer,
                question.right_options,
                question.use_seconds,
                question.metrics,
                question.wrong_num
            )
            setAnalysis(question.analysis, false)
            if (!right) {
                com.soldedor.gzk.utils.Utils.openVibration(requireContext())
            }
            sendCmd2Activity("stop_timer", null)
            // Only mode 2 sends the answer to the server from here.
            if (mMode == 2) {
                saveAnswer()
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("data", right)
        bundle.putInt("position", mPosition)
        sendCmd2Activity("select_answer", bundle)
        // Redraws the position label after the submission.
        initPosition()
    }

    override fun onMultiOptionChanged(isSelectAnswer: Boolean) {
        setMultiSureBtn(isSelectAnswer)
    }

    /**
     * Starts the save request; nothing in this file reads its response.
     */
    private fun saveAnswer() {
        request<AATQuestions> {
            async { savePaperAnswerRequest() }
        }
    }

    /**
     * Keeps its own copy of isAnalysis as the lock for taps and result colouring. Selection and
     * exclusion are stored on the Option objects, so they outlive the adapter.
     */
    private class OptionAdapter(
        context: Context?,
        datas: List<Option>,
        private val rightAnswer: List<String?>,
        myAnswer: List<String?>?,
        private val mode: Int,
        private var isAnalysis: Boolean,
        private val isSingle: Boolean,
        private val listener: OnOptionSelectListener?
    ) : Adapter<ItemObjectiveQuestionOptionBinding, Option>(
        context, datas
    ) {
        private val textNormalColor: Int
        private val textSelectColor: Int
        private val textMyRightColor: Int
        private val textRightColor: Int
        private val textWrongColor: Int
        private val textExcludeColor: Int
        private val textNormalBg: Drawable
        private val textSelectBg: Drawable
        private val textMyRightBg: Drawable
        private val textRightBg: Drawable
        private val textWrongBg: Drawable
        private val selectBg: Drawable
        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        /**
         * The click listeners capture the position passed in at creation.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, position: Int): ItemObjectiveQuestionOptionBinding {
            val binding = ItemObjectiveQuestionOptionBinding.inflate(inflater)
            binding.root.setOnClickListener2 { onClickOption(position) }
            binding.root.setOnLongClickListener { onLongClickOption(position) }
            return binding
        }

        /**
         * In the result view a selected right option gets a green fill, a selected wrong one a red
         * fill, an unselected right one also green so the answer shows, and the rest stay normal.
         * While answering, a selected option gets a dark fill, and an excluded one gets grey text
         * and a strike line.
         */
        override fun onBindViewHolder(viewHolder: ItemObjectiveQuestionOptionBinding, position: Int) {
            val option = getItem(position)
            var textColor = Color.parseColor("#444444")
            var bgColor = textNormalColor
            var bg = textNormalBg
            val isSelect = option.isSelected
            val isRight = rightAnswer.contains(option.mark)
            var isExclude = false
            if (isAnalysis) {
                if (isSelect) {
                    bgColor = color("#FFFFFF")
                    if (isRight) {
                        bg = ShapeUtils.createFillShape("#27C29A", 18)
                    } else {
                        bg = ShapeUtils.createFillShape("#FC5252", 18)
                    }
                    viewHolder.root.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    if (isRight) {
                        bgColor = color("#FFFFFF")
                        bg = ShapeUtils.createFillShape("#27C29A", 18)
                    } else {
                        bgColor = textNormalColor
                        bg = textNormalBg
                    }
                }
            } else {
                if (isSelect) {
                    bgColor = textSelectColor
                    bg = textSelectBg
                    viewHolder.root.background = ShapeUtils.createFillShape("#FFF7F7F7", 0)
                } else {
                    if (option.isExclude) {
                        textColor = textExcludeColor
                        isExclude = true
                        bgColor = textColor
                    }
                    viewHolder.root.setBackgroundResource(R.drawable.selector_gzk_aat_question_option_bg)
                }
            }
            viewHolder.tvContent.setTextColor(textColor)
            viewHolder.excludeLine.visibility = if (isExclude) View.VISIBLE else View.GONE
            // bgColor holds the colour of the option letter's text, set against the bg drawable.
            viewHolder.tvOption.setTextColor(bgColor)
            viewHolder.tvOption.background = bg
            viewHolder.tvContent.setContent(option.content)
            viewHolder.tvOption.text = option.mark
        }

        /**
         * In modes 0 and 2 it locks the options and redraws every row in result colours before
         * submitting; in mode 1 it submits without locking.
         */
        fun onMultiOptionSelected() {
            if (mode == 0 || mode == 2) {
                isAnalysis = true
                for (i in 0 until itemCount) {
                    notifyItemChanged(i)
                }
            }
            listener?.onOptionSubmit()
        }

        /**
         * Ignored once locked. Tapping an excluded option only clears the exclusion. For a single
         * choice, mode 1 moves the selection (a tap on the already selected option is ignored),
         * while other modes lock. A multi-choice tap toggles the option and reports whether any
         * option is still selected.
         */
        fun onClickOption(position: Int) {
            if (isAnalysis) return
            val option = getItem(position)
            if (option.isExclude) {
                option.isExclude = false
                notifyItemChanged(position)
                return
            }
            if (isSingle) { // 单选题，直接选择
                if (mode == 1) {
                    if (option.isSelected) return
                    val oldPosition = selectAnswer
                    if (oldPosition != -1) {
                        val oldOption = getItem(oldPosition)
                        oldOption.isSelected = false
                        notifyItemChanged(oldPosition)
                    }
                } else {
                    isAnalysis = true
                }
                option.isSelected = true
                for (i in 0 until itemCount) {
                    // Once locked, every row is redrawn in result colours; otherwise only the
                    // tapped row is, because the old row was redrawn above.
                    if (isAnalysis || i == position) notifyItemChanged(i)
                }
                listener?.onOptionSubmit()
            } else { // 多选题、根据是否有已选的答案来决定是否显示确定按钮
                option.isSelected = !option.isSelected
                notifyItemChanged(position)
                listener?.onMultiOptionChanged(isSelectAnswer)
            }
        }

        /**
         * Marks an unselected option as excluded. It always returns true, so the long press is
         * consumed and no click follows it.
         */
        fun onLongClickOption(position: Int): Boolean {
            val option = getItem(position)
            if (isAnalysis) return true
            if (option.isSelected) return true
            if (option.isExclude) return true
            option.isExclude = true
            notifyItemChanged(position)
            return true
        }

        val isSelectAnswer: Boolean
            get() {
                for (i in 0 until itemCount) {
                    if (getItem(i).isSelected) {
                        return true
                    }
                }
                return false
            }
        /**
         * Index of the first selected option, or -1 when none is selected.
         */
        val selectAnswer: Int
            get() {
                for (i in 0 until itemCount) {
                    if (getItem(i).isSelected) {
                        return i
                    }
                }
                return -1
            }
        /**
         * Marks come out in display order, not tap order; tapping C and then A gives ["A","C"].
         */
        val selectedAnswer: List<String?>
            get() {
                val answers: MutableList<String?> = ArrayList()
                for (i in 0 until itemCount) {
                    val option = getItem(i)
                    if (option.isSelected) {
                        answers.add(option.mark)
                    }
                }
                return answers
            }

        /**
         * Shakes each selected wrong option left and right by 20 px over 200 ms.
         */
        fun startWrongAnimator() {
            for (i in 0 until itemCount) {
                val option = getItem(i)
                if (option.isSelected && !rightAnswer.contains(option.mark)) {
                    val animator = ObjectAnimator.ofFloat(
                        getItemView(i),
                        "translationX",
                        0f,
                        -20f,
                        20f,
                        0f
                    )
                    animator.duration = 200
                    animator.start()
                }
            }
        }

        init {
            for (option in datas) {
                // Overwrites any earlier flag from myAnswer; with myAnswer ["B"] only option B
                // starts selected.
                option.isSelected = myAnswer != null && myAnswer.contains(option.mark)
            }
            textNormalColor = Color.parseColor("#7D889C")
            textSelectColor = Color.parseColor("#FFFFFF")
            textMyRightColor = Color.parseColor("#FFFFFF")
            textRightColor = Color.parseColor("#FFFFFF")
            textWrongColor = Color.parseColor("#FFFFFF")
            textExcludeColor = Color.parseColor("#A6A6A6")
            textNormalBg = ShapeUtils.createStrokeShape("#EBEBEB", 18)
            textSelectBg = ShapeUtils.createFillShape("#3A3D49", 18)
            textMyRightBg = ShapeUtils.createFillShape("#FF179E7E", 18)
            textRightBg = ShapeUtils.createStrokeShape("#FF179E7E", 18)
            textWrongBg = ShapeUtils.createFillShape("#FFF65D59", 18)
            selectBg = ShapeUtils.createFillShape("#0F000000", 0)
        }
    }

    /**
     * Maps a vertical drag on the handle to a weight split. The question pane gets the dragged
     * weight and the material pane gets the rest of weightSum.
     */
    private class DragTouchListener internal constructor(
        private val context: Context,
        private val rootView: LinearLayout,
        private val questionContainer: View,
        private val materialContainer: View,
        private val ivDrag: View
    ) :
        OnTouchListener {
        private var mY = 0f
        private var mStartWeight = 0f
        private val questionParams: LinearLayout.LayoutParams
        private val materialParams: LinearLayout.LayoutParams
        private var clickFlag = false
        private var viewPager2: ViewPager2? = null
        private val mTouchSlop: Int
        /**
         * Leaves room for the handle; with weightSum 100, a 40 px handle and an 800 px root, this
         * is 100 - 40*100/800 = 95.
         */
        val maxWeight: Float
            get() = rootView.weightSum - ivDrag.height * rootView.weightSum / rootView.height
        val minWeight: Float
            get() = 0f

        fun getWeight(): Float {
            return questionParams.weight
        }

        /**
         * Clamps to the range from 0 to maxWeight and gives the remainder to the material pane.
         * With sum 100 and max 95, a request of 120 gives the question 95 and the material 5.
         */
        fun setWeight(bottomWeight: Float) {
            val sum = rootView.weightSum
            questionParams.weight = bottomWeight
            val maxWeight = maxWeight
            val minWeight = minWeight
            if (questionParams.weight > maxWeight) {
                questionParams.weight = maxWeight
            }
            if (questionParams.weight < minWeight) {
                questionParams.weight = minWeight
            }
            questionContainer.layoutParams = questionParams
            materialParams.weight = sum - questionParams.weight
            materialContainer.layoutParams = materialParams
        }

        /**
         * Walks up the parents to the nearest ViewPager2. It is called on the first touch, when
         * the view is already attached.
         */
        fun setViewPager2() {
            var parent = rootView.parent
            var view: View? = if (parent is View) parent else null
            while (view != null) {
                if (view is ViewPager2) {
                    viewPager2 = view
                    return
                }
                parent = view.parent
                view = if (parent is View) parent else null
            }
        }

        /**
         * Used by onClickPrompt and onClickShowAnalysis to decide whether to animate the question
         * pane toward weight 100.
         */
        val isTop: Boolean
            get() = rootView.weightSum >= maxWeight

        /**
         * A drag changes the weight in proportion to rootView's height. With weightSum 100, height
         * 800 and a start of 50, moving the finger up 160 px (offsetY -160) gives 50 + 20 = 70 for
         * the question pane. A gesture that never moves past the touch slop counts as a click.
         * Returning true keeps the whole gesture on the handle.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (viewPager2 == null) setViewPager2()
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Paging is turned off while the handle is held, so vertical drags are not taken
                // by the ancestor ViewPager2. It is turned back on on ACTION_UP or ACTION_CANCEL.
                viewPager2?.isUserInputEnabled = false
                mY = event.rawY
                mStartWeight = questionParams.weight
                clickFlag = true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val offsetY = event.rawY - mY
                if (abs(offsetY.toDouble()) > mTouchSlop) {
                    clickFlag = false
                }
                val weight = rootView.weightSum * offsetY / rootView.height
                questionParams.weight = mStartWeight - weight
                setWeight(questionParams.weight)
            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                viewPager2?.isUserInputEnabled = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                viewPager2?.isUserInputEnabled = true
                if (clickFlag) {
                    onClickDrag()
                }
            }
            return true
        }

        /**
         * A tap at exactly 50 shows the hint popup; at any other weight it resets the split to
         * 50/50.
         */
        fun onClickDrag() {
            if (questionParams.weight == 50f) {
                showDragPop(ivDrag)
            } else {
                setWeight(50f)
            }
        }

        /**
         * Centres a 102 x 38 dp popup on the handle, using its global rect in screen coordinates,
         * and dismisses it after one second.
         */
        fun showDragPop(ivDrag: View) {
            val binding =
                GzkPopAatQuestionDragBinding.inflate(LayoutInflater.from(context))
            binding.root.background = ShapeUtils.createFillShape("#BF000000", 8)
            val popupWindow =
                PopupWindow(
                    binding.root,
                    com.soldedor.gzk.utils.Utils.dp2px(context, 102f),
                    com.soldedor.gzk.utils.Utils.dp2px(context, 38f)
                )
            popupWindow.isOutsideTouchable = true
            val rect = Rect()
            ivDrag.getGlobalVisibleRect(rect)
            binding.root.measure(0, 0)
            popupWindow.showAtLocation(
                ivDrag,
                0,
                rect.centerX() - com.soldedor.gzk.utils.Utils.dp2px(context, 102f) / 2,
                rect.centerY() - com.soldedor.gzk.utils.Utils.dp2px(context, 38f) / 2
            )
            ivDrag.postDelayed({ popupWindow.dismiss() }, 1000L)
        }

        /**
         * The layout params are captured once, changed in place and reassigned in setWeight.
         */
        init {
            questionParams = questionContainer.layoutParams as LinearLayout.LayoutParams
            materialParams = materialContainer.layoutParams as LinearLayout.LayoutParams
            mTouchSlop = ViewConfiguration.get(rootView.context).scaledTouchSlop
        }
    }

    /**
     * A single object shared by every instance of this fragment. Its one scaleAnimator means a
     * pulse running on any page blocks hint taps everywhere until it ends.
     */
    private object Animators {
        private var scaleAnimator: ValueAnimator? = null
        /**
         * Taps while the pulse runs are ignored, and the task runs only after the 200 ms pulse
         * ends.
         */
        fun onClickPromptButton(view: View, task: Runnable) {
            if (scaleAnimator != null && scaleAnimator!!.isRunning) return
            scaleAnimator = ValueAnimator.ofFloat(1f, .8f, 1f).setDuration(200)
            scaleAnimator!!.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float
                view.scaleX = value
                view.scaleY = value
            }
            scaleAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    task.run()
                }
            })
            scaleAnimator!!.start()
        }

        /**
         * The second argument is a start delay; the fade itself always lasts 200 ms. The view
         * rises from 100 px below into place, and endTask runs on the frame where alpha reaches 1.
         */
        fun fadeInWithTranslate(view: View, delay: Long, endTask: Runnable?) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 200L
            animator.addUpdateListener {
                val alpha = it.animatedValue as Float
                view.alpha = alpha
                view.translationY = (100 * (1 - alpha))
                if (alpha == 1f) endTask?.run()
            }
            animator.startDelay = delay
            animator.start()
        }

        fun fadeIn(view: View) {
            view.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            animator.duration = 200
            animator.start()
        }

        /**
         * The view is set to GONE when the fade ends, and endTask runs after that.
         */
        fun fadeOut(view: View, endTask: Runnable?) {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            animator.duration = 200
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                    endTask?.run()
                }
            })
            animator.start()
        }

        /**
         * Animates a float over 200 ms; the caller's listener applies each value, in this file
         * through DragTouchListener.setWeight.
         */
        fun setWeight(
            startWeight: Float,
            endWeight: Float,
            task: ValueAnimator.AnimatorUpdateListener
        ) {
            val animator = ValueAnimator.ofFloat(startWeight, endWeight).setDuration(200)
            animator.addUpdateListener(task)
            animator.start()
        }
    }

    /**
     * Starts with no data; initPrompt and onClickPrompt add each hint text through
     * notifyItemInserted.
     */
    private class PromptAdapter(context: Context?) : Adapter<ItemGzkAatQuestionPromptBinding?, String?>(
        context, null
    ) {
        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, position: Int): ItemGzkAatQuestionPromptBinding {
            return ItemGzkAatQuestionPromptBinding.inflate(inflater)
        }

        override fun onBindViewHolder(viewHolder: ItemGzkAatQuestionPromptBinding?, position: Int) {
            // The label counts from 1, so position 0 gets "提示1". It is inserted before the hint
            // text and then styled as a rounded badge over exactly its length.
            val prefix = "提示" + (position + 1)
            viewHolder ?: return
            viewHolder.richTextView.setContentWithInsert(prefix, getItem(position))
            // The badge is applied only when the resulting text is a SpannableString.
            if (viewHolder.richTextView.text is SpannableString) {
                (viewHolder.richTextView.text as SpannableString)
                    .setSpan(
                        RoundedCornerSpan(
                            context,
                            viewHolder.richTextView.lineSpacingExtra
                        ).marginRight(10).paddingLeft(5).paddingRight(5).backgroundColor(
                            Color.parseColor("#FF179E7E")
                        ).radius(2).textSize(12).textColor(Color.parseColor("#FFFFFF")),
                        0,
                        prefix.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
            viewHolder.root.background =
                ShapeUtils
                    .createShape(
                        "#FFF8FDFB",
                        floatArrayOf(6f, 6f, 6f, 6f),
                        1,
                        "#FFD4E6DC"
                    )
        }
    }

    companion object {

        /**
         * The argument keys must match those read in onViewCreated. The question itself is not in
         * the bundle and must still be passed through setQuestion.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            totalCount: Int,
            mode: Int,
            examId: Int,
            isAnalysis: Boolean,
            isExerciseSubmit: Boolean
        ): GzkAATQuestionFragment {
            val args = Bundle()
            args.putInt("mode", mode)
            args.putInt("examId", examId)
            args.putInt("position", position)
            args.putInt("totalCount", totalCount)
            args.putBoolean("isAnalysis", isAnalysis)
            args.putBoolean("isExerciseSubmit", isExerciseSubmit)
            val fragment = GzkAATQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
