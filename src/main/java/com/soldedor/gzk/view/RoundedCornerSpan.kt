package com.soldedor.gzk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.soldedor.sac.dp

/**
 * A badge over a run of text (e.g. "提示2" in front of a hint): the text drawn in [textColor] at
 * [textSize] sp on a rounded [backgroundColor] box, with paddings and a right margin in dp. The box
 * sits on the line's text, leaving out [lineSpacingExtra] below it.
 */
class RoundedCornerSpan(private val context: Context, private val lineSpacingExtra: Float) : ReplacementSpan() {

    private var marginRight = 0
    private var paddingLeft = 0
    private var paddingRight = 0
    private var backgroundColor = Color.TRANSPARENT
    private var radius = 0
    private var textSize = 0
    private var textColor = Color.BLACK

    fun marginRight(dp: Int) = apply { marginRight = dp(dp) }
    fun paddingLeft(dp: Int) = apply { paddingLeft = dp(dp) }
    fun paddingRight(dp: Int) = apply { paddingRight = dp(dp) }
    fun backgroundColor(color: Int) = apply { backgroundColor = color }
    fun radius(dp: Int) = apply { radius = dp(dp) }
    fun textSize(sp: Int) = apply { textSize = sp }
    fun textColor(color: Int) = apply { textColor = color }

    private fun textPaint(paint: Paint): Paint = Paint(paint).apply {
        if (this@RoundedCornerSpan.textSize > 0) {
            textSize = this@RoundedCornerSpan.textSize * context.resources.displayMetrics.scaledDensity
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paddingLeft + textPaint(paint).measureText(text, start, end) + paddingRight + marginRight).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = textPaint(paint)
        val width = paddingLeft + p.measureText(text, start, end) + paddingRight
        val fm = p.fontMetrics
        val boxTop = y + fm.ascent
        val boxBottom = minOf(y + fm.descent, bottom - lineSpacingExtra)
        p.color = backgroundColor
        canvas.drawRoundRect(RectF(x, boxTop, x + width, boxBottom), radius.toFloat(), radius.toFloat(), p)
        p.color = textColor
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), p)
    }
}
