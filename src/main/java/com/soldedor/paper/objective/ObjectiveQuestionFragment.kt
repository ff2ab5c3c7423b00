/*
 * Shows one objective (choice) question, lets the user answer it and then shows the result and its
 * analysis. The question object is supplied through setQuestion before the view exists.
 * onViewCreated reads the arguments, then waits for the shared ObjectiveViewModel's current_qid to
 * match this question before bindView builds the stem, the optional material panel and the
 * options. In analysis state it also builds the result, video, analysis and extension sections.
 * OptionAdapter owns the option rows and reports back through OnOptionSelectListener, so
 * onOptionSubmit stores the answer, updates timing and posts commands on the view model's cmd.
 * DragTouchListener lets the user resize the material and question panels by dragging a handle.
 */
package com.soldedor.paper.objective

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnTouchListener
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.adapter.OnOptionSelectListener
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.AATQuestions
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.view.FakeBoldSpan
import com.soldedor.gzk.view.GzkLinearLayout
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.convertToMinutes
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.dash
import com.soldedor.sac.dp
import com.soldedor.sac.hide
import com.soldedor.sac.log
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.FragmentObjectiveQuestionBinding
import com.soldedor.sac.module.databinding.GzkPopAatQuestionDragBinding
import com.soldedor.sac.module.databinding.ItemObjectiveQuestionOptionBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.MarginItemDecoration
import java.util.ArrayList
import kotlin.math.abs

/**
 * Both the lifecycle callbacks and the public resumeTime/pauseTime change question.use_seconds.
 * Most methods dereference question with !!, so question must be set before the fragment resumes
 * outside analysis state.
 */
