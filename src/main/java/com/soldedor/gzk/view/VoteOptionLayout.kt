/*
 * A FrameLayout that paints a gradient-filled bar behind its children, shaped for the left or
 * right side of a two-option vote. onSizeChanged builds both the gradient and the outline from the
 * new width and height. dispatchDraw paints that path before the children, so they sit on top of
 * it. setOrientation only stores the side, so it must be called before the view is sized; a later
 * call takes effect only at the next size change.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import kotlin.math.tan

class VoteOptionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val path = Path()
    private val paint = Paint()
    private var isLeft = true

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        // Rounds the outline's sharp corners with a 4dp radius.
        paint.pathEffect = CornerPathEffect(dp(4f).toFloat())
    }

    fun setOrientation(isLeft: Boolean) {
        this.isLeft = isLeft
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A horizontal gradient across the full width, light to strong red on the left side and
        // blue shades on the right.
        paint.shader = LinearGradient(
            0f,
            h / 2f,
            w.toFloat(),
            h / 2f,
            if (isLeft) color("#FF8686") else color("#3377FF"),
            if (isLeft) color("#FF3333") else color("#86BDFF"),
            Shader.TileMode.MIRROR
        )
        path.reset()
        // The left shape has a round left end, a straight top and a right edge slanted 30 degrees
        // from vertical. With h = 40 the bottom-right corner sits about 23 px left of the
        // top-right corner. addArc adds the semicircle as its own contour over the left end.
        if (isLeft) {
            path.moveTo(h / 2f, 0f)
            path.lineTo(w.toFloat(), 0f)
            path.lineTo((w - tan(Math.toRadians(30.0)) * h).toFloat(), h.toFloat())
            path.lineTo(h / 2f, h.toFloat())
            path.addArc(0f, 0f, h.toFloat(), h.toFloat(), 90f, 180f)
            path.lineTo(h / 2f, 0f)
        } else {
            path.moveTo(w.toFloat() - h / 2f, 0f)
            path.lineTo((tan(Math.toRadians(30.0)) * h).toFloat(), 0f)
            path.lineTo(0f, h.toFloat())
            path.lineTo(w.toFloat() - h / 2f, h.toFloat())
            path.addArc(w.toFloat() - h, 0f, w.toFloat(), h.toFloat(), -90f, 180f)
            path.close()
        }
    }
}
