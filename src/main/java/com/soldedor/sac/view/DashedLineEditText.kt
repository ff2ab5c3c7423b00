/*
 * Edit field that draws a grey dashed rule under every text line before the text itself is drawn.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.soldedor.sac.color
import com.soldedor.sac.dp

class DashedLineEditText(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {
    private var mPaint: Paint? = null
    private val rect: Rect by lazy { Rect() }

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.strokeWidth = 1.dp().toFloat()
        mPaint!!.color = "#FFD8D8D8".color()
        mPaint!!.pathEffect = DashPathEffect(floatArrayOf(4f, 8f), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        val lineCount = lineCount
        for (i in 0 until lineCount) {
            // getLineBounds returns the baseline; rules for all lines but the last sit midway
            // between that baseline and the line's bottom, and the last sits 1dp above the view's
            // bottom edge.
            val position = getLineBounds(i, rect)
            paint.color = Color.RED

            val y =
                if (i < lineCount - 1) (rect.bottom + position) / 2f else (height - 1.dp()).toFloat()
            canvas.drawLine(0f, y, width.toFloat(), y, mPaint!!)
        }
        // Called after the rules so the text is painted over them.
        super.onDraw(canvas)
    }
}
