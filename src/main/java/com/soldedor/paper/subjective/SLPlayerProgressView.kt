package com.soldedor.paper.subjective

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.soldedor.sac.module.databinding.SlManualPlayerProgressBinding

/**
 * The progress row of a correction's audio review: a seek bar between the elapsed and the total
 * time (both in seconds, shown as mm:ss). Dragging reports onSeekIng; letting go reports onSeekTo.
 */
class SLPlayerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onSeekIng(progress: Int, maxProgress: Int)
        fun onSeekTo(progress: Int, maxProgress: Int)
    }

    private val binding = SlManualPlayerProgressBinding.inflate(LayoutInflater.from(context), this)
    private var callback: Callback? = null
    private var seeking = false

    init {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvLeftProgress.text = format(progress)
                if (fromUser) callback?.onSeekIng(progress, seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                callback?.onSeekTo(seekBar.progress, seekBar.max)
            }
        })
        setMaxProgress(0)
        setProgress(0)
    }

    fun setMaxProgress(max: Int) {
        binding.seekBar.max = max
        binding.tvRightProgress.text = format(max)
    }

    /**
     * Ignored while the user drags, so the player does not pull the thumb away from the finger.
     */
    fun setProgress(progress: Int) {
        if (seeking) return
        binding.seekBar.progress = progress
        binding.tvLeftProgress.text = format(progress)
    }

    fun setProgressDrawable(resId: Int) {
        binding.seekBar.progressDrawable = ContextCompat.getDrawable(context, resId)
    }

    fun setTextColor(color: String) {
        binding.tvLeftProgress.setTextColor(Color.parseColor(color))
        binding.tvRightProgress.setTextColor(Color.parseColor(color))
    }

    fun setOnSeekListener(callback: Callback) {
        this.callback = callback
    }

    private fun format(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
