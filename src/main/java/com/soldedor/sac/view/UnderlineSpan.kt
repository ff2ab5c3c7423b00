/*
 * Draws a run of text unchanged with a coloured line below its baseline. getSize copies the
 * paint's font metrics and returns the run's measured width, so layout matches plain text; draw
 * then paints the glyphs and a line of that same width.
 */
package com.soldedor.sac.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws the covered text as it is and a line of the given colour and stroke width (px) under it.
 */
class UnderlineSpan(private val color: Int, private val strokeWidth: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let {
            val metrics = paint.fontMetricsInt
            it.ascent = metrics.ascent
            it.descent = metrics.descent
            it.top = metrics.top
            it.bottom = metrics.bottom
        }
        return paint.measureText(text ?: "", start, end).roundToInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val content = text ?: return
        canvas.drawText(content, start, end, x, y.toFloat(), paint)
        // The layout supplies this paint, so its colour and stroke width are saved here and put
        // back after the line, leaving later drawing unchanged.
        val oldColor = paint.color
        val oldStroke = paint.strokeWidth
        paint.color = color
        paint.strokeWidth = strokeWidth.toFloat()
        // The line sits one stroke width below the baseline: a width of 3 with a baseline of 40
        // draws it at 43.
        val lineY = y + strokeWidth.toFloat()
        canvas.drawLine(x, lineY, x + paint.measureText(content, start, end), lineY, paint)
        paint.color = oldColor
        paint.strokeWidth = oldStroke
    }
}
