/*
 * Draws a drawable vertically centred on its text line and reserves the drawable's width plus
 * margin.
 */
package com.soldedor.sac.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.widget.TextView

class CenteredImageSpan(private val drawable: Drawable, private val margin: Int, textView: TextView) :
    DynamicDrawableSpan() {
    private var verticalOffset = 0
    init {
        val lineHeight = textView.lineHeight.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        val textSize = textView.textSize
        // getSize and draw both read these bounds, so they must be set before the span is
        // measured.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        verticalOffset = ((lineHeight - textSize) / 2 - (imageHeight - textSize) / 2).toInt()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // For example, a 40px-wide drawable with margin 8 takes 48px. Because draw starts at x,
        // the extra space falls after the image.
        return drawable.bounds.right + margin
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetricsInt = paint.fontMetrics
        // This centres the drawable on the middle of the glyph box. For example, with baseline
        // y=100, ascent -30, descent 8 and a 40px-high drawable, the midpoint is 89 and transY is
        // 69. The image then spans 69 to 109.
        val transY = (y + fontMetricsInt.ascent + y + fontMetricsInt.descent) / 2f - drawable.bounds.centerY()
        // Restoring the canvas keeps the translation from shifting text drawn after the span.
        canvas.save()
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        return drawable
    }
}
