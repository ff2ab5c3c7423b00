/*
 * Floating round play button: a padded frame with a fixed background image, holding a red-tinted
 * play/pause icon and a progress view. play() and pause() only swap the icon and set the private
 * isPlay flag, and the tint stays red in both states. setProgress forwards every value whatever
 * isPlay holds, so callers must stop sending ticks after pause() to keep the bar at zero.
 */
package com.soldedor.paper.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.SubjectiveFloatingBtnBinding

/**
 * 悬浮球
 */
class SubjectiveFloatingBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SubjectiveFloatingBtnBinding
    private var isPlay = false

    init {

        binding = SubjectiveFloatingBtnBinding.inflate(LayoutInflater.from(context), this)
        setPadding(dp(10), dp(10), dp(10), dp(10))
        // The background image fills the padded frame, and the 10dp padding on every side keeps
        // the icon inside it.
        setBackgroundResource(R.mipmap.ic_subjective_floating_btn)
        binding.imageView.imageTintList = ColorStateList.valueOf(
            color("#FF3333")
        )
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
    }

    fun play() {
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_pause)
        isPlay = true
    }

    fun pause() {
        binding.imageView.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_fm_circle_play)
        // Resets the bar to zero; since setProgress ignores isPlay, its order relative to the flag
        // change does not matter.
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
