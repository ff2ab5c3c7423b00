/*
 * Draws a vote result bar whose filled width grows by animation to a fraction of the view width.
 * bindData picks the fill colour and cancels any running animation. For a non-zero fraction it
 * then animates from 0 to that fraction, rebuilding the path on every frame. onDraw only paints
 * the current path.
 */
package com.soldedor.gzk.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.soldedor.sac.color
import com.soldedor.sac.dp

class VoteProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val roundRect = RectF() //圆角矩形
    private val rect = RectF() //矩形
    private var animator: ValueAnimator? = null

    fun bindData(progress: Float, isSelected: Boolean) {
        paint.style = Paint.Style.FILL
        paint.color = if (isSelected) color("#FFEDED") else color("#F5F6F7")
        // Cancelling first stops an older animation from overwriting the path after new data
        // arrives.
        animator?.cancel()
        animator = null
        if (progress == 0f) {
            path.reset()
            invalidate()
            return
        }
        val valueAnimator = ValueAnimator.ofFloat(0f, progress)
        valueAnimator.addUpdateListener {
            path.reset()
            roundRect.set(0f, 0f, width.toFloat(), height.toFloat())
            // progress is a fraction of the width, so 0.4 on a 300 px view ends at 120 px. The
            // current width and height are read on every frame.
            rect.set(0f, 0f, it.animatedValue as Float * width, height.toFloat())
            path.addRoundRect(roundRect, dp(5).toFloat(), dp(5).toFloat(), Path.Direction.CW)
            path.addRect(rect, Path.Direction.CCW)
            //取反
            path.fillType = Path.FillType.INVERSE_WINDING
            path.close()
            invalidate()
        }
        animator = valueAnimator
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }
}
