/*
 * Runs a two-question onboarding questionnaire: an animated intro line, a target-exam choice shown
 * as a three-column grid and an exam-count picker, then sends the answers and passes the result to
 * the hosting UserPathActivity. onViewCreated styles the containers, starts the intro animation
 * and requests the questions, and the success callback binds each question by its key and wires
 * the skip and submit buttons. Picking an option in ExamAdapter calls back to setBottomBtn, which
 * keeps submit disabled until an option is chosen. popData starts as a result built from the
 * fetched questions, is replaced by the save response, and goMain hands it over together with
 * exam_status.
 */
package com.soldedor.sac.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.activity.UserPathActivity
import com.soldedor.sac.color
import com.soldedor.sac.databinding.FragmentUserPersonaBinding
import com.soldedor.sac.databinding.ItemPersonaExamBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Ask
import com.soldedor.sac.entry.AskOption
import com.soldedor.sac.entry.PersonaAsks
import com.soldedor.sac.entry.SavePersonaAskResult
import com.soldedor.sac.event.AppEvents
import com.soldedor.sac.imageCenter
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridCenterDecoration
import kotlinx.coroutines.launch

class UserPersonaFragment : BaseFragment() {

    private lateinit var binding: FragmentUserPersonaBinding
    /**
     * Value of the chosen target-exam option, read only in saveAsks; a skip before any submit
     * passes the initial 0 to goMain.
     */
    var exam_status:Int = 0

