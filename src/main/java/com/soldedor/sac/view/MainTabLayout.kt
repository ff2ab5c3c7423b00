package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * MainActivity's tab bar: a row of MainTab items, one of them selected.
 */
class MainTabLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var selectPosition = -1
    private var listener: ((Int) -> Unit)? = null

    private val tabs get() = children.filterIsInstance<MainTab>().toList()

    /**
     * Shows [position] as selected without calling back, then reports each tab tapped.
     */
    fun setOnTabSelectListener(position: Int, listener: (Int) -> Unit) {
        this.listener = listener
        tabs.forEachIndexed { index, tab -> tab.setOnTabClick { setTab(index) } }
        select(position)
    }

    fun setTab(position: Int) {
        select(position)
        listener?.invoke(position)
    }

    fun getSelectPosition(): Int = selectPosition

    private fun select(position: Int) {
        selectPosition = position
        tabs.forEachIndexed { index, tab -> tab.setSelect(index == position) }
    }
}
