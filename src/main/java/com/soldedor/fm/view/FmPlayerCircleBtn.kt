package com.soldedor.fm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.fm.R
import kotlin.math.min

/**
 * The mini-player's play button: a play or pause icon inside a ring that fills with the listened
 * share of the track. Durations and positions are seconds.
 */
class FmPlayerCircleBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var duration = 0
    private var current = 0

    /**
     * True while playing, so the button offers pause.
     */
    var isPlaying = false
        private set

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(2).toFloat()
        setStatus(false)
    }

    fun setStatus(isPlay: Boolean) {
        isPlaying = isPlay
        setImageResource(if (isPlay) R.mipmap.ic_fm_circle_pause else R.mipmap.ic_fm_circle_play)
    }

    /**
     * A new duration starts the ring again from 0.
     */
    fun setDuration(duration: Int) {
        this.duration = duration
        current = 0
        postInvalidate()
    }

    fun setCurrent(current: Int) {
        this.current = current
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width, height) / 2f - paint.strokeWidth / 2
        paint.color = color("#1A000000")
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        if (duration <= 0) return
        paint.color = color("#FF3333")
        canvas.drawArc(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius,
            -90f, 360f * min(current, duration) / duration, false, paint)
    }
}
