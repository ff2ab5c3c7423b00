/*
 * Draws one dot per entry of values, spaced evenly across the padded width, with the selected dot
 * larger. speedPosition is the state shared by drawing and touch handling. Touch down and move
 * turn x into the nearest index and call onSpeedChanging. Touch up goes through scrollToPosition,
 * which also calls onSpeedChanged. values is read once, when the view is built.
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
import kotlin.math.roundToInt

/**
 * A ruler of the player speeds (FmService's speed list). Dragging reports the speed under the
 * finger; lifting it, or scrollToPosition, settles on a speed.
 */
class FmPlayerSpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val values: List<Float> = FmService.getSpeeds()

    /**
     * Index into values. Setting it only moves the marker; no callback runs.
     */
    var speedPosition = 0
        set(value) {
            // Clamping keeps values[speedPosition] in range for the callbacks; for example, 9 with
            // five speeds becomes 4.
            field = value.coerceIn(0, values.size - 1)
            invalidate()
        }

    private var callback: Callback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dp(12).toFloat() }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun scrollToPosition(position: Int) {
        speedPosition = position
        // Reports the clamped index and its speed, not the raw argument.
        callback?.onSpeedChanged(speedPosition, values[speedPosition])
    }

    private fun positionAt(x: Float): Int {
        // This is the gap between dots: five speeds on a 400 px content width give a step of 100.
        // coerceAtLeast(1) avoids dividing by zero when there is a single speed.
        val step = (width - paddingLeft - paddingRight).toFloat() / (values.size - 1).coerceAtLeast(1)
        // The step is zero or negative before layout gives the view a width, so the current
        // selection is kept.
        if (step <= 0f) return speedPosition
        // Rounds to the nearest dot: an x 160 px past the padding with a step of 100 gives 1.6,
        // which becomes 2. Touches beyond either end clamp to the end dots.
        return ((x - paddingLeft) / step).roundToInt().coerceIn(0, values.size - 1)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                speedPosition = positionAt(event.x)
                callback?.onSpeedChanging(speedPosition, values[speedPosition])
            }

            MotionEvent.ACTION_UP -> scrollToPosition(positionAt(event.x))
        }
        // Returning true for every event keeps this view receiving the move and up events of the
        // gesture.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the same step as positionAt, so each dot is drawn where a touch maps to it.
        val step = (width - paddingLeft - paddingRight).toFloat() / (values.size - 1).coerceAtLeast(1)
        val y = height / 2f
        values.forEachIndexed { index, _ ->
            val x = paddingLeft + step * index
            paint.color = color(if (index == speedPosition) "#FF3333" else "#D0D0D0")
            canvas.drawCircle(x, y, dp(if (index == speedPosition) 6 else 3).toFloat(), paint)
        }
    }

    interface Callback {
        fun onSpeedChanging(position: Int, speed: Float)

        fun onSpeedChanged(position: Int, speed: Float)
    }
}
