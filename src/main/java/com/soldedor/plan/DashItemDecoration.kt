/*
 * Draws a single vertical dashed line at a fixed x inside a RecyclerView backed by a
 * GroupedRecyclerViewAdapter, running from the first visible header down to the last visible child
 * row. onDraw walks the attached rows in child order and classifies each with judgeType. The two
 * helper methods turn a header row or a child row into a Y position in the parent's coordinates,
 * at the centre of an inner view.
 */
package com.soldedor.plan

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.soldedor.sac.color
import com.soldedor.sac.dp

//颜色原点虚线
internal class DashItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Built once and reused on every draw pass; the dash pattern uses equal lengths for the drawn
     * and the gap segments.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        pathEffect = DashPathEffect(floatArrayOf(2.dp.toFloat(), 2.dp.toFloat()), 0f)
        color = "#FF3333".color()
        strokeWidth = 1.dp.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val adapter = parent.adapter as? GroupedRecyclerViewAdapter ?: return
        var startY = -1f
        var endY = -1f
        parent.children.forEach {
            val position = parent.getChildAdapterPosition(it)
            val judge = adapter.judgeType(position)
            if (judge == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                // Only the first header met sets startY, so when two headers are visible the line
                // starts at the upper one.
                if (startY < 0) {
                    startY = getCircleViewY(it).toFloat()
                }
            } else if (judge == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                // Every child row overwrites endY, so the last child row in child order sets where
                // the line ends.
                endY = getCircleViewY2(it).toFloat()
            }
        }
        c.drawLine(16.dp.toFloat(), startY, 16.dp.toFloat(), endY, paint)
    }

    /**
     * Row top plus the centre of the row's first child. Example: row top 100, child top 10, child
     * height 20 gives 120.
     */
    private fun getCircleViewY(view: View): Int {
        var y = view.top
        if (view is ViewGroup) {
            val child = view.getChildAt(0)
            y += (child.top + child.height / 2)
        }
        return y
    }

    private fun getCircleViewY2(view: View): Int {
        var y = view.top
        if (view is ViewGroup) {
            // The child row's first child must itself be a ViewGroup, or this cast throws.
            val child = view.getChildAt(0) as ViewGroup
            val child2 = child.getChildAt(0)
            y += (child2.top + child2.height / 2)
        }
        return y
    }
}
