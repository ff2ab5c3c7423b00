/*
 * Builds a horizontal button row with a title, read from the subjective_analysis_title XML
 * attribute, and a play/pause icon above a progress view. play() and pause() swap the icon image
 * and tint and flip the shared isPlay flag. setProgress forwards seconds to the progress view only
 * while isPlay is true. Because pause() calls setProgress(0) before clearing isPlay, pausing
 * resets the bar to zero. showPlayBtn only hides or shows the play container and leaves that state
 * alone.
 */
package com.soldedor.paper.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.SubjectiveAnalysisBtnBinding

/**
 * 解析按钮
 */
class SubjectiveAnalysisBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SubjectiveAnalysisBtnBinding
    /**
     * Public play state that setProgress checks, so a caller writing it directly changes whether
     * progress ticks reach the progress view.
     */
    var isPlay = false

    init {

        // The two-argument inflate attaches the inflated views straight into this layout, so the
        // orientation and gravity set next apply to them.
        binding = SubjectiveAnalysisBtnBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = ShapeUtils.createFillShape(
            "#FFF2F2", floatArrayOf(0f, dp(14).toFloat(), dp(14).toFloat(), 0f)
        )

        // When the view is built in code, attrs is null and the title read below is null, so the
        // text view stays empty.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SubjectiveAnalysisBtn
        )
        val title = ta.getString(R.styleable.SubjectiveAnalysisBtn_subjective_analysis_title)
        // The TypedArray must be recycled after use; the title string has already been copied out.
        ta.recycle()

        binding.textView.text = title
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#19171C")
        )
        // The idle look matches what pause() restores: dark tint and play icon.
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
    }

    fun showPlayBtn(isShow: Boolean) {
        binding.playContainer.isVisible = isShow
    }

    fun play() {
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#FF3333")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_pause)
        isPlay = true
    }

    fun pause() {
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#19171C")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
        // Runs while isPlay is still true, so the zero reaches the progress view; putting it after
        // the flag change would skip the reset.
        setProgress(0)
        isPlay = false
    }

    fun setTotalProgress(totalSeconds: Int) {
        binding.progressView.setTotalDuration(totalSeconds)
    }

    /**
     * Ticks that arrive after pause() are ignored, so the bar stays at zero until play() is called
     * again.
     */
    fun setProgress(currentSeconds: Int) {
        if (isPlay) {
            binding.progressView.updateProgress(currentSeconds)
        }
    }
}
