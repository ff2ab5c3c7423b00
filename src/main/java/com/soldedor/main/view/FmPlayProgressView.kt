/*
 * Draws a circular progress ring: a translucent full circle with a red arc on top, running
 * clockwise from the top in proportion to currentDuration over duration. setDuration resets
 * progress to zero, and setCurrent moves it forward. Both use postInvalidate, so they may be
 * called off the UI thread.
 */
package com.soldedor.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.soldedor.sac.color
import com.soldedor.sac.dp
import kotlin.math.min

class FmPlayProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgColor = color("#78FFFFFF")
    private val circleColor = color("#FF3333")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var duration: Int = 0
    private var currentDuration:Int = 0

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(2).toFloat()
    }


    fun setDuration(duration:Int){
        this.duration = duration
        currentDuration = 0
        postInvalidate()
    }


    fun setCurrent(duration: Int){
        this.currentDuration = duration
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is pulled in by half the stroke so the ring stays inside the view; a 48×40 px
        // view with a 6 px stroke gives 20 − 3 = 17.
        val radius = min(width / 2.0, height / 2.0).toFloat() - paint.strokeWidth / 2
        paint.color = bgColor
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        paint.color = circleColor
        // A zero duration draws no arc, which avoids dividing by zero. 360f makes the math float,
        // so 30 of 120 gives 90° rather than a truncated value.
        val sweep = if(duration == 0)0f else 360f * currentDuration / duration
        canvas.drawArc(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius,
            -90f, sweep, false, paint)
    }
}
