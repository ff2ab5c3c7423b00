/*
 * Draws one horizontal dashed line across the drawable's bounds, using a single stroke Paint built
 * once from the constructor's color, stroke width, dash length and gap. Each draw call rebuilds
 * only the path, and alpha and color filter changes go straight to that shared paint.
 */
package com.soldedor.sac.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class DashedLineDrawable(
    private val dashColor: Int,
    private val width: Int,
    private val len: Int,
    private val interval: Int
) : Drawable() {

    /**
     * The dash pattern alternates len pixels drawn and interval pixels skipped, starting at phase
     * 0. For example, len 4 and interval 2 give a pattern that repeats every 6 pixels.
     */
    private val paint: Paint = Paint().apply {
        color = dashColor
        style = Paint.Style.STROKE
        strokeWidth = width.toFloat()
        pathEffect = DashPathEffect(floatArrayOf(len.toFloat(), interval.toFloat()), 0F)
    }

    override fun draw(canvas: Canvas) {
        val path = Path()
        // The line spans the full bounds width at half the height; e.g. top 0, height 10 draws at y = 5.
        path.moveTo(bounds.left.toFloat(), (bounds.top + bounds.height() / 2f))
        path.lineTo(bounds.right.toFloat(), (bounds.top + bounds.height() / 2f))
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
