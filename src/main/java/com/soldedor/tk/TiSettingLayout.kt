/*
 * Draws a rounded panel with a small triangular pointer on its top edge, behind its child views.
 * calc builds two paths from the current size and offsetX, and onSizeChanged and setOffsetX
 * rebuild them. dispatchDraw fills the outer path with lineColor, then fills the inset inner path
 * with white. Only then does it draw the children, so they sit on top of both shapes.
 */
package com.soldedor.tk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import kotlin.math.tan

class TiSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
    } }
    private val shadowWidth = dp(1)
    private val triangleHeight = dp(6).toFloat()

    /**
     * Distance of the pointer tip from the right edge, in pixels.
     */
    private var offsetX = 0f
    private val path by lazy { Path() }
    private val innerPath by lazy { Path() }
    /**
     * Parsed with color() on every draw; setLineColor does not invalidate, so a new value shows at
     * the next redraw.
     */
    private var lineColor = "#1E000000"

    fun setOffsetX(offsetX: Float) {
        this.offsetX = offsetX
        calc()
        postInvalidate()
    }

    fun setLineColor(color: String) {
        lineColor = color
    }

    override fun dispatchDraw(canvas: Canvas) {
        paint.color = color(lineColor)
        canvas.drawPath(path, paint)
        paint.color = color("#FFFFFF")
        canvas.drawPath(innerPath, paint)
        super.dispatchDraw(canvas)
    }

    // Outer path: pointer triangle at offsetX from the right edge plus a rounded body;
    // innerPath is the same shape inset by shadowWidth so the outer one shows as a border.
    private fun calc() {
        path.reset()
        path.moveTo(width - offsetX, 0f)
        // tan(45°) is 1, so dx equals triangleHeight; with a 6dp height the pointer base spans
        // 12dp and its apex angle is 90°.
        val dx = (tan(Math.toRadians(45.0)) * triangleHeight).toFloat()
        path.lineTo(width - offsetX + dx, triangleHeight)
        path.lineTo(width - offsetX - dx, triangleHeight)
        path.close()
        path.addRoundRect(0f, triangleHeight, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), Path.Direction.CW)

        innerPath.reset()
        // The inner triangle is shifted down by twice shadowWidth, so a band of lineColor stays
        // visible along the pointer's slanted edges as well as around the body.
        innerPath.moveTo(width - offsetX, 0f + shadowWidth * 2)
        innerPath.lineTo(width - offsetX + dx, triangleHeight + shadowWidth * 2)
        innerPath.lineTo(width - offsetX - dx, triangleHeight + shadowWidth * 2)
        innerPath.close()
        innerPath.addRoundRect(0f + shadowWidth, triangleHeight + shadowWidth, width.toFloat() - shadowWidth, height.toFloat() - shadowWidth, dp(8).toFloat(), dp(8).toFloat(), Path.Direction.CW)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calc()
    }
}
