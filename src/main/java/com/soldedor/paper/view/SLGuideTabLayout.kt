/*
 * A horizontal row of step tabs built from a list of titles, with one tab selected at a time.
 * addTabs rebuilds the row, labels each tab with its 1-based step number and selects the first.
 * onClickTab deselects the old tab, selects the new one and reports the index to the callback, so
 * setSelectCallback must come before addTabs for index 0 to be reported.
 */
package com.soldedor.paper.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2

class SLGuideTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var selectPosition = -1
    private var selectCallback: ((Int) -> Unit)? = null

    init {
        this.orientation = HORIZONTAL
    }

    fun addTabs(tabs: List<String>) {
        removeAllViews()
        // Reset so the forced selection of tab 0 below is not skipped as a repeat.
        selectPosition = -1
        tabs.forEachIndexed { i, title ->
            val tabView = SLGuideTableView(context)
            val params = generateDefaultLayoutParams()
            params.width = dp(68)
            params.height = dp(46.5f)
            params.marginEnd = dp(8)

            tabView.setTitle(title)
            tabView.setSubTitle("第${i + 1}步")
            tabView.setOnClickListener2 {
                onClickTab(i)
            }
            addView(tabView, params)
        }
        // Requires a non-empty list, because the cast of child 0 inside onClickTab fails when no
        // tab was added.
        onClickTab(0)
    }

    fun setSelectCallback(callback: (Int) -> Unit) {
        selectCallback = callback
    }

    private fun onClickTab(position: Int) {
        val oldPosition = selectPosition
        // Tapping the tab that is already selected does nothing and does not fire the callback
        // again.
        if (oldPosition == position) {
            return
        }
        val oldView = if (oldPosition == -1) null else getChildAt(oldPosition) as SLGuideTableView
        val newView = getChildAt(position) as SLGuideTableView
        selectPosition = position
        oldView?.isTabSelected = false
        newView.isTabSelected = true
        selectCallback?.invoke(position)
    }
}