class ObjectiveQuestionFragment : BaseFragment(), OnOptionSelectListener {
    companion object {
        /**
         * Packs the arguments that onViewCreated reads back. The question object is not in the
         * bundle and has to be supplied separately through setQuestion.
         */
        fun newInstance(position: Int, totalCount: Int, mode: Int, isAnalysis: Boolean, examId: Int): ObjectiveQuestionFragment {
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            bundle.putInt("position", position)
            bundle.putInt("totalCount", totalCount)
            bundle.putInt("examId", examId)
            bundle.putBoolean("isAnalysis", isAnalysis)
            val fragment = ObjectiveQuestionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentObjectiveQuestionBinding

    /**
     * Shared with the hosting activity. current_qid tells this page when it becomes current, and
     * cmd carries string-keyed commands ("start_timer", "stop_timer", "select_answer") with an
     * optional Bundle.
     */
    private val objectiveViewModel: ObjectiveViewModel by activityViewModels()

    internal var mExamId = 0
    private var mMode = 0
    private var mPosition = 0
    private var mTotalCount = 0
    private lateinit var optionAdapter: OptionAdapter
    internal var question: AATQuestion? = null
    private var mDragTouchListener: DragTouchListener? = null
    private var isAnalysis = false

    /**
     * Wall-clock millis, shifted so that now minus startTime is the time not yet counted since the
     * last resume, including any carried-over remainder.
     */
    private var startTime = 0L

    /**
     * Sub-second remainder kept at the last pause; whole seconds go into use_seconds. Example: a
     * 3.7 s visit adds 3 to use_seconds and keeps 700 here, so after resuming only 0.3 s more
     * completes the next second.
     */
    private var leftMillis = 0L
    /**
     * Same clock restart as onResume but without posting a timer command; analysis state never
     * counts time.
     */
    fun resumeTime() {
        if (!isAnalysis) {
            log("Objective resumeTime:$mPosition")
            startTime = System.currentTimeMillis() - leftMillis
        }
    }

    /**
     * Same accounting as onPause but without stopping the timer. Calls should alternate with
     * resumeTime, because each call adds all time since startTime.
     */
    fun pauseTime() {
        if (!isAnalysis) {
            log("Objective pauseTime:$mPosition")
            // Integer division keeps only whole seconds; the remainder goes to leftMillis on the
            // next line.
            question!!.use_seconds += ((System.currentTimeMillis()- startTime)/1000).toInt()
            leftMillis = (System.currentTimeMillis()- startTime)%1000
        }
    }

    /**
     * Restarts the clock. In single mode it also asks the host to start its timer from the seconds
     * already spent. In analysis state the host timer is stopped instead.
     */
    override fun onResume() {
        super.onResume()
        if (!isAnalysis) {
            log("Objective resumeTime:$mPosition")
            startTime = System.currentTimeMillis() - leftMillis
            if (mMode == ObjectivePaperFragment.MODE_SINGLE) {
                val bundle = Bundle()
                bundle.putInt("time", question!!.use_seconds)
                objectiveViewModel.cmd.value = Pair("start_timer", bundle)
            }
        } else {
            objectiveViewModel.cmd.value = Pair("stop_timer", null)
        }
    }

    /**
     * Moves the elapsed whole seconds into use_seconds, keeps the leftover millis and, in single
     * mode, stops the host timer.
     */
    override fun onPause() {
        super.onPause()
        if (!isAnalysis) {
            log("Objective pauseTime:$mPosition")
            question!!.use_seconds += ((System.currentTimeMillis()- startTime)/1000).toInt()
            leftMillis = (System.currentTimeMillis()- startTime)%1000
            if (mMode == ObjectivePaperFragment.MODE_SINGLE) {
                objectiveViewModel.cmd.value = Pair("stop_timer", null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObjectiveQuestionBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Reads the arguments and defers building the views until this question becomes current in the
     * view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // If setQuestion was not called before the view was created, nothing is set up and the
        // page stays unbuilt.
        if (bundle == null || question == null) return
        mExamId = bundle.getInt("examId")
        mMode = bundle.getInt("mode")
        mPosition = bundle.getInt("position")
        mTotalCount = bundle.getInt("totalCount")
        isAnalysis = bundle.getBoolean("isAnalysis")
        // In single mode, a question that isDone opens directly in analysis state, whatever the
        // isAnalysis argument says.
        if (mMode == ObjectivePaperFragment.MODE_SINGLE) {
            isAnalysis = question!!.isDone()
        }
        binding.hide()
        // Observed with the view's lifecycle, so the observer ends with the view. Every emission
        // equal to this question's id schedules another bind.
        objectiveViewModel.current_qid.observe(viewLifecycleOwner) { qid ->
            if (qid == question!!.id) {
                // Binding runs 200 ms after the match rather than at once. savedInstanceState is
                // captured so the panel weight and scroll offset can be restored.
                binding.root.postDelayed({ bindView(savedInstanceState) }, 200)
            }
        }
    }

    /**
     * Builds the views, then restores the saved panel weight (default 50) and scroll offset, and
     * finally reveals the content.
     */
    private fun bindView(savedInstanceState: Bundle?) {
        log("ObjectiveQuestionFragment-->$mPosition")
        initView()
        savedInstanceState?.let {
            val scrollY = it.getInt("scrollY", 0)
            val weight = it.getFloat("weight", 50f)
            // Posted so the restore runs after the freshly bound views are queued for layout
            // rather than in the same pass that fills them.
            binding.root.post {
                mDragTouchListener?.weight = weight
                binding.questionContainer.nestedScrollView.scrollTo(0, scrollY)
            }
        }
        binding.show(binding.promptBtnContainer)
    }

    /**
     * Must be called before the view is created; promptIndex is reset to -1 each time a question
     * is attached.
     */
    fun setQuestion(question: AATQuestion) {
        this.question = question
        question.promptIndex = -1
    }

    /**
     * 0 stands for no question attached.
     */
    fun getQuestionId(): Int {
        return question?.id ?: 0
    }

    /**
     * A question counts as single-choice when it has exactly one right option. With no question or
     * no right_options it also falls back to single.
     */
    private fun isSingle(): Boolean {
        return question?.right_options?.let { it.size == 1 } ?: true
    }

    /**
     * Order matters: initMaterial and initDrag set panel weights and margins before the content is
     * filled. isAnalysis then decides whether the result sections are built or hidden.
     */
    private fun initView() {
        val question = question!!
        val isMaterial = !TextUtils.isEmpty(question.materials)
        initMaterial(question.materials)
        initDrag(isMaterial)
        initQuestionType()
        initPosition()
        initQuestion(question.stem)
        initOptions(question.option)
        initBottomSure()
        if (isAnalysis) {
            setResult(question.myAnswer, question.right_options!!, question.use_seconds, question.metrics)
            setVideo()
            setAnalysis()
            setExpand()
        } else {
            binding.questionContainer.flResult.visibility = View.GONE
            binding.questionContainer.videoContainer.visibility = View.GONE
            binding.questionContainer.analysisContainer.visibility = View.GONE
            binding.questionContainer.expandContainer.visibility = View.GONE
        }
    }

    /**
     * Without material the material panel is hidden and the question panel takes the whole
     * weightSum; for example, weightSum 100 gives it weight 100.
     */
    private fun initMaterial(material: String?) {
        if (TextUtils.isEmpty(material)) {
            binding.materialContainer.root.visibility = View.GONE
            var layoutParams = binding.questionContainer.root.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = binding.linerContainer.weightSum
            binding.questionContainer.root.layoutParams = layoutParams
        } else {
            binding.materialContainer.root.visibility = View.VISIBLE
            binding.materialContainer.tvContent.setContent(material, "【材料】", "#222222", true)
        }
    }

    /**
     * Without material there is nothing to resize, so the handle is hidden, the stem gets a 20 dp
     * top margin and no drag listener is created. mDragTouchListener then stays null, which
     * bindView and onSaveInstanceState handle through ?. and ?:.
     */
    private fun initDrag(isMaterial: Boolean) {
        if (!isMaterial) {
            binding.materialContainer.ivDrag.visibility = View.GONE
            var layoutParams = binding.questionContainer.tvQuestion.layoutParams as MarginLayoutParams
            layoutParams.topMargin = dp(20)
            binding.questionContainer.tvQuestion.layoutParams = layoutParams

            var layoutParams1 = binding.questionContainer.nestedScrollView.layoutParams as MarginLayoutParams
            layoutParams1.topMargin = 0
            binding.questionContainer.nestedScrollView.layoutParams = layoutParams1
            return
        }
        binding.materialContainer.ivDrag.visibility = View.VISIBLE
        // The listener edits the weights of the question and material panels inside
        // linerContainer. ivDrag is passed so the material panel never shrinks below the handle's
        // share of the height.
        mDragTouchListener = DragTouchListener(requireContext(), binding.linerContainer, binding.questionContainer.root, binding.materialContainer.root, binding.materialContainer.ivDrag)
        binding.materialContainer.ivDrag.setOnTouchListener(mDragTouchListener)
    }

    private fun initQuestionType() {
        // The type label text, its color and its badge fill all follow isSingle.
        binding.tvQuestionType.text = if (isSingle()) "单选题" else "多选题"
        binding.tvQuestionType.setTextColor(color(if (isSingle()) "#818181" else "#FF17739E"))
        binding.tvQuestionType.background = ShapeUtils.createFillShape(if (isSingle()) "#F2F2F2" else "#FFEAF5FF", 2)
    }

    private fun initQuestion(question: String?) {
        binding.questionContainer.tvQuestion.setContent(question, "【题干】", "#222222", true)
    }

    /**
     * The adapter gets the right answer and any saved answer so it can restore the selection and
     * color rows in analysis state. This fragment is the listener for submits and selection
     * changes.
     */
    private fun initOptions(options: List<AATQuestion.Option>) {
        optionAdapter = OptionAdapter(requireContext(), options, question!!.right_options!!, question!!.myAnswer, mMode, isAnalysis, isSingle(), this)
        binding.questionContainer.llOptions.setAdapter(optionAdapter)
    }

    /**
     * The confirm bar exists only for multi-choice questions while answering; single-choice
     * answers submit on tap.
     */
    private fun initBottomSure() {
        if (isSingle() || isAnalysis) {
            binding.questionContainer.bottomSure.visibility = View.GONE
        } else {
            binding.questionContainer.bottomSure.visibility = View.VISIBLE
            binding.questionContainer.bottomSure.background = ShapeUtils.createGradientColor(arrayOf("#D9FFFFFF", "#FFFFFFFF"), 0, Orientation.TOP_BOTTOM)

            setOnClickListener2(binding.questionContainer.sureBtn, {
                optionAdapter.onMultiOptionSelected();
            })
            // The button starts enabled when the question is already done and disabled otherwise,
            // until onMultiOptionChanged reports a selection.
            setMultiSureBtn(question!!.isDone())
        }
    }

    /**
     * Enabled means dark fill, white text and clickable. Disabled means light grey fill, grey text
     * and no clicks.
     */
    private fun setMultiSureBtn(enable: Boolean) {
        binding.questionContainer.sureBtn.background = ShapeUtils.createFillShape(if (enable) "#FF333333" else "#FFF2F2F2", 6)
        binding.questionContainer.sureBtn.setTextColor(color(if (enable) "#FFFFFFFF" else "#FFA2A2A2"))
        binding.questionContainer.sureBtn.isEnabled = enable
    }

    /**
     * Shows "current/total" with a 1-based current number. For example, mPosition 4 and
     * mTotalCount 20 give "5/20", with only the "5" colored, sized 15 dp and bold.
     */
    private fun initPosition() {
        val sb = SpannableStringBuilder((mPosition + 1).toString())
        val sizeSpan = AbsoluteSizeSpan(15, true)
        val boldSpan = FakeBoldSpan()
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the spans from growing over the "/total" text appended
        // afterwards.
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(sizeSpan, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(boldSpan, 0, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append("/").append(mTotalCount.toString())
        binding.tvPosition.text = sb
    }

    /**
     * Fills the result card: the outcome line, the correct and chosen answers, the time taken
     * against the site average, and the site-wide right rate.
     */
    private fun setResult(myAnswer: List<String?>?, rightAnswer: List<String?>, useTime: Int, metrics: AATQuestion.Metrics) {
        binding.questionContainer.flResult.visibility = View.VISIBLE
        // A null or empty answer counts as not answered, and that check comes before right or
        // wrong below.
        val isDontGetAnswer = myAnswer == null || myAnswer.isEmpty()
        // The sizes must match, then entries are compared position by position. ["A","B"] against
        // ["A","B"] is right, while ["A"] against ["A","B"] fails on size.
        val isRightAnswer = myAnswer != null && myAnswer.size == rightAnswer.size && myAnswer.indices.all { TextUtils.equals(myAnswer[it], rightAnswer[it]) }
        binding.questionContainer.rlResult.background = ShapeUtils.createFillShape("#F4F6F9", 10)
        binding.questionContainer.avgRightRate.background = ShapeUtils.createFillShape("#E9ECF2", floatArrayOf(13f, 0f, 0f, 13f))
        binding.questionContainer.avgRightRate.text = "全站正确率：" + beautiful(metrics.right_rate) + "%"

        //设置正确答案
        val sbResult = SpannableStringBuilder("正确答案：").textColor(getAnswerStr(rightAnswer), "#179E7E", true)

        //设置检测结果
        val resultText: String
        val resultColor: Int
        // There are three outcomes. Not answered shows only the correct answer. Right and wrong
        // also append the chosen marks, in green or red.
        if (isDontGetAnswer) {
            //未作答
            resultColor = color("#FF6A00");
            resultText = "你未作答";
        } else if (isRightAnswer) {
            resultColor = color("#179E7E")
            resultText = "太棒了了！回答正确"
            //设置我的答案
            sbResult.append("     你选择了：").textColor(getAnswerStr(myAnswer), "#179E7E", true)
        } else {
            resultColor = color("#F65D59")
            resultText = "啊哦！答错了"
            //设置我的答案
            sbResult.append("     你选择了：").textColor(getAnswerStr(myAnswer), "#F65D59", true)
        }
        binding.questionContainer.tvResult.text = resultText
        binding.questionContainer.tvResult.setTextColor(resultColor)
        binding.questionContainer.tvAnswer.text = sbResult

        //设置用时
        binding.questionContainer.divider.background = "#D8D8D8".dash()
        binding.questionContainer.useTimeContainer.background = ShapeUtils.createFillShape("#FFFFFF", 6)

        // The user's own time is hidden when nothing was answered. The arrow is always hidden,
        // even though its image is set below.
        binding.questionContainer.myUseTime.visibility = if (isDontGetAnswer) View.GONE else View.VISIBLE
        binding.questionContainer.myUseTimeArrow.visibility = View.GONE
        var sbUseTime = SpannableStringBuilder("我的用时：")

        // A time longer than the site average is colored red; an equal or shorter time is colored
        // green.
        if (useTime > metrics.avg_use_sec) {
            sbUseTime.textColor(convertToMinutes(useTime), "#F65D59")
        } else {
            sbUseTime.textColor(convertToMinutes(useTime), "#179E7E")
        }
        binding.questionContainer.myUseTime.text = sbUseTime
        binding.questionContainer.myUseTimeArrow.setImageResource(if (useTime > metrics.avg_use_sec) R.mipmap.ic_subjective_result_down else R.mipmap.ic_subjective_result_up)
        binding.questionContainer.avgUseTime.text = SpannableStringBuilder("岸友平均用时：").textColor(convertToMinutes(metrics.avg_use_sec), "#179E7E")
    }

    /**
     * Joins the marks with no separator, so ["A","C"] gives "AC". Null or empty lists give an
     * empty string.
     */
    private fun getAnswerStr(answers: List<String?>?): String {
        if (answers == null || answers.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (answer in answers) {
            sb.append(answer)
        }
        return sb.toString()
    }

    /**
     * Shows the video card only when analysis_video exists. A locked video gets a purchase button
     * instead of the play button.
     */
    private fun setVideo() {
        val video = question?.analysis_video
        if (video == null) {
            binding.questionContainer.videoContainer.visibility = View.GONE
            return
        }
        binding.questionContainer.videoContainer.visibility = View.VISIBLE
        binding.questionContainer.videoCover.loadImage(video.cover?:"", dp(10))
        binding.questionContainer.videoMask.background = ShapeUtils.createFillShape("#8C000000", 10)
        // The lock applies only when the video is flagged is_vip and Utils.isVipUser() returns
        // false.
        if (video.is_vip && !Utils.isVipUser()) {
            binding.questionContainer.vipTag.visibility = View.VISIBLE
            binding.questionContainer.vipContainer.visibility = View.VISIBLE
            binding.questionContainer.playBtn.visibility = View.GONE
            binding.questionContainer.vipTag.background = ShapeUtils.createGradientColor(
                    arrayOf("#FFECD5", "#FFC278"), floatArrayOf(0f, 8f, 0f, 8f),
                    Orientation.LEFT_RIGHT)
            binding.questionContainer.buyVipBtn.background = ShapeUtils.createGradientColor(
                    arrayOf("#FFECD5", "#FFC278"), 20,
                    Orientation.LEFT_RIGHT)
            setOnClickListener2(binding.questionContainer.buyVipBtn, {
                // Resolves the SchemeService through ARouter's "/scheme/service" path and passes
                // it the video's url.
                var schemeService = ARouter.getInstance().build("/scheme/service").navigation() as SchemeService
                schemeService.jump(requireContext(), video.url)
            })
        } else {
            binding.questionContainer.vipTag.visibility = View.GONE
            binding.questionContainer.vipContainer.visibility = View.GONE
            binding.questionContainer.playBtn.visibility = View.VISIBLE
            binding.questionContainer.playBtn.text = "解析时长：" + convertToMinutes(video.duration)
            // Playable videos open GzkVideoActivity with the video_id.
            setOnClickListener2(binding.questionContainer.playBtn) {
                GzkVideoActivity.launch(requireContext(), video.video_id)
            }
        }
    }

    /**
     * The analysis list is shown only when analysis_arr has entries, with MarginItemDecoration(20)
     * between items.
     */
    private fun setAnalysis() {
        val list = question?.analysis_arr
        if (list == null || list.isEmpty()) {
            binding.questionContainer.analysisContainer.visibility = View.GONE
        } else {
            binding.questionContainer.analysisContainer.visibility = View.VISIBLE
            binding.questionContainer.analysisList.layoutManager = LinearLayoutManager(requireContext())
            binding.questionContainer.analysisList.addItemDecoration(MarginItemDecoration(20))
            binding.questionContainer.analysisList.adapter = ObjectiveAnalysisAdapter(list)
        }
    }

    /**
     * The extension box is shown only for non-empty expand text, with a light red fill and a thin
     * red border.
     */
    private fun setExpand() {
        val expand = question?.expand
        if (expand == null || expand.isEmpty()) {
            binding.questionContainer.expandContainer.visibility = View.GONE
        } else {
            binding.questionContainer.expandContainer.visibility = View.VISIBLE
            binding.questionContainer.expandTextContainer.background = ShapeUtils.createShape(
                    "#FFF9F9",
                    floatArrayOf(6f, 6f, 6f, 6f),
                    dp(0.5f),
                    "#E93A3A")
            binding.questionContainer.expandText.setContent(expand)
        }
    }

    /**
     * Resizes two panels of a weighted LinearLayout by vertical drags on a handle, and treats a
     * short touch on the handle as a click. The question panel's weight is the value that counts;
     * the material panel always gets weightSum minus it.
     */
    private class DragTouchListener(private val context: Context, private val rootView: LinearLayout,
                                    private val questionContainer: View, private val materialContainer: View,
                                    private val ivDrag: View) : OnTouchListener {
        /**
         * Layout params are captured once and changed in place, then assigned back to their views
         * so each change is applied.
         */
        private val questionParams: LinearLayout.LayoutParams = questionContainer.layoutParams as LinearLayout.LayoutParams
        private val materialParams: LinearLayout.LayoutParams
        private var mY = 0f
        private var mStartWeight = 0f
        /**
         * Movement within this many pixels still counts as a tap.
         */
        private val mTouchSlop = ViewConfiguration.get(rootView.context).scaledTouchSlop
        /**
         * True from ACTION_DOWN until the finger moves past the touch slop. An ACTION_UP while it
         * is still true counts as a click.
         */
        private var clickFlag = false
        /**
         * Found on the first touch by walking up the view tree. It stays null when the panels are
         * not inside a ViewPager2.
         */
        private var viewPager2: ViewPager2? = null

        fun setViewPager2() {
            var parent = rootView.parent as? View
            while (parent != null) {
                if (parent is ViewPager2) {
                    viewPager2 = parent
                    break
                }
                parent = parent.parent as? View
            }
        }

        /**
         * Returns true for every event, so the handle keeps receiving MOVE and UP after DOWN.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (viewPager2 == null) {
                setViewPager2()
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Pager input is switched off for the whole gesture so the pager does not scroll
                // while the handle moves. It is switched back on at UP or CANCEL.
                viewPager2?.isUserInputEnabled = false
                mY = event.rawY
                mStartWeight = questionParams.weight
                clickFlag = true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val move = event.rawY - mY
                // Once past the slop the gesture is a drag, and it stays one even if the finger
                // returns.
                if (abs(move.toDouble()) > mTouchSlop) {
                    clickFlag = false
                }
                // Converts pixels to weight units. With weightSum 100 and a 1000 px container, a
                // 200 px drag down is 20 weight, so the question panel goes from 50 to 30 and the
                // material panel from 50 to 70.
                val y = move * rootView.weightSum / rootView.height
                questionParams.weight = mStartWeight - y

                // Passes the raw value through the setter so it is clamped and both panels' params
                // are applied.
                weight = questionParams.weight
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                viewPager2?.isUserInputEnabled = true
                // CANCEL never counts as a click; only an UP without a drag does.
                if (clickFlag && event.action == MotionEvent.ACTION_UP) {
                    onClickDrag()
                }
            }
            return true
        }

        /**
         * The question panel may shrink to zero.
         */
        val minWeight: Float
            get() = 0f
        /**
         * Leaves the material panel at least the handle's share of the height. With weightSum 100,
         * a 1000 px container and a 40 px handle, the maximum is 96.
         */
        val maxWeight: Float
            get() = rootView.weightSum - ivDrag.height * rootView.weightSum / rootView.height

        init {
            materialParams = materialContainer.layoutParams as LinearLayout.LayoutParams
        }

        /**
         * The setter clamps the value to minWeight..maxWeight, applies it to the question panel
         * and gives the rest of weightSum to the material panel. The getter returns the question
         * panel's current weight.
         */
        var weight: Float
            get() = questionParams.weight
            set(bottomWeight) {
                val weightSum = rootView.weightSum
                questionParams.weight =bottomWeight
                val maxWeight = maxWeight
                val minWeight = minWeight
                if (questionParams.weight > maxWeight) {
                    questionParams.weight =maxWeight
                }
                if (questionParams.weight < minWeight) {
                    questionParams.weight = minWeight
                }
                questionContainer.layoutParams = questionParams
                // Keeps the two weights summing to weightSum; question 30 leaves material 70 out
                // of 100.
                materialParams.weight = weightSum - questionParams.weight
                materialContainer.layoutParams = materialParams
            }

        /**
         * A tap on the handle when the weight is exactly 50 shows a hint popup. Any other weight
         * is reset to 50.
         */
        fun onClickDrag() {
            if (questionParams.weight == 50f) {
                showDragPop(ivDrag)
            } else {
                weight = 50f
            }
        }

        /**
         * Shows a 102 x 38 dp popup that closes on an outside touch and dismisses itself after
         * 1000 ms.
         */
        fun showDragPop(ivDrag: View) {
            val binding = GzkPopAatQuestionDragBinding.inflate(LayoutInflater.from(context))
            binding.root.background = ShapeUtils.createFillShape("#BF000000", 8)
            val popupWindow = PopupWindow(binding.getRoot(),
                    com.soldedor.gzk.utils.Utils.dp2px(context, 102f),
                    com.soldedor.gzk.utils.Utils.dp2px(context, 38f))
            popupWindow.isOutsideTouchable = true
            val rect = Rect()
            ivDrag.getGlobalVisibleRect(rect)
            binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            // Subtracting half the popup's size puts its center on the center of the handle's
            // visible rectangle.
            popupWindow.showAtLocation(ivDrag, Gravity.NO_GRAVITY,
                    rect.centerX() - com.soldedor.gzk.utils.Utils.dp2px(context, 102f) / 2,
                    rect.centerY() - com.soldedor.gzk.utils.Utils.dp2px(context, 38f) / 2)
            ivDrag.postDelayed({ popupWindow.dismiss() }, 1000)
        }
    }

    /**
     * Drives the option rows. It restores the selection from the saved answer, colors rows for
     * answering or analysis, and handles tap to select, long press to exclude, and submission.
     */
    private class OptionAdapter(context: Context, datas: List<AATQuestion.Option>,
                        private val rightAnswer: List<String?>, myAnswer: List<String?>?,
                        private val mode: Int, private var isAnalysis: Boolean,
                        private val isSingle: Boolean,
                        private val listener: OnOptionSelectListener?)
        : GzkLinearLayout.Adapter<ItemObjectiveQuestionOptionBinding, AATQuestion.Option>(context, datas) {
        /**
         * Marks each option selected when its mark is in the saved answer; with no saved answer
         * all options start unselected.
         */
        init {
            // 根据我的答案恢复选中状态
            for (option in datas) {
                option.isSelected = myAnswer != null && myAnswer.contains(option.mark)
            }
        }

        private val textNormalColor: Int = Color.parseColor("#7D889C")
        private val textSelectColor: Int = Color.parseColor("#FFFFFF")
        private val textMyRightColor: Int = Color.parseColor("#FFFFFF")
        private val textRightColor: Int = Color.parseColor("#FFFFFF")
        private val textWrongColor: Int = Color.parseColor("#FFFFFF")
        private val textExcludeColor: Int = Color.parseColor("#A6A6A6")
        private val textNormalBg: Drawable = ShapeUtils.createStrokeShape("#EBEBEB", 18)
        private val textSelectBg: Drawable = ShapeUtils.createFillShape("#3A3D49", 18)
        private val textMyRightBg: Drawable = ShapeUtils.createFillShape("#FF179E7E", 18)
        private val textRightBg: Drawable = ShapeUtils.createStrokeShape("#FF179E7E", 18)
        private val textWrongBg: Drawable = ShapeUtils.createFillShape("#FFF65D59", 18)
        private val selectBg: Drawable = ShapeUtils.createFillShape("#0F000000", 0)

        override fun getItemCount(): Int {
            return if (data == null) 0 else data!!.size
        }

        /**
         * The click handlers capture the position the row was created for, so each row view acts
         * on that index.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, position: Int): ItemObjectiveQuestionOptionBinding {
            val binding = ItemObjectiveQuestionOptionBinding.inflate(inflater)
            setOnClickListener2(binding.getRoot(), {
                onClickOption(position)
            })
            binding.root.setOnLongClickListener {
                return@setOnLongClickListener onLongClickOption(position)
            }
            return binding
        }

        /**
         * Picks the letter color and badge background from the row state, then applies the content
         * color, the strike line, the content and the mark.
         */
        override fun onBindViewHolder(viewHolder: ItemObjectiveQuestionOptionBinding, position: Int) {
            val option = getItem(position)
            // bgColor holds the text color of the option letter, not a background.
            var bgColor = textNormalColor
            var bg = textNormalBg
            var contentColor = Color.parseColor("#444444")
            val isSelect = option!!.isSelected
            val isRightAnswer = rightAnswer.contains(option.mark)
            var isExclude = false
            // In analysis, every right option gets a green badge, a chosen wrong option gets a red
            // one, and unchosen wrong options keep the plain outline. Choosing A when C is right
            // shows A red and C green.
            if (isAnalysis) {
                //解析状态
                if (isSelect) {
                    bgColor = color("#FFFFFF")
                    bg = if (isRightAnswer) ShapeUtils.createFillShape("#27C29A", 18)
                    else ShapeUtils.createFillShape("#FC5252", 18)
                    viewHolder.root.setBackgroundColor(0)
                } else {
                    bgColor = if (isRightAnswer) color("#FFFFFF") else textNormalColor
                    bg = if (isRightAnswer) ShapeUtils.createFillShape("#27C29A", 18) else textNormalBg
                }
            } else if (isSelect) {
                //选完后背景
                bgColor = textSelectColor
                bg = textSelectBg

                viewHolder.root.background = ShapeUtils.createFillShape("#FFF7F7F7", 0)
            } else {
                // Only unselected rows show as excluded; they turn grey and get a strike line.
                if (option.isExclude) {
                    isExclude = true
                    contentColor = textExcludeColor
                    bgColor = contentColor
                }
                viewHolder.root.setBackgroundResource(R.drawable.selector_gzk_aat_question_option_bg)
            }
            viewHolder.tvContent.setTextColor(contentColor)
            viewHolder.excludeLine.visibility = if (isExclude) View.VISIBLE else View.GONE

            viewHolder.tvOption.setTextColor(bgColor)
            viewHolder.tvOption.setBackground(bg)

            viewHolder.tvContent.setContent(option.content)
            viewHolder.tvOption.setText(option.mark)
        }

        /**
         * In single mode this locks the rows into analysis state and redraws them before
         * submitting. In other modes it only submits.
         */
        fun onMultiOptionSelected() {
            if (mode == ObjectivePaperFragment.MODE_SINGLE) {
                isAnalysis = true
                var count = itemCount
                var i = 0;
                while (i < count) {
                    notifyItemChanged(i);
                    i++
                }
            }
            listener?.onOptionSubmit()
        }

        /**
         * Taps are ignored in analysis. On an excluded option, the first tap only clears the
         * exclusion. Single-choice handling depends on the mode, while multi-choice toggles.
         */
        fun onClickOption(position: Int) {
            if (isAnalysis) {
                return
            }
            var option=getItem(position)
            if (option!!.isExclude) {
                option.isExclude = false
                notifyItemChanged(position)
                return
            }
            if (isSingle) {
                // In paper and multiple mode the choice can move to another option but cannot be
                // cleared. The previous option is deselected before the new one is set.
                if (mode == ObjectivePaperFragment.MODE_PAPER || mode == ObjectivePaperFragment.MODE_MULTIPLE) {
                    if (option.isSelected) {
                        //已点击选项，不能取消
                        return
                    }
                    // 取消上一个选中项
                    val lastPosition = getSelectAnswer()
                    // getSelectAnswer returns the first selected index, or -1 when none is
                    // selected.
                    if (lastPosition != -1) {
                        getItem(lastPosition)!!.isSelected = false
                        notifyItemChanged(lastPosition)
                    }
                } else {
                    // In other modes the first tap is final. The adapter switches to analysis,
                    // every row redraws with right and wrong coloring, and later taps are ignored.
                    isAnalysis=true
                    option.isSelected=true
                    for (i in 0 ..<itemCount) {
                        notifyItemChanged(i)
                    }
                }
                option.isSelected=true
                notifyItemChanged(position)
                // Every single-choice tap that reaches here submits at once.
                listener?.onOptionSubmit()
            } else {
                // Multi-choice only reports whether anything is selected; submission waits for the
                // confirm button.
                option.isSelected = !option.isSelected
                notifyItemChanged(position)
                listener?.onMultiOptionChanged(isSelectAnswer())
            }
        }

        /**
         * A long press marks an unselected, non-excluded option as excluded. It always returns
         * true, consuming the long press so no click follows it.
         */
        fun onLongClickOption(position: Int): Boolean {
            var option = getItem(position)
            if (!isAnalysis) {
                if (!option!!.isSelected && !option.isExclude) {
                    // 判断是否已经选中，如果选中就不应该选择排除
                    option.isExclude = true
                    notifyItemChanged(position)
                }
            }
            return true
        }

        /**
         * True when at least one option is selected; it drives the confirm button.
         */
        fun isSelectAnswer(): Boolean {
            for (i in 0 ..<itemCount) {
                if (getItem(i)!!.isSelected) {
                    return true
                }
            }
            return false
        }

        fun getSelectAnswer(): Int {
            for (i in 0 ..<itemCount) {
                if (getItem(i)!!.isSelected) {
                    return i
                }
            }
            return -1
        }

        /**
         * Marks of the selected options in list order; with A and C selected it gives ["A","C"].
         * onOptionSubmit stores this list as myAnswer.
         */
        val selectedAnswer: List<String>
            get() {
                val mAnswers: MutableList<String> = ArrayList()
                for (j in 0 ..<itemCount) {
                    if (getItem(j)!!.isSelected) {
                        val mark = getItem(j)!!.mark
                        mAnswers.add(mark)
                    }
                }
                return mAnswers
            }

        /**
         * Shakes each selected wrong option sideways, with translationX going 0, -20, 20, 0 over
         * 200 ms.
         */
        fun startWrongAnimator() {
            for (i in 0 ..<itemCount) {
                val item = getItem(i)
                if (item!!.isSelected && !rightAnswer.contains(item.mark)) {
                    val animator = ObjectAnimator.ofFloat(getItemView(i), "translationX",
                        *floatArrayOf(0f, -20f, 20f, 0f))
                    animator.setDuration(200)
                    animator.start()
                }
            }
        }
    }

    /**
     * Copies the adapter's selection into myAnswer, works out the time to report and posts the
     * result to the view model before saving it.
     */
    override fun onOptionSubmit() {
        question!!.let {
            // myAnswer is created when it is null and then refilled in place with the current
            // selection.
            if (it.myAnswer == null) {
                it.myAnswer = ArrayList()
            }
            it.myAnswer.clear()
            it.myAnswer.addAll(optionAdapter.selectedAnswer)
            val result = it.isRight()
            // Time sent with this submit is the stored seconds plus the whole seconds since
            // startTime, raised to 1 so it is never 0. This line does not change use_seconds.
            var seconds = it.use_seconds+ ((System.currentTimeMillis() - startTime)/1000).toInt()
            if (seconds == 0) {
                seconds = 1
            }
            // Single mode shows the analysis right away on this page. use_seconds gets the same
            // elapsed time with a minimum of 1, and a wrong answer calls openVibration.
            if (mMode == ObjectivePaperFragment.MODE_SINGLE) {
                isAnalysis = true
                it.use_seconds+= ((System.currentTimeMillis() - startTime)/1000).toInt()
                if (it.use_seconds == 0) {
                    it.use_seconds = 1
                }
                binding.questionContainer.bottomSure.visibility = View.GONE
                setResult(it.myAnswer, it.right_options!!, it.use_seconds,it.metrics)
                setVideo()
                setAnalysis()
                setExpand()
                if (!result) {
                    com.soldedor.gzk.utils.Utils.openVibration(requireContext())
                }
                objectiveViewModel.cmd.value = Pair("stop_timer", null)
            }
            // Posted in every mode, carrying whether the answer was right and the position of this
            // question.
            var bundle = Bundle()
            bundle.putBoolean("data", result)
            bundle.putInt("position", mPosition)
            objectiveViewModel.cmd.value = Pair("select_answer", bundle)
            initPosition()
            // 提交作答结果
            request<AATQuestions> {
                async {
                    loadOptionAnswerSave(seconds)
                }
            }
        }

    }

    /**
     * Enables the confirm button once any option is selected and disables it when none is.
     */
    override fun onMultiOptionChanged(isSelectAnswer: Boolean) {
        setMultiSureBtn(isSelectAnswer)
    }

    /**
     * Saves the panel weight (0 when there is no drag listener) and the scroll offset that
     * bindView restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val weight = mDragTouchListener?.weight ?: 0f
        val scrollY = binding.questionContainer.nestedScrollView.scrollY
        outState.putFloat("weight", weight)
        outState.putInt("scrollY", scrollY)
    }

    /**
     * The adapter exists only after bindView has run, so earlier calls do nothing.
     */
    fun startWrongAnimator() {
        if (!this::optionAdapter.isInitialized) return
        optionAdapter.startWrongAnimator()
    }
}
