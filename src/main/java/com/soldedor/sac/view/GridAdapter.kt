/*
 * Spaces grid items evenly by padding. The RecyclerView gets half the column gap at left and
 * right, and each item gets half the column gap on both sides. Each item also gets half the row
 * gap above and below, except no top padding in the first row and no bottom padding in the last.
 * The span count is read from the GridLayoutManager when the adapter is attached, and binding
 * relies on it.
 */
package com.soldedor.sac.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

abstract class GridAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    items: List<T> = emptyList(),
    private val rowMargin: Int = 0,
    private val columMargin: Int = 0
) : BaseQuickAdapter<T, VH>(items) {

    private var spanCount = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setPadding(
            columMargin / 2,
            recyclerView.paddingTop,
            columMargin / 2,
            recyclerView.paddingBottom
        )
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
        // Stays 0 with a non-grid layout manager, and onBindViewHolder then leaves item padding
        // alone.
        spanCount = layoutManager?.spanCount ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: T?) {
        if (spanCount == 0) return
        // With spanCount 3 and 7 items, positions 6 is row 2, which equals (7 - 1) / 3, so it gets
        // no bottom padding.
        val row = position / spanCount
        holder.itemView.setPadding(
            columMargin / 2,
            if (row == 0) 0 else rowMargin / 2,
            columMargin / 2,
            if (row == (items.size - 1) / spanCount) 0 else rowMargin / 2
        )
    }
}
