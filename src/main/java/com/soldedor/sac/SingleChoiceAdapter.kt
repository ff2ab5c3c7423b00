/*
 * Base adapter that wraps items in Entry records carrying a selected flag and handles single
 * selection on click. A click clears the previously selected entry, marks the clicked one and
 * records its index in selectPosition. Subclasses bind views using Entry.isSelected.
 */
package com.soldedor.sac

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.view.BaseViewHolder

abstract class SingleChoiceAdapter<T, Holder : ViewBinding>(selectPosition: Int = -1) : BaseQuickAdapter<SingleChoiceAdapter.Entry<T>, BaseViewHolder<Holder>>() {
    /**
     * -1 means no selection; only the click handler changes this value.
     */
    var selectPosition: Int = selectPosition
        private set

    fun wrapDatas(datas: List<T>): List<Entry<T>> {
        val entries = mutableListOf<Entry<T>>()
        datas.forEach {
            entries.add(Entry(it))
        }
        return entries
    }

    init {
        setOnItemClickListener { _, _, position ->
            if (getItem(position) == null) return@setOnItemClickListener
            // Clicking the already selected item leaves it selected, so a click never deselects
            // the last choice.
            if (position == this.selectPosition) return@setOnItemClickListener
            if (this.selectPosition != -1) {
                getItem(this.selectPosition)?.isSelected = false
                notifyItemChanged(this.selectPosition)
            }

            getItem(position)?.apply {
                isSelected = !isSelected
            }
            notifyItemChanged(position)
            this.selectPosition = position
        }
    }


    /**
     * The fields are var so that the click handler can flip isSelected in place.
     */
    data class Entry<T>(var data: T, var isSelected: Boolean = false)
}