    /**
     * Result given to goMain: set in bindView from the fetched h5 and ico, then replaced by the
     * server's save response on submit.
     */
    private var popData: SavePersonaAskResult? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserPersonaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            targetExamContainer.background = ShapeUtils.createStrokeShape("#F0F0F0",12)
            examCountContainer.background = ShapeUtils.createStrokeShape("#F0F0F0",12)
            skipBtn.background = ShapeUtils.createFillShape("#05000000",16)
        }
        bindText()
        requestAsks()
    }


    private fun bindText() {
        binding.makePlanIntro.run {
            setTextSize(dp(15))
            setTextColor(color("#814B49"))
            setLineHeight(dp(28))
            setLineSpacing(dp(6))
            setLineBothSideSpacing(dp(8))
            setLineBackgroundColor(color("#CCFFFFFF"))
        }
        val text = "为更精准地推荐适合你的\n学习资源，请先完成以下2个问题"
        // The animation ends at the full length, so the last frame's substring(0, length) shows
        // the whole string; starting at 1 means at least one character is always visible.
        val start = text.length
        // Typewriter effect: reveal the intro one character at a time
        val animator = ValueAnimator
            .ofInt(1, start)
            .setDuration(1000)
        // Linear timing reveals characters at an even rate across the 1000 ms.
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val substring = text.substring(0, value)
            binding.makePlanIntro.setText(substring)
        }
        animator.start()
    }

    /**
     * Builds a listener whose async step fetches the questions and whose success step calls
     * bindView, observes a new StateLiveData with the scope's owner, runs any start action, then
     * launches the call and stores executeHttp's result in the LiveData for the observer.
     */
    private fun requestAsks(){
        val block: RequestListenerBuilder<PersonaAsks>.() -> Unit = {
            async { ApiService.get().getPersonaAsk() }
            success { bindView(it) }
        }
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<PersonaAsks>()
        val listener = RequestListenerBuilder<PersonaAsks>()
        listener.block()
        // The observer is attached before the launch below sets the value.
        stateLiveData.observeState(scope.getOwner(), listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    /**
     * Same request flow as requestAsks but posting the answers; the exam count falls back to 0
     * when the picker has no value.
     */
    private fun saveAsks(){
        val adapter = binding.examRecyclerView.adapter as ExamAdapter
        // targetExam indexes items by selectPosition, so this relies on submit being enabled only
        // once an option is selected.
        exam_status = adapter.targetExam.value

        val examNum = binding.examCount.examNum
        val block: RequestListenerBuilder<SavePersonaAskResult>.() -> Unit = {
            async { ApiService.get().savePersonaAsk(exam_status, examNum?.value ?: 0) }
            success {
                popData = it
                goMain()
            }
        }
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<SavePersonaAskResult>()
        val listener = RequestListenerBuilder<SavePersonaAskResult>()
        listener.block()
        stateLiveData.observeState(scope.getOwner(), listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }
        }

    }

    /**
     * popData must already be set by bindView; if the host activity is not a UserPathActivity the
     * safe cast makes this do nothing.
     */
    private fun goMain(){
        (activity as? UserPathActivity)?.goMain(popData!!,exam_status)
    }

    private fun bindView(item: PersonaAsks){
       // Skipping uses this result built from the fetched questions rather than a save response.
       popData = SavePersonaAskResult(item.h5, item.ico)
        // Skip is only wired once the questions have loaded.
        binding.skipBtn.setOnClickListener2 {
            MobEvent.get(AppEvents::class.java).onBulkChannelSkipClick()
            goMain()
        }
        // Questions are matched by key; a missing key yields null and hides that section.
        val targetExam = item.questions.find { it.key == "exam_status" }
        bindTargetExam(targetExam)

        val examNum = item.questions.find { it.key == "exam_num" }
        bindExamNum(examNum)

        // Called after the adapter is set, so submit starts disabled: selectPosition is -1, or
        // there is no adapter when the exam question is missing.
        setBottomBtn()
        binding.submitBtn.setOnClickListener2 {
            saveAsks()
        }
    }

    private fun bindTargetExam(item: Ask?){
        if(item == null){
            binding.targetExamContainer.visibility = View.GONE
            return
        }

        binding.targetExamText.text = SpannableStringBuilder().imageCenter(
            getTextDrawable("问题1"),dp(6),binding.targetExamText)
            .append(item.stem)

        // Options are laid out three per row.
        binding.examRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.examRecyclerView.addItemDecoration(
            GridCenterDecoration(12,null)
        )
        binding.examRecyclerView.adapter = ExamAdapter(item.options){
            setBottomBtn()
        }
    }

    private fun bindExamNum(item: Ask?){
        if(item == null){
            binding.examCountContainer.visibility = View.GONE
            return
        }

        binding.examCountText.text = SpannableStringBuilder().imageCenter(
            getTextDrawable("问题2"),dp(6),binding.examCountText)
            .append(item.stem)

        binding.examCount.setDatas(item.options)
    }

    /**
     * Builds a small badge drawable, a rounded grey outline with a centered label, whose size
     * comes from its intrinsic width and height so imageCenter can place it before the question
     * stem.
     */
    private fun getTextDrawable(text: String) = object : Drawable() {
        private val paint = Paint()

        init {
            paint.textSize = dp(11).toFloat()
            paint.strokeWidth = dp(1).toFloat()
        }

        override fun draw(canvas: Canvas) {
            paint.color = color("#D9D9D9")
            paint.style = Paint.Style.STROKE
            // The frame is inset by half the stroke width on left and right so the stroke is not
            // clipped at the drawable's edges.
            canvas.drawRoundRect(
                paint.strokeWidth / 2,
                0f,
                intrinsicWidth - paint.strokeWidth / 2,
                intrinsicHeight.toFloat(),
                dp(3).toFloat(),
                dp(3).toFloat(),
                paint
            )
            paint.color = color("#333333")
            paint.style = Paint.Style.FILL
            val fontMetrics = paint.fontMetrics
            // Baseline that centers the text vertically inside the frame
            val dy = intrinsicHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom
            canvas.drawText(text, intrinsicWidth / 2f - paint.measureText(text) / 2f,dy, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.setColorFilter(colorFilter)
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun getIntrinsicWidth(): Int {
            // Text width plus dp(12) of padding plus the stroke, plus 1 for truncation; e.g. text
            // 40, padding 36, stroke 3 gives 80.
            return paint.measureText(text).toInt() + dp(12) + paint.strokeWidth.toInt() + 1
        }

        override fun getIntrinsicHeight(): Int {
            return dp(18)
        }
    }

    /**
     * Submit is enabled and drawn in the strong red only when an adapter exists and has a
     * selection; otherwise it is disabled with the pale fill.
     */
    private fun setBottomBtn(){
        val adapter = binding.examRecyclerView.adapter as? ExamAdapter
        val b = adapter != null && adapter.selectPosition != -1
        binding.submitBtn.isEnabled = b

        binding.submitBtn.background = ShapeUtils.createFillShape(if(b) "#FF3333" else "#FFADAD",24)
    }

    private class ExamAdapter(
        datas: List<AskOption>,
        private val callback: () -> Unit
    ) : BaseQuickAdapter<AskOption, BaseViewHolder<ItemPersonaExamBinding>>(datas) {

        /**
         * -1 means nothing is selected yet.
         */
        var selectPosition = -1

        /**
         * Only valid while selectPosition is not -1; items[-1] would throw.
         */
        val targetExam: AskOption get() = items[selectPosition]

        init {
            setOnItemClickListener { _, _, position ->
                val index = selectPosition
                // Tapping the selected option again changes nothing, so a selection can be moved
                // but never cleared.
                if (position == index) return@setOnItemClickListener

                selectPosition = position

                // The previous row is redrawn to drop its highlight; skipped on the first pick
                // when there was none.
                if (index != -1){
                    notifyItemChanged(index)
                }
                notifyItemChanged(selectPosition)

                // Lets the fragment re-evaluate the submit button after each new selection.
                callback()
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPersonaExamBinding>,
            position: Int,
            item: AskOption?
        ) {
            // A null item leaves the holder's views unchanged.
            if(item == null) return

            // The selected row gets a red outline and bold label, all others a grey outline and
            // normal weight, recomputed on each bind so recycled rows stay correct.
            holder.binding.root.background = ShapeUtils.createStrokeShape(if(position == selectPosition) "#FF3333" else "#E5E5E5",dp(1.5f),8)

            holder.binding.icon.loadImage(item.ico)
            holder.binding.status.text = item.label
            holder.binding.status.typeface = if(position == selectPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            holder.binding.desc.text = item.desc
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPersonaExamBinding> {
            val binding = ItemPersonaExamBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return BaseViewHolder(binding)
        }
    }
}
