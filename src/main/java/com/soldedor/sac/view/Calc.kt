package com.soldedor.sac.view

import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Places a tab indicator: over one tab, or between two tabs by the scroll offset. Only the
 * horizontal bounds change; top and bottom stay as the indicator had them.
 */
internal object Calc {

    fun setIndicatorBoundsForTab(tabLayout: TabLayout, tab: View?, indicator: Drawable) {
        if (tab == null) return
        val bounds = indicator.bounds
        indicator.setBounds(tab.left, bounds.top, tab.right, bounds.bottom)
    }

    fun updateIndicatorForOffset(
        tabLayout: TabLayout,
        startTitle: View,
        endTitle: View,
        offset: Float,
        indicator: Drawable
    ) {
        val bounds = indicator.bounds
        val left = startTitle.left + ((endTitle.left - startTitle.left) * offset).toInt()
        val right = startTitle.right + ((endTitle.right - startTitle.right) * offset).toInt()
        indicator.setBounds(left, bounds.top, right, bounds.bottom)
    }
}
