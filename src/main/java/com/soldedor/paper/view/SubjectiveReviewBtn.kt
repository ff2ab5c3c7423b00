/*
 * Comment playback button that switches between a red idle look with a play icon and a white
 * playing look with a pause icon and red text. play() and pause() each rebuild the background and
 * set the text, colors and icon together, and the public isPlay flag records the state. The
 * progress view gets total and current seconds through setTotalProgress and setProgress.
 * setProgress forwards every value, whatever isPlay holds.
 */
package com.soldedor.paper.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.SubjectiveReviewBtnBinding

/**
 * 评论播放按钮
 */
class SubjectiveReviewBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SubjectiveReviewBtnBinding
    /**
     * Public play state set by play() and pause(); nothing in this class reads it.
     */
    var isPlay = false

    init {

        // Unlike init, play() and pause() create a new background shape on each call.
        binding = SubjectiveReviewBtnBinding.inflate(LayoutInflater.from(context), this)
        background = ShapeUtils.createFillShape("#FF3333", dp(14))
        binding.textView.text = "立即播放点评"
        binding.textView.setTextColor(color("#FFFFFF"))
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#FFFFFF")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
    }

    fun play() {
        background = ShapeUtils.createFillShape("#FFFFFF", dp(14))
        binding.textView.text = "点评播放中"
        binding.textView.setTextColor(color("#FF3333"))
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#FF3333")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_pause)
        isPlay = true
    }

    fun pause() {
        background = ShapeUtils.createFillShape("#FF3333", dp(14))
        binding.textView.text = "立即播放点评"
        binding.textView.setTextColor(color("#FFFFFF"))
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#FFFFFF")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
        // Resets the bar to zero on pause; because setProgress does not check isPlay, a later tick
        // can still move it.
        setProgress(0)
        isPlay = false
    }

    fun setTotalProgress(totalSeconds: Int) {
        binding.progressView.setTotalDuration(totalSeconds)
    }

    fun setProgress(currentSeconds: Int) {
        binding.progressView.updateProgress(currentSeconds)
    }
}
