/*
 * Wraps text with a StaticLayout at the view width minus side spacing, then draws each line over
 * its own rounded background. Rows sit on a fixed grid of lineHeight plus lineSpacing, independent
 * of the font metrics, and each line's text is centered vertically in its row. onMeasure and
 * onDraw each rebuild the layout with the same width rule, so their line counts agree.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

class RoundedBackgroundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var text: String = ""
    private var backgroundColor: Int = Color.LTGRAY
    private var cornerRadius: Float = 10f
    /**
     * Pixel height of every background row, whatever the text size.
     */
    private var lineHeight: Int = 60
    private var lineSpacing: Int = 10
    /**
     * Horizontal padding inside each background on both sides; it is also subtracted twice from
     * the wrap width.
     */
    private var lineBothSideSpacing: Int = 10
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 40f
    }

    fun setText(text: String) {
        this.text = text
        requestLayout()
        invalidate()
    }

    fun setLineBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setLineHeight(height: Int) {
        lineHeight = height
        requestLayout()
        invalidate()
    }

    fun setLineSpacing(spacing: Int) {
        lineSpacing = spacing
        requestLayout()
        invalidate()
    }

    fun setLineBothSideSpacing(spacing: Int) {
        lineBothSideSpacing = spacing
        requestLayout()
        invalidate()
    }

    /**
     * Changes only the paint; the new size shows on the next measure or draw pass.
     */
    fun setTextSize(textSize:Int){
        textPaint.setTextSize(textSize.toFloat())
    }

    fun setTextColor(textColor:Int){
        textPaint.setColor(textColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a 300px spec with 10px spacing wraps the text at 280px.
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec).minus(lineBothSideSpacing * 2)
        val staticLayout = createStaticLayout(desiredWidth)
        // For example, 3 lines with lineHeight 60 and spacing 10 give 180 + 20 = 200 plus vertical
        // padding; the width is always the spec size.
        val desiredHeight = (lineHeight * staticLayout.lineCount) + (lineSpacing * (staticLayout.lineCount - 1)) + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val staticLayout = createStaticLayout(width - lineBothSideSpacing * 2)

        for (i in 0 until staticLayout.lineCount) {
            val lineStart = staticLayout.getLineStart(i)
            val lineEnd = staticLayout.getLineEnd(i)
            val bounds = Rect()
            staticLayout.getLineBounds(i, bounds)
            val left = staticLayout.getLineLeft(i)
            // Row i starts at i × (lineHeight + lineSpacing) + paddingTop, so row 2 starts at 140
            // plus padding with the defaults.
            val top = (i * lineHeight) + (lineSpacing * i) + paddingTop
            // Each background is as wide as its line of text plus the spacing on both sides.
            val right = left + staticLayout.getLineWidth(i) + (lineBothSideSpacing * 2)
            val bottom = top + lineHeight

            val rect = RectF(left, top.toFloat(), right, bottom.toFloat())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = backgroundColor
            }
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

            // Centers the font box in the row. With lineHeight 60, fontMetrics top -40 and bottom
            // 10, the box is 50 tall, so the baseline sits at top + 5 + 40 = top + 45.
            val textHeight = (top + (lineHeight - textPaint.fontMetrics.bottom + textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.top)


            // Draws only this line's characters, shifted right by the side spacing.
            canvas.drawText(text, lineStart, lineEnd, left + lineBothSideSpacing, textHeight, textPaint)
        }
    }

    /**
     * onDraw uses only line breaks, left offsets and widths from this layout and places the rows
     * itself.
     */
    private fun createStaticLayout(width: Int): StaticLayout {
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setLineSpacing(lineSpacing.toFloat(), 1f) // 设置行间距
            .setMaxLines(Integer.MAX_VALUE)
            .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
            .build()
    }
}
