/*
 * Turns every RecyclerView adapter data event into one call of a single no-argument callback.
 */
package com.soldedor.sac.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onChanged for every change of the observed adapter's data.
 */
class AdapterDataObserver(private val onChanged: () -> Unit) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        onChanged.invoke()
    }

    /**
     * The position and count arguments are dropped in all five overrides. Removing three items at
     * position 5 and a full data change both produce the same single call.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        onChanged.invoke()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        onChanged.invoke()
    }
}
