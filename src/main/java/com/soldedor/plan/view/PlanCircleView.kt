/*
 * Fills one anti-aliased circle, as large as fits the view and centred in it.
 */
package com.soldedor.plan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.soldedor.sac.color

/**
 * 任务时间线上的圆点，DashItemDecoration 的虚线穿过它的中心
 */
class PlanCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#FF3333".color()
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses half the smaller side, so a 20×30 view gets radius 10 centred at (10, 15), and the
        // circle never spills past the narrow side.
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
