/*
 * Paints a coupon background bitmap: a top and a bottom rounded block split at height times scale,
 * a dashed divider along the split, and two half-circle notches cut from the left and right edges
 * at the split. Each call allocates a new ARGB bitmap of the given size and returns it wrapped in
 * a BitmapDrawable.
 */
package com.soldedor.sac.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

class CouponDrawable {
    /**
     * 创建优惠券背景
     * @param width 视图宽度
     * @param height 视图高度
     * @param scale  上方部分占比例
     * @param topColor 上方填充颜色
     * @param bottomColor 下方填充颜色
     * @param radius 两头圆形的半径
     * @param dividerColor 虚线颜色
     */
    fun create(
        width: Float,
        height: Float,
        scale: Float,
        topColor: Int,
        bottomColor: Int,
        radius: Float,
        dividerColor: Int
    ): BitmapDrawable {
        val drawable = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(drawable)
        // Y of the divider in pixels; for example height 100 and scale 0.7 put it at 70.
        val split = height * scale

        // The top path covers 0 to split with rounded top corners and the bottom path covers split
        // to height with rounded bottom corners, so the seam at split is straight.
        val topRect = getTopRect(
            RectF(0f, 0f, width, split),
            radius
        )

        val bottomRect = getBottomRect(
            RectF(0f, split, width, height),
            radius
        )

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = topColor
        }
        canvas.drawPath(topRect, paint)
        paint.color = bottomColor
        canvas.drawPath(bottomRect, paint)

        paint.apply {
            pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        }

        /**
         * 虚线
         */
        paint.color = dividerColor
        // The dashes stop radius short of each edge so they end where the notches begin: with
        // width 300 and radius 8 they run from 8 to 292, as 10px dashes with 5px gaps.
        canvas.drawLine(radius, split, width - radius, split, paint)

        paint.apply {
            pathEffect = null
            // With XOR, drawing opaque paint over opaque pixels leaves them transparent, so the
            // arcs below punch holes instead of painting; the dash effect is removed first so the
            // arcs are solid.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        }


        /**
         * 两头的半圆
         */
        val left = RectF(
            -radius,
            split - radius,
            radius,
            split + radius
        )
        // Circle centred on the left edge at the split; the sweep from -90 to 90 degrees is the
        // half inside the bitmap.
        canvas.drawArc(left, -90f, 180f, true, paint)
        val right = RectF(
            width - radius,
            split - radius,
            width + radius,
            split + radius
        )
        // Centred on the right edge; the sweep from 90 to 270 degrees is the inner half.
        canvas.drawArc(right, 90f, 180f, true, paint)
        return BitmapDrawable(drawable)
    }

    /**
     * 优惠券上半部分
     */
    private fun getTopRect(rectF: RectF, cornerRadius: Float): Path {
        return Path().apply {
            // Starts just after the top-left corner, runs through the top-right arc, down to the
            // split and back across, then closes with the top-left arc.
            moveTo(rectF.left + cornerRadius, rectF.top)

            // 上边线
            lineTo(rectF.right - cornerRadius, rectF.top)
            arcTo(
                RectF(
                    rectF.right - cornerRadius * 2,
                    rectF.top,
                    rectF.right,
                    cornerRadius * 2
                ),
                -90f,
                90f
            )
            // 右边线下边线
            lineTo(rectF.right, rectF.bottom)
            lineTo(rectF.left, rectF.bottom)
            // 左边线
            arcTo(
                RectF(
                    rectF.left,
                    rectF.top,
                    rectF.left + cornerRadius * 2,
                    rectF.top + cornerRadius * 2
                ),
                180f,
                90f
            )
        }
    }

    /**
     * 优惠券下半部分
     */
    private fun getBottomRect(rectF: RectF, cornerRadius: Float): Path {
        return Path().apply {
            // 上边线
            moveTo(rectF.left, rectF.top)
            lineTo(rectF.right, rectF.top)
            // 右线下边线
            lineTo(rectF.right, rectF.bottom - cornerRadius)
            arcTo(
                RectF(
                    rectF.right - cornerRadius * 2,
                    rectF.bottom - cornerRadius * 2,
                    rectF.right,
                    rectF.bottom
                ),
                0f,
                90f
            )
            // 下边线
            lineTo(rectF.left - cornerRadius, rectF.bottom)
            // 左边线
            arcTo(
                RectF(
                    rectF.left,
                    rectF.bottom - cornerRadius * 2,
                    rectF.left + cornerRadius * 2,
                    rectF.bottom
                ),
                90f,
                90f
            )
        }
    }
}
