/*
 * Draws a filled indicator that follows a TabLayout while its pages scroll, narrowed to a fixed
 * 24dp width centred on the tab. updateIndicatorForOffset is given the scroll position and offset.
 * It passes the tab views and the drawable to Calc to set the drawable's bounds, then shrinks
 * those bounds and invalidates. onDraw draws the drawable at its last bounds.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.utils.ShapeUtils

class IndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val drawable = ShapeUtils.createFillShape("#FFFF3333", 2)
    private val indicatorWidth = dp(24)

    fun updateIndicatorForOffset(tabLayout: TabLayout, position: Int, positionOffset: Float) {
        val indicatorDrawable = this.drawable

        // The TabLayout's first child is taken to be the strip holding one view per tab.
        val slidingTabStrip = tabLayout.getChildAt(0) as ViewGroup

        // For example, position 1 with offset 0.6 rounds to 2; a value outside the tab range skips
        // the update.
        val roundedPosition = Math.round(position + positionOffset)
        log(
            "position=" + position + " ," +
                    "positionOffset=" + positionOffset + " ," +
                    "roundedPosition=" + roundedPosition
        )

        if (roundedPosition < 0 || roundedPosition >= slidingTabStrip.childCount) {
            return
        }
        // On the last tab at rest there is no next tab, so the bounds come from that tab alone.
        if (position == slidingTabStrip.childCount - 1 && positionOffset == 0f) {
            Calc.setIndicatorBoundsForTab(
                tabLayout, slidingTabStrip.getChildAt(position),
                indicatorDrawable
            )
        } else {
            val firstTitleView = slidingTabStrip.getChildAt(position)
            val secondTitleView = slidingTabStrip.getChildAt(position + 1)
            indicatorDrawable.setBounds(-1, 0, -1, height)
            Calc.updateIndicatorForOffset(
                tabLayout, firstTitleView, secondTitleView,
                positionOffset, indicatorDrawable
            )
        }
        // Shrink the indicator to a fixed width, centered on the tab
        val bounds = indicatorDrawable.bounds
        // A bounds width of 100 with a 72 px indicator gives a padding of 14 per side. A tab
        // narrower than the indicator gives a negative padding, which widens the bounds instead.
        val padding = (bounds.width() - indicatorWidth) / 2
        indicatorDrawable.setBounds(
            bounds.left + padding,
            bounds.top,
            bounds.right - padding,
            bounds.bottom
        )
        // Redraws so onDraw shows the new bounds.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawable.draw(canvas)
    }
}
