/*
 * A horizontal slider whose padded track maps linearly onto 0..maxSeconds, snapped down to whole
 * minutes. time is the state shared by touch handling and drawing. Touch down and move set it and
 * call onSelecting; touch up sets it and calls onSelected. maxSeconds comes from the last entry of
 * the countdown list and is read once, when the view is built.
 */
package com.soldedor.fm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.soldedor.fm.service.FmService
import com.soldedor.sac.color
import com.soldedor.sac.dp

/**
 * The sleep-timer slider, from 0 up to the longest of FmService's countdown times (minutes), in
 * whole minutes. time is in seconds; 0 means no timer.
 */
class FmPlayerTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The last entry, in minutes, becomes seconds: a last entry of 60 gives 3600.
     */
    private val maxSeconds = FmService.getCountDownTimes().last() * 60

    /**
     * Setting it only moves the thumb; no callback runs. Values outside the range are clamped.
     */
    var time = 0
        set(value) {
            field = value.coerceIn(0, maxSeconds)
            invalidate()
        }

    private var callback: Callback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(2).toFloat() }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun secondsAt(x: Float): Int {
        val track = (width - paddingLeft - paddingRight).toFloat()
        // The track has no width before layout, so the current time is kept.
        if (track <= 0f) return time
        // Example: a 300 px track with maxSeconds 3600 and x 100 px past the padding gives
        // 100/300*3600/60 = 20 minutes. toInt truncates, so the value snaps down to a whole
        // minute.
        val minutes = ((x - paddingLeft) / track * maxSeconds / 60).toInt()
        // This returns 20*60 = 1200 seconds. A touch left of the padding gives a negative value,
        // which clamps to 0.
        return (minutes * 60).coerceIn(0, maxSeconds)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                time = secondsAt(event.x)
                callback?.onSelecting(time)
            }

            MotionEvent.ACTION_UP -> {
                time = secondsAt(event.x)
                callback?.onSelected(time)
            }
        }
        // Returning true for every event keeps this view receiving the move and up events of the
        // gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val track = (width - paddingLeft - paddingRight).toFloat()
        val y = height / 2f
        // The thumb position is proportional to time: 1200 of 3600 on a 300 px track puts it 100
        // px past the padding. The zero check avoids dividing by zero.
        val x = paddingLeft + if (maxSeconds == 0) 0f else track * time / maxSeconds
        paint.color = color("#EBEBEB")
        // Draws the full-width background line first, so the progress line and the thumb are
        // painted over it.
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
        paint.color = color("#FF3333")
        canvas.drawLine(paddingLeft.toFloat(), y, x, y, paint)
        canvas.drawCircle(x, y, dp(8).toFloat(), paint)
    }

    interface Callback {
        fun onSelecting(seconds: Int)

        fun onSelected(seconds: Int)
    }
}
