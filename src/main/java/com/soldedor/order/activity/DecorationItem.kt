/*
 * Reserves 1dp below every item through getItemOffsets and paints a light grey rectangle into that
 * gap under each attached child except the last.
 */
package com.soldedor.order.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldedor.sac.color
import com.soldedor.sac.dp

/**
 * The divider between logistics rows: a thin line under every row but the last.
 */
class DecorationItem : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = "#FFEDEDED".color() }
    private val height = 1.dp

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // childCount - 1 skips the last attached child; with zero or one child the range is empty
        // and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
