/*
 * Shows a bottom sheet survey that steps through a list of questions one at a time and submits the
 * answers. Questions of type "star" show a five-star row, and the rest show two choices. Each
 * answer is written into the question's answer field. After an answer the dialog moves on 500 ms
 * later, and on the last question it enables the submit button instead. Submitting reads three
 * answers by key, sends them through ApiService, then dismisses and calls the callback. onCreate
 * must inflate the binding before any other method runs, and the list must not be empty because
 * the first question is bound at once.
 */
package com.soldedor.main.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.SurveyQuestion
import com.soldedor.sac.main.databinding.DialogUserSurveyBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.underLine
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

/**
 * Answers are written into the SurveyQuestion objects in this list, so the caller's list holds
 * them after the dialog closes.
 */
class UserSurveyDialog(
    activity: Activity,
    private val questions: ArrayList<SurveyQuestion>,
    private val callback: () -> Unit,
) : BottomDialog(activity) {

    private lateinit var binding: DialogUserSurveyBinding

    /**
     * Five rating labels from worst to best, indexed by star position 0 to 4 to match onClickStar.
     */
    private val starTexts = arrayOf(
        "很糟糕",
        "不满意",
        "一般",
        "满意",
        "超赞"
    )

    /**
     * Index of the question on screen; click listeners read it at click time rather than capturing
     * a position.
     */
    private var questionPosition = 0
    /**
     * Stops repeated taps from advancing twice during the 500 ms delay; on the last question it is
     * never reset after the first answer.
     */
    private var isEnableClickStar = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setScrollHideAble(false)

        binding = DialogUserSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.content.background =
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(20f, 20f, 0f, 0f))
        binding.topBg.background = ShapeUtils.createGradientColor(
            arrayOf("#FFE7E7", "#FFFFFF"),
            floatArrayOf(20f, 20f, 0f, 0f),
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        // The anonymous box starts selected, which matches the submit flag read later from
        // isSelected.
        binding.checkBox.isSelected = true

        binding.checkBox.setOnClickListener2 {
            val isSelect = binding.checkBox.isSelected.not()
            binding.checkBox.isSelected = isSelect
            binding.submitBtn.text = if (isSelect) "匿名提交" else "提交评价"
            binding.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isSelect) Utils.getDrawable(R.mipmap.ic_red_cb) else Utils.getDrawable(R.mipmap.ic_gray_cb),
                null, null, null
            )
        }

        // Only the first five children act as stars, so any extra child in the row is ignored and
        // the index stays within starTexts.
        binding.options1.children.forEachIndexed { i, view ->
            if (i < 5)
                view.setOnClickListener2 { onClickStar(i) }
        }

        binding.submitBtn.setOnClickListener2 { onClickSubmit() }

        // Resets both choice tiles and disables submit until the last question has an answer.
        setOptions2Bg(false, false)
        setOptions2Bg(true, false)
        setSubmitBtnBg(false)
        bindQuestion(0)
    }

    private fun onClickSubmit() {
        var ctx: Context = context
        val listener: RequestListenerBuilder<Any>.() -> Unit = {
            async {
                // A missing question gives 0, so the request is still sent with default values.
                val richStarQuestion = questions.firstOrNull { it.key == "rich_star" }
                val starCount = richStarQuestion?.answer ?: 0

                val efficientStarQuestion = questions.firstOrNull { it.key == "efficient_star" }
                val quickStarCount = efficientStarQuestion?.answer ?: 0

                val using26qa = questions.firstOrNull { it.key == "will_use_26" }
                // Choice options22 stores 1 and options21 stores 0, so only options22 sends true.
                val isUse26 = (using26qa?.answer ?: 0) == 1

                val isHiddenName = binding.checkBox.isSelected

                ApiService.get().saveSurveyQuestions(
                    starCount,
                    quickStarCount,
                    isUse26,
                    isHiddenName
                )
            }
            complete {
                // Dismissing before calling back means the callback runs with the dialog already
                // closed.
                dismiss()
                callback()
            }
        }
        // The dialog context may be the activity itself or a wrapper around it
        if (ctx is ComponentActivity) {
            val scope = ctx.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            builder.listener()
            stateLiveData.observeState(scope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync(this@launch) }
            }
        }
        // A ComponentActivity is itself a ContextWrapper, so this step always replaces ctx with
        // its base context when it wraps one.
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        // When the dialog context wraps a ComponentActivity, the request is started from this
        // second block using the unwrapped activity.
        if (ctx is ComponentActivity) {
            val scope = ctx.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            builder.listener()
            stateLiveData.observeState(scope.owner, builder, null)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp { builder.mAsync(this@launch) }
            }
        }
    }

    /**
     * Builds the question title with a red "* " prefix and underlines the text between the first
     * '[' and the last ']', dropping both brackets. For "Rate [speed] now" the result is "* Rate
     * speed now", with "speed" underlined. Without a valid pair the text is appended unchanged,
     * brackets included.
     */
    private fun parseQuestion(text: String): SpannableStringBuilder {
        // 找出需要下划线的文字
        var start = -1
        var end = -1
        for (i in 0 until text.length) {
            if (text[i] == '[') {
                start = i
                break
            }
        }
        for (i in text.length - 1 downTo 0) {
            if (text[i] == ']') {
                end = i
                break
            }
        }
        return SpannableStringBuilder().textColor("* ", "#FF3838")
            .also { s ->
                if (start >= 0 && end > 0 && start < end) {
                    // 带下滑线的字符串
                    val s1 =
                        if (start > 0) text.substring(
                            0,
                            start
                        ) else ""
                    val s2 =
                        text.substring(start + 1, end)
                    val s3 = if (end < text.length - 1)
                        text.substring(
                            end + 1,
                            text.length
                        ) else ""
                    s.append(s1)
                    // The underline range is taken from the builder after the prefix and s1, so
                    // the "* " offset is counted.
                    val underLineStart = s.length
                    s.append(s2).underLine(
                        color("#FFD4D4"),
                        dp(8),
                        underLineStart,
                        s.length
                    ).append(s3)
                } else s.append(text)
            }

    }


    /**
     * Shows the star row or the two choices depending on type. The page counter is hidden and
     * submit is shown only on the last question. For 4 questions at position 1 the counter reads
     * "2/4".
     */
    private fun bindQuestion(position: Int) {
        val question = questions[position]
        questionPosition = position

        val isQsAble = question.type == "star"
        binding.options1.isVisible = isQsAble
        binding.position.isVisible = position != questions.size - 1
        binding.options2.isVisible = isQsAble.not()
        binding.submitBtn.isVisible = position == questions.size - 1

        binding.question.text = parseQuestion(question.stem)


        if (isQsAble) {
            binding.starText.text = "暂未评价"
            setStars(-1)
        } else {
            // Both choices are cleared on each bind so the earlier question's selection does not
            // carry over.
            setOptions2Bg(false, false)
            setOptions2Bg(true, false)
            binding.options21.setOnClickListener2 {
                setOptions2Bg(false, true)
                setOptions2Bg(true, false)
                // The listeners are set again on every bind and write to the current question, not
                // the one bound when they were created.
                questions[questionPosition].answer = 0
                onAnswerSelected()
            }
            binding.options22.setOnClickListener2 {
                setOptions2Bg(false, false)
                setOptions2Bg(true, true)
                questions[questionPosition].answer = 1
                onAnswerSelected()
            }
        }

        if (position == questions.size - 1) {
            setSubmitBtnBg(false)
        } else {
            binding.position.text = "${position + 1}/${questions.size}"
        }


    }

    /**
     * Star index i gives answer i + 1, so answers range from 1 to 5. The answer is saved before
     * the gate in onAnswerSelected, so later taps still change it.
     */
    private fun onClickStar(position: Int) {
        setStars(position)
        binding.starText.text = starTexts[position]
        questions[questionPosition].answer = position + 1
        onAnswerSelected()
    }

    private fun onAnswerSelected() {
        // On the last question the flag stays false after the first answer, so later answers only
        // update the value and keep submit enabled.
        if (isEnableClickStar.not()) return
        isEnableClickStar = false
        if (questionPosition == questions.size - 1) {
            setSubmitBtnBg(true)
        } else {
            // The pre-increment moves questionPosition forward before binding. Taps inside the 500
            // ms window are blocked by the flag, although star and choice taps still overwrite the
            // current answer.
            getRootView().postDelayed({
                isEnableClickStar = true
                bindQuestion(++questionPosition)
            }, 500)
        }
    }

    /**
     * When will is true it styles options22, otherwise options21. A selected tile gets a light
     * fill with a red border and the active icon. An unselected tile gets a grey stroke and the
     * default icon.
     */
    private fun setOptions2Bg(will: Boolean, isSelected: Boolean) {
        val bg = if (isSelected)
            ShapeUtils.createShape(
                "#FFF6F6",
                floatArrayOf(10f, 10f, 10f, 10f),
                dp(1.5f),
                "#FF3333"
            )
        else
            ShapeUtils.createStrokeShape("#EBEBEB", dp(1.5f))
        if (will) {
            binding.options22.background = bg
            binding.options22Text.setTextColor(if (isSelected) color("#333333") else color("#9E9E9E"))
            binding.options22Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isSelected) Utils.getDrawable(R.mipmap.ic_module_comment_surprise)
                else Utils.getDrawable(R.mipmap.ic_module_comment_surprise_def),
                null, null, null
            )
        } else {
            binding.options21.background = bg
            binding.options21Text.setTextColor(if (isSelected) color("#333333") else color("#9E9E9E"))
            binding.options21Text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isSelected) Utils.getDrawable(R.mipmap.ic_module_comment_normal)
                else Utils.getDrawable(R.mipmap.ic_module_comment_normal_def),
                null, null, null
            )
        }
    }

    /**
     * The disabled state also turns off clicks, so submit cannot fire before the last answer.
     */
    private fun setSubmitBtnBg(isEnabled: Boolean) {
        binding.submitBtn.background =
            ShapeUtils.createFillShape(if (isEnabled) "#1F1F1F" else "#0D1F1F1F", 22)
        binding.submitBtn.setTextColor(color(if (isEnabled) "#FFFFFF" else "#CCCCCC"))
        binding.submitBtn.isEnabled = isEnabled
    }

    /**
     * Stars up to and including position turn yellow; -1 greys all five and greys the label text.
     */
    private fun setStars(position: Int) {
        binding.options1.children.forEachIndexed { i, view ->
            if (i < 5) {
                (view as? ImageView)?.setImageResource(if (i <= position) com.soldedor.sac.main.R.mipmap.ic_survey_yellow_star else com.soldedor.sac.main.R.mipmap.ic_survey_gray_star)
            }
        }
        binding.starText.setTextColor(color(if (position < 0) "#B2B2B2" else "#333333"))
    }

    /**
     * A transparent window background lets the rounded top corners of the content show.
     */
    override fun getBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getRootView(): View = binding.root

}
